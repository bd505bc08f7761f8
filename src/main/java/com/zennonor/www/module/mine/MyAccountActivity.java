/*
 * Shows the user's account as three pages in a pager, with three text tabs above it. The colour of
 * each tab marks whether it is the current page. The start page comes from the intent extra
 * KEY_TYPE and falls back to the withdraw page. Tab clicks and page changes both end in showTab,
 * which moves the pager, paints the active tab orange and paints the others grey. The top bar's
 * right button opens recharge.
 */
package com.zennonor.www.module.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennonor.www.R;
import com.zennonor.www.adapter.FragmentAdapter;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.view.NoScrollViewPager;

import java.util.ArrayList;

/**
 * 我的账户
 */
public class MyAccountActivity extends BaseActivity {

    //可体现余额
    public static final int KEY_WITHDRAW = 0;
    //幸运胜券
    public static final int KEY_LUCKEY = 1;
    //抵扣胜券
    public static final int KEY_COUPON = 2;

    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_luckey)
    TextView tvLuckey;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.vp_account)
    NoScrollViewPager vpAccount;

    /**
     * Page to open first. It stays KEY_WITHDRAW unless the intent carries KEY_TYPE.
     */
    private int currentPage = KEY_WITHDRAW;
    private FragmentAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
    }

    @Override
    protected void initView() {
        setBlackFontStatus(R.color.white);
        // Binding must come before initViewPager, which uses vpAccount and the three tab
        // TextViews.
        ButterKnife.bind(this);
        // topBar is not declared here and comes from BaseActivity.
        topBar.setTitle("我的账户");
        topBar.setRightText("充值");
        topBar.setRightVisible(true);

        initViewPager();
    }

    @Override
    protected IBasePresenter initPresenter() {
        // This screen has no presenter.
        return null;
    }

    private void initViewPager() {
        // -1 is the default for a missing key, so any other stored value wins. For example,
        // KEY_TYPE = 2 opens the deduction page. A caller that stores -1 gets the withdraw page.
        if (-1 != getIntentData().getInt("KEY_TYPE", -1)) {
            currentPage = getIntentData().getInt("KEY_TYPE");
        }

        // The order of the fragments defines the pager positions and must match the KEY_
        // constants: 0 is withdraw, 1 is lucky and 2 is deduction.
        ArrayList<Fragment> fragments = new ArrayList<>();
        CanWithdrawFragment withdrawFragmentFragment = new CanWithdrawFragment();
        fragments.add(withdrawFragmentFragment);

        LuckyFragment luckyFragment = new LuckyFragment();
        fragments.add(luckyFragment);

        DeductionFragment deductionFragment = new DeductionFragment();
        fragments.add(deductionFragment);

        adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        vpAccount.setAdapter(adapter);

        // Every selection change goes through showTab, so the tab colours follow the pager whether
        // the change came from a tab click or from elsewhere.
        vpAccount.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Applies the start page and its tab colours once the adapter is set.
        showTab(currentPage);
    }

    /**
     * Selects the page at position and recolours the tabs. Positions other than 0 to 2 leave the
     * colours as they were.
     */
    private void showTab(int position) {
        vpAccount.setCurrentItem(position);
        switch (position) {
            case KEY_WITHDRAW:
                tvWithdraw.setTextColor(ContextCompat.getColor(this, R.color.color_FF5A00));
                tvLuckey.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tvCoupon.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                break;
            case KEY_LUCKEY:
                tvWithdraw.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tvLuckey.setTextColor(ContextCompat.getColor(this, R.color.color_FF5A00));
                tvCoupon.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                break;
            case KEY_COUPON:
                tvWithdraw.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tvLuckey.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                tvCoupon.setTextColor(ContextCompat.getColor(this, R.color.color_FF5A00));
                break;
            default:
                break;
        }
    }

    /**
     * super runs first, then the recharge page opens.
     */
    @Override
    public void OnTopRightClick() {
        super.OnTopRightClick();
        //充值
        goPage(RechargeActivity.class);
    }

    /**
     * Only moves the pager. Recolouring happens when the page-change listener calls showTab.
     */
    @OnClick({R.id.tv_withdraw, R.id.tv_luckey, R.id.tv_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw:
                //可提现余额
                vpAccount.setCurrentItem(KEY_WITHDRAW);
                break;
            case R.id.tv_luckey:
                //幸运胜券
                vpAccount.setCurrentItem(KEY_LUCKEY);
                break;
            case R.id.tv_coupon:
                //抵扣券
                vpAccount.setCurrentItem(KEY_COUPON);
                break;
            default:
                break;
        }
    }
}
