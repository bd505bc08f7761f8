/*
 * Binds the views of an OperatorAccountFragment layout to the fragment's fields and sends clicks
 * on nine of them to the fragment's single onViewClicked method. The constructor finds each view
 * in the source view and casts it to the field's type. It also keeps every clickable view in its
 * own private field so that unbind can detach that view's listener later. unbind is meant to run
 * once after construction: it clears every fragment field and listener, and a second call throws.
 */
package com.zennonor.www.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennonor.www.R;

public class OperatorAccountFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private OperatorAccountFragment target;

  /**
   * Holds the withdrawable-price view only so that unbind can remove its click listener. The eight
   * view fields below do the same job for the other clickable views.
   */
  private View view2131231237;

  private View view2131230829;

  private View view2131231229;

  private View view2131231380;

  private View view2131231376;

  private View view2131231375;

  private View view2131231378;

  private View view2131231377;

  private View view2131231379;

  /**
   * Expects source to contain every id listed below. A missing view, or one of the wrong class,
   * makes the lookup fail with a message that includes the quoted field description, so the layout
   * and the field types must change together.
   */
  @UiThread
  public OperatorAccountFragment_ViewBinding(final OperatorAccountFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it carries the view from lookup to the cast, then into its
    // private field, then into listener registration.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_can_withdraw_price, "field 'tvCanWithdrawPrice' and method 'onViewClicked'");
    target.tvCanWithdrawPrice = Utils.castView(view, R.id.tv_can_withdraw_price, "field 'tvCanWithdrawPrice'", TextView.class);
    view2131231237 = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // re-enabled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself so the fragment can tell by its id which of the nine
        // shared-handler views fired.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use the combined lookup-and-cast call and are not kept here,
    // because unbind has no listener to clear on them.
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
    // The radio buttons and their group are only bound here, with no listener set, so any reaction
    // to a date selection must be wired up by the fragment.
    target.rbtnToday = Utils.findRequiredViewAsType(source, R.id.rbtn_today, "field 'rbtnToday'", RadioButton.class);
    target.rbtnYesterday = Utils.findRequiredViewAsType(source, R.id.rbtn_yesterday, "field 'rbtnYesterday'", RadioButton.class);
    target.rbtn7Day = Utils.findRequiredViewAsType(source, R.id.rbtn_7_day, "field 'rbtn7Day'", RadioButton.class);
    target.rbtn30Day = Utils.findRequiredViewAsType(source, R.id.rbtn_30_day, "field 'rbtn30Day'", RadioButton.class);
    target.rgDate = Utils.findRequiredViewAsType(source, R.id.rg_date, "field 'rgDate'", RadioGroup.class);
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
    // The remaining text views up to the constructor's end are display-only bindings of the same
    // kind.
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

  @Override
  @CallSuper
  public void unbind() {
    OperatorAccountFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that even if a later step fails, a retry is reported as already cleared.
    this.target = null;

    // Nulling the fragment's fields drops its references to this view hierarchy. Fragment code
    // must not use these fields after unbind.
    target.tvCanWithdrawPrice = null;
    target.tvWithdrawPrice = null;
    target.btnWithdraw = null;
    target.tvIncomeLastMonth = null;
    target.tvIncomeCurrentMonth = null;
    target.tvAllOrderDetial = null;
    target.rbtnToday = null;
    target.rbtnYesterday = null;
    target.rbtn7Day = null;
    target.rbtn30Day = null;
    target.rgDate = null;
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

    // Each listener captures target, so it is removed from its view before the reference is
    // dropped. Otherwise the views would keep the fragment reachable.
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
    view2131230829.setOnClickListener(null);
    view2131230829 = null;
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
