/*
 * Binds the activity's wvCommon field to the CustomWebView with id wv_common, and unbind sets the
 * field back to null. A missing view or a wrong type makes the lookup fail during binding.
 */
package com.zennonor.www.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennonor.www.R;
import com.zennonor.www.view.CustomWebView;

public class TbOauthWebActivity_ViewBinding implements Unbinder {
  private TbOauthWebActivity target;

  @UiThread
  public TbOauthWebActivity_ViewBinding(TbOauthWebActivity target) {
    // The root is the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TbOauthWebActivity_ViewBinding(TbOauthWebActivity target, View source) {
    this.target = target;

    target.wvCommon = Utils.findRequiredViewAsType(source, R.id.wv_common, "field 'wvCommon'", CustomWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TbOauthWebActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvCommon = null;
  }
}
