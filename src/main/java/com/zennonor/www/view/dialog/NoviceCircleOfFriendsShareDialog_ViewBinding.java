/*
 * Links the share sheet's close icon and three action texts to its fields. Each gets a debouncing
 * listener that passes the clicked view to onViewClicked, where the view's id picks the action.
 * Each view is also held here so unbind can remove those listeners after clearing the dialog's
 * fields. unbind works once, since target is nulled at its start and a second call throws
 * IllegalStateException.
 */
package com.zennonor.www.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennonor.www.R;

public class NoviceCircleOfFriendsShareDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, and its null state is how unbind detects a
   * repeated call.
   */
  private NoviceCircleOfFriendsShareDialog target;

  /**
   * These four views match the four listeners the constructor sets, so unbind can detach each one.
   */
  private View icCloseClickView;
  private View tvWxFriendClickView;
  private View tvWxMomentsClickView;
  private View tvSaveImgClickView;

  @UiThread
  public NoviceCircleOfFriendsShareDialog_ViewBinding(NoviceCircleOfFriendsShareDialog target) {
    // Searches from the window's decor view, which only holds these ids once the dialog's layout
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoviceCircleOfFriendsShareDialog_ViewBinding(final NoviceCircleOfFriendsShareDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ic_close, "field 'icClose' and method 'onViewClicked'");
    // castView throws if the view found for ic_close is not an ImageView, and the three text views
    // go through the same check against TextView.
    target.icClose = Utils.castView(view, R.id.ic_close, "field 'icClose'", ImageView.class);
    icCloseClickView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_friend, "field 'tvWxFriend' and method 'onViewClicked'");
    target.tvWxFriend = Utils.castView(view, R.id.tv_wx_friend, "field 'tvWxFriend'", TextView.class);
    tvWxFriendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_moments, "field 'tvWxMoments' and method 'onViewClicked'");
    target.tvWxMoments = Utils.castView(view, R.id.tv_wx_moments, "field 'tvWxMoments'", TextView.class);
    tvWxMomentsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_img, "field 'tvSaveImg' and method 'onViewClicked'");
    target.tvSaveImg = Utils.castView(view, R.id.tv_save_img, "field 'tvSaveImg'", TextView.class);
    tvSaveImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    NoviceCircleOfFriendsShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icClose = null;
    target.tvWxFriend = null;
    target.tvWxMoments = null;
    target.tvSaveImg = null;

    icCloseClickView.setOnClickListener(null);
    icCloseClickView = null;
    tvWxFriendClickView.setOnClickListener(null);
    tvWxFriendClickView = null;
    tvWxMomentsClickView.setOnClickListener(null);
    tvWxMomentsClickView = null;
    tvSaveImgClickView.setOnClickListener(null);
    tvSaveImgClickView = null;
  }
}
