/*
 * Looks up the tab strip and the pager under a root view and assigns them to
 * MyFriendCompanyActivity's fields. unbind clears them once and throws on a second call. No click
 * listeners are wired, so no views are kept.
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

public class MyFriendCompanyActivity_ViewBinding implements Unbinder {
  private MyFriendCompanyActivity target;

  @UiThread
  public MyFriendCompanyActivity_ViewBinding(MyFriendCompanyActivity target) {
    // Takes the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFriendCompanyActivity_ViewBinding(MyFriendCompanyActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vpMyFriend = Utils.findRequiredViewAsType(source, R.id.vp_my_friend, "field 'vpMyFriend'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendCompanyActivity target = this.target;
    // A cleared target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.vpMyFriend = null;
  }
}
