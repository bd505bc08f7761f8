/*
 * Binds the fragment's view fields to the views with matching ids in the inflated layout. Clicks
 * on the four tab and switch layouts are sent to onViewClicked. It keeps the four clickable views
 * so unbind can remove their listeners. unbind nulls every field it set and ends the binding for
 * good.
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
import com.zennonor.www.view.SwitchButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchPddFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call sees this and throws.
   */
  private SearchPddFragment target;

  /**
   * Held only so unbind can detach the click listeners set in the constructor.
   */
  private View ltDefaultView;
  private View ltSalesView;
  private View ltPriceView;
  private View ltDeductionView;

  @UiThread
  public SearchPddFragment_ViewBinding(final SearchPddFragment target, View source) {
    this.target = target;

    View view;
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_default, "field 'ltDefault' and method 'onViewClicked'");
    target.ltDefault = Utils.castView(view, R.id.lt_default, "field 'ltDefault'", LinearLayout.class);
    ltDefaultView = view;
    // The debouncing listener drops a click that follows another before the next frame, so a quick
    // double tap on a tab cannot flip the sort twice.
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
    // The switch, list, refresh layout and empty hint get no click handler; the switch changes
    // only through the lt_deduction click.
    target.sbtn = Utils.findRequiredViewAsType(source, R.id.sbtn, "field 'sbtn'", SwitchButton.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.srltSearch = Utils.findRequiredViewAsType(source, R.id.srlt_search, "field 'srltSearch'", SmartRefreshLayout.class);
    target.ltNoData = Utils.findRequiredViewAsType(source, R.id.lt_no_data, "field 'ltNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lt_deduction, "field 'ltDeduction' and method 'onViewClicked'");
    target.ltDeduction = Utils.castView(view, R.id.lt_deduction, "field 'ltDeduction'", LinearLayout.class);
    ltDeductionView = view;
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
    // Copies and clears target first, so a repeat call fails at once instead of touching fields
    // that are already null.
    SearchPddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the destroyed view tree after
    // onDestroyView.
    target.tvDefault = null;
    target.ltDefault = null;
    target.tvSales = null;
    target.ltSales = null;
    target.tvPrice = null;
    target.ltPrice = null;
    target.sbtn = null;
    target.rvSearch = null;
    target.srltSearch = null;
    target.ltNoData = null;
    target.ltDeduction = null;

    // Removing listeners drops the references from the views back to the fragment.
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
