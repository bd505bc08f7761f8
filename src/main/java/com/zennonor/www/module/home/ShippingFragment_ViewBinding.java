/*
 * Binds ShippingFragment's tab indicator and view pager from its root view and nulls both fields
 * on unbind. Calling unbind a second time throws, because target is cleared on the first call.
 */
package com.zennonor.www.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennonor.www.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShippingFragment_ViewBinding implements Unbinder {
  private ShippingFragment target;

  @UiThread
  public ShippingFragment_ViewBinding(ShippingFragment target, View source) {
    this.target = target;

    // Both lookups throw at once if the layout lacks the id or holds a different view type there.
    target.miShipping = Utils.findRequiredViewAsType(source, R.id.mi_shipping, "field 'miShipping'", MagicIndicator.class);
    target.vpShipping = Utils.findRequiredViewAsType(source, R.id.vp_shipping, "field 'vpShipping'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miShipping = null;
    target.vpShipping = null;
  }
}
