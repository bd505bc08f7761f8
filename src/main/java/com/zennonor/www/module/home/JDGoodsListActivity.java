/*
 * Lists goods in category tabs. initView asks the presenter for categories, and showClassify
 * builds one list fragment per category id, puts them in a ViewPager, and binds a matching title
 * strip to that pager. Pull-to-refresh goes to the fragment currently on screen, and
 * refreshComplete ends the spinner. showBanner sizes the banner from the screen width and loads
 * each image url. An empty category result shows a no-data layout, and tapping it requests the
 * categories again.
 */
package com.zennonor.www.module.home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennonor.www.R;
import com.zennonor.www.adapter.FragmentAdapter;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.ClassifyBean;
import com.zennonor.www.bean.HomeBannerBean;
import com.zennonor.www.contract.JdGoodsContract;
import com.zennonor.www.presenter.JDGoodsPresenter;
import com.zennonor.www.utils.BannerImageLoader;
import com.zennonor.www.utils.CommonUiTools;
import com.zennonor.www.view.JDViewpager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;

public class JDGoodsListActivity extends BaseActivity implements JdGoodsContract.View, OnRefreshListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_jd)
    JDViewpager vpJd;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.lt_no_data)
    LinearLayout ltNoData;
    @BindView(R.id.srlt)
    SmartRefreshLayout srlt;
    @BindView(R.id.lt_loading)
    LinearLayout ltLoading;

    /**
     * Has the same order and count as the category list, so one pager index selects both the
     * fragment and its title. It stays null until showClassify receives a non-empty list.
     */
    private ArrayList<Fragment> fragmentList;

    private JDGoodsPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBlackFontStatus(R.color.white);
        setContentView(R.layout.activity_jd_goods_list, BasePageSet.CONTAIN_DEFAULT_PAGE);

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        srlt.setOnRefreshListener(this);

        // Results come back through showClassify; the pager and title strip exist only after that.
        presenter.getClassify();

    }

    private void initViewPager(final List<ClassifyBean> list) {

        fragmentList = new ArrayList<>();

        // Each fragment receives only its category id.
        for (ClassifyBean classifyBean : list) {
            fragmentList.add(JDGoodsListFragment.newInstance(classifyBean.getId()));
        }


        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        vpJd.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Uses the list passed to initViewPager, so the title count equals the fragment
                // count.
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ScaleTransitionPagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);
                pagerTitleView.setNormalColor(ContextCompat.getColor(JDGoodsListActivity.this, R.color.color_333333));
                pagerTitleView.setSelectedColor(ContextCompat.getColor(JDGoodsListActivity.this, R.color.color_FF0000));
                pagerTitleView.setTextSize(16);
                pagerTitleView.setText(list.get(i).getName());
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vpJd.setCurrentItem(i);
                    }
                });


                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setRoundRadius(50);
                indicator.setLineHeight(CommonUiTools.dp2px(JDGoodsListActivity.this, 3));
                indicator.setColors(ContextCompat.getColor(JDGoodsListActivity.this, R.color.color_FF0000));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator in step with swipes, not just with title taps.
        ViewPagerHelper.bind(magicIndicator, vpJd);
    }


    @Override
    protected IBasePresenter initPresenter() {
        presenter = new JDGoodsPresenter(this);
        return presenter;
    }

    @Override
    public void showBanner(List<HomeBannerBean> list) {
        // A null or empty list leaves the banner as it is and never starts it.
        if (list == null || list.isEmpty()) {
            return;
        }
        WindowManager wm = this.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // The banner is as wide as the screen less 30dp, with height = width / 2.54. On a 1080px
        // screen at density 3, 30dp is 90px, so the width is 990 and the height is 389 after
        // truncation.
        int width = metrics.widthPixels - CommonUiTools.dp2px(this, 30);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int) (width / 2.54);
        banner.setLayoutParams(layoutParams);
        List<String> bannerList = new ArrayList<>();
        for (HomeBannerBean bannerBean : list) {
            bannerList.add(bannerBean.getImgUrl());
        }

        banner.setImages(bannerList).setImageLoader(new BannerImageLoader()).start();
    }

    @Override
    public void showClassify(List<ClassifyBean> list) {
        // On an empty result ltLoading is not hidden and no pager is built, so onRefresh later
        // only finishes the spinner.
        if (list == null || list.isEmpty()) {
            ltNoData.setVisibility(View.VISIBLE);
            return;
        }
        ltLoading.setVisibility(View.GONE);
        initViewPager(list);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (fragmentList != null && !fragmentList.isEmpty()) {
            // The cast holds because initViewPager adds only JDGoodsListFragment instances; the
            // current pager index is also an index into fragmentList.
            JDGoodsListFragment f = (JDGoodsListFragment) fragmentList.get(vpJd.getCurrentItem());
            f.onRefresh();
        } else {
            // With no fragments there is nothing to reload, so the refresh ends at once.
            srlt.finishRefresh();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.lt_no_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                Bundle bundle = new Bundle();
                // Tells the search screen which search type to use for these goods.
                bundle.putInt("KEY_SEARCH_TYPE", SearchResultActivity.PAGE_SEARCH_JD);
                goPage(SearchActivity.class, bundle);
                break;
            case R.id.lt_no_data:
                // Retry: hide the no-data layout and request the categories again, which leads
                // back to showClassify.
                ltNoData.setVisibility(View.GONE);
                presenter.getClassify();
                break;
        }
    }

    /**
     * Public, so code outside this class can end a refresh that onRefresh handed to a fragment.
     */
    public void refreshComplete() {
        srlt.finishRefresh();
    }

}
