/*
 * Wires MyOrderCompanyActivity's @BindView fields and @OnClick handler to views found under a
 * source view. Each of the four clickable views is looked up, cast into its field, kept in a
 * private field and given a debouncing listener that forwards to onViewClicked; the pager is only
 * looked up. unbind reverses this once, nulling the target's fields and detaching every listener,
 * and a second call throws.
 */
package com.zennonor.www.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennonor.www.R;

public class MyOrderCompanyActivity_ViewBinding implements Unbinder {
  private MyOrderCompanyActivity target;

  private View tvOrderZhituiView;
  private View tvOrderJiantuiView;
  private View ivBackView;
  private View tvTitleView;

  @UiThread
  public MyOrderCompanyActivity_ViewBinding(MyOrderCompanyActivity target) {
    // The one-argument form searches from the window's decor view, so every id must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderCompanyActivity_ViewBinding(final MyOrderCompanyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_order_zhitui, "field 'tvOrderZhitui' and method 'onViewClicked'");
    target.tvOrderZhitui = Utils.castView(view, R.id.tv_order_zhitui, "field 'tvOrderZhitui'", TextView.class);
    // The view is kept here so unbind can still remove its listener after the target's field has
    // been nulled.
    tvOrderZhituiView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_jiantui, "field 'tvOrderJiantui' and method 'onViewClicked'");
    target.tvOrderJiantui = Utils.castView(view, R.id.tv_order_jiantui, "field 'tvOrderJiantui'", TextView.class);
    tvOrderJiantuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager has no click handler, so no view reference is kept for it.
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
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
    MyOrderCompanyActivity target = this.target;
    // Clearing target first makes a repeated unbind fail with this exception instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderZhitui = null;
    target.tvOrderJiantui = null;
    target.vpOrder = null;
    target.ivBack = null;
    target.tvTitle = null;

    tvOrderZhituiView.setOnClickListener(null);
    tvOrderZhituiView = null;
    tvOrderJiantuiView.setOnClickListener(null);
    tvOrderJiantuiView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
