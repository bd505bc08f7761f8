/*
 * Hosts two pages, balance and detail, in a ViewPager with a MagicIndicator tab bar above it. The
 * view is bound in initView, but the pages and tabs are built only the first time onPreAndVisible
 * runs, guarded by isAddView. Tab titles come from the titles array by page index, and tapping a
 * title switches the pager. ViewPagerHelper then keeps the indicator in step with paging. The
 * fragment has no presenter of its own.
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

public class CanWithdrawFragment extends BaseFragment {


    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_can_withdraw)
    ViewPager vpCanWithdraw;
    Unbinder unbinder;
    /**
     * Set at the start of initViewPager, so the pages and indicator are built at most once per
     * fragment instance.
     */
    private boolean isAddView = false;


    /**
     * Indexed by page position in getTitleView, while the tab count comes from fragmentList. The
     * order and length must match the list: balance page first, detail page second.
     */
    private String[] titles = {"余额", "明细"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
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
        // Later visibility events skip the setup, so the child fragments are not recreated each
        // time.
        if (!isAddView) {
            initViewPager();
        }
    }

    /* 初始化viewpager和顶部指示器
     * */
    private void initViewPager() {
        // The flag is set before any setup work runs.
        isAddView = true;
        final List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new CanWithdrawBalanceFragment());
        fragmentList.add(new CanWithdrawDetailFragment());
        // The child fragment manager makes both pages children of this fragment.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
        vpCanWithdraw.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the tabs across the available width rather than letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {


            @Override
            public int getCount() {
                // Uses the page list's size, so each page gets exactly one tab.
                return fragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A title that changes color as it moves between the normal color and the selected
                // color.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.color_FF5A00));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the final parameter captured by the listener, so each title
                        // jumps to its own page.
                        vpCanWithdraw.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setRoundRadius(50);
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_FF5A00));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so page scrolls and selections move the tab highlight.
        ViewPagerHelper.bind(magicIndicator, vpCanWithdraw);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected IBasePresenter initPresenter() {
        // Returns null because no presenter is used; the two pages create their own.
        return null;
    }
}
