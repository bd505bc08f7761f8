/*
 * Connects MyFriendActivity's fields to views under a root view, wires clicks on the back icon and
 * on the fans label, and undoes both in unbind. Views that get listeners are kept in fields so the
 * listeners can be removed later. The back icon is bound to both overloads of onViewClicked.
 */
package com.zennonor.www.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennonor.www.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFriendActivity_ViewBinding implements Unbinder {
  private MyFriendActivity target;

  private View ivBackView;
  private View tvMyFinsView;

  @UiThread
  public MyFriendActivity_ViewBinding(MyFriendActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFriendActivity_ViewBinding(final MyFriendActivity target, View source) {
    this.target = target;

    View view;
    // Fails if iv_back is missing, and the string describes the field and both handlers in the
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack', method 'onViewClicked', and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // One click first calls the no-argument onViewClicked, then onViewClicked(View), which
    // finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    // These views only need their fields filled. They have no listener, so no view is stored for
    // them.
    target.ltTop = Utils.findRequiredViewAsType(source, R.id.lt_top, "field 'ltTop'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.rvFriend = Utils.findRequiredViewAsType(source, R.id.rv_friend, "field 'rvFriend'", RecyclerView.class);
    target.srlt = Utils.findRequiredViewAsType(source, R.id.srlt, "field 'srlt'", SmartRefreshLayout.class);
    target.ltNoData = Utils.findRequiredViewAsType(source, R.id.lt_no_data, "field 'ltNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_my_fins, "field 'tvMyFins' and method 'onViewClicked'");
    target.tvMyFins = Utils.castView(view, R.id.tv_my_fins, "field 'tvMyFins'", TextView.class);
    tvMyFinsView = view;
    // Debounced like the back icon. The view passed on lets onViewClicked pick the web-page branch
    // by id.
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
    MyFriendActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor filled, including tvMyFins, which was assigned last.
    target.ivBack = null;
    target.ltTop = null;
    target.tvNum = null;
    target.tvInvite = null;
    target.rvFriend = null;
    target.srlt = null;
    target.ltNoData = null;
    target.tvMyFins = null;

    // Detaching the listeners stops the views from reaching the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMyFinsView.setOnClickListener(null);
    tvMyFinsView = null;
  }
}
