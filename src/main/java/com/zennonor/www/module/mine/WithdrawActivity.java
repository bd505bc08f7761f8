/*
 * Drives a withdrawal screen. onCreate asks WithdrawPresenter for account info, and showWithdrawUi
 * fills in the withdrawable balance, the pending amount and, when both exist, the bound name and
 * account number. The name and account labels open EditZfbActivity in add mode, and the edit
 * labels open it in edit mode with the current values. A RESULT_OK from that screen reloads the
 * info. The withdraw button validates the amount before calling the presenter. withdrawSuccess
 * broadcasts a refresh and closes the screen, and the top bar's right text opens
 * WithdrawRecordActivity.
 */
package com.zennonor.www.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennonor.www.R;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.utils.BroadcastUtils;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.WithdrawInfoBean;
import com.zennonor.www.contract.WithdrawContract;
import com.zennonor.www.net.H5Config;
import com.zennonor.www.presenter.WithdrawPresenter;

public class WithdrawActivity extends BaseActivity implements WithdrawContract.View {
    @BindView(R.id.tv_can_withdraw)
    TextView tvCanWithdraw;
    @BindView(R.id.tv_review_amount)
    TextView tvReviewAmount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.edt_amount)
    EditText edtAmount;
    @BindView(R.id.tv_withdraw_all)
    TextView tvWithdrawAll;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    private WithdrawPresenter presenter;
    /**
     * Request code for EditZfbActivity, matched again in onActivityResult.
     */
    private final int CODE_EDIT_ZFB = 1;
    @BindView(R.id.tv_can_withdraw_title)
    TextView tvCanWithdrawTitle;
    @BindView(R.id.lt_loading)
    LinearLayout ltLoading;
    @BindView(R.id.btn_upgrade)
    Button btnUpgrade;
    @BindView(R.id.lt_trial)
    LinearLayout ltTrial;
    @BindView(R.id.tv_trial_all_price)
    TextView tvTrialAllPrice;
    @BindView(R.id.tv_edit_name)
    TextView tvEditName;
    @BindView(R.id.tv_edit_num)
    TextView tvEditNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // presenter must already be set by initPresenter when this runs, otherwise this call
        // throws NullPointerException.
        presenter.getWithdrawInfo();
    }

    @Override
    protected void initView() {
        setBlackFontStatus(R.color.white);
        ButterKnife.bind(this);
        topBar.setTitle("提现");
        topBar.setRightVisible(true);
        topBar.setRightText("提现记录");
    }

    @Override
    protected IBasePresenter initPresenter() {
        presenter = new WithdrawPresenter(this);
        return presenter;
    }

    @OnClick({R.id.btn_upgrade, R.id.btn_withdraw, R.id.tv_account, R.id.tv_name, R.id.tv_withdraw_all, R.id.tv_edit_num, R.id.tv_edit_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // These labels open the editor in add mode. showWithdrawUi makes them non-clickable
            // once both details are known, so after that this branch is not reached.
            case R.id.tv_account:
            case R.id.tv_name: {
                goEditZfb(true);
            }
            break;
            // The edit labels are made visible only once details exist, and they pass the current
            // name and account to the editor.
            case R.id.tv_edit_name:
            case R.id.tv_edit_num: {
                goEditZfb(false);
            }
            break;
            case R.id.btn_withdraw:
                if (checkInput()) {
                    // Name and account are sent exactly as displayed, while the amount is trimmed.
                    presenter.withdraw(tvName.getText().toString(), tvAccount.getText().toString(), edtAmount.getText().toString().trim());
                }
                break;
            case R.id.btn_upgrade:
                goWebPage("", H5Config.H5_ACCOUNT_UPGRADE);
                break;
            case R.id.tv_withdraw_all:
                // 只取整数部分
                String canWithdrawAmount = tvCanWithdraw.getText().toString();
                try {

                    // Keeps only the text before the first dot, so "123.45" becomes "123". A text
                    // made only of dots splits into no parts, and the exception is caught, so the
                    // text is copied unchanged.
                    if (canWithdrawAmount.contains(".")) {
                        canWithdrawAmount = canWithdrawAmount.split("\\.")[0];
                    }
                } catch (Exception e) {

                }
                edtAmount.setText(canWithdrawAmount);
                break;
            default:
        }
    }

    private boolean checkInput() {
        // If either label still shows one of these fixed texts, the withdrawal is refused with a
        // toast.
        if ("请输入简体中文".equals(tvName.getText().toString()) || "请输入正确的支付宝账号".equals(tvAccount.getText().toString())) {
            toast("请先绑定支付宝");
            return false;
        }
        if (TextUtils.isEmpty(edtAmount.getText().toString().trim())) {
            toast("请输入提现金额");
            return false;
        }
        // An empty balance or exactly "0" is refused here. "0.00" passes this check but fails the
        // comparison below, since any accepted amount is at least 5.
        if (TextUtils.isEmpty(tvCanWithdraw.getText().toString()) || "0".equals(tvCanWithdraw.getText().toString())) {
            toast("可提现金额不足");
            return false;
        }
        try {
            // With a balance of "20.50", the amount "5" passes, "4.99" fails the minimum and "21"
            // fails as larger than the balance. A non-numeric amount or balance throws
            // NumberFormatException, which is caught below.
            double withdraw = Double.parseDouble(edtAmount.getText().toString().trim());
            if (withdraw < 5) {
                toast("最低提现金额5元");
                return false;
            }
            if (withdraw > Double.parseDouble(tvCanWithdraw.getText().toString())) {
                toast("输入金额不可大于可提现金额");
                return false;
            }
            return true;
        } catch (Exception e) {
            toast("请输入正确的提现金额");
            return false;
        }


    }

    @Override
    public void OnTopRightClick() {
        super.OnTopRightClick();
        // Reached from the right text that initView shows on the top bar.
        goPage(WithdrawRecordActivity.class);
    }

    /**
     * isAdd true sends only KEY_TYPE. false also sends the current trimmed name and account.
     */
    protected void goEditZfb(boolean isAdd) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_TYPE", isAdd);
        if (!isAdd) {
            bundle.putString("KEY_NAME", tvName.getText().toString().trim());
            bundle.putString("KEY_ACCOUNT", tvAccount.getText().toString().trim());
        }
        goPage(EditZfbActivity.class, bundle, CODE_EDIT_ZFB);
    }

    @Override
    public void showWithdrawUi(WithdrawInfoBean infoBean) {
        // A null bean leaves the loading and trial layouts as they are.
        if (infoBean == null) {
            return;
        }
        ltLoading.setVisibility(View.GONE);
        ltTrial.setVisibility(View.GONE);
        tvCanWithdrawTitle.setText("可提现金额");
        tvCanWithdraw.setText(infoBean.getBalance());
        tvReviewAmount.setText(infoBean.getCheckPendingBalance());

        // Only when both name and account are non-empty are they shown in the darker colour, the
        // edit labels revealed and the labels made non-clickable. Otherwise the labels keep their
        // previous text, which checkInput compares against.
        if (!TextUtils.isEmpty(infoBean.getName()) && !TextUtils.isEmpty(infoBean.getAccountNumber())) {
            tvName.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            tvName.setText(infoBean.getName());
            tvAccount.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            tvAccount.setText(infoBean.getAccountNumber());
            tvEditName.setVisibility(View.VISIBLE);
            tvEditNum.setVisibility(View.VISIBLE);
            tvName.setClickable(false);
            tvAccount.setClickable(false);
        }
    }

    @Override
    public void withdrawSuccess() {
        BroadcastUtils.sendRefreshAccount(this);
        toast("提现成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the editor reloads the info; any other result keeps the current
        // display.
        if (requestCode == CODE_EDIT_ZFB && resultCode == RESULT_OK) {
            presenter.getWithdrawInfo();
        }
    }
}
