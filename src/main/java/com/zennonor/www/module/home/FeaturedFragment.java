/*
 * Builds the home feed as one scrolling list: vlayout's DelegateAdapter stacks section adapters
 * for the banner, category banners, activity banners, cube grid, recommendations and a goods block
 * (title, sort bar, goods, load-more footer). The presenter is created from the "data" argument
 * and starts the first refresh when the fragment becomes prepared and visible. Its callbacks
 * (initUi, showMoreGoods, showSortGoods) rebuild or update the sections. Scrolling to the last
 * item asks for more goods, and the first visible position switches the parent HomeFragment's top
 * background. The parent fragment must be a HomeFragment, because it is cast to one directly.
 */
package com.zennonor.www.module.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zennonor.www.R;
import com.zennonor.www.adapter.BannerActivityAdapter;
import com.zennonor.www.adapter.BannerAdapter;
import com.zennonor.www.adapter.BannerClassifyAdapter;
import com.zennonor.www.adapter.BeancurdCubeAdapter;
import com.zennonor.www.adapter.GoodsListAdapter;
import com.zennonor.www.adapter.NewsTitleAdapter;
import com.zennonor.www.adapter.RecommendAdapter;
import com.zennonor.www.adapter.SortAdapter;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.bean.HomeBannerBean;
import com.zennonor.www.contract.FeaturedContract;
import com.zennonor.www.loadmore.LoadStatus;
import com.zennonor.www.loadmore.LoadingMoreAdapter;
import com.zennonor.www.presenter.FeaturePresenter;
import com.zennonor.www.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FeaturedFragment extends BaseFragment implements FeaturedContract.View, SortAdapter.OnSortClickListener, LoadingMoreAdapter.OnLoadAgainListener, OnRefreshListener {

    @BindView(R.id.rv_featured)
    RecyclerView rvFeatured;

    @BindView(R.id.srlt_featured)
    SmartRefreshLayout srltFeatured;

    @BindView(R.id.lt_loading)
    LinearLayout ltLoading;
    @BindView(R.id.lt_no_data)
    LinearLayout ltNoData;

    Unbinder unbinder;

    private SortAdapter sortAdapter;
    private LoadingMoreAdapter loadingMoreAdapter;
    private GoodsListAdapter goodsListAdapter;
    private RecommendAdapter recommendAdapter;
    private BeancurdCubeAdapter beancurdCubeAdapter;
    private BannerActivityAdapter bannerActivityAdapter;
    private BannerClassifyAdapter bannerClassifyAdapter;
    private BannerAdapter bannerAdapter;
    private NewsTitleAdapter newsTitleAdapter;
    private FeaturePresenter featurePresenter;
    private RecyclerView.RecycledViewPool pool;
    private VirtualLayoutManager layoutManager;

    /**
     * Adapter position of the sort bar. initUi recomputes it by counting the items placed before
     * the sort bar, and showSortGoods scrolls to it.
     */
    private int sortPostion;
    /**
     * Set by the first initUi call. Until then, every onPreAndVisible starts a refresh, so a first
     * load that never reaches initUi is retried the next time the fragment is shown.
     */
    private boolean isShowed = false;

    /**
     * The slide area travels in the arguments under "data". initPresenter reads it back and falls
     * back to "" when there are no arguments.
     */
    public static FeaturedFragment newInstance(String slideArea) {
        FeaturedFragment fragment = new FeaturedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", slideArea);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing a null parent means the root's layout_* attributes are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_featured, null);
        initView(view);
        return view;
    }

    @Override
    protected void onPreAndVisible() {
        super.onPreAndVisible();
        //第一次加載數據
        if (!isShowed) {
            featurePresenter.refresh();
        }
    }

    //加载ui
    @Override
    public void initUi(List<HomeBannerBean> bannerList, List<HomeBannerBean> bannerClassifyList,
                       List<HomeBannerBean> bannerActivityList, List<HomeBannerBean> beancurdCubeList,
                       List<GoodsBean> recommendList, List<GoodsBean> goodsList, LoadStatus status) {
        // initUi can run again after each refresh, so sortPostion is counted again from zero and
        // the pull-to-refresh spinner is closed.
        isShowed = true;
        sortPostion = 0;
        srltFeatured.finishRefresh();

        // The section list is rebuilt on each call, and only non-empty sections are added, so a
        // section that comes back empty drops out of the list. An adapter that already exists is
        // reused and only notified; the new list argument is not passed to it.
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        // Each non-empty section raises typeIndex and caps a pool slot at 10 views. With every
        // section present, the slots are banner 0, category 1, activity 2, cube 3 and recommend 4;
        // the goods block then skips 5, caps 6 at 10 and caps 7 at 20.
        int typeIndex = 0;
        if (!bannerList.isEmpty()) {
            //改变当前页面的背景色
            try {
                // Every banner colour has to parse. If one fails, or the parent is not a
                // HomeFragment, the exception skips setBannerColor for the whole list.
                List<Integer> colors = new ArrayList<>();
                for (HomeBannerBean b : bannerList) {
                    colors.add(Color.parseColor(b.getBackgroundColor()));
                }
                ((HomeFragment) getParentFragment()).setBannerColor(colors);
            } catch (Exception e) {
                //解析颜色失败则不改变颜色
            }
            if (bannerAdapter == null) {
                bannerAdapter = new BannerAdapter(getActivity(), bannerList);
                bannerAdapter.setOnBannerClassifyClickListtener(new BannerAdapter.OnBannerClassifyClickListtener() {
                    @Override
                    public void onBannerClassifyClick(HomeBannerBean childBanner) {
                        // Items flagged as needing login stop here when isLogin() returns false.
                        if (StringUtils.string2boolean(childBanner.getIsLogin())) {
                            if (!isLogin()) {
                                return;
                            }
                        }
                        // Dispatch on jumpMode: "1" opens the link in a web page; "2" and "3" open
                        // a list or cube screen with the title and this banner's jump type; "4"
                        // and "5" open goods lists with no extras. Any other value does nothing.
                        String jumpMode = childBanner.getJumpMode();
                        if ("1".equals(jumpMode)) {
                            goWebPage(childBanner.getBannerName(), childBanner.getLinkAddress());

                        } else if ("2".equals(jumpMode)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("key_topbar_title", childBanner.getBannerName());
                            bundle.putString("KEY_TYPE", childBanner.getBannerJumpType());
                            goPage(BannerClassifyListActivity.class, bundle);

                        } else if ("3".equals(jumpMode)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("key_topbar_title", childBanner.getBannerName());
                            bundle.putString("KEY_TYPE", childBanner.getBannerJumpType());
                            goPage(BeancurdCubeActivity.class, bundle);
                        } else if ("4".equals(jumpMode)) {
                            //京东商品
                            goPage(JDGoodsListActivity.class);
                        }  else if ("5".equals(jumpMode)) {
                            //拼多多商品
                            goPage(PddGoodsListActivity.class);
                        }

                    }

                    // Passes the page index and the partial offset on, so the parent can blend its
                    // top colour while the banner pages.
                    @Override
                    public void onBannerScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        ((HomeFragment) getParentFragment()).changeTopColor(position, positionOffset);
                    }
                });
            } else {
                bannerAdapter.notifyDataSetChanged();
            }
            adapters.add(bannerAdapter);
            pool.setMaxRecycledViews(typeIndex, 10);
            typeIndex++;
            sortPostion++;
        }

        //分类banner
        if (!bannerClassifyList.isEmpty()) {
            if (bannerClassifyAdapter == null) {
                bannerClassifyAdapter = new BannerClassifyAdapter(getActivity(), bannerClassifyList);
                // Same routing as the main banner, except that KEY_TYPE comes from getType()
                // rather than getBannerJumpType().
                bannerClassifyAdapter.setOnBannerClassifyClickListtener(new BannerClassifyAdapter.OnBannerClassifyClickListtener() {
                    @Override
                    public void onBannerClassifyClick(HomeBannerBean childBanner) {
                        if (StringUtils.string2boolean(childBanner.getIsLogin())) {
                            if (!isLogin()) {
                                return;
                            }
                        }

                        String jumpMode = childBanner.getJumpMode();
                        if ("1".equals(jumpMode)) {
                            goWebPage(childBanner.getBannerName(), childBanner.getLinkAddress());

                        } else if ("2".equals(jumpMode)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("key_topbar_title", childBanner.getBannerName());
                            bundle.putString("KEY_TYPE", childBanner.getType());
                            goPage(BannerClassifyListActivity.class, bundle);

                        } else if ("3".equals(jumpMode)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("key_topbar_title", childBanner.getBannerName());
                            bundle.putString("KEY_TYPE", childBanner.getType());
                            goPage(BeancurdCubeActivity.class, bundle);
                        } else if ("4".equals(jumpMode)) {
                            //京东商品
                            goPage(JDGoodsListActivity.class);
                        }  else if ("5".equals(jumpMode)) {
                            //拼多多商品
                            goPage(PddGoodsListActivity.class);
                        }
                    }
                });
            } else {
                bannerClassifyAdapter.notifyDataSetChanged();
            }
            adapters.add(bannerClassifyAdapter);
            pool.setMaxRecycledViews(typeIndex, 10);
            typeIndex++;
            // Each category entry is its own list item. For example, 8 entries after the banner
            // bring sortPostion to 9.
            sortPostion += bannerClassifyList.size();
        }

        //推荐活动
        if (!bannerActivityList.isEmpty()) {
            if (bannerActivityAdapter == null) {
                bannerActivityAdapter = new BannerActivityAdapter(getActivity(), bannerActivityList);
                bannerActivityAdapter.setOnBannerActivityClickListener(new BannerActivityAdapter.OnBannerActivityClickListener() {
                    @Override
                    public void onBannerActivityClick(String title, String url) {
                        // Unlike the other sections, an activity click always requires login and a
                        // non-empty url, whatever flag the item carries.
                        if (!TextUtils.isEmpty(url) && isLogin()) {
                            goWebPage(title, url);
                        }
                    }
                });
            } else {
                bannerActivityAdapter.notifyDataSetChanged();
            }
            adapters.add(bannerActivityAdapter);
            pool.setMaxRecycledViews(typeIndex, 10);
            typeIndex++;
            sortPostion++;
        }

        //小豆腐魔方
        if (!beancurdCubeList.isEmpty()) {
            if (beancurdCubeAdapter == null) {
                beancurdCubeAdapter = new BeancurdCubeAdapter(getActivity(), beancurdCubeList);
                // The cube section handles only jump modes "1" to "3"; other values are ignored.
                beancurdCubeAdapter.setOnBeancurdCubeClickListener(new BeancurdCubeAdapter.OnBeancurdCubeClickListener() {
                    @Override
                    public void onBeancurdCubeClick(HomeBannerBean childBanner) {
                        if (StringUtils.string2boolean(childBanner.getIsLogin())) {
                            if (!isLogin()) {
                                return;
                            }
                        }

                        String jumpMode = childBanner.getJumpMode();
                        if ("1".equals(jumpMode)) {
                            goWebPage(childBanner.getBannerName(), childBanner.getLinkAddress());

                        } else if ("2".equals(jumpMode)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("key_topbar_title", childBanner.getBannerName());
                            bundle.putString("KEY_TYPE", childBanner.getType());
                            goPage(BannerClassifyListActivity.class, bundle);

                        } else if ("3".equals(jumpMode)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("key_topbar_title", childBanner.getBannerName());
                            bundle.putString("KEY_TYPE", childBanner.getType());
                            goPage(BeancurdCubeActivity.class, bundle);
                        }

                    }
                });
            } else {
                beancurdCubeAdapter.notifyDataSetChanged();
            }
            adapters.add(beancurdCubeAdapter);
            pool.setMaxRecycledViews(typeIndex, 10);
            typeIndex++;
            // Each cube cell counts as one item toward the sort bar's position.
            sortPostion += beancurdCubeList.size();

        }

        //推荐有礼
        if (!recommendList.isEmpty()) {
            if (recommendAdapter == null) {
                recommendAdapter = new RecommendAdapter(getActivity(), recommendList);
                recommendAdapter.setOnRecommendViewClickListener(goodsId -> {
                    goGoodsDetail(goodsId);
                });
            } else {
                recommendAdapter.notifyDataSetChanged();
            }
            adapters.add(recommendAdapter);
            pool.setMaxRecycledViews(typeIndex, 10);
            typeIndex++;
            sortPostion++;
        }

        //商品
        if (!goodsList.isEmpty()) {
            if (goodsListAdapter == null) {
                goodsListAdapter = new GoodsListAdapter(getActivity(), goodsList);
                goodsListAdapter.setOnGoodsClickListener(goodsId -> {
                    goGoodsDetail(goodsId);
                });
            } else {
                goodsListAdapter.notifyDataSetChanged();
            }
            // The title, sort bar and footer adapters exist only alongside goods. They are added
            // in the order title, sort bar, goods, footer, so the footer is the last item that the
            // scroll listener's bottom check reaches.
            if (newsTitleAdapter == null) {
                newsTitleAdapter = new NewsTitleAdapter(getActivity());
            }

            if (sortAdapter == null) {
                sortAdapter = new SortAdapter(getActivity());
                sortAdapter.setOnSortClickListener(this);
            } else {
                sortAdapter.notifyDataSetChanged(true);
            }

            if (loadingMoreAdapter == null) {
                loadingMoreAdapter = new LoadingMoreAdapter(getActivity(), status);
                loadingMoreAdapter.setOnLoadAgainListener(this);
            } else {
                loadingMoreAdapter.notifyChanged(status);
            }

            adapters.add(newsTitleAdapter);
            // The news title adds the final item before the sort bar. Example: banner 1 + 8
            // categories + activity 1 + 4 cubes + recommend 1 + title 1 gives sort bar position
            // 16.
            sortPostion ++;
            typeIndex++;
            pool.setMaxRecycledViews(typeIndex, 10);
            typeIndex++;
            adapters.add(sortAdapter);
            adapters.add(goodsListAdapter);
            pool.setMaxRecycledViews(typeIndex, 20);
            adapters.add(loadingMoreAdapter);

        }

        // A new DelegateAdapter is created on each call and bound to the same layout manager;
        // setAdapter replaces the previous one.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.setAdapters(adapters);
        rvFeatured.setAdapter(delegateAdapter);
        // Hides the loading view and shows the refresh layout, which contains the list.
        ltLoading.setVisibility(View.GONE);
        srltFeatured.setVisibility(View.VISIBLE);

    }

    @Override
    public void showSortGoods(LoadStatus status) {
        showMoreGoods(status);
        //排序結果,滚动到排序条
        if (sortAdapter.isSticky()) {
            rvFeatured.scrollToPosition(sortPostion);
        }
    }

    @Override
    public void showMoreGoods(LoadStatus status) {
        // Until initUi has built the goods section, these adapters are null and paging results are
        // ignored.
        if (goodsListAdapter != null && loadingMoreAdapter != null) {
            goodsListAdapter.notifyDataSetChanged();
            loadingMoreAdapter.notifyChanged(status);
        }
    }


    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        initRv();

        srltFeatured.setOnRefreshListener(this);
    }


    /**
     * Runs on every scroll event. The pre-decrement turns itemCount into the last index: with 20
     * items, reaching position 19 triggers loadMoreGoods. Requiring a position above 0 skips lists
     * whose only visible item is the first. The listener does not debounce, so continued scrolling
     * at the bottom calls the presenter again.
     */
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int lastVisibleItemPosition = ((VirtualLayoutManager) layoutManager).findLastVisibleItemPosition();
            int itemCount = recyclerView.getAdapter().getItemCount();
            if (lastVisibleItemPosition > 0 && lastVisibleItemPosition >= --itemCount) {
                //滚动到最下面加载数据
                featurePresenter.loadMoreGoods();
            }

            changeTopBg();
        }
    };

    /**
     * The pool is created once and shared, so the caps that initUi sets on it apply across
     * rebuilds of the DelegateAdapter.
     */
    private void initRv() {
        rvFeatured.addOnScrollListener(onScrollListener);
        layoutManager = new VirtualLayoutManager(getActivity());
        rvFeatured.setLayoutManager(layoutManager);
        pool = new RecyclerView.RecycledViewPool();
        rvFeatured.setRecycledViewPool(pool);


    }

    @Override
    protected IBasePresenter initPresenter() {
        String slideArea = getArguments() != null ? getArguments().getString("data") : "";
        featurePresenter = new FeaturePresenter(this, slideArea);
        return featurePresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. initView binds again when a new view is created, and a
        // second unbind on the same binding throws.
        unbinder.unbind();
    }

    @Override
    public void onSortClick(String saleFlage, String priceFlage) {
        // Sort results come back through showSortGoods, which may scroll to the sort bar.
        featurePresenter.refreshSort(saleFlage, priceFlage);
    }

    /**
     * The banner is the first adapter and occupies position 0. Once any later item is the first
     * one visible, the parent shows its top background; otherwise it hides it. Nothing changes
     * when there is no banner section.
     */
    public void changeTopBg() {
        if (bannerAdapter == null) {
            return;
        }
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItemPosition > 0) {
            ((HomeFragment) getParentFragment()).showTopBg();
        } else {
            ((HomeFragment) getParentFragment()).hideTopBg();
        }
    }

    @Override
    public void onLoadAgain() {
        // Called from the footer's retry action and uses the same paging request as the scroll
        // listener.
        featurePresenter.loadMoreGoods();
    }


    /**
     * Opens the goods detail screen with the id under KEY_ID. Both the recommend and the
     * goods-list clicks use it.
     */
    private void goGoodsDetail(String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", goodsId);
        goPage(GoodsDetailActivity.class, bundle);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads through the presenter; initUi later calls finishRefresh to close
        // the spinner.
        featurePresenter.refresh();
    }
}
