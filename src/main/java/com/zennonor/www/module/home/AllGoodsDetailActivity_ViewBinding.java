/*
 * Wires AllGoodsDetailActivity to its layout: the constructor looks up each required view by id
 * under the source view, casts it to the field's type and stores it on the activity, and routes
 * taps on the five clickable views to onViewClicked through debouncing listeners. unbind reverses
 * this exactly once, clearing every field and detaching every listener.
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

public class AllGoodsDetailActivity_ViewBinding implements Unbinder {
  private AllGoodsDetailActivity target;

  private View viewBtnShare;

  private View viewBtnGet;

  private View viewIcBack;

  private View viewTvBaby;

  private View viewTvDetail;

  @UiThread
  public AllGoodsDetailActivity_ViewBinding(AllGoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllGoodsDetailActivity_ViewBinding(final AllGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws, quoting the field description, if the id is absent or the view is not a
    // RecyclerView.
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    // The raw view is kept so unbind can still remove its listener after the activity's field has
    // been cleared.
    viewBtnShare = view;
    // Debouncing listeners share one enabled flag, so a second tap on any bound view before the
    // main thread re-enables it is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get, "field 'btnGet' and method 'onViewClicked'");
    target.btnGet = Utils.castView(view, R.id.btn_get, "field 'btnGet'", Button.class);
    viewBtnGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ltTop = Utils.findRequiredViewAsType(source, R.id.lt_top, "field 'ltTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    viewIcBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baby, "field 'tvBaby' and method 'onViewClicked'");
    target.tvBaby = Utils.castView(view, R.id.tv_baby, "field 'tvBaby'", TextView.class);
    viewTvBaby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // vBaby is declared as a plain View, so no cast is needed.
    target.vBaby = Utils.findRequiredView(source, R.id.v_baby, "field 'vBaby'");
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    viewTvDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vDetail = Utils.findRequiredView(source, R.id.v_detail, "field 'vDetail'");
    target.ltTitle = Utils.findRequiredViewAsType(source, R.id.lt_title, "field 'ltTitle'", LinearLayout.class);
    target.ltLoading = Utils.findRequiredViewAsType(source, R.id.lt_loading, "field 'ltLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllGoodsDetailActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDetail = null;
    target.btnShare = null;
    target.btnGet = null;
    target.ltTop = null;
    target.icBack = null;
    target.tvBaby = null;
    target.vBaby = null;
    target.tvDetail = null;
    target.vDetail = null;
    target.ltTitle = null;
    target.ltLoading = null;

    // Detaching each listener drops the view's hold on it and, through it, on the activity.
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnGet.setOnClickListener(null);
    viewBtnGet = null;
    viewIcBack.setOnClickListener(null);
    viewIcBack = null;
    viewTvBaby.setOnClickListener(null);
    viewTvBaby = null;
    viewTvDetail.setOnClickListener(null);
    viewTvDetail = null;
  }
}
