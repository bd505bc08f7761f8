/*
 * Connects JDGoodsDetailActivity's annotated fields and click handler to real views. The
 * constructor finds each required view by id under the source view, casts it and assigns it to the
 * matching field, and gives the five clickable views a debounced listener that forwards to
 * onViewClicked. unbind reverses this exactly once: it nulls the fields and detaches the
 * listeners, and a second call throws.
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

public class JDGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the marker that bindings were already cleared.
   */
  private JDGoodsDetailActivity target;

  /**
   * The five click views are kept only so unbind can remove the listeners from the same view
   * objects.
   */
  private View icBackClickView;
  private View tvBabyClickView;
  private View tvDetailClickView;
  private View btnShareClickView;
  private View btnGetClickView;

  @UiThread
  public JDGoodsDetailActivity_ViewBinding(JDGoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JDGoodsDetailActivity_ViewBinding(final JDGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string only names the field in that error.
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    icBackClickView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly and otherwise calls
    // doClick. All five listeners call the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baby, "field 'tvBaby' and method 'onViewClicked'");
    target.tvBaby = Utils.castView(view, R.id.tv_baby, "field 'tvBaby'", TextView.class);
    tvBabyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // vBaby and vDetail are fields of plain View type, so no cast is needed.
    target.vBaby = Utils.findRequiredView(source, R.id.v_baby, "field 'vBaby'");
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vDetail = Utils.findRequiredView(source, R.id.v_detail, "field 'vDetail'");
    target.ltTitle = Utils.findRequiredViewAsType(source, R.id.lt_title, "field 'ltTitle'", LinearLayout.class);
    target.ltTop = Utils.findRequiredViewAsType(source, R.id.lt_top, "field 'ltTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get, "field 'btnGet' and method 'onViewClicked'");
    target.btnGet = Utils.castView(view, R.id.btn_get, "field 'btnGet'", Button.class);
    btnGetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ltBottom = Utils.findRequiredViewAsType(source, R.id.lt_bottom, "field 'ltBottom'", LinearLayout.class);
    target.ltLoading = Utils.findRequiredViewAsType(source, R.id.lt_loading, "field 'ltLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JDGoodsDetailActivity target = this.target;
    // The check has to come before target is cleared; otherwise a repeated unbind would
    // dereference null fields.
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

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    icBackClickView.setOnClickListener(null);
    icBackClickView = null;
    tvBabyClickView.setOnClickListener(null);
    tvBabyClickView = null;
    tvDetailClickView.setOnClickListener(null);
    tvDetailClickView = null;
    btnShareClickView.setOnClickListener(null);
    btnShareClickView = null;
    btnGetClickView.setOnClickListener(null);
    btnGetClickView = null;
  }
}
