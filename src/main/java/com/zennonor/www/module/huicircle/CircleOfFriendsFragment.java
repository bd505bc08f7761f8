/*
 * Builds a two-tab screen: a ViewPager holding HuiCircleFragment and
 * NoviceCircleOfFriendsFragment, with a MagicIndicator tab strip above it. The two are linked so
 * that swipes and taps keep the pages and tabs in step. Views are bound in initView, which
 * onCreateView calls, and unbound in onDestroyView.
 */
package com.zennonor.www.module.huicircle;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.imagepicker.util.StatusBarUtil;
import com.zennonor.www.R;
import com.zennonor.www.adapter.FragmentAdapter;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.utils.CommonUiTools;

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

public class CircleOfFriendsFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    /**
     * Titles are looked up by page index, so this array must hold at least as many entries as the
     * fragment list and stay in the same order (index 0 is HuiCircleFragment, index 1 is
     * NoviceCircleOfFriendsFragment).
     */
    private String[] titles = {"爆款分享", "新手必发"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle_of_friend, null);
        initView(view);
        return view;
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);

        // Makes the status bar fully transparent (alpha 0) and passes tvTop as the view the
        // utility adjusts for it.
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, tvTop, false);
        initViewPager();
    }

    private void initViewPager() {
        List<Fragment> list = new ArrayList<>();
        list.add(new HuiCircleFragment());
        list.add(new NoviceCircleOfFriendsFragment());
        // The child fragment manager ties the page fragments to this fragment's lifecycle, because
        // they are nested inside it.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), list);
        vpOrder.setAdapter(fragmentAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the two tabs evenly across the width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The color-transition title blends between the normal color (333333) and the
                // selected color (FF5A00) as the pager scrolls.
                SimplePagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
                commonPagerTitleView.setText(titles[index]);
                commonPagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
                commonPagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.color_FF5A00));
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a tab selects the page at that same index.
                        vpOrder.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line spans the title's text width; a radius of 50 on a 2dp-high line gives
                // fully rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(50f);
                indicator.setLineHeight(CommonUiTools.dp2px(getActivity(), 2));
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_FF5A00));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the line and
        // colors follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, vpOrder);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the fragment's view is gone.
        unbinder.unbind();
    }

    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }
}
