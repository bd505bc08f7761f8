/*
 * Generated ButterKnife binding that looks up GoodsDetailActivity's eleven annotated views in a
 * source view, writes them into the activity's fields, and attaches debouncing click listeners for
 * the five clickable ones. Each listener forwards the clicked view to onViewClicked, which
 * switches on its id. unbind clears the fields and listeners and may run only once per binding.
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

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks a binding that is already
   * released.
   */
  private GoodsDetailActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners after the activity's own fields
   * are nulled.
   */
  private View btnShareView;
  private View btnGetView;
  private View icBackView;
  private View tvBabyView;
  private View tvDetailView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Binds against the window's decor view, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing from the layout, and castView throws when the
    // view has the wrong type, so a layout change fails here and not later.
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get, "field 'btnGet' and method 'onViewClicked'");
    target.btnGet = Utils.castView(view, R.id.btn_get, "field 'btnGet'", Button.class);
    btnGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ltTop = Utils.findRequiredViewAsType(source, R.id.lt_top, "field 'ltTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    icBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baby, "field 'tvBaby' and method 'onViewClicked'");
    target.tvBaby = Utils.castView(view, R.id.tv_baby, "field 'tvBaby'", TextView.class);
    tvBabyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vBaby = Utils.findRequiredView(source, R.id.v_baby, "field 'vBaby'");
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vDetail = Utils.findRequiredView(source, R.id.v_detail, "field 'vDetail'");
    target.ltTitle = Utils.findRequiredViewAsType(source, R.id.lt_title, "field 'ltTitle'", LinearLayout.class);
    target.ltLoading = Utils.findRequiredViewAsType(source, R.id.lt_loading, "field 'ltLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so a second call hits the null
    // check and throws.
    GoodsDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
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

    // Listeners are removed so the views no longer hold references back to the activity.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnGetView.setOnClickListener(null);
    btnGetView = null;
    icBackView.setOnClickListener(null);
    icBackView = null;
    tvBabyView.setOnClickListener(null);
    tvBabyView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
