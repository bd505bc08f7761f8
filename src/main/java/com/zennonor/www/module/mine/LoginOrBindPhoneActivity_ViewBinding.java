/*
 * ButterKnife binding for LoginOrBindPhoneActivity. The constructor looks up each annotated view
 * in the source tree, assigns it to the activity's field and routes clicks on the two buttons to
 * onViewClicked; unbind reverses all of it.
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
import com.zennonor.www.view.TopBar;

public class LoginOrBindPhoneActivity_ViewBinding implements Unbinder {
  private LoginOrBindPhoneActivity target;

  private View view7f08006c;

  private View view7f08005e;

  /**
   * Activity form of the binding: it searches the window's decor view.
   */
  @UiThread
  public LoginOrBindPhoneActivity_ViewBinding(LoginOrBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginOrBindPhoneActivity_ViewBinding(final LoginOrBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.edtPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edtPhoneNum'", EditText.class);
    target.edtVerifyCode = Utils.findRequiredViewAsType(source, R.id.edt_verify_code, "field 'edtVerifyCode'", EditText.class);
    // The button is looked up once as a plain View and kept in a field so unbind can detach its
    // listener, then cast for the typed field. A missing view or a wrong type makes the Utils call
    // throw.
    view = Utils.findRequiredView(source, R.id.btn_verify, "field 'btnVerify' and method 'onViewClicked'");
    target.btnVerify = Utils.castView(view, R.id.btn_verify, "field 'btnVerify'", Button.class);
    view7f08006c = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so one burst sends a single
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view7f08005e = view;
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
    LoginOrBindPhoneActivity target = this.target;
    // A second unbind is a state error. Clearing target first is what makes this check trip on the
    // next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.edtPhoneNum = null;
    target.edtVerifyCode = null;
    target.btnVerify = null;
    target.btnLogin = null;

    view7f08006c.setOnClickListener(null);
    view7f08006c = null;
    view7f08005e.setOnClickListener(null);
    view7f08005e = null;
  }
}
