/*
 * Connects MyAccountActivity's bound fields and its click handler to views found under a root
 * view, and undoes that in unbind. The three tab views are kept in fields so that unbind can
 * detach their listeners. Each listener forwards to onViewClicked. unbind may run only once per
 * instance.
 */
package com.zennonor.www.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennonor.www.R;
import com.zennonor.www.view.NoScrollViewPager;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  private View tvWithdrawView;
  private View tvLuckeyView;
  private View tvCouponView;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the string names the field and the method
    // for that error.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it passes the view to
    // onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_luckey, "field 'tvLuckey' and method 'onViewClicked'");
    target.tvLuckey = Utils.castView(view, R.id.tv_luckey, "field 'tvLuckey'", TextView.class);
    tvLuckeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
    target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager gets no click listener, so no view field is kept for it.
    target.vpAccount = Utils.findRequiredViewAsType(source, R.id.vp_account, "field 'vpAccount'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithdraw = null;
    target.tvLuckey = null;
    target.tvCoupon = null;
    target.vpAccount = null;

    // Removing the listeners drops the references from the views back to the activity.
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    tvLuckeyView.setOnClickListener(null);
    tvLuckeyView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
  }
}
