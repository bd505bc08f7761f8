/*
 * Shows goods grouped by category, one swipeable page per category. initView asks the presenter
 * for categories, and showClassify turns a non-empty reply into one PddGoodsListFragment per
 * category, with a tab strip bound to the pager. A pull-to-refresh gesture is passed to the
 * fragment on the current page, and that fragment calls refreshComplete to stop the refresh
 * animation. The top buttons close the screen or open search with a Pdd search type, and the
 * no-data panel asks for the categories again.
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
import com.zennonor.www.presenter.PddGoodsPresenter;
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

public class PddGoodsListActivity extends BaseActivity implements JdGoodsContract.View, OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.vp_jd)
    JDViewpager vpJd;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.lt_loading)
    LinearLayout ltLoading;
    @BindView(R.id.lt_no_data)
    LinearLayout ltNoData;
    @BindView(R.id.srlt)
    SmartRefreshLayout srlt;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Set in initPresenter and then used by initView and by the no-data retry, so it must be set
     * before either of them runs.
     */
    private PddGoodsPresenter presenter;
    /**
     * Null until showClassify gets a non-empty list. Entry i belongs to category i and pager page
     * i, and onRefresh depends on that match.
     */
    private ArrayList<Fragment> fragmentList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBlackFontStatus(R.color.white);
        setContentView(R.layout.activity_pdd_goods_list, BasePageSet.CONTAIN_DEFAULT_PAGE);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Categories are requested only after the refresh listener is registered. The reply comes
        // back through showClassify.
        srlt.setOnRefreshListener(this);
        presenter.getClassify();

    }

    /**
     * Builds the pages and tabs in list order, so page i, tab i and list.get(i) all point to the
     * same category. Each call makes a new fragment list and a new adapter.
     */
    private void initViewPager(List<ClassifyBean> list) {
        fragmentList = new ArrayList<>();
        for (ClassifyBean classifyBean : list) {
            PddGoodsListFragment fragment = PddGoodsListFragment.newInstance(classifyBean.getId());
            fragmentList.add(fragment);
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        vpJd.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count is read from the same list that built fragmentList, so every tab
                // has a page.
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(PddGoodsListActivity.this, R.color.color_333333));
                titleView.setSelectedColor(ContextCompat.getColor(PddGoodsListActivity.this, R.color.color_FF0000));
                titleView.setTextSize(16);
                titleView.setText(list.get(index).getName());
                // Tapping tab i moves the pager to page i. Swipes reach the tabs through the
                // ViewPagerHelper.bind call below.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpJd.setCurrentItem(index);

                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline is as wide as the selected title text. The 3
                // dp height is converted to pixels first.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(50f);
                indicator.setLineHeight(CommonUiTools.dp2px(PddGoodsListActivity.this, 3));
                indicator.setColors(ContextCompat.getColor(PddGoodsListActivity.this, R.color.color_FF0000));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // tab follows swipes.
        ViewPagerHelper.bind(magicIndicator, vpJd);
    }

    @Override
    protected IBasePresenter initPresenter() {
        presenter = new PddGoodsPresenter(this);
        return presenter;
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.lt_no_data})
    public void onViewClicked(View view) {
        // One handler serves all three bound views, chosen by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                Bundle bundle = new Bundle();
                // Passes the Pdd search type to SearchActivity under the key "KEY_SEARCH_TYPE".
                bundle.putInt("KEY_SEARCH_TYPE", SearchResultActivity.PAGE_SEARCH_PDD);
                goPage(SearchActivity.class, bundle);
                break;
            case R.id.lt_no_data:
                // Hides the panel and requests the categories again. If the reply is empty again,
                // showClassify shows the panel once more.
                ltNoData.setVisibility(View.GONE);
                presenter.getClassify();
                break;
        }
    }

    @Override
    public void showBanner(List<HomeBannerBean> banners) {
        // A null or empty list returns early, so the banner keeps its layout size and gets no
        // images.
        if (banners == null || banners.isEmpty()) {

            return;
        }
        WindowManager wm1 = this.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm1.getDefaultDisplay().getMetrics(metrics);
        // The banner is the screen width minus 30 dp, with height set to width divided by 2.54.
        // Example: a 1080 px screen where 30 dp comes to 90 px gives width 990 and height 990 /
        // 2.54 = 389.76, cut to 389.
        int width1 = metrics.widthPixels - CommonUiTools.dp2px(this, 30);
        ViewGroup.LayoutParams linearParams = banner.getLayoutParams();
        linearParams.width = width1;
        linearParams.height = (int) (width1 / 2.54);
        banner.setLayoutParams(linearParams);
        List<String> images = new ArrayList<>();
        for (HomeBannerBean bannerBean : banners) {
            images.add(bannerBean.getImgUrl());
        }
        // The image URLs keep the banner list's order. start() begins showing them.
        banner.setImages(images).setImageLoader(new BannerImageLoader()).start();

    }

    @Override
    public void showClassify(List<ClassifyBean> list) {
        // A null or empty category list shows the retry panel and builds no pages.
        if (list == null || list.isEmpty()) {
            ltNoData.setVisibility(View.VISIBLE);
            return;
        }
        ltLoading.setVisibility(View.GONE);
        initViewPager(list);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // fragmentList stays null until the first non-empty category list arrives, so a pull
        // before then only ends the refresh animation.
        if (fragmentList != null && !fragmentList.isEmpty()) {
            // The cast works because initViewPager fills the list only with PddGoodsListFragment.
            // The current item index picks the fragment for the visible category.
            PddGoodsListFragment fragment = (PddGoodsListFragment) fragmentList.get(vpJd.getCurrentItem());
            fragment.onRefresh();
        } else {
            srlt.finishRefresh();
        }
    }

    /**
     * Called by the list fragment once its refresh data has arrived, so the pull animation stops.
     */
    public void refreshComplete() {
        srlt.finishRefresh();
    }
}
