/*
 * Binds the fragment's tvTop, magicIndicator and vpOrder fields to views in the given root by id,
 * and each lookup fails if the view is missing or of the wrong type. unbind sets all three fields
 * to null.
 */
package com.zennonor.www.module.huicircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennonor.www.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CircleOfFriendsFragment_ViewBinding implements Unbinder {
  private CircleOfFriendsFragment target;

  /**
   * source must be the fragment's inflated layout, as passed to ButterKnife.bind(this, view).
   */
  @UiThread
  public CircleOfFriendsFragment_ViewBinding(CircleOfFriendsFragment target, View source) {
    this.target = target;

    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleOfFriendsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTop = null;
    target.magicIndicator = null;
    target.vpOrder = null;
  }
}
