/*
 * Builds a tabbed pager of categories for one price. newInstance stores the price in the
 * arguments, initPresenter creates the ShippingPresenter, and onPreAndVisible asks it to
 * loadClassify. The presenter answers through initUi with the category list, which becomes one
 * ShippingChildFragment page and one tab title per category. Pages and tabs come from the same
 * list, so a tab index always matches its page index. ButterKnife binds miShipping and vpShipping
 * in initView and releases them in onDestroyView, so initUi must run between those two calls.
 */
package com.zennonor.www.module.home;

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
import com.zennonor.www.bean.ClassifyBean;
import com.zennonor.www.contract.ShippingContract;
import com.zennonor.www.presenter.ShippingPresenter;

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
 * One price tier of ShippingActivity: the categories from ShippingPresenter as tabs, each page a
 * ShippingChildFragment of that category and price.
 */
public class ShippingFragment extends BaseFragment implements ShippingContract.View {
    /**
     * Set by initView; onDestroyView unbinds through it.
     */
    Unbinder unbinder;
    @BindView(R.id.mi_shipping)
    MagicIndicator miShipping;
    @BindView(R.id.vp_shipping)
    ViewPager vpShipping;

    private ShippingPresenter presenter;

    public static ShippingFragment newInstance(String price) {
        ShippingFragment fragment = new ShippingFragment();
        Bundle args = new Bundle();
        // Read back in initUi and copied into every child page. A fragment created with the plain
        // constructor has null getArguments(), and initUi would fail at that read.
        args.putString("KEY_PRICE", price);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shipping, null);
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
        presenter.loadClassify();
    }

    @Override
    protected IBasePresenter initPresenter() {
        // onPreAndVisible calls loadClassify on this field, so this method must have run first.
        presenter = new ShippingPresenter(this);
        return presenter;
    }

    @Override
    public void initUi(final List<ClassifyBean> classifyBeanList) {
        List<Fragment> fragments = new ArrayList<>();
        for (ClassifyBean bean : classifyBeanList) {
            Bundle bundle = new Bundle();
            // Each page gets its category id under KEY_TYPE and the same price under KEY_PRICE.
            // For example, 3 categories at price p give 3 pages, each with its own id and price p.
            bundle.putString("KEY_TYPE", bean.getId());
            bundle.putString("KEY_PRICE", getArguments().getString("KEY_PRICE"));
            fragments.add(ShippingChildFragment.newInstance(bundle));
        }
        // The child fragment manager keeps the pages nested inside this fragment's lifecycle.
        vpShipping.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count is taken from the same list as the pages, so tabs and pages stay
                // paired.
                return classifyBeanList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(classifyBeanList.get(index).getName());
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_333333));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_FF5A00));
                // index is final, so the listener jumps to the page of the tab that was tapped.
                titleView.setOnClickListener(v -> vpShipping.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(context, R.color.color_FF5A00));
                return indicator;
            }
        });
        miShipping.setNavigator(commonNavigator);
        // Links pager scrolling and selection to the indicator, so the tab highlight and the line
        // follow swipes.
        ViewPagerHelper.bind(miShipping, vpShipping);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
