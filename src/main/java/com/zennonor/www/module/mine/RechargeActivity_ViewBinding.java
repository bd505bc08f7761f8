/*
 * Binds RechargeActivity's two input fields and its recharge button from a root view. Clicks on
 * the button go through a debounced listener to onViewClicked, which takes no argument because
 * only this one view uses it. The button is also kept here so unbind can remove its listener.
 * unbind clears the three activity fields and throws IllegalStateException if called twice.
 */
package com.zennonor.www.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennonor.www.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * The button that got the click listener, kept so unbind can detach it.
   */
  private View view2131230820;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The search starts at the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    view2131230820 = view;
    // Debounced, so a rapid double tap on the button does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target first makes any second unbind throw.
    this.target = null;

    target.edtAccount = null;
    target.edtPwd = null;
    target.btnRecharge = null;

    // Removing the listener drops its captured reference to the activity.
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
  }
}
