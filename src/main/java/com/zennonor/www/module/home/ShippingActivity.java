/*
 * Shows two pages in a ViewPager, each a ShippingFragment built with "9.9" or "19.9". A
 * MagicIndicator tab strip stays in step with the pages through ViewPagerHelper. initView builds
 * the fragment list first, then the pager adapter, then the tab navigator, which reads that list
 * for its tab count. The back button closes the screen.
 */
package com.zennonor.www.module.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennonor.www.R;
import com.zennonor.www.adapter.FragmentAdapter;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.utils.CommonUiTools;
import com.zennonor.www.view.ShippingTopView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ShippingActivity extends BaseActivity {

    @BindView(R.id.iv_shipping_back)
    ImageView ivShippingBack;
    @BindView(R.id.vp_shipping)
    ViewPager vpShipping;
    @BindView(R.id.mi_shipping)
    MagicIndicator miShipping;
    /**
     * fragments is filled in initFragments and read by the adapter and by getCount.
     */
    ArrayList<Fragment> fragments;
    private FragmentAdapter fragmentAdapter;
    /**
     * Tab titles share their index with fragments. getCount uses fragments.size() while
     * getTitleView indexes this array, so both must have the same length.
     */
    String[] strs = {"9.9包邮","19.9包邮"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping,BasePageSet.NO_TOPBAR_DEFAULT_PAGE);
    }

    @Override
    protected IBasePresenter initPresenter() {
        // No presenter is created, so this screen makes no requests of its own.
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The fragments must exist before the adapter is built from them.
        initFragments();
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),fragments);
        vpShipping.setAdapter(fragmentAdapter);
        // The navigator comes last because its adapter reads fragments for the tab count.
        init();
    }

    private void init() {
        miShipping.setBackgroundResource(R.drawable.bg_white_stroke);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ShippingTopView titleView = new ShippingTopView(context);
                titleView.setText(strs[index]);
                titleView.setTextColor(Color.WHITE);
                titleView.setTextSize(getResources().getDimension(R.dimen.text_size_normal));
                titleView.setClipColor(Color.parseColor("#FF5A00"));
                // Tapping a tab switches the pager to that index.
                titleView.setOnClickListener(v -> vpShipping.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator =new LinePagerIndicator(context);
                // The tab strip is 30dp high and the pill is inset 1dp at the top and bottom. At a
                // density of 2, that gives a line height of 60 − 2×2 = 56px and a corner radius of
                // 28px, which makes the ends fully round.
                float indicatorHeight = CommonUiTools.dp2px(ShippingActivity.this, 30);
                float indicatorYOffset = UIUtil.dip2px(context, 1);
                indicator.setLineHeight(indicatorHeight - indicatorYOffset * 2);
                indicator.setRoundRadius(indicator.getLineHeight() / 2);
                indicator.setYOffset(indicatorYOffset);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        miShipping.setNavigator(commonNavigator);
        // This binding forwards pager scroll and selection events to the indicator, so swipes move
        // the highlighted tab.
        ViewPagerHelper.bind(miShipping, vpShipping);
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(ShippingFragment.newInstance("9.9"));
        fragments.add(ShippingFragment.newInstance("19.9"));
    }

    @OnClick(R.id.iv_shipping_back)
    public void onViewClicked() {
       finish();
    }
}
