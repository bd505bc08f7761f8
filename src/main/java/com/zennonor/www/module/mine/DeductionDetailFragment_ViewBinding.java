/*
 * Connects DeductionDetailFragment's rv, srlt and ltNoData fields to views in the inflated layout,
 * and unbind sets all three back to null.
 */
package com.zennonor.www.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennonor.www.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeductionDetailFragment_ViewBinding implements Unbinder {
  private DeductionDetailFragment target;

  @UiThread
  public DeductionDetailFragment_ViewBinding(DeductionDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, and names the field in
    // the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srlt = Utils.findRequiredViewAsType(source, R.id.srlt, "field 'srlt'", SmartRefreshLayout.class);
    target.ltNoData = Utils.findRequiredViewAsType(source, R.id.lt_no_data, "field 'ltNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeductionDetailFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srlt = null;
    target.ltNoData = null;
  }
}
