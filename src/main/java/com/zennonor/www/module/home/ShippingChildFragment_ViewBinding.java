/*
 * Binds ShippingChildFragment's list and refresh layout from an inflated view, and nulls both
 * fields again on unbind.
 */
package com.zennonor.www.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennonor.www.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShippingChildFragment_ViewBinding implements Unbinder {
  private ShippingChildFragment target;

  @UiThread
  public ShippingChildFragment_ViewBinding(ShippingChildFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so the
    // layout must contain both views.
    target.rvShipping = Utils.findRequiredViewAsType(source, R.id.rv_shipping, "field 'rvShipping'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingChildFragment target = this.target;
    // A second unbind throws rather than doing nothing, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShipping = null;
    target.smartLayout = null;
  }
}
