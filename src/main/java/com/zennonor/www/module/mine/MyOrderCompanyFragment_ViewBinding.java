/*
 * Looks up MyOrderCompanyFragment's MagicIndicator and ViewPager under the given view and assigns
 * them to its fields. unbind nulls them and throws if it is called again after the bindings are
 * cleared.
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

public class MyOrderCompanyFragment_ViewBinding implements Unbinder {
  private MyOrderCompanyFragment target;

  @UiThread
  public MyOrderCompanyFragment_ViewBinding(MyOrderCompanyFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderCompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.vpOrder = null;
  }
}
