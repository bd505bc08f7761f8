/*
 * Connects DeductionBalanceFragment's srlt and rvDeductionBalance fields to views in the inflated
 * layout, and sets them back to null on unbind.
 */
package com.zennonor.www.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennonor.www.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeductionBalanceFragment_ViewBinding implements Unbinder {
  private DeductionBalanceFragment target;

  @UiThread
  public DeductionBalanceFragment_ViewBinding(DeductionBalanceFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error.
    target.srlt = Utils.findRequiredViewAsType(source, R.id.srlt, "field 'srlt'", SmartRefreshLayout.class);
    target.rvDeductionBalance = Utils.findRequiredViewAsType(source, R.id.rv_deduction_balance, "field 'rvDeductionBalance'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeductionBalanceFragment target = this.target;
    // Because target is cleared first, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlt = null;
    target.rvDeductionBalance = null;
  }
}
