/*
 * Shows the withdrawable balance, a second pair of account figures and order details for a chosen
 * date range, using one layout that has two alternative panels. initView binds the views and keeps
 * exactly one panel visible, chosen by UserUtils.isBusiness(). When the fragment becomes visible
 * it asks the presenter for the balance, and each date-button change asks for that range's
 * details. The presenter answers through showBalance and showBalanceDays. Clicks open the
 * common-problems web page, the withdraw page or an order list. Every presenter call uses the
 * field assigned in initPresenter without a null check.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zennonor.www.R;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.UserAccountBean;
import com.zennonor.www.bean.UserAccountDaysDetailBean;
import com.zennonor.www.contract.CanWithdrawContract;
import com.zennonor.www.net.H5Config;
import com.zennonor.www.presenter.CanWithdrawBalancePresenter;
import com.zennonor.www.utils.SpanUtils;
import com.zennonor.www.utils.UserUtils;

/**
 * Acts as both the date RadioGroup's listener and the contract view, so the presenter's results
 * and the user's date choices meet in this one object.
 */
public class CanWithdrawBalanceFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, CanWithdrawContract.View {

    @BindView(R.id.tv_canwithdraw_prompt)
    TextView tvCanwithdrawPrompt;
    @BindView(R.id.tv_price_withdraw)
    TextView tvPriceWithdraw;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.tv_income_last_month)
    TextView tvIncomeLastMonth;
    @BindView(R.id.tv_income_current_month)
    TextView tvIncomeCurrentMonth;
    @BindView(R.id.tv_all_order_detial)
    TextView tvAllOrderDetial;
    @BindView(R.id.rg_date)
    RadioGroup rgDate;
    @BindView(R.id.tv_order_detial_1)
    TextView tvOrderDetial1;
    @BindView(R.id.tv_order_detial_2)
    TextView tvOrderDetial2;
    @BindView(R.id.tv_order_detial_3)
    TextView tvOrderDetial3;
    @BindView(R.id.lt_b)
    LinearLayout ltB;
    @BindView(R.id.tv_wait_return_price)
    TextView tvWaitReturnPrice;
    @BindView(R.id.tv_estimate_return_price)
    TextView tvEstimateReturnPrice;
    @BindView(R.id.lt_c)
    LinearLayout ltC;
    /**
     * Returned by ButterKnife.bind in initView; onDestroyView uses it to release the bound views.
     */
    Unbinder unbinder;

    /**
     * Assigned only in initPresenter; the visibility, date-change and result paths all depend on
     * it.
     */
    private CanWithdrawBalancePresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent and then bound immediately, so every @BindView field is set
        // before the view is returned.
        View view = inflater.inflate(R.layout.fragment_canwithdraw_balance, null);
        initView(view);
        return view;
    }

    /*
     * 初始化控件
     * */
    @Override
    protected void initView(View view) {
        // Binding fills all @BindView fields and registers the onViewClicked listeners, so it must
        // run before the listener and panel setup below.
        unbinder = ButterKnife.bind(this, view);
        rgDate.setOnCheckedChangeListener(this);
        // ltB holds the last-month and current-month income views and ltC the two zero-buy
        // amounts; the same isBusiness() test in showBalance decides which of these views get
        // data.
        if (UserUtils.isBusiness()) {
            ltC.setVisibility(View.GONE);
            ltB.setVisibility(View.VISIBLE);
        } else {
            ltC.setVisibility(View.VISIBLE);
            ltB.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onPreAndVisible() {
        super.onPreAndVisible();
        // Only asks for the balance; the result comes back later through showBalance.
        presenter.getAccountBalance();
    }

    /*
     * 创建presenter
     * */
    @Override
    protected IBasePresenter initPresenter() {
        presenter = new CanWithdrawBalancePresenter(this);
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field and clears the click listeners; a second call throws
        // IllegalStateException from the binding class.
        unbinder.unbind();
    }

    /**
     * The three ids are wired to this method by the generated binding through debounced listeners.
     */
    @OnClick({R.id.tv_canwithdraw_prompt, R.id.btn_withdraw, R.id.tv_all_order_detial})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_canwithdraw_prompt://打开常见问题页面
                goWebPage("常见问题", H5Config.H5_COMMON_PROBLEM);
                break;
            case R.id.btn_withdraw://提现点击跳转提现页面
                goPage(WithdrawActivity.class);
                break;
            case R.id.tv_all_order_detial://点击查看所有订单
                // Chooses the order list by comparing the user type with UserUtils.KEY_COMPANY,
                // which is a different test from the isBusiness() check used for the panels.
                goPage(UserUtils.KEY_COMPANY.equals(UserUtils.getUserType()) ? MyOrderCompanyActivity.class : MyOrderActivity.class);
                break;
        }
    }

    /*
     * 切换日期，刷新订单详情
     * */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The checked button's id picks one of the presenter's period keys; any other id is
        // ignored and requests nothing. All four cases pass true as the second argument.
        switch (i) {
            case R.id.rbtn_today:
                presenter.getAccountBalanceDays(CanWithdrawBalancePresenter.KEY_TODAY, true);
                break;
            case R.id.rbtn_yesterday:
                presenter.getAccountBalanceDays(CanWithdrawBalancePresenter.KEY_YESTERDAY, true);
                break;
            case R.id.rbtn_7_day:
                presenter.getAccountBalanceDays(CanWithdrawBalancePresenter.KEY_7_DAY, true);
                break;
            case R.id.rbtn_30_day:
                presenter.getAccountBalanceDays(CanWithdrawBalancePresenter.KEY_30_DAY, true);
                break;
        }

    }

    /*
     * 刷新可提现余额
     * */
    @Override
    public void showBalance(UserAccountBean.AccountBean accountBean) {
        // A null bean leaves every view showing its previous text.
        if (accountBean == null) return;
        // The unit is appended to the balance, so a balance of 88.5 becomes "88.5元". That same "元"
        // and the number 12 are passed to SpanUtils.getSizeSpan with the full text.
        String price = accountBean.getBalance() + "元";
        tvPriceWithdraw.setText(SpanUtils.getSizeSpan(getActivity(), null, price, "元", 12));
        //C端和B端不同的界面显示数据
        if (UserUtils.isBusiness()) {
            tvIncomeLastMonth.setText(accountBean.getLastMonthEstimate());
            tvIncomeCurrentMonth.setText(accountBean.getForecastSettlementMonth());
        } else {
            // Only the views in the visible panel ltC receive data here; the B-side income views
            // are left untouched.
            tvEstimateReturnPrice.setText(accountBean.getZeroBuyExpectedReturnMoney());
            tvWaitReturnPrice.setText(accountBean.getZeroBuyWaitingReturnMoney());
        }


    }

    /*
     * 刷新订单详情信息
     * */
    @Override
    public void showBalanceDays(UserAccountDaysDetailBean daysDetailBean) {
        // A null bean keeps the previous range's numbers on screen.
        if (daysDetailBean == null) return;
        // The three detail columns are filled in order: order count, pay-side estimated revenue
        // and settlement-side estimated revenue.
        tvOrderDetial1.setText(daysDetailBean.getOrderNum());
        tvOrderDetial2.setText(daysDetailBean.getPayEstimatedRevenue());
        tvOrderDetial3.setText(daysDetailBean.getSettlementEstimatedRevenue());
    }
}
