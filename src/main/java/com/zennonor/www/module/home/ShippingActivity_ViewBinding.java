/*
 * Binds the fields of ShippingActivity to views under a root view, and routes taps on the back
 * image to onViewClicked. unbind clears the fields and the listener.
 */
package com.zennonor.www.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennonor.www.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShippingActivity_ViewBinding implements Unbinder {
  private ShippingActivity target;

  /**
   * This field keeps the back image so that unbind can detach its listener.
   */
  private View view2131230962;

  @UiThread
  public ShippingActivity_ViewBinding(ShippingActivity target) {
    // The decor view is used as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShippingActivity_ViewBinding(final ShippingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_shipping_back, "field 'ivShippingBack' and method 'onViewClicked'");
    target.ivShippingBack = Utils.castView(view, R.id.iv_shipping_back, "field 'ivShippingBack'", ImageView.class);
    view2131230962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.miShipping = Utils.findRequiredViewAsType(source, R.id.mi_shipping, "field 'miShipping'", MagicIndicator.class);
    target.vpShipping = Utils.findRequiredViewAsType(source, R.id.vp_shipping, "field 'vpShipping'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShippingBack = null;
    target.miShipping = null;
    target.vpShipping = null;

    // Clearing the listener stops the back view from reaching an unbound activity.
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
  }
}
