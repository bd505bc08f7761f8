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

/**
 * Binds fourteen views of WithdrawActivity into its fields. Clicks on seven of them (name,
 * account, withdraw-all, withdraw, upgrade, edit-name and edit-num) are routed to the single
 * target.onViewClicked. Each clickable view is also kept in a field here so unbind can remove its
 * listener. Every lookup is required, so the constructor must run after the activity's layout is
 * set, and unbind may run only once.
 */
public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;
  /**
   * Held only so unbind can detach click listeners; the target's own fields are nulled separately.
   */
  private View btnUpgradeView;
  private View btnWithdrawView;
  private View tvAccountView;
  private View tvNameView;
  private View tvWithdrawAllView;
  private View tvEditNumView;
  private View tvEditNameView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type, and the message names the field.
    target.tvCanWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw, "field 'tvCanWithdraw'", TextView.class);
    target.tvReviewAmount = Utils.findRequiredViewAsType(source, R.id.tv_review_amount, "field 'tvReviewAmount'", TextView.class);
    // Found as a plain View first, so the same reference can take the listener and also be cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // DebouncingOnClickListener drops further clicks until a reset posted on the main thread runs.
    // That flag is shared by all such listeners, so two quick taps on different views here produce
    // one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the tapped view, so onViewClicked must
        // tell them apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onViewClicked'");
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    tvAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'edtAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "field 'tvWithdrawAll' and method 'onViewClicked'");
    target.tvWithdrawAll = Utils.castView(view, R.id.tv_withdraw_all, "field 'tvWithdrawAll'", TextView.class);
    tvWithdrawAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    btnWithdrawView = view;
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
    btnUpgradeView = view;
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
    tvEditNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_num, "field 'tvEditNum' and method 'onViewClicked'");
    target.tvEditNum = Utils.castView(view, R.id.tv_edit_num, "field 'tvEditNum'", TextView.class);
    tvEditNumView = view;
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
    // target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fourteen field references so the activity no longer holds bound views.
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

    // Removes each listener, which captures target, before dropping the view reference.
    btnUpgradeView.setOnClickListener(null);
    btnUpgradeView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    tvAccountView.setOnClickListener(null);
    tvAccountView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvWithdrawAllView.setOnClickListener(null);
    tvWithdrawAllView = null;
    tvEditNumView.setOnClickListener(null);
    tvEditNumView = null;
    tvEditNameView.setOnClickListener(null);
    tvEditNameView = null;
  }
}
