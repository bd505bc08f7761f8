/*
 * Builds, once, a two-page pager holding a LuckyBalanceFragment and a LuckyDetailFragment, with a
 * tab bar labelled from titles. The pages are created on the first onPreAndVisible rather than in
 * onCreateView. isAddView then stops later visibility calls from building them again. There is no
 * presenter.
 */
package com.zennonor.www.module.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennonor.www.R;
import com.zennonor.www.adapter.FragmentAdapter;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * The lucky-coin tab of MyAccountActivity: the balance and detail pages under a title bar, like
 * CanWithdrawFragment and DeductionFragment.
 */
public class LuckyFragment extends BaseFragment {
    private MagicIndicator magicIndicator;
    private ViewPager vpLucky;
    /**
     * Once the pager is built, this stays true for the life of this fragment instance.
     */
    private boolean isAddView = false;
    /**
     * Indexed in step with fragmentList: index 0 labels the balance page and index 1 the detail
     * page. It must have at least as many entries as fragmentList, or getTitleView throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] titles = {"余额", "明细"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, null);
        initView(view);
        return view;
    }

    @Override
    protected void initView(View view) {
        magicIndicator = view.findViewById(R.id.magic_indicator);
        // The shared fragment_account layout names its pager vp_can_withdraw.
        vpLucky = view.findViewById(R.id.vp_can_withdraw);
    }

    @Override
    protected void onPreAndVisible() {
        super.onPreAndVisible();
        if (!isAddView) {
            initViewPager();
        }
    }

    private void initViewPager() {
        // Set before building, so a repeat call from onPreAndVisible skips the work.
        isAddView = true;
        final List<Fragment> fragmentList = new ArrayList<>(2);
        fragmentList.add(new LuckyBalanceFragment());
        fragmentList.add(new LuckyDetailFragment());
        // The child fragment manager nests both pages in this fragment's lifecycle.
        vpLucky.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragmentList));

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the two titles evenly across the navigator's width instead of laying
        // them out as a scrolling strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows fragmentList, so titles and pages stay paired by index.
                return fragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_333333));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_FF5A00));
                // Tapping a title switches the pager to that title's page.
                titleView.setOnClickListener(v -> vpLucky.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setRoundRadius(50);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_FF5A00));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with pager swipes and page changes.
        ViewPagerHelper.bind(magicIndicator, vpLucky);
    }

    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }
}
