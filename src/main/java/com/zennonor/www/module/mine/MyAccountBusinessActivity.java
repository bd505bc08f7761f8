/*
 * Shows a merchant's account screen by placing one fragment in flt_main, chosen by the stored user
 * type. The top bar's right button opens the account details.
 */
package com.zennonor.www.module.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zennonor.www.R;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.utils.UserUtils;

/**
 * 我的账户 商家
 */
public class MyAccountBusinessActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_account);
    }

    @Override
    protected void initView() {
        // White status bar background with dark status text, as on the other account screens.
        setBlackFontStatus(R.color.white);
        topBar.setTitle("我的账户");
        topBar.setRightVisible(true);
        topBar.setRightText("明细");

        initFragment();
    }

    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }

    private void initFragment() {
        FragmentManager manager = getSupportFragmentManager();
        // After a recreation the fragment manager already holds the restored fragment in flt_main.
        // Returning here keeps a second copy from being stacked on top of it.
        if (manager.findFragmentById(R.id.flt_main) != null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        String userType = UserUtils.getUserType();
        // Only type "4" gets the normal merchant fragment. Any other value, null included, gets
        // the operator fragment.
        if ("4".equals(userType)) {
            //普通商家
            NormalBusinessAccountFragment normalBusinessAccountFragment = new NormalBusinessAccountFragment();
            transaction.add(R.id.flt_main, normalBusinessAccountFragment, "试用商家");
        } else {
            //运营商家
            OperatorAccountFragment operatorAccountFragment = new OperatorAccountFragment();
            transaction.add(R.id.flt_main, operatorAccountFragment, "金牌商家");
        }
        // commit is asynchronous, so the fragment is not yet attached when initFragment returns.
        transaction.commit();
    }

    @Override
    public void OnTopRightClick() {
        // The base handling runs before the details page opens.
        super.OnTopRightClick();
        //账户明细
        goPage(AccountDetailActivity.class);
    }
}
