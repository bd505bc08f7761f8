/*
 * Lets the user enter an account number and a password and submit them through
 * RechargePresenter.recharge. Input is checked first, and only non-blank values are sent.
 * rechargeSuccess, the contract's success callback, sends the refresh-account broadcast, shows a
 * toast and closes the screen.
 */
package com.zennonor.www.module.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennonor.www.R;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.contract.RechargeContract;
import com.zennonor.www.presenter.RechargePresenter;
import com.zennonor.www.utils.BroadcastUtils;
import com.zennonor.www.view.BankCardTextWatcher;

public class RechargeActivity extends BaseActivity implements RechargeContract.View {
    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    private RechargePresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
    }

    @Override
    protected void initView() {
        setBlackFontStatus(R.color.white);
        ButterKnife.bind(this);
        topBar.setTitle("惠员卡充值");
        // BankCardTextWatcher is attached to the account field. onViewClicked removes every space
        // from the account text before sending it.
        BankCardTextWatcher.bind(edtAccount);
    }

    @Override
    protected IBasePresenter initPresenter() {
        presenter = new RechargePresenter(this);
        return presenter;
    }

    @OnClick(R.id.btn_recharge)
    public void onViewClicked() {
        if (checkInput()) {
            // The account is trimmed and then has every space removed, so "6222 0200 1234" becomes
            // "622202001234". The password is only trimmed, so spaces inside it are kept.
            presenter.recharge(edtAccount.getText().toString().trim().replace(" ", ""), edtPwd.getText().toString().trim());
        }
    }

    /**
     * Checks only that each field is non-blank after trimming, account first. It shows one toast
     * for the first empty field and returns false.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(edtAccount.getText().toString().trim())) {
            toast("请输入账户");
            return false;
        }
        if (TextUtils.isEmpty(edtPwd.getText().toString().trim())) {
            toast("请输入密码");
            return false;
        }
        return true;
    }

    @Override
    public void rechargeSuccess() {
        // The broadcast is sent before finish, while this activity is still a valid context.
        BroadcastUtils.sendRefreshAccount(this);
        toast("充值成功");
        finish();
    }
}
