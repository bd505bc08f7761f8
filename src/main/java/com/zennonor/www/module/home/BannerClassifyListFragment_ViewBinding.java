/*
 * Finds the fragment's list, refresh layout, sort tabs and retry layout in the given view tree,
 * writes them into the fragment's fields, and routes clicks on the four tab layouts and the
 * no-data layout to onViewClicked. The clickable views are also kept here, because unbind must
 * remove their listeners after it has nulled the fragment's own fields. Every lookup is required,
 * so a missing id or a view of the wrong type fails at bind time.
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

public class BannerClassifyListFragment_ViewBinding implements Unbinder {
  private BannerClassifyListFragment target;

  /**
   * Held only so that unbind can detach this view's click listener; the four fields below serve
   * the same purpose for the tab layouts.
   */
  private View ltNoDataView;

  private View ltDefaultView;

  private View ltSalesView;

  private View ltPriceView;

  private View ltDeductionView;

  @UiThread
  public BannerClassifyListFragment_ViewBinding(final BannerClassifyListFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the fragment's field,
    // remembered here, and then given its listener.
    View view;
    target.ltMain = Utils.findRequiredViewAsType(source, R.id.lt_main, "field 'ltMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lt_no_data, "field 'ltNoData' and method 'onViewClicked'");
    target.ltNoData = Utils.castView(view, R.id.lt_no_data, "field 'ltNoData'", LinearLayout.class);
    ltNoDataView = view;
    // The debounced listener passes the clicked view itself to onViewClicked, which decides what
    // to do from its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_default, "field 'ltDefault' and method 'onViewClicked'");
    target.ltDefault = Utils.castView(view, R.id.lt_default, "field 'ltDefault'", LinearLayout.class);
    ltDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_sales, "field 'ltSales' and method 'onViewClicked'");
    target.ltSales = Utils.castView(view, R.id.lt_sales, "field 'ltSales'", LinearLayout.class);
    ltSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_price, "field 'ltPrice' and method 'onViewClicked'");
    target.ltPrice = Utils.castView(view, R.id.lt_price, "field 'ltPrice'", LinearLayout.class);
    ltPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tvDeduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_deduction, "field 'ltDeduction' and method 'onViewClicked'");
    target.ltDeduction = Utils.castView(view, R.id.lt_deduction, "field 'ltDeduction'", LinearLayout.class);
    ltDeductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout and the list get no click handling; they are only assigned.
    target.srlt = Utils.findRequiredViewAsType(source, R.id.srlt, "field 'srlt'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerClassifyListFragment target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled first. The listeners are detached afterwards, so the views
    // no longer reach the fragment through them.
    target.ltMain = null;
    target.ltNoData = null;
    target.tvDefault = null;
    target.ltDefault = null;
    target.tvSales = null;
    target.ltSales = null;
    target.tvPrice = null;
    target.ltPrice = null;
    target.tvDeduction = null;
    target.ltDeduction = null;
    target.srlt = null;
    target.rv = null;

    ltNoDataView.setOnClickListener(null);
    ltNoDataView = null;
    ltDefaultView.setOnClickListener(null);
    ltDefaultView = null;
    ltSalesView.setOnClickListener(null);
    ltSalesView = null;
    ltPriceView.setOnClickListener(null);
    ltPriceView = null;
    ltDeductionView.setOnClickListener(null);
    ltDeductionView = null;
  }
}
