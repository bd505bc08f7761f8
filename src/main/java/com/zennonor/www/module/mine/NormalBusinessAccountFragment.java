/*
 * Shows a business account page: overall balance and monthly estimates, plus per-source order
 * counts and revenue estimates for a chosen date range. onCreateView binds the views and asks the
 * presenter for the balance. The range figures are requested only when the date radio group
 * changes. The presenter answers through showBalance and showBalanceDays. Taps open a help web
 * page, the withdraw, upgrade or order-detail screens, or a tip dialog.
 */
package com.zennonor.www.module.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zennonor.www.R;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.BusinessAccountDetailBean;
import com.zennonor.www.bean.UserAccountBean;
import com.zennonor.www.contract.BusinessAccountContract;
import com.zennonor.www.net.H5Config;
import com.zennonor.www.presenter.BusinessAccountPresenter;
import com.zennonor.www.view.dialog.AccountTipDialog;

/**
 * 普通商务账户
 */
public class NormalBusinessAccountFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, BusinessAccountContract.View {

    @BindView(R.id.tv_withdraw_price)
    TextView tvWithdrawPrice;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.tv_income_last_month)
    TextView tvIncomeLastMonth;
    @BindView(R.id.tv_can_withdraw_price)
    TextView tvCanWithdrawPrice;
    @BindView(R.id.tv_income_current_month)
    TextView tvIncomeCurrentMonth;
    @BindView(R.id.tv_income_last_month_upgrade)
    TextView tvIncomeLastMonthUpgrade;
    @BindView(R.id.tv_income_current_month_upgrade)
    TextView tvIncomeCurrentMonthUpgrade;
    @BindView(R.id.btn_upgrade)
    Button btnUpgrade;
    @BindView(R.id.rbtn_today)
    RadioButton rbtnToday;
    @BindView(R.id.rbtn_yesterday)
    RadioButton rbtnYesterday;
    @BindView(R.id.rbtn_7_day)
    RadioButton rbtn7Day;
    @BindView(R.id.rbtn_30_day)
    RadioButton rbtn30Day;
    @BindView(R.id.rg_date)
    RadioGroup rgDate;
    /**
     * Each row of three views takes one result group from showBalanceDays: order count, then
     * pay-time estimate, then settlement estimate. The same pattern holds for the jd, pdd, 0 and
     * upgrade rows below.
     */
    @BindView(R.id.tv_taobao_1)
    TextView tvTaobao1;
    @BindView(R.id.tv_taobao_2)
    TextView tvTaobao2;
    @BindView(R.id.tv_taobao_3)
    TextView tvTaobao3;
    @BindView(R.id.tv_jd_1)
    TextView tvJd1;
    @BindView(R.id.tv_jd_2)
    TextView tvJd2;
    @BindView(R.id.tv_jd_3)
    TextView tvJd3;
    @BindView(R.id.tv_pdd_1)
    TextView tvPdd1;
    @BindView(R.id.tv_pdd_2)
    TextView tvPdd2;
    @BindView(R.id.tv_pdd_3)
    TextView tvPdd3;
    @BindView(R.id.tv_0_1)
    TextView tv01;
    @BindView(R.id.tv_0_2)
    TextView tv02;
    @BindView(R.id.tv_0_3)
    TextView tv03;
    @BindView(R.id.tv_upgrade_1)
    TextView tvUpgrade1;
    @BindView(R.id.tv_upgrade_2)
    TextView tvUpgrade2;
    @BindView(R.id.tv_upgrade_3)
    TextView tvUpgrade3;
    @BindView(R.id.tv_all_order_detial)
    TextView tvAllOrderDetial;
    /**
     * Set in initView on each onCreateView and used in onDestroyView. The binding throws if it is
     * unbound twice.
     */
    Unbinder unbinder;
    @BindView(R.id.lt_trial)
    LinearLayout ltTrial;
    @BindView(R.id.tv_tip_pay_num)
    TextView tvTipPayNum;
    @BindView(R.id.tv_tip_pay_estimate)
    TextView tvTipPayEstimate;
    @BindView(R.id.tv_tip_settle_estimate)
    TextView tvTipSettleEstimate;
    @BindView(R.id.tv_tip_income_last_month)
    TextView tvTipIncomeLastMonth;
    @BindView(R.id.tv_tip_income_current_month)
    TextView tvTipIncomeCurrentMonth;
    @BindView(R.id.tv_tips_top)
    TextView tvTipsTop;

    /**
     * Assigned in initPresenter and dereferenced in onCreateView without a check, so the base
     * class must call initPresenter before onCreateView.
     */
    private BusinessAccountPresenter presenter;
    @BindView(R.id.lt_loading)
    LinearLayout ltLoading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_normal_business_account, null);
        initView(v);
        // Only the balance is requested here. The date-range figures stay unset until a radio
        // button in rgDate changes its checked state.
        presenter.getAccountBalance();
        return v;
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        rgDate.setOnCheckedChangeListener(this);
    }

    @Override
    protected IBasePresenter initPresenter() {
        presenter = new BusinessAccountPresenter(this);
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_tips_top, R.id.btn_withdraw, R.id.btn_upgrade, R.id.tv_can_withdraw_price, R.id.tv_all_order_detial, R.id.tv_tip_pay_num, R.id.tv_tip_pay_estimate, R.id.tv_tip_settle_estimate, R.id.tv_tip_income_last_month, R.id.tv_tip_income_current_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tips_top:
                goWebPage("常见问题", H5Config.H5_COMMON_PROBLEM);
                break;
            case R.id.btn_upgrade:
                // The upgrade URL goes into the extras under key_web_url, so
                // AccountUpgradeWebActivity has to read that same key.
                Bundle b = new Bundle();
                b.putString("key_web_url", H5Config.H5_ACCOUNT_UPGRADE2);
                goPage(AccountUpgradeWebActivity.class, b);
                break;
            case R.id.btn_withdraw:
                goPage(WithdrawActivity.class);
                break;
            case R.id.tv_can_withdraw_price:
                // Each tip view opens AccountTipDialog with its own index. The order is:
                // can-withdraw 1, last month 2, current month 3, pay count 4, pay estimate 5,
                // settle estimate 6.
                new AccountTipDialog(getActivity(), 1).show();
                break;
            case R.id.tv_tip_income_last_month:
                new AccountTipDialog(getActivity(), 2).show();
                break;
            case R.id.tv_tip_income_current_month:
                new AccountTipDialog(getActivity(), 3).show();
                break;
            case R.id.tv_tip_pay_num:
                new AccountTipDialog(getActivity(), 4).show();
                break;
            case R.id.tv_tip_pay_estimate:
                new AccountTipDialog(getActivity(), 5).show();
                break;
            case R.id.tv_tip_settle_estimate:
                new AccountTipDialog(getActivity(), 6).show();
                break;
            case R.id.tv_all_order_detial:
                goPage(MyOrderCompanyActivity.class);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is -1 when the group's check is cleared. That value matches no case, so
        // nothing is requested.
        switch (checkedId) {
            case R.id.rbtn_today:
                presenter.getAccountBalanceDays(BusinessAccountPresenter.KEY_TODAY, true);
                break;
            case R.id.rbtn_yesterday:
                presenter.getAccountBalanceDays(BusinessAccountPresenter.KEY_YESTERDAY, true);
                break;
            case R.id.rbtn_7_day:
                presenter.getAccountBalanceDays(BusinessAccountPresenter.KEY_7_DAY, true);
                break;
            case R.id.rbtn_30_day:
                presenter.getAccountBalanceDays(BusinessAccountPresenter.KEY_30_DAY, true);
                break;
        }
    }

    @Override
    public void showBalance(UserAccountBean.AccountBean bean) {
        // A null bean leaves every balance view showing its previous text.
        if(bean == null) {
            return;
        }
        tvWithdrawPrice.setText(bean.getBalance());
        tvIncomeLastMonth.setText(bean.getLastMonthEstimate());
        tvIncomeCurrentMonth.setText(bean.getForecastSettlementMonth());
        tvIncomeLastMonthUpgrade.setText(bean.getUpgradePrediction());
        tvIncomeCurrentMonthUpgrade.setText(bean.getThisMonthUpgradeEstimatedEarnings());
    }

    @Override
    public void showBalanceDays(BusinessAccountDetailBean bean) {
        if(bean == null) {
            return;
        }
        // Any exception here, such as one from a result group getter returning null, stops the
        // filling at that point. Views set earlier keep their new text, and later ones keep their
        // old text. For example, if getPddResult() returns null, the taobao and jd rows update
        // while the pdd, 0 and upgrade rows do not.
        try {
            tvTaobao1.setText(bean.getTbResult().getOrderNum());
            tvTaobao2.setText(bean.getTbResult().getPayEstimatedRevenue());
            tvTaobao3.setText(bean.getTbResult().getSettlementEstimatedRevenue());
            tvJd1.setText(bean.getJdResult().getOrderNum());
            tvJd2.setText(bean.getJdResult().getPayEstimatedRevenue());
            tvJd3.setText(bean.getJdResult().getSettlementEstimatedRevenue());
            tvPdd1.setText(bean.getPddResult().getOrderNum());
            tvPdd2.setText(bean.getPddResult().getPayEstimatedRevenue());
            tvPdd3.setText(bean.getPddResult().getSettlementEstimatedRevenue());
            tv01.setText(bean.getZeroResult().getOrderNum());
            tv02.setText(bean.getZeroResult().getPayEstimatedRevenue());
            tv03.setText(bean.getZeroResult().getSettlementEstimatedRevenue());
            tvUpgrade1.setText(bean.getLevelUpResult().getOrderNum());
            tvUpgrade2.setText(bean.getLevelUpResult().getPayEstimatedRevenue());
            tvUpgrade3.setText(bean.getLevelUpResult().getSettlementEstimatedRevenue());
        }catch (Exception e){

        }
    }

}
