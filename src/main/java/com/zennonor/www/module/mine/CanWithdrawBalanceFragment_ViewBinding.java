/*
 * Connects CanWithdrawBalanceFragment's annotated fields to the views in its inflated layout and
 * routes three of those views' clicks to its onViewClicked. The constructor looks up each required
 * id in the source view, checks its type and assigns the field. It also keeps the clickable views
 * so unbind can detach their listeners. unbind clears the target reference, the fields and the
 * listeners, and can succeed only once per binding.
 */
package com.zennonor.www.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennonor.www.R;

public class CanWithdrawBalanceFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind's null check uses it to detect a second
     * call.
     */
    private CanWithdrawBalanceFragment target;

    /**
     * These three clickable views are kept only so unbind can remove their listeners.
     */
    private View viewCanwithdrawPrompt;
    private View viewBtnWithdraw;
    private View viewAllOrderDetial;

    @UiThread
    public CanWithdrawBalanceFragment_ViewBinding(final CanWithdrawBalanceFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_canwithdraw_prompt, "field 'tvCanwithdrawPrompt' and method 'onViewClicked'");
        // castView throws if the view found under this id is not a TextView, so layout and field
        // types must agree.
        target.tvCanwithdrawPrompt = Utils.castView(view, R.id.tv_canwithdraw_prompt, "field 'tvCanwithdrawPrompt'", TextView.class);
        viewCanwithdrawPrompt = view;
        // The debouncing listener ignores a repeat click that arrives before the first has been
        // handled, so a rapid double tap starts one navigation rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without click handling need only the combined find-and-cast call.
        target.tvPriceWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_price_withdraw, "field 'tvPriceWithdraw'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
        target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
        viewBtnWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvIncomeLastMonth = Utils.findRequiredViewAsType(source, R.id.tv_income_last_month, "field 'tvIncomeLastMonth'", TextView.class);
        target.tvIncomeCurrentMonth = Utils.findRequiredViewAsType(source, R.id.tv_income_current_month, "field 'tvIncomeCurrentMonth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all_order_detial, "field 'tvAllOrderDetial' and method 'onViewClicked'");
        target.tvAllOrderDetial = Utils.castView(view, R.id.tv_all_order_detial, "field 'tvAllOrderDetial'", TextView.class);
        viewAllOrderDetial = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The RadioGroup is only bound here; the fragment registers its own change listener after
        // binding.
        target.rgDate = Utils.findRequiredViewAsType(source, R.id.rg_date, "field 'rgDate'", RadioGroup.class);
        target.tvOrderDetial1 = Utils.findRequiredViewAsType(source, R.id.tv_order_detial_1, "field 'tvOrderDetial1'", TextView.class);
        target.tvOrderDetial2 = Utils.findRequiredViewAsType(source, R.id.tv_order_detial_2, "field 'tvOrderDetial2'", TextView.class);
        target.tvOrderDetial3 = Utils.findRequiredViewAsType(source, R.id.tv_order_detial_3, "field 'tvOrderDetial3'", TextView.class);
        target.ltB = Utils.findRequiredViewAsType(source, R.id.lt_b, "field 'ltB'", LinearLayout.class);
        target.tvWaitReturnPrice = Utils.findRequiredViewAsType(source, R.id.tv_wait_return_price, "field 'tvWaitReturnPrice'", TextView.class);
        target.tvEstimateReturnPrice = Utils.findRequiredViewAsType(source, R.id.tv_estimate_return_price, "field 'tvEstimateReturnPrice'", TextView.class);
        target.ltC = Utils.findRequiredViewAsType(source, R.id.lt_c, "field 'ltC'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local so the field can be cleared first, making any later unbind
        // fail fast.
        CanWithdrawBalanceFragment target = this.target;
        // A second unbind reaches this check with a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field means the fragment no longer references views from the destroyed
        // layout.
        target.tvCanwithdrawPrompt = null;
        target.tvPriceWithdraw = null;
        target.btnWithdraw = null;
        target.tvIncomeLastMonth = null;
        target.tvIncomeCurrentMonth = null;
        target.tvAllOrderDetial = null;
        target.rgDate = null;
        target.tvOrderDetial1 = null;
        target.tvOrderDetial2 = null;
        target.tvOrderDetial3 = null;
        target.ltB = null;
        target.tvWaitReturnPrice = null;
        target.tvEstimateReturnPrice = null;
        target.ltC = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the fragment.
        viewCanwithdrawPrompt.setOnClickListener(null);
        viewCanwithdrawPrompt = null;
        viewBtnWithdraw.setOnClickListener(null);
        viewBtnWithdraw = null;
        viewAllOrderDetial.setOnClickListener(null);
        viewAllOrderDetial = null;
    }
}
