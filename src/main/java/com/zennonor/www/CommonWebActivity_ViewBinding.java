/*
 * ButterKnife binding that finds R.id.wv_common in the activity's decor view, or in a given root,
 * and assigns it to wvCommon, failing if the view is absent. unbind nulls both that field and its
 * own target reference.
 */
package com.zennonor.www;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennonor.www.view.CustomWebView;

public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
    this.target = target;

    target.wvCommon = Utils.findRequiredViewAsType(source, R.id.wv_common, "field 'wvCommon'", CustomWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebActivity target = this.target;
    // A second unbind call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvCommon = null;
  }
}
