/*
 * Connects InviteFriendsWebActivity to its layout by finding the required web view container and
 * storing it in wvCommon. unbind nulls that field. A binding can be cleared only once.
 */
package com.zennonor.www.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennonor.www.R;
import com.zennonor.www.view.CustomWebView;

public class InviteFriendsWebActivity_ViewBinding implements Unbinder {
  private InviteFriendsWebActivity target;

  @UiThread
  public InviteFriendsWebActivity_ViewBinding(InviteFriendsWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsWebActivity_ViewBinding(InviteFriendsWebActivity target, View source) {
    this.target = target;

    // Lookup fails at bind time if the layout lacks wv_common or it is not a CustomWebView.
    target.wvCommon = Utils.findRequiredViewAsType(source, R.id.wv_common, "field 'wvCommon'", CustomWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsWebActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvCommon = null;
  }
}
