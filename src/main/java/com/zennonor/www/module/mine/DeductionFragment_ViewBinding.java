/*
 * Connects DeductionFragment's magicIndicator and vpCanWithdraw fields to views in the inflated
 * layout, and clears them on unbind.
 */
package com.zennonor.www.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennonor.www.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DeductionFragment_ViewBinding implements Unbinder {
  private DeductionFragment target;

  @UiThread
  public DeductionFragment_ViewBinding(DeductionFragment target, View source) {
    this.target = target;

    // Both views are required; a missing id or a wrong type makes the lookup throw, with the field
    // name in the message.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vpCanWithdraw = Utils.findRequiredViewAsType(source, R.id.vp_can_withdraw, "field 'vpCanWithdraw'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeductionFragment target = this.target;
    // Because target is cleared first, any second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.vpCanWithdraw = null;
  }
}
