/*
 * Binds the category fragment's two lists, title and three state panels from its root view, and
 * routes clicks on the no-data panel to onViewClicked. unbind nulls every bound field, removes
 * that click listener, and throws if called a second time.
 */
package com.zennonor.www.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennonor.www.R;

public class SuperClassifyFragment_ViewBinding implements Unbinder {
  private SuperClassifyFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View ltNoDataView;

  @UiThread
  public SuperClassifyFragment_ViewBinding(final SuperClassifyFragment target, View source) {
    this.target = target;

    View view;
    target.rvOne = Utils.findRequiredViewAsType(source, R.id.rv_one, "field 'rvOne'", RecyclerView.class);
    target.rvTwo = Utils.findRequiredViewAsType(source, R.id.rv_two, "field 'rvTwo'", RecyclerView.class);
    target.tvTopClassify = Utils.findRequiredViewAsType(source, R.id.tv_top_classify, "field 'tvTopClassify'", TextView.class);
    target.ltMain = Utils.findRequiredViewAsType(source, R.id.lt_main, "field 'ltMain'", LinearLayout.class);
    target.ltLoading = Utils.findRequiredViewAsType(source, R.id.lt_loading, "field 'ltLoading'", LinearLayout.class);
    // The no-data view is looked up once and used for both the field and the click handler, so the
    // layout must contain it.
    view = Utils.findRequiredView(source, R.id.lt_no_data, "field 'ltNoData' and method 'onViewClicked'");
    // castView throws if the view at this id is not a LinearLayout.
    target.ltNoData = Utils.castView(view, R.id.lt_no_data, "field 'ltNoData'", LinearLayout.class);
    ltNoDataView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on the last one, so quick
    // repeated taps do not start several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOne = null;
    target.rvTwo = null;
    target.tvTopClassify = null;
    target.ltMain = null;
    target.ltLoading = null;
    target.ltNoData = null;

    // Removing the listener stops a later tap on the view from calling onViewClicked on a fragment
    // whose bound fields are now null.
    ltNoDataView.setOnClickListener(null);
    ltNoDataView = null;
  }
}
