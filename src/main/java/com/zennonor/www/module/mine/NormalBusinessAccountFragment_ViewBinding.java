/*
 * Wires the views of a NormalBusinessAccountFragment's layout into the fragment's fields and
 * routes taps on ten of them to the fragment's onViewClicked. The constructor looks up each view
 * by resource id in the given source view, casts it to the field's widget type and stores it on
 * the target. Views that also get a click listener are kept in this object's own fields as well.
 * unbind is the counterpart: it nulls every field it filled on the target, detaches the listeners,
 * and may run only once per instance.
 */
package com.zennonor.www.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennonor.www.R;

/**
 * Implements Unbinder, so a caller holding it as that interface can release the bindings through
 * unbind without knowing the fragment type.
 */
public class NormalBusinessAccountFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here. It is set in the constructor and cleared first in
   * unbind, so a null value marks the bindings as already released.
   */
  private NormalBusinessAccountFragment target;

  /**
   * Each view field like this one holds a view that received a click listener, kept only so unbind
   * can remove that listener later. Views bound without a listener are not stored here.
   */
  private View view2131231237;

  private View view2131230829;

  private View view2131230826;

  private View view2131231229;

  private View view2131231380;

  private View view2131231376;

  private View view2131231375;

  private View view2131231378;

  private View view2131231377;

  private View view2131231379;

  /**
   * Must run on the main thread, as the annotation says, since it touches views and sets
   * listeners. If any id is missing from source or has the wrong widget type, the library throws
   * IllegalStateException and binding stops partway, with earlier fields already set on target.
   */
  @UiThread
  public NormalBusinessAccountFragment_ViewBinding(final NormalBusinessAccountFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The description string only
    // feeds that error message, naming both the field and the click method that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_can_withdraw_price, "field 'tvCanWithdrawPrice' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws on a mismatch, so the listener
    // below is attached only after the type is confirmed.
    target.tvCanWithdrawPrice = Utils.castView(view, R.id.tv_can_withdraw_price, "field 'tvCanWithdrawPrice'", TextView.class);
    // Kept so unbind can clear the listener; the local variable view is reused for the next
    // lookup.
    view2131231237 = view;
    // DebouncingOnClickListener drops a click on any debounced view that arrives before a
    // re-enable posted to the main thread has run, so a fast double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through so onViewClicked can switch on its id. Every listener in
        // this constructor calls that same method.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step for views that need no listener, so
    // nothing is saved in this object.
    target.tvWithdrawPrice = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_price, "field 'tvWithdrawPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    view2131230829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ltTrial = Utils.findRequiredViewAsType(source, R.id.lt_trial, "field 'ltTrial'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'btnUpgrade' and method 'onViewClicked'");
    target.btnUpgrade = Utils.castView(view, R.id.btn_upgrade, "field 'btnUpgrade'", Button.class);
    view2131230826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIncomeLastMonth = Utils.findRequiredViewAsType(source, R.id.tv_income_last_month, "field 'tvIncomeLastMonth'", TextView.class);
    target.tvIncomeCurrentMonth = Utils.findRequiredViewAsType(source, R.id.tv_income_current_month, "field 'tvIncomeCurrentMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_order_detial, "field 'tvAllOrderDetial' and method 'onViewClicked'");
    target.tvAllOrderDetial = Utils.castView(view, R.id.tv_all_order_detial, "field 'tvAllOrderDetial'", TextView.class);
    view2131231229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four radio buttons and their group are bound as plain fields. Selection handling is left
    // to the fragment and is not set up here.
    target.rbtnToday = Utils.findRequiredViewAsType(source, R.id.rbtn_today, "field 'rbtnToday'", RadioButton.class);
    target.rbtnYesterday = Utils.findRequiredViewAsType(source, R.id.rbtn_yesterday, "field 'rbtnYesterday'", RadioButton.class);
    target.rbtn7Day = Utils.findRequiredViewAsType(source, R.id.rbtn_7_day, "field 'rbtn7Day'", RadioButton.class);
    target.rbtn30Day = Utils.findRequiredViewAsType(source, R.id.rbtn_30_day, "field 'rbtn30Day'", RadioButton.class);
    target.rgDate = Utils.findRequiredViewAsType(source, R.id.rg_date, "field 'rgDate'", RadioGroup.class);
    target.ltLoading = Utils.findRequiredViewAsType(source, R.id.lt_loading, "field 'ltLoading'", LinearLayout.class);
    target.tvIncomeLastMonthUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_income_last_month_upgrade, "field 'tvIncomeLastMonthUpgrade'", TextView.class);
    target.tvIncomeCurrentMonthUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_income_current_month_upgrade, "field 'tvIncomeCurrentMonthUpgrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tips_top, "field 'tvTipsTop' and method 'onViewClicked'");
    target.tvTipsTop = Utils.castView(view, R.id.tv_tips_top, "field 'tvTipsTop'", TextView.class);
    view2131231380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip_income_last_month, "field 'tvTipIncomeLastMonth' and method 'onViewClicked'");
    target.tvTipIncomeLastMonth = Utils.castView(view, R.id.tv_tip_income_last_month, "field 'tvTipIncomeLastMonth'", TextView.class);
    view2131231376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip_income_current_month, "field 'tvTipIncomeCurrentMonth' and method 'onViewClicked'");
    target.tvTipIncomeCurrentMonth = Utils.castView(view, R.id.tv_tip_income_current_month, "field 'tvTipIncomeCurrentMonth'", TextView.class);
    view2131231375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip_pay_num, "field 'tvTipPayNum' and method 'onViewClicked'");
    target.tvTipPayNum = Utils.castView(view, R.id.tv_tip_pay_num, "field 'tvTipPayNum'", TextView.class);
    view2131231378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip_pay_estimate, "field 'tvTipPayEstimate' and method 'onViewClicked'");
    target.tvTipPayEstimate = Utils.castView(view, R.id.tv_tip_pay_estimate, "field 'tvTipPayEstimate'", TextView.class);
    view2131231377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip_settle_estimate, "field 'tvTipSettleEstimate' and method 'onViewClicked'");
    target.tvTipSettleEstimate = Utils.castView(view, R.id.tv_tip_settle_estimate, "field 'tvTipSettleEstimate'", TextView.class);
    view2131231379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fifteen text views from here to the end form five rows of three values each and are
    // bound without listeners.
    target.tvTaobao1 = Utils.findRequiredViewAsType(source, R.id.tv_taobao_1, "field 'tvTaobao1'", TextView.class);
    target.tvTaobao2 = Utils.findRequiredViewAsType(source, R.id.tv_taobao_2, "field 'tvTaobao2'", TextView.class);
    target.tvTaobao3 = Utils.findRequiredViewAsType(source, R.id.tv_taobao_3, "field 'tvTaobao3'", TextView.class);
    target.tvJd1 = Utils.findRequiredViewAsType(source, R.id.tv_jd_1, "field 'tvJd1'", TextView.class);
    target.tvJd2 = Utils.findRequiredViewAsType(source, R.id.tv_jd_2, "field 'tvJd2'", TextView.class);
    target.tvJd3 = Utils.findRequiredViewAsType(source, R.id.tv_jd_3, "field 'tvJd3'", TextView.class);
    target.tvPdd1 = Utils.findRequiredViewAsType(source, R.id.tv_pdd_1, "field 'tvPdd1'", TextView.class);
    target.tvPdd2 = Utils.findRequiredViewAsType(source, R.id.tv_pdd_2, "field 'tvPdd2'", TextView.class);
    target.tvPdd3 = Utils.findRequiredViewAsType(source, R.id.tv_pdd_3, "field 'tvPdd3'", TextView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_0_1, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_0_2, "field 'tv02'", TextView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_0_3, "field 'tv03'", TextView.class);
    target.tvUpgrade1 = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_1, "field 'tvUpgrade1'", TextView.class);
    target.tvUpgrade2 = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_2, "field 'tvUpgrade2'", TextView.class);
    target.tvUpgrade3 = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_3, "field 'tvUpgrade3'", TextView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, or the fields and
   * listeners below would stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    NormalBusinessAccountFragment target = this.target;
    // A second call finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so this object no longer holds the fragment, while the local
    // copy is still used to null its fields.
    this.target = null;

    // Nulling the view fields lets the fragment outlive its view hierarchy without holding on to
    // it. Code that reads these fields after this point gets null.
    target.tvCanWithdrawPrice = null;
    target.tvWithdrawPrice = null;
    target.btnWithdraw = null;
    target.ltTrial = null;
    target.btnUpgrade = null;
    target.tvIncomeLastMonth = null;
    target.tvIncomeCurrentMonth = null;
    target.tvAllOrderDetial = null;
    target.rbtnToday = null;
    target.rbtnYesterday = null;
    target.rbtn7Day = null;
    target.rbtn30Day = null;
    target.rgDate = null;
    target.ltLoading = null;
    target.tvIncomeLastMonthUpgrade = null;
    target.tvIncomeCurrentMonthUpgrade = null;
    target.tvTipsTop = null;
    target.tvTipIncomeLastMonth = null;
    target.tvTipIncomeCurrentMonth = null;
    target.tvTipPayNum = null;
    target.tvTipPayEstimate = null;
    target.tvTipSettleEstimate = null;
    target.tvTaobao1 = null;
    target.tvTaobao2 = null;
    target.tvTaobao3 = null;
    target.tvJd1 = null;
    target.tvJd2 = null;
    target.tvJd3 = null;
    target.tvPdd1 = null;
    target.tvPdd2 = null;
    target.tvPdd3 = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tv03 = null;
    target.tvUpgrade1 = null;
    target.tvUpgrade2 = null;
    target.tvUpgrade3 = null;

    // Each anonymous listener captured target, so removing it from the view drops the view's path
    // back to the fragment. The view reference is then nulled as well.
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
    view2131230826.setOnClickListener(null);
    view2131230826 = null;
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
    view2131231380.setOnClickListener(null);
    view2131231380 = null;
    view2131231376.setOnClickListener(null);
    view2131231376 = null;
    view2131231375.setOnClickListener(null);
    view2131231375 = null;
    view2131231378.setOnClickListener(null);
    view2131231378 = null;
    view2131231377.setOnClickListener(null);
    view2131231377 = null;
    view2131231379.setOnClickListener(null);
    view2131231379 = null;
  }
}
