/*
 * Looks up each view that SearchPlatformFragment marks with @BindView, stores it in the fragment's
 * field, and wires the four header layouts to the fragment's onViewClicked through
 * DebouncingOnClickListener. The constructor runs when ButterKnife.bind is called in the
 * fragment's initView. unbind nulls every field and removes every listener so the fragment stops
 * holding views after onDestroyView. A second unbind throws IllegalStateException because target
 * is already null by then.
 */
package com.zennonor.www.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennonor.www.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchPlatformFragment_ViewBinding implements Unbinder {
  private SearchPlatformFragment target;

  /**
   * This holds the lt_default layout only so that unbind can remove its click listener.
   */
  private View view2131231001;

  /**
   * This holds the lt_sales layout only so that unbind can remove its click listener.
   */
  private View view2131231021;

  /**
   * This holds the lt_price layout only so that unbind can remove its click listener.
   */
  private View view2131231016;

  /**
   * This holds the lt_deduction layout only so that unbind can remove its click listener.
   */
  private View view2131231000;

  @UiThread
  public SearchPlatformFragment_ViewBinding(final SearchPlatformFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or has another type, and
    // the quoted text names the field in that error message.
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_default, "field 'ltDefault' and method 'onViewClicked'");
    target.ltDefault = Utils.castView(view, R.id.lt_default, "field 'ltDefault'", LinearLayout.class);
    view2131231001 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been processed, so a double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_sales, "field 'ltSales' and method 'onViewClicked'");
    target.ltSales = Utils.castView(view, R.id.lt_sales, "field 'ltSales'", LinearLayout.class);
    view2131231021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_price, "field 'ltPrice' and method 'onViewClicked'");
    target.ltPrice = Utils.castView(view, R.id.lt_price, "field 'ltPrice'", LinearLayout.class);
    view2131231016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tvDeduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_deduction, "field 'ltDeduction' and method 'onViewClicked'");
    target.ltDeduction = Utils.castView(view, R.id.lt_deduction, "field 'ltDeduction'", LinearLayout.class);
    view2131231000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.srltSearch = Utils.findRequiredViewAsType(source, R.id.srlt_search, "field 'srltSearch'", SmartRefreshLayout.class);
    target.ltNoData = Utils.findRequiredViewAsType(source, R.id.lt_no_data, "field 'ltNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPlatformFragment target = this.target;
    // This guard stops a second unbind, because the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDefault = null;
    target.ltDefault = null;
    target.tvSales = null;
    target.ltSales = null;
    target.tvPrice = null;
    target.ltPrice = null;
    target.tvDeduction = null;
    target.ltDeduction = null;
    target.rvSearch = null;
    target.srltSearch = null;
    target.ltNoData = null;

    // Removing the listeners drops their references to the fragment, so the views no longer keep
    // it alive.
    view2131231001.setOnClickListener(null);
    view2131231001 = null;
    view2131231021.setOnClickListener(null);
    view2131231021 = null;
    view2131231016.setOnClickListener(null);
    view2131231016 = null;
    view2131231000.setOnClickListener(null);
    view2131231000 = null;
  }
}
