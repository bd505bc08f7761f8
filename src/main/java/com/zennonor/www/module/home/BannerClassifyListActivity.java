/*
 * Shows banner categories as swipeable pages with a matching tab strip. initPresenter reads the
 * page title and "KEY_TYPE" from the bundle and creates the presenter, initView binds views and
 * shows that title, and onCreate asks the presenter to load categories, which arrive through
 * initUi. initUi builds one fragment per category, given its id and the shared type, plus a
 * navigator whose tab i shows category i's name and selects page i when tapped, with
 * ViewPagerHelper keeping the tab strip in step with swipes.
 */
package com.zennonor.www.module.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.imagepicker.util.StatusBarUtil;
import com.zennonor.www.R;
import com.zennonor.www.adapter.FragmentAdapter;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.ClassifyBean;
import com.zennonor.www.contract.BannerClassifyActivityContract;
import com.zennonor.www.presenter.BannerClassifyListActivityPresenter;
import com.zennonor.www.view.TopBar;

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

public class BannerClassifyListActivity extends BaseActivity implements BannerClassifyActivityContract.View {

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_banner_classify)
    ViewPager vpBannerClassify;
    private BannerClassifyListActivityPresenter presenter;
    /**
     * Assigned only in initPresenter and shown by initView, so initPresenter must run before
     * initView for the bar to get a title.
     */
    private String title;
    /**
     * Passed unchanged to every category fragment.
     */
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_classify, BasePageSet.NO_TOPBAR_DEFAULT_PAGE);
        // Relies on presenter having been assigned in initPresenter by this point; the categories
        // come back later through initUi.
        presenter.loadClassify();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Alpha 0 leaves the status bar fully transparent over the top bar.
        StatusBarUtil.setTranslucentForImageView(this, 0, topBar, false);
        topBar.setOnTopbarClickListener(this);
        topBar.setTitle(title);
    }

    @Override
    protected IBasePresenter initPresenter() {
        this.title = getBundleStr("key_topbar_title");
        this.type = getBundleStr("KEY_TYPE");

        presenter = new BannerClassifyListActivityPresenter(this);
        return presenter;
    }

    @Override
    public void initUi(List<ClassifyBean> list) {
        List<Fragment> fragmentList = new ArrayList<>();
        // Index i lines up the fragment, the tab title from list.get(i) and the page that tab
        // selects; an empty list gives no pages and no tabs.
        for (int i = 0; i < list.size(); i++) {
            fragmentList.add(BannerClassifyListFragment.newInstance(list.get(i).getId(), type));
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        vpBannerClassify.setAdapter(fragmentAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                // Normal and selected colors are both white, so the selected tab stands out only
                // by its scale transition and the line indicator.
                scaleTransitionPagerTitleView.setNormalColor(Color.WHITE);
                scaleTransitionPagerTitleView.setSelectedColor(Color.WHITE);
                scaleTransitionPagerTitleView.setTextSize(16);
                scaleTransitionPagerTitleView.setText(list.get(index).getName());
                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is the captured final parameter, so each tab selects its own page.
                        vpBannerClassify.setCurrentItem(index);
                    }
                });
                return scaleTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                // Radius 50 rounds the ends of the indicator line.
                linePagerIndicator.setRoundRadius(50);
                linePagerIndicator.setColors(Color.WHITE);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the ViewPager's page changes to the indicator so swipes move the selected tab.
        ViewPagerHelper.bind(magicIndicator, vpBannerClassify);
    }
}
