/*
 * Shows a single CanWithdrawDetailFragment in R.id.flt_main under the 账户明细 title.
 */
package com.zennonor.www.module.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zennonor.www.R;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;

/**
 * The business account's detail list (账户明细), opened from MyAccountBusinessActivity's top bar.
 */
public class AccountDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_account);
    }

    @Override
    protected void initView() {
        setBlackFontStatus(R.color.white);
        topBar.setTitle("账户明细");
        // After recreation the fragment manager restores the earlier fragment, so adding only when
        // the container is empty avoids stacking a second copy on top.
        if (getSupportFragmentManager().findFragmentById(R.id.flt_main) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flt_main, new CanWithdrawDetailFragment()).commit();
        }
    }

    @Override
    protected IBasePresenter initPresenter() {
        // This screen has no presenter of its own.
        return null;
    }
}
