/*
 * Shows an account page with the balance, two monthly income figures, and a grid of five rows of
 * order counts and revenue estimates for a chosen period. onCreateView binds the views and asks
 * the BusinessAccountPresenter for the balance. The radio group asks it for period data, and the
 * results arrive through showBalance and showBalanceDays. Taps on the tip views open an
 * AccountTipDialog or move to another page. The presenter field is assigned only in initPresenter,
 * and onCreateView dereferences it, so initPresenter must have run before the view is created.
 */
package com.zennonor.www.module.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * 运营版 账户与提现
 */
public class OperatorAccountFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener,BusinessAccountContract.View {
    /**
     * Fields marked BindView are filled by ButterKnife.bind in initView. They are null before that
     * call and after unbind.
     */
    @BindView(R.id.tv_can_withdraw_price)
    TextView tvCanWithdrawPrice;
    @BindView(R.id.tv_withdraw_price)
    TextView tvWithdrawPrice;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.tv_income_last_month)
    TextView tvIncomeLastMonth;
    @BindView(R.id.tv_income_current_month)
    TextView tvIncomeCurrentMonth;
    @BindView(R.id.tv_all_order_detial)
    TextView tvAllOrderDetial;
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
    @BindView(R.id.tv_tips_top)
    TextView tvTipsTop;
    @BindView(R.id.tv_tip_income_last_month)
    TextView tvTipIncomeLastMonth;
    @BindView(R.id.tv_tip_income_current_month)
    TextView tvTipIncomeCurrentMonth;
    @BindView(R.id.tv_tip_pay_num)
    TextView tvTipPayNum;
    @BindView(R.id.tv_tip_pay_estimate)
    TextView tvTipPayEstimate;
    @BindView(R.id.tv_tip_settle_estimate)
    TextView tvTipSettleEstimate;
    /**
     * Returned by ButterKnife.bind in initView and released in onDestroyView. It is null until
     * initView has run.
     */
    Unbinder unbinder;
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

    /**
     * Constructed with this fragment as its view. Both data requests in this class go through it.
     */
    private BusinessAccountPresenter presenter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_operator_account, null);
        // Views must be bound before the presenter is asked for data, since the balance reply
        // writes into them.
        initView(view);
        presenter.getAccountBalance();
        return view;
    }

    @Override
    protected void initView(View view) {
        // Kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        // Registered after binding, so a button already checked in the layout does not trigger a
        // request, because no listener is attached while the layout inflates.
        rgDate.setOnCheckedChangeListener(this);

    }

    @Override
    protected IBasePresenter initPresenter() {
        // Passes this fragment as the presenter's view, which is why the class implements
        // BusinessAccountContract.View.
        presenter = new BusinessAccountPresenter(this);
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass has torn down its view. It clears the bound fields so the
        // fragment no longer holds the old view hierarchy.
        unbinder.unbind();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.tv_can_withdraw_price, R.id.btn_withdraw, R.id.tv_all_order_detial, R.id.tv_tips_top, R.id.tv_tip_income_last_month, R.id.tv_tip_income_current_month, R.id.tv_tip_pay_num, R.id.tv_tip_pay_estimate, R.id.tv_tip_settle_estimate})
    public void onViewClicked(View view) {
        // Only the ids listed in OnClick reach here. Any other id falls through the switch and
        // does nothing.
        switch (view.getId()) {
            case R.id.tv_can_withdraw_price://可提现余额tip
                // Each tip target opens the same dialog with a different integer code from 1 to 6,
                // which only the dialog interprets.
                new AccountTipDialog(getActivity(), 1).show();
                break;
            case R.id.btn_withdraw://提现
                goPage(WithdrawActivity.class);
                break;
            case R.id.tv_all_order_detial://全部订单
                goPage(MyOrderCompanyActivity.class);
                break;
            case R.id.tv_tips_top://常见问题
                // Opens a web page through the base class helper, using a URL constant from
                // H5Config.
                goWebPage("常见问题", H5Config.H5_COMMON_PROBLEM);
                break;
            case R.id.tv_tip_income_last_month://上月预估收入
                new AccountTipDialog(getActivity(), 2).show();
                break;
            case R.id.tv_tip_income_current_month://预计结算收入
                new AccountTipDialog(getActivity(), 3).show();
                break;
            case R.id.tv_tip_pay_num://付款订单数
                new AccountTipDialog(getActivity(), 4).show();
                break;
            case R.id.tv_tip_pay_estimate://付款预估
                new AccountTipDialog(getActivity(), 5).show();
                break;
            case R.id.tv_tip_settle_estimate://结算预估收入
                new AccountTipDialog(getActivity(), 6).show();
                break;

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Every option asks for period data with the same true flag. The group fires only when the
        // checked button changes, so tapping the current one again sends no request.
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
        // A null bean leaves the previous balance and income texts in place.
        if (bean == null) {
            return;
        }
        tvWithdrawPrice.setText(bean.getBalance());
        tvIncomeLastMonth.setText(bean.getLastMonthEstimate());
        tvIncomeCurrentMonth.setText(bean.getForecastSettlementMonth());
    }

    /**
     * 更新控件
     */
    @Override
    public void showBalanceDays(BusinessAccountDetailBean bean) {
        // A null bean is ignored, leaving the previous figures shown.
        if (bean == null) return;
        // Any exception, such as a null sub-result, stops the updates at that row and is
        // swallowed. Rows already written keep their new values, and later rows keep their old
        // ones.
        try {
            //淘宝
            tvTaobao1.setText(bean.getTbResult().getOrderNum());
            // Each row reads three values from one sub-result, in this column order: order count,
            // pay estimate, then settlement estimate.
            tvTaobao2.setText(bean.getTbResult().getPayEstimatedRevenue());
            tvTaobao3.setText(bean.getTbResult().getSettlementEstimatedRevenue());
            //京东
            tvJd1.setText(bean.getJdResult().getOrderNum());
            tvJd2.setText(bean.getJdResult().getPayEstimatedRevenue());
            tvJd3.setText(bean.getJdResult().getSettlementEstimatedRevenue());
            //拼多多
            tvPdd1.setText(bean.getPddResult().getOrderNum());
            tvPdd2.setText(bean.getPddResult().getPayEstimatedRevenue());
            tvPdd3.setText(bean.getPddResult().getSettlementEstimatedRevenue());
            //0元购
            tv01.setText(bean.getZeroResult().getOrderNum());
            tv02.setText(bean.getZeroResult().getPayEstimatedRevenue());
            tv03.setText(bean.getZeroResult().getSettlementEstimatedRevenue());
            //升级
            tvUpgrade1.setText(bean.getLevelUpResult().getOrderNum());
            tvUpgrade2.setText(bean.getLevelUpResult().getPayEstimatedRevenue());
            tvUpgrade3.setText(bean.getLevelUpResult().getSettlementEstimatedRevenue());

        } catch (Exception e) {
        }

    }
}
