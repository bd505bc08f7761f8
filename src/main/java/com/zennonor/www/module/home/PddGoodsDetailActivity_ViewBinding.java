/*
 * Binds the activity's views by id and sends taps on five of them to onViewClicked. The
 * constructor fills each field and keeps the clickable views in its own fields, and unbind clears
 * the activity fields and detaches those listeners. unbind may run only once.
 */
package com.zennonor.www.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennonor.www.R;

public class PddGoodsDetailActivity_ViewBinding implements Unbinder {
  private PddGoodsDetailActivity target;

  /**
   * The five clickable views are kept here only so unbind can remove their click listeners.
   */
  private View view2131230917;

  private View view2131231231;

  private View view2131231259;

  private View view2131230823;

  private View view2131230811;

  @UiThread
  public PddGoodsDetailActivity_ViewBinding(PddGoodsDetailActivity target) {
    // With no root given, binding starts at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PddGoodsDetailActivity_ViewBinding(final PddGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, so every bound id must exist
    // in the activity's layout.
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    view2131230917 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread runs its
    // next posted task, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baby, "field 'tvBaby' and method 'onViewClicked'");
    target.tvBaby = Utils.castView(view, R.id.tv_baby, "field 'tvBaby'", TextView.class);
    view2131231231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vBaby and vDetail are plain Views, so they need no cast.
    target.vBaby = Utils.findRequiredView(source, R.id.v_baby, "field 'vBaby'");
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view2131231259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vDetail = Utils.findRequiredView(source, R.id.v_detail, "field 'vDetail'");
    target.ltTitle = Utils.findRequiredViewAsType(source, R.id.lt_title, "field 'ltTitle'", LinearLayout.class);
    target.ltTop = Utils.findRequiredViewAsType(source, R.id.lt_top, "field 'ltTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    view2131230823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get, "field 'btnGet' and method 'onViewClicked'");
    target.btnGet = Utils.castView(view, R.id.btn_get, "field 'btnGet'", Button.class);
    view2131230811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ltBottom = Utils.findRequiredViewAsType(source, R.id.lt_bottom, "field 'ltBottom'", LinearLayout.class);
    target.ltLoading = Utils.findRequiredViewAsType(source, R.id.lt_loading, "field 'ltLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PddGoodsDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw, not run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDetail = null;
    target.icBack = null;
    target.tvBaby = null;
    target.vBaby = null;
    target.tvDetail = null;
    target.vDetail = null;
    target.ltTitle = null;
    target.ltTop = null;
    target.btnShare = null;
    target.btnGet = null;
    target.ltBottom = null;
    target.ltLoading = null;

    // Removing listeners stops the views from holding the anonymous listeners, which keep a
    // reference to the activity.
    view2131230917.setOnClickListener(null);
    view2131230917 = null;
    view2131231231.setOnClickListener(null);
    view2131231231 = null;
    view2131231259.setOnClickListener(null);
    view2131231259 = null;
    view2131230823.setOnClickListener(null);
    view2131230823 = null;
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
  }
}
