/*
 * Links the four action views of a HuiCircleShareDialog to its fields and routes every click on
 * them to the dialog's single onViewClicked, which tells them apart by view id. unbind undoes this
 * exactly once by clearing the fields, detaching the listeners and dropping the stored views.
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

public class HuiCircleShareDialog_ViewBinding implements Unbinder {
  private HuiCircleShareDialog target;

  /**
   * The four view fields exist only so unbind can detach the listener from each action view, in
   * the order the views were bound.
   */
  private View view2131230918;

  private View view2131231412;

  private View view2131231413;

  private View view2131231357;

  @UiThread
  public HuiCircleShareDialog_ViewBinding(HuiCircleShareDialog target) {
    // Uses the window's decor view as the search root, so it works only after the dialog's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiCircleShareDialog_ViewBinding(final HuiCircleShareDialog target, View source) {
    this.target = target;

    View view;
    // Each view is found once and then cast; a missing id or a wrong view type throws with the
    // field name, so a layout out of step with the dialog fails at bind time.
    view = Utils.findRequiredView(source, R.id.ic_close, "field 'icClose' and method 'onViewClicked'");
    target.icClose = Utils.castView(view, R.id.ic_close, "field 'icClose'", ImageView.class);
    view2131230918 = view;
    // Every listener forwards the clicked view itself, so the getId switch in onViewClicked picks
    // the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_friend, "field 'tvWxFriend' and method 'onViewClicked'");
    target.tvWxFriend = Utils.castView(view, R.id.tv_wx_friend, "field 'tvWxFriend'", TextView.class);
    view2131231412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_moments, "field 'tvWxMoments' and method 'onViewClicked'");
    target.tvWxMoments = Utils.castView(view, R.id.tv_wx_moments, "field 'tvWxMoments'", TextView.class);
    view2131231413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_img, "field 'tvSaveImg' and method 'onViewClicked'");
    target.tvSaveImg = Utils.castView(view, R.id.tv_save_img, "field 'tvSaveImg'", TextView.class);
    view2131231357 = view;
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
    HuiCircleShareDialog target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icClose = null;
    target.tvWxFriend = null;
    target.tvWxMoments = null;
    target.tvSaveImg = null;

    view2131230918.setOnClickListener(null);
    view2131230918 = null;
    view2131231412.setOnClickListener(null);
    view2131231412 = null;
    view2131231413.setOnClickListener(null);
    view2131231413 = null;
    view2131231357.setOnClickListener(null);
    view2131231357 = null;
  }
}
