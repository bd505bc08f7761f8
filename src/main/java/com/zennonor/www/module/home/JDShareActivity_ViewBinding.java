/*
 * Binds a JDShareActivity's views to its fields and routes clicks on the copy, WeChat chat,
 * Moments and save views to the activity's onViewClicked(View). The constructor finds each view by
 * id under the source view, checks it against the field's type and stores it on the target. The
 * four clickable views are also kept here, so that unbind can remove their listeners after it
 * nulls the seven fields. unbind may run only once; a second call throws.
 */
package com.zennonor.www.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennonor.www.R;

public class JDShareActivity_ViewBinding implements Unbinder {
  private JDShareActivity target;

  /**
   * The four fields hold the copy, chat, Moments and save views, in binding order, for unbind to
   * clear.
   */
  private View view2131231249;

  private View view2131231412;

  private View view2131231413;

  private View view2131231357;

  @UiThread
  public JDShareActivity_ViewBinding(JDShareActivity target) {
    // With no source given, ids are found under the window decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JDShareActivity_ViewBinding(final JDShareActivity target, View source) {
    this.target = target;

    View view;
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    // This lookup both fills the field and supplies the view that gets the click listener, so the
    // id is resolved once for both.
    view = Utils.findRequiredView(source, R.id.tv_copy_recommend, "field 'tvCopyRecommend' and method 'onViewClicked'");
    target.tvCopyRecommend = Utils.castView(view, R.id.tv_copy_recommend, "field 'tvCopyRecommend'", TextView.class);
    view2131231249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field; its text is read at click time by the activity's handlers.
    target.edtRecommend = Utils.findRequiredViewAsType(source, R.id.edt_recommend, "field 'edtRecommend'", EditText.class);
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
    JDShareActivity target = this.target;
    // target is nulled on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelect = null;
    target.rvImg = null;
    target.tvCopyRecommend = null;
    target.edtRecommend = null;
    target.tvWxFriend = null;
    target.tvWxMoments = null;
    target.tvSaveImg = null;

    // Each click listener holds the activity, so removing it, together with nulling the kept view,
    // drops that link.
    view2131231249.setOnClickListener(null);
    view2131231249 = null;
    view2131231412.setOnClickListener(null);
    view2131231412 = null;
    view2131231413.setOnClickListener(null);
    view2131231413 = null;
    view2131231357.setOnClickListener(null);
    view2131231357 = null;
  }
}
