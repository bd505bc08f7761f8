/*
 * Binds the annotated fields of ShareActivity to views found under a root view, and routes taps on
 * the five clickable views to onViewClicked. unbind undoes all of it. The constructor must run
 * after the layout is set, because it looks the views up. unbind may run only once.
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

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * target becomes null after unbind, which marks the binding as cleared.
   */
  private ShareActivity target;

  /**
   * The five view fields keep the clickable views so that unbind can detach their listeners after
   * the activity fields are cleared.
   */
  private View view2131231248;

  private View view2131231249;

  private View view2131231412;

  private View view2131231413;

  private View view2131231357;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // This form uses the window decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_recommend, "field 'tvCopyRecommend' and method 'onViewClicked'");
    target.tvCopyRecommend = Utils.castView(view, R.id.tv_copy_recommend, "field 'tvCopyRecommend'", TextView.class);
    view2131231249 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // triggers one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EditText fields and tvSelect are only looked up, and get no listener.
    target.edtRecommend = Utils.findRequiredViewAsType(source, R.id.edt_recommend, "field 'edtRecommend'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_comment, "field 'tvCopyComment' and method 'onViewClicked'");
    target.tvCopyComment = Utils.castView(view, R.id.tv_copy_comment, "field 'tvCopyComment'", TextView.class);
    view2131231248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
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
    ShareActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelect = null;
    target.rvImg = null;
    target.tvCopyRecommend = null;
    target.edtRecommend = null;
    target.tvCopyComment = null;
    target.edtComment = null;
    target.tvWxFriend = null;
    target.tvWxMoments = null;
    target.tvSaveImg = null;

    // Detaching the listeners means that the views no longer call into the activity after it is
    // unbound.
    view2131231249.setOnClickListener(null);
    view2131231249 = null;
    view2131231248.setOnClickListener(null);
    view2131231248 = null;
    view2131231412.setOnClickListener(null);
    view2131231412 = null;
    view2131231413.setOnClickListener(null);
    view2131231413 = null;
    view2131231357.setOnClickListener(null);
    view2131231357 = null;
  }
}
