/*
 * Connects the views of a GoodsSearchDialog to its fields and sends clicks on its cancel and
 * search buttons to the dialog's onViewClicked. The constructor fills the fields and installs the
 * listeners. unbind reverses this exactly once, clearing the fields and listeners and dropping the
 * held views.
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

public class GoodsSearchDialog_ViewBinding implements Unbinder {
  private GoodsSearchDialog target;

  /**
   * Held only so unbind can remove the cancel button's click listener; the next field does the
   * same for the search button.
   */
  private View view2131230807;

  private View view2131230822;

  @UiThread
  public GoodsSearchDialog_ViewBinding(GoodsSearchDialog target) {
    // With no root given, lookups run against the dialog window's decor view, so the dialog's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSearchDialog_ViewBinding(final GoodsSearchDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from source,
    // so a layout change fails here rather than as a null later.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    view2131230807 = view;
    // The debouncing listener ignores clicks that come too quickly after the previous one, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    view2131230822 = view;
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
    GoodsSearchDialog target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvGoodsTitle = null;
    target.tvOldPrice = null;
    target.tvNewPrice = null;
    target.tvCoupon = null;
    target.btnCancel = null;
    target.btnSearch = null;

    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
  }
}
