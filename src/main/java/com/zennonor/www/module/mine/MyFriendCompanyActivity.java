/*
 * Shows three lists built from the same fragment class (fans, businesses and business fans) in a
 * ViewPager under a MagicIndicator tab strip. Each page's fragment is built with a type constant.
 * The navigator adapter builds one coloured title per page from titles. ViewPagerHelper keeps the
 * strip and the pager in step. No presenter is used.
 */
package com.zennonor.www.module.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennonor.www.R;
import com.zennonor.www.adapter.FragmentAdapter;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.utils.CommonUiTools;

import java.util.ArrayList;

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
 * 我的粉丝 我的商家
 */
public class MyFriendCompanyActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_my_friend)
    ViewPager vpMyFriend;

    /**
     * Read by position in getTitleView, so its order must match the fragment list. It needs at
     * least list.size() entries, or the index runs past the array.
     */
    private String[] titles = {"我的粉丝", "我的商家", "商家粉丝"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_friend_company);
    }

    @Override
    protected void initView() {
        // Must run before initViewPager, which uses both bound views.
        ButterKnife.bind(this);
        setBlackFontStatus(R.color.white);
        topBar.setTitle("我的好友");
        initViewPager();
    }

    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }

    private void initViewPager() {
        // Declared final so that the anonymous navigator adapter can read its size.
        final ArrayList<Fragment> list = new ArrayList<>();
        MyFriendCompanyFragment fragment1 = MyFriendCompanyFragment.newInstance(MyFriendCompanyFragment.TYPE_MY_FANS);
        list.add(fragment1);

        MyFriendCompanyFragment fragment2 = MyFriendCompanyFragment.newInstance(MyFriendCompanyFragment.TYPE_MY_BUSINESS);
        list.add(fragment2);

        MyFriendCompanyFragment fragment3 = MyFriendCompanyFragment.newInstance(MyFriendCompanyFragment.TYPE_BUSINESS_FANS);
        list.add(fragment3);

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), list);
        vpMyFriend.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the strip's width instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the fragment list, so adding a page adds a tab.
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and the selected colour
                // as the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(MyFriendCompanyActivity.this, R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MyFriendCompanyActivity.this, R.color.color_FF5A00));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured for each title, so a tap on the second title selects
                        // page 1.
                        vpMyFriend.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A single line under the selected title, in the same orange as the selected text.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setRoundRadius(50);
                indicator.setLineHeight(CommonUiTools.dp2px(MyFriendCompanyActivity.this, 2));
                indicator.setColors(ContextCompat.getColor(MyFriendCompanyActivity.this, R.color.color_FF5A00));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Without this bind, swipes would move neither the indicator nor the title colours.
        ViewPagerHelper.bind(magicIndicator, vpMyFriend);
    }
}
