package com.zennonor.www.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennonor.www.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;
  private View view_btn_upgrade;
  private View view_btn_withdraw;
  private View view_tv_account;
  private View view_tv_name;
  private View view_tv_withdraw_all;
  private View view_tv_edit_num;
  private View view_tv_edit_name;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvCanWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw, "field 'tvCanWithdraw'", TextView.class);
    target.tvReviewAmount = Utils.findRequiredViewAsType(source, R.id.tv_review_amount, "field 'tvReviewAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view_tv_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onViewClicked'");
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view_tv_account = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edtAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "field 'tvWithdrawAll' and method 'onViewClicked'");
    target.tvWithdrawAll = Utils.castView(view, R.id.tv_withdraw_all, "field 'tvWithdrawAll'", TextView.class);
    view_tv_withdraw_all = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    view_btn_withdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCanWithdrawTitle = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw_title, "field 'tvCanWithdrawTitle'", TextView.class);
    target.ltLoading = Utils.findRequiredViewAsType(source, R.id.lt_loading, "field 'ltLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_upgrade, "field 'btnUpgrade' and method 'onViewClicked'");
    target.btnUpgrade = Utils.castView(view, R.id.btn_upgrade, "field 'btnUpgrade'", Button.class);
    view_btn_upgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ltTrial = Utils.findRequiredViewAsType(source, R.id.lt_trial, "field 'ltTrial'", LinearLayout.class);
    target.tvTrialAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_trial_all_price, "field 'tvTrialAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_name, "field 'tvEditName' and method 'onViewClicked'");
    target.tvEditName = Utils.castView(view, R.id.tv_edit_name, "field 'tvEditName'", TextView.class);
    view_tv_edit_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_num, "field 'tvEditNum' and method 'onViewClicked'");
    target.tvEditNum = Utils.castView(view, R.id.tv_edit_num, "field 'tvEditNum'", TextView.class);
    view_tv_edit_num = view;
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
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCanWithdraw = null;
    target.tvReviewAmount = null;
    target.tvName = null;
    target.tvAccount = null;
    target.edtAmount = null;
    target.tvWithdrawAll = null;
    target.btnWithdraw = null;
    target.tvCanWithdrawTitle = null;
    target.ltLoading = null;
    target.btnUpgrade = null;
    target.ltTrial = null;
    target.tvTrialAllPrice = null;
    target.tvEditName = null;
    target.tvEditNum = null;

    view_btn_upgrade.setOnClickListener(null);
    view_btn_upgrade = null;
    view_btn_withdraw.setOnClickListener(null);
    view_btn_withdraw = null;
    view_tv_account.setOnClickListener(null);
    view_tv_account = null;
    view_tv_name.setOnClickListener(null);
    view_tv_name = null;
    view_tv_withdraw_all.setOnClickListener(null);
    view_tv_withdraw_all = null;
    view_tv_edit_num.setOnClickListener(null);
    view_tv_edit_num = null;
    view_tv_edit_name.setOnClickListener(null);
    view_tv_edit_name = null;
  }
}
