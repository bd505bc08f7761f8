/*
 * ButterKnife binding for BeancurdCubeActivity: it looks up each annotated view by id and assigns
 * it to the activity field, and it routes clicks on the four tab containers and the no-data view
 * to onViewClicked. Each lookup fails with the quoted field description if the view is missing or
 * has the wrong type. unbind undoes all of this once, clearing the activity fields and removing
 * the listeners.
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
import com.zennonor.www.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BeancurdCubeActivity_ViewBinding implements Unbinder {
  private BeancurdCubeActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the activity's fields
   * are set to null.
   */
  private View viewLtDefault;

  private View viewLtSales;

  private View viewLtPrice;

  private View viewLtDeduction;

  private View viewLtNoData;

  @UiThread
  public BeancurdCubeActivity_ViewBinding(BeancurdCubeActivity target) {
    // Uses the window's decor view as the root, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeancurdCubeActivity_ViewBinding(final BeancurdCubeActivity target, View source) {
    this.target = target;

    // Reused for each view that is both a field and a click target: it is found once, cast for the
    // field, then given a listener.
    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_default, "field 'ltDefault' and method 'onViewClicked'");
    target.ltDefault = Utils.castView(view, R.id.lt_default, "field 'ltDefault'", LinearLayout.class);
    viewLtDefault = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClicked with the
    // tapped view, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_sales, "field 'ltSales' and method 'onViewClicked'");
    target.ltSales = Utils.castView(view, R.id.lt_sales, "field 'ltSales'", LinearLayout.class);
    viewLtSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_price, "field 'ltPrice' and method 'onViewClicked'");
    target.ltPrice = Utils.castView(view, R.id.lt_price, "field 'ltPrice'", LinearLayout.class);
    viewLtPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tvDeduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_deduction, "field 'ltDeduction' and method 'onViewClicked'");
    target.ltDeduction = Utils.castView(view, R.id.lt_deduction, "field 'ltDeduction'", LinearLayout.class);
    viewLtDeduction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srlt = Utils.findRequiredViewAsType(source, R.id.srlt, "field 'srlt'", SmartRefreshLayout.class);
    target.ltMain = Utils.findRequiredViewAsType(source, R.id.lt_main, "field 'ltMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lt_no_data, "field 'ltNoData' and method 'onViewClicked'");
    target.ltNoData = Utils.castView(view, R.id.lt_no_data, "field 'ltNoData'", LinearLayout.class);
    viewLtNoData = view;
    // The no-data view goes to the same handler, where its branch hides it and starts a refresh.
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
    BeancurdCubeActivity target = this.target;
    // A second call throws, since the bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call to unbind takes the exception path above.
    this.target = null;

    target.topBar = null;
    target.tvDefault = null;
    target.ltDefault = null;
    target.tvSales = null;
    target.ltSales = null;
    target.tvPrice = null;
    target.ltPrice = null;
    target.tvDeduction = null;
    target.ltDeduction = null;
    target.rv = null;
    target.srlt = null;
    target.ltMain = null;
    target.ltNoData = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    viewLtDefault.setOnClickListener(null);
    viewLtDefault = null;
    viewLtSales.setOnClickListener(null);
    viewLtSales = null;
    viewLtPrice.setOnClickListener(null);
    viewLtPrice = null;
    viewLtDeduction.setOnClickListener(null);
    viewLtDeduction = null;
    viewLtNoData.setOnClickListener(null);
    viewLtNoData = null;
  }
}
