/*
 * Links a SearchJDFragment to its views. Every @BindView field in the fragment is filled from the
 * layout passed as source. The four @OnClick containers, the sort headers and the coupon row, are
 * routed through debounced listeners to the fragment's onViewClicked. The fragment keeps this
 * object as its Unbinder and calls unbind from onDestroyView. That call nulls the same fields,
 * removes the four listeners and refuses to run a second time.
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

public class SearchJDFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, and that is how a repeated unbind is detected.
     */
    private SearchJDFragment target;

    /**
     * These four fields keep the clickable containers reachable only so unbind can remove their
     * listeners.
     */
    private View view7f080071;
    private View view7f0800bc;
    private View view7f080075;
    private View view7f08002d;

    @UiThread
    public SearchJDFragment_ViewBinding(final SearchJDFragment target, View source) {
        this.target = target;

        View view;
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
        // The lookup fails with an exception naming the field and method if the layout has no
        // lt_default, so a renamed id shows up as soon as the fragment's view is created.
        view = Utils.findRequiredView(source, R.id.lt_default, "field 'ltDefault' and method 'onViewClicked'");
        target.ltDefault = Utils.castView(view, R.id.lt_default, "field 'ltDefault'", LinearLayout.class);
        view7f080071 = view;
        // Debouncing drops a click that comes before clicks are re-enabled after the previous one,
        // so one fast double tap on a sort header does not flip the direction in setSort twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lt_sales, "field 'ltSales' and method 'onViewClicked'");
        target.ltSales = Utils.castView(view, R.id.lt_sales, "field 'ltSales'", LinearLayout.class);
        view7f0800bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lt_price, "field 'ltPrice' and method 'onViewClicked'");
        target.ltPrice = Utils.castView(view, R.id.lt_price, "field 'ltPrice'", LinearLayout.class);
        view7f080075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The switch, list, refresh layout and no-data panel are looked up by type only, because
        // the fragment attaches no click handler to them here.
        target.sbtn = Utils.findRequiredViewAsType(source, R.id.sbtn, "field 'sbtn'", SwitchButton.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
        target.srltSearch = Utils.findRequiredViewAsType(source, R.id.srlt_search, "field 'srltSearch'", SmartRefreshLayout.class);
        target.ltNoData = Utils.findRequiredViewAsType(source, R.id.lt_no_data, "field 'ltNoData'", LinearLayout.class);
        // The coupon row is clickable while the switch inside it is not. onViewClicked toggles the
        // switch when this row is tapped.
        view = Utils.findRequiredView(source, R.id.lt_deduction, "field 'ltDeduction' and method 'onViewClicked'");
        target.ltDeduction = Utils.castView(view, R.id.lt_deduction, "field 'ltDeduction'", LinearLayout.class);
        view7f08002d = view;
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
        SearchJDFragment target = this.target;
        // Throws if unbind was already called, so the fragment's onDestroyView must unbind once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Each listener holds the fragment through target, so it is removed before the view
        // reference is dropped.
        view7f080071.setOnClickListener(null);
        view7f080071 = null;
        view7f0800bc.setOnClickListener(null);
        view7f0800bc = null;
        view7f080075.setOnClickListener(null);
        view7f080075 = null;
        view7f08002d.setOnClickListener(null);
        view7f08002d = null;
    }
}
