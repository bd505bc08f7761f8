/*
 * Connects EditZfbActivity to its layout. Each required view is looked up by id and stored in the
 * activity's field, and both buttons are wired to onViewClicked. unbind nulls those fields and
 * detaches the listeners, so views are not held after teardown. A binding can be cleared only
 * once.
 */
package com.zennonor.www.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennonor.www.R;

public class EditZfbActivity_ViewBinding implements Unbinder {
  private EditZfbActivity target;

  private View btnVerifyView;
  private View btnSubmitView;

  @UiThread
  public EditZfbActivity_ViewBinding(EditZfbActivity target) {
    // With no explicit root, views are searched from the window's decor view, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditZfbActivity_ViewBinding(final EditZfbActivity target, View source) {
    this.target = target;

    View view;
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.edtVerify = Utils.findRequiredViewAsType(source, R.id.edt_verify, "field 'edtVerify'", EditText.class);
    // The button view is kept in a field as well, so unbind can remove its listener after the
    // activity fields are nulled.
    view = Utils.findRequiredView(source, R.id.btn_verify, "field 'btnVerify' and method 'onViewClicked'");
    target.btnVerify = Utils.castView(view, R.id.btn_verify, "field 'btnVerify'", Button.class);
    btnVerifyView = view;
    // The debouncing listener drops repeat taps that arrive before the previous one is handled.
    // The tapped view is passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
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
    EditZfbActivity target = this.target;
    // A second unbind fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtAccount = null;
    target.tvPhone = null;
    target.edtVerify = null;
    target.btnVerify = null;
    target.btnSubmit = null;

    // Listeners hold the target, so they are detached to break that reference.
    btnVerifyView.setOnClickListener(null);
    btnVerifyView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
