/*
 * Builds a four-tab order screen for one code received from the host activity. On first visibility
 * it fills a ViewPager with four MyOrderCompanyChildFragment pages that share that "KEY_CODE" but
 * are filtered by type "1" to "4", and it links a MagicIndicator tab strip to the pager. Titles,
 * tab clicks and the underline indicator come from a CommonNavigatorAdapter whose index i maps to
 * both titles[i] and the i-th page. getOrderType relays the activity's order type to the child
 * pages.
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

/**
 *公司订单页。
 */
public class MyOrderCompanyFragment extends BaseFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    Unbinder unbinder;
    /**
     * Filter codes, one per child page; their order must match titles below.
     */
    private final String TYPE_ALL = "1";
    private final String TYPE_WAIT_SETTLE = "2";
    private final String TYPE_ALREADY_SETTLE = "3";
    private final String TYPE_REFUND = "4";
    /**
     * Index i titles the page built with the i-th type; for example, "已结算" at index 2 labels the
     * page created with TYPE_ALREADY_SETTLE, "3".
     */
    private String[] titles = {"全部", "待结算", "已结算", "退款维权"};
    /**
     * Guards initViewPager so that visibility callbacks after the first do not rebuild the pager
     * and its child pages.
     */
    private boolean  isAddView=false;

    public MyOrderCompanyFragment() {


    }

    public static MyOrderCompanyFragment newInstance(String code) {
        MyOrderCompanyFragment fragment = new MyOrderCompanyFragment();
        Bundle args = new Bundle();
        args.putString("KEY_CODE", code);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_my_order_company,null);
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
        if (!isAddView){
            initViewPager();
        }

    }

    private void initViewPager() {
        // The flag is set before building, so only the first onPreAndVisible call creates the
        // pages.
        isAddView=true;
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(MyOrderCompanyChildFragment.newInstance(getArguments().getString("KEY_CODE"),TYPE_ALL));
        fragmentList.add(MyOrderCompanyChildFragment.newInstance(getArguments().getString("KEY_CODE"),TYPE_WAIT_SETTLE));
        fragmentList.add(MyOrderCompanyChildFragment.newInstance(getArguments().getString("KEY_CODE"),TYPE_ALREADY_SETTLE));
        fragmentList.add(MyOrderCompanyChildFragment.newInstance(getArguments().getString("KEY_CODE"),TYPE_REFUND));
        // The child fragment manager makes the pages nested children of this fragment, which lets
        // their getOrderType reach it through getParentFragment.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
        vpOrder.setAdapter(fragmentAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles across the full strip width instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from the page list, so titles must have at least that many
                // entries; otherwise getTitleView throws ArrayIndexOutOfBoundsException.
                return fragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.color_FF5A00));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each title view captures its own index, so tapping the third title, for
                        // example, calls setCurrentItem(2).
                        vpOrder.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setRoundRadius(50);
                linePagerIndicator.setLineHeight(CommonUiTools.dp2px(getActivity(), 2));
                linePagerIndicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_FF5A00));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper.bind forwards the pager's scroll and selection events to the indicator,
        // so swiping also moves the title colors and the line.
        ViewPagerHelper.bind(magicIndicator, vpOrder);
    }



    public String getOrderType(){
        // The host activity must be a MyOrderCompanyActivity; otherwise this cast throws
        // ClassCastException.
        return ((MyOrderCompanyActivity) getActivity()).getOrderType();
    }
    @Override
    protected IBasePresenter initPresenter() {
        // No presenter: this page only hosts its child pages.
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
