/*
 * ButterKnife binding for LoginWxOrPhoneActivity. It finds the top bar, both login buttons and the
 * agreement text, and routes clicks on the last three to onViewClicked; unbind undoes the
 * assignments and listeners.
 */
package com.zennonor.www.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennonor.www.R;
import com.zennonor.www.view.TopBar;

public class LoginWxOrPhoneActivity_ViewBinding implements Unbinder {
  private LoginWxOrPhoneActivity target;

  /**
   * Each of the three view fields keeps a clickable view only so that unbind can remove its
   * listener.
   */
  private View view7f080060;

  private View view7f08005f;

  private View view7f0801fc;

  /**
   * Activity constructor: it searches the window's decor view.
   */
  @UiThread
  public LoginWxOrPhoneActivity_ViewBinding(LoginWxOrPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginWxOrPhoneActivity_ViewBinding(final LoginWxOrPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    // Looked up as a plain View first so the same reference serves both the typed-field cast and
    // the listener. Utils throws if the id is missing or the type is wrong.
    view = Utils.findRequiredView(source, R.id.btn_login_wx, "field 'btnLoginWx' and method 'onViewClicked'");
    target.btnLoginWx = Utils.castView(view, R.id.btn_login_wx, "field 'btnLoginWx'", Button.class);
    view7f080060 = view;
    // Debounced: a quick double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_phone, "field 'btnLoginPhone' and method 'onViewClicked'");
    target.btnLoginPhone = Utils.castView(view, R.id.btn_login_phone, "field 'btnLoginPhone'", Button.class);
    view7f08005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view7f0801fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginWxOrPhoneActivity target = this.target;
    // Throws on a repeated unbind. target is cleared first so the check trips on the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.btnLoginWx = null;
    target.btnLoginPhone = null;
    target.tvAgreement = null;

    // Removing the listeners means the views no longer refer to the activity through the anonymous
    // listeners.
    view7f080060.setOnClickListener(null);
    view7f080060 = null;
    view7f08005f.setOnClickListener(null);
    view7f08005f = null;
    view7f0801fc.setOnClickListener(null);
    view7f0801fc = null;
  }
}
