/*
 * Hosts three search-result pages in a ViewPager under a MagicIndicator tab strip. initView reads
 * the keyword and an optional start page from the intent, builds all three fragments with that
 * keyword, and selects the start page. A new intent for this activity makes onNewIntent read the
 * new keyword and call refresh on each existing fragment instead of rebuilding the pager. Clicking
 * the search box or button opens SearchActivity with the current text, and the back icon finishes
 * the activity.
 */
package com.zennonor.www.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennonor.www.R;
import com.zennonor.www.adapter.FragmentAdapter;
import com.zennonor.www.base.BaseActivity;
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

/**
 * 首页 搜索结果
 */
public class SearchResultActivity extends BaseActivity {

    //搜索结果指示器
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;


    //全网搜索结果
    private SearchFullNetworkFragment searchFullNetworkFragment;

    //拼多多搜索结果
    private SearchPddFragment searchPddFragment;

    //京东搜索结果
    private SearchJDFragment searchJDFragment;

    //搜索结果viewpager
    @BindView(R.id.vp_search_result)
    ViewPager vpSearchResult;

    /**
     * The order must match the fragments added to the list in initViewPager, because getTitleView
     * indexes this array by page position.
     */
    private String[] titles = {"淘宝", "拼多多", "京东"};

    //0淘宝   1拼多多   2京东
    public static final int PAGE_SEARCH_TB = 0;
    public static final int PAGE_SEARCH_PDD = 1;
    public static final int PAGE_SEARCH_JD = 2;


    /**
     * A value of -1 means no start page was requested; otherwise it holds one of the PAGE_SEARCH_
     * constants taken from the intent.
     */
    private int searchPage = -1;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    private String keyWords;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edt_search)
    TextView edtSearch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result, BasePageSet.CONTAIN_DEFAULT_PAGE);
    }

    @Override
    protected void initView() {
        setBlackFontStatus(R.color.white);
        // Binding must come before getData, which writes the keyword into edtSearch.
        ButterKnife.bind(this);
        getData(getIntent());
        initViewPager();
    }

    private void initViewPager() {
        // A limit of 2 keeps all three pages alive from any position, so getGoods can call refresh
        // on each fragment while its view exists, even off screen.
        vpSearchResult.setOffscreenPageLimit(2);

        final List<Fragment> list = new ArrayList<>();
        searchFullNetworkFragment = SearchFullNetworkFragment.newInstance(keyWords);
        searchPddFragment = SearchPddFragment.newInstance(keyWords);
        searchJDFragment = SearchJDFragment.newInstance(keyWords);

        list.add(searchFullNetworkFragment);
        list.add(searchPddFragment);
        list.add(searchJDFragment);


        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), list);
        vpSearchResult.setAdapter(fragmentAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(SearchResultActivity.this, R.color.color_333333));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(SearchResultActivity.this, R.color.color_FE0000));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects the page at the same index.
                        vpSearchResult.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setRoundRadius(50);
                linePagerIndicator.setColors(ContextCompat.getColor(SearchResultActivity.this, R.color.color_FE0000));

                return linePagerIndicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper.bind forwards page scrolls and selections to the indicator, so the tabs
        // follow swipes.
        ViewPagerHelper.bind(magicIndicator, vpSearchResult);

        // The pager jumps only when the intent carried KEY_SEARCH_TYPE; otherwise page 0 stays
        // selected.
        if (searchPage != -1) {

            vpSearchResult.setCurrentItem(searchPage);
        }
    }

    private void getData(Intent intent) {
        // The keyword comes from "KEY_ID" and is shown in the search box; KEY_SEARCH_TYPE falls
        // back to -1 when it is absent.
        keyWords = intent.getExtras().getString("KEY_ID");

        edtSearch.setText(keyWords);
        searchPage = intent.getExtras().getInt("KEY_SEARCH_TYPE", -1);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // searchPage is updated, but the pager is not moved here; only the keyword is reloaded
        // into the existing fragments.
        getData(intent);
        getGoods();
    }

    private void getGoods() {
        searchFullNetworkFragment.refresh(keyWords);
        searchPddFragment.refresh(keyWords);
        searchJDFragment.refresh(keyWords);
    }


    /**
     * Returns the selected page index, 0 to 2 in the order of the PAGE_SEARCH_ constants.
     */
    public int getCurrentPage() {
        return vpSearchResult.getCurrentItem();
    }

    @Override
    protected IBasePresenter initPresenter() {
        // The activity has no presenter, so the base class receives null.
        return null;
    }


    @OnClick({R.id.iv_back, R.id.edt_search, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
            // The box and the button both open SearchActivity with the current text under "KEY_ID"
            // rather than searching here.
            case R.id.edt_search:
                Bundle bundle = new Bundle();
                bundle.putString("KEY_ID", edtSearch.getText().toString());
                goPage(SearchActivity.class, bundle);
                break;
        }
    }
}
