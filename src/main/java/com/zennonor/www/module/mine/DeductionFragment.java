/*
 * Hosts a balance page and a detail page in a ViewPager, with a MagicIndicator title bar above it.
 * The first time the fragment becomes visible, initViewPager creates both child fragments and
 * hands them to a FragmentAdapter on the child fragment manager. It also builds a navigator that
 * takes each tab's title from titles by index. ViewPagerHelper then keeps the indicator and the
 * pager in step. The fragment has no presenter of its own.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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

public class DeductionFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_can_withdraw)
    ViewPager vpCanWithdraw;

    /**
     * Set by initViewPager, so the pager and indicator are built only once per fragment instance.
     */
    private boolean isAddView = false;

    /**
     * Matched to pages by index: 0 is DeductionBalanceFragment and 1 is DeductionDetailFragment,
     * so this order must follow fragmentList.
     */
    private String[] titles = {"余额","明细"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, null);
        initView(view);
        return view;
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    protected void onPreAndVisible() {
        super.onPreAndVisible();
        // onPreAndVisible can run more than once; the flag stops a second set of child fragments
        // and adapters from being created.
        if (!isAddView) {
            initViewPager();
        }
    }

    private void initViewPager() {
        isAddView = true;
        final List<Fragment> fragmentList = new ArrayList<>(2);
        DeductionBalanceFragment deductionBalanceFragment = new DeductionBalanceFragment();
        DeductionDetailFragment deductionDetailFragment = new DeductionDetailFragment();
        fragmentList.add(deductionBalanceFragment);
        fragmentList.add(deductionDetailFragment);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
        vpCanWithdraw.setAdapter(adapter);

        //绑定top
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the two titles across the full width of the bar.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The count comes from fragmentList, so titles needs at least that many entries,
                // or getTitleView would index past its end.
                return fragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // This title view shifts between the normal and selected colors as the pager
                // scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.color_FF5A00));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so this listener can capture it; tapping a title switches
                        // the pager to that page.
                        vpCanWithdraw.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setRoundRadius(50);
                linePagerIndicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_FF5A00));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links pager scrolls and page changes to the indicator, so a swipe moves the line and the
        // title colors.
        ViewPagerHelper.bind(magicIndicator, vpCanWithdraw);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected IBasePresenter initPresenter() {
        // Returns no presenter, since this fragment only arranges its two child pages.
        return null;
    }
}
