/*
 * Hosts the home screen: a ViewPager of category pages with a MagicIndicator tab strip, a search
 * bar, a login avatar and a header whose color can follow banners. onCreateView inflates the
 * layout, binds views through ButterKnife in initView, then asks the presenter to refresh, and the
 * presenter answers through the HomeContract.View callbacks initUi or loadError. initUi builds one
 * page per ClassifyBean, the first always a FeaturedFragment, and wires tab titles, the pager and
 * a page listener that toggles the header background. Callers push banner colors and scroll
 * progress in through setBannerColor and changeTopColor, which tint ivTop by interpolation.
 */
package com.zennonor.www.module.home;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.imagepicker.util.StatusBarUtil;
import com.zennonor.www.MainActivity;
import com.zennonor.www.R;
import com.zennonor.www.adapter.FragmentAdapter;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.ClassifyBean;
import com.zennonor.www.contract.HomeContract;
import com.zennonor.www.module.mine.LoginWxOrPhoneActivity;
import com.zennonor.www.presenter.HomePresenter;
import com.zennonor.www.utils.ImageUtils;
import com.zennonor.www.utils.UserUtils;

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

public class HomeFragment extends BaseFragment implements HomeContract.View {

    @BindView(R.id.iv_login)
    ImageView ivLogin;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_find)
    ImageView ivFind;
    @BindView(R.id.lt_search)
    LinearLayout ltSearch;
    @BindView(R.id.vp_home)
    ViewPager vpHome;
    @BindView(R.id.lt_home)
    LinearLayout ltHome;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.rlt_home)
    RelativeLayout rltHome;
    @BindView(R.id.iv_classify)
    ImageView ivClassify;
    @BindView(R.id.lt_no_data)
    LinearLayout ltNodata;
    /**
     * Adapter over the page fragments built in initUi; replaced each time initUi runs.
     */
    private FragmentAdapter homeFragmentAdapter;
    private HomePresenter homePresenter;
    /**
     * ARGB colors, one per banner, read by changeTopColor; while null or empty, tinting is
     * skipped.
     */
    private List<Integer> bannerColor;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_top_1)
    ImageView ivTop1;
    /**
     * Page 0 of the pager; set only in initUi and told to update the header when page 0 is
     * selected.
     */
    private FeaturedFragment featuredFragment;
    /**
     * Tracks whether ivTop1 has been faded in, so showTopBg and hideTopBg each animate only on a
     * real change of state.
     */
    private boolean isShowTopBg = false;
    /**
     * Set in initView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params from the XML are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_home, null);
        initView(view);
        // Relies on homePresenter already being assigned through initPresenter; the result arrives
        // later via initUi or loadError.
        homePresenter.refresh();
        return view;
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, rltHome, false);
        showUserInfo();
    }

    /**
     * Loads the user's avatar as a circle into ivLogin when logged in; otherwise ivLogin keeps its
     * layout image.
     */
    public void showUserInfo() {
        if (UserUtils.isLogin()) {
            ImageUtils.loadingCircleImage(getActivity(), UserUtils.getAvatar(), ivLogin);
        }
    }

    @Override
    public void initUi(final List<ClassifyBean> list) {
        // An empty category list is treated like a failed load and shows the retry view.
        if (list.isEmpty()) {
            loadError();
            return;
        }
        // Index 0 always becomes the featured page, built with an empty argument and not using
        // that entry's id; each later index becomes a category page for its entry's id, so page i
        // lines up with list item i and its title.
        final List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                featuredFragment = FeaturedFragment.newInstance("");
                fragmentList.add(featuredFragment);
            } else {
                fragmentList.add(CommonClassifyFragment.newInstance(list.get(i).getId()));
            }
        }
        // The child fragment manager makes the pages owned by this fragment rather than by the
        // activity.
        homeFragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList);
        vpHome.setAdapter(homeFragmentAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Normal and selected colors are both white, so a selected tab differs only by the
                // scale transition.
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.WHITE);
                colorTransitionPagerTitleView.setSelectedColor(Color.WHITE);
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(list.get(index).getName());
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps the pager to the matching page; index is final so
                        // each listener keeps its own value.
                        vpHome.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line under the selected title is as wide as that title's content, with
                // rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setRoundRadius(50);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection to the indicator so the tab strip follows swipes.
        ViewPagerHelper.bind(magicIndicator, vpHome);
        vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 lets the featured page decide the header background; any other page fades
                // the solid top background in.
                if (position == 0) {
                    featuredFragment.changeTopBg();
                } else {
                    showTopBg();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void loadError() {
        // Swaps the pager for the no-data view, whose click retries the load.
        ltNodata.setVisibility(View.VISIBLE);
        vpHome.setVisibility(View.GONE);
    }

    @Override
    protected IBasePresenter initPresenter() {
        // Stored for the refresh calls made on creation and on retry.
        homePresenter = new HomePresenter(this);
        return homePresenter;
    }

    @OnClick({R.id.lt_search, R.id.iv_classify, R.id.iv_find, R.id.iv_more, R.id.iv_login, R.id.lt_no_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lt_search:
                goPage(SearchActivity.class);
                break;
            case R.id.iv_classify:
                ((MainActivity) getActivity()).switchFragment(MainActivity.FIND);
                break;
            case R.id.iv_login:
                // The login icon opens the login screen only when no user is logged in.
                if (!UserUtils.isLogin()) {
                    goPage(LoginWxOrPhoneActivity.class);
                }
                break;
            case R.id.lt_no_data:
                // The pager is shown again right after requesting a refresh; a new failure calls
                // loadError, which swaps the views back.
                homePresenter.refresh();
                ltNodata.setVisibility(View.GONE);
                vpHome.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Stores the caller's list as is, so later changes to it are seen by changeTopColor.
     */
    public void setBannerColor(List<Integer> bannerColor) {
        this.bannerColor = bannerColor;
    }

    /**
     * Tints ivTop between the color at position and the next one, using pointColor as the blend
     * fraction from 0 to 1. Example: with three colors, position 0 and pointColor 0.5 give the
     * midpoint of colors 0 and 1, while position 2 blends colors 2 and 0. A position outside the
     * list throws, which the catch prints and skips.
     */
    public void changeTopColor(int position, float pointColor) {
        try {
            if (bannerColor == null || bannerColor.isEmpty()) {
                return;
            }
            ArgbEvaluator colorHomeEvaluator = new ArgbEvaluator();
            int value = 0;
            // the last banner blends back into the first one's color
            if (position + 1 == bannerColor.size()) {
                value = (int) colorHomeEvaluator.evaluate(pointColor, bannerColor.get(position), bannerColor.get(0));
            } else {
                value = (int) colorHomeEvaluator.evaluate(pointColor, bannerColor.get(position), bannerColor.get(position + 1));
            }
            ivTop.setBackgroundColor(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showTopBg() {
        if (isShowTopBg) {
            return;
        }
        // Fades ivTop1 from transparent to opaque over 200 ms.
        ObjectAnimator colorAnim = ObjectAnimator.ofFloat(ivTop1, "alpha", new float[]{0f, 1f});
        colorAnim.setDuration(200);
        colorAnim.start();
        // The flag changes when the fade starts, not when it ends, so an early hideTopBg starts
        // its fade while this one runs.
        isShowTopBg = true;
    }

    public void hideTopBg() {
        if (!isShowTopBg) {
            return;
        }
        ObjectAnimator colorAnim = ObjectAnimator.ofFloat(ivTop1, "alpha", new float[]{1f, 0f});
        colorAnim.setDuration(200);
        colorAnim.start();
        isShowTopBg = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners; unbinder must have been set by initView.
        unbinder.unbind();
    }
}
