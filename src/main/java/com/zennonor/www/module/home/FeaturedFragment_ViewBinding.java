/*
 * Binds FeaturedFragment's four view fields by resource id from its inflated view and sets them to
 * null again on unbind. The fragment calls the bind in initView and the unbind in onDestroyView.
 */
package com.zennonor.www.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennonor.www.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeaturedFragment_ViewBinding implements Unbinder {
  private FeaturedFragment target;

  @UiThread
  public FeaturedFragment_ViewBinding(FeaturedFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if an id is missing or has the wrong view type.
    target.rvFeatured = Utils.findRequiredViewAsType(source, R.id.rv_featured, "field 'rvFeatured'", RecyclerView.class);
    target.srltFeatured = Utils.findRequiredViewAsType(source, R.id.srlt_featured, "field 'srltFeatured'", SmartRefreshLayout.class);
    target.ltLoading = Utils.findRequiredViewAsType(source, R.id.lt_loading, "field 'ltLoading'", LinearLayout.class);
    target.ltNoData = Utils.findRequiredViewAsType(source, R.id.lt_no_data, "field 'ltNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturedFragment target = this.target;
    // Setting the target to null makes a second unbind throw instead of silently doing nothing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFeatured = null;
    target.srltFeatured = null;
    target.ltLoading = null;
    target.ltNoData = null;
  }
}
