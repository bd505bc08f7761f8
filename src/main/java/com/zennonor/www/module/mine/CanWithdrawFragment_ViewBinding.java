/*
 * Assigns CanWithdrawFragment's indicator and pager fields from its inflated layout and clears
 * them in unbind. Both lookups are required and type-checked, and a second unbind throws.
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

public class CanWithdrawFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  private CanWithdrawFragment target;

  @UiThread
  public CanWithdrawFragment_ViewBinding(CanWithdrawFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a MagicIndicator, naming the field in the
    // message.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vpCanWithdraw = Utils.findRequiredViewAsType(source, R.id.vp_can_withdraw, "field 'vpCanWithdraw'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CanWithdrawFragment target = this.target;
    // Guards against a second unbind by throwing once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view hierarchy.
    target.magicIndicator = null;
    target.vpCanWithdraw = null;
  }
}
