/*
 * Shows a category page as one RecyclerView stacked from vlayout sub-adapters: second-level
 * categories, a spacer, a sort bar, a goods list and a load-more footer. The presenter, built with
 * the "data" argument, is asked to refresh on first visibility, on pull-to-refresh and on retry
 * taps, and it answers through initUi, showSortGoods, showMoreGoods or loadError. Sort taps,
 * footer retries and scrolling to the last item send sort and paging requests back to it. Each
 * initUi call rebuilds the DelegateAdapter and records where the sort bar sits, so a later sort
 * can scroll back to it.
 */
package com.zennonor.www.module.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zennonor.www.R;
import com.zennonor.www.adapter.GoodsListAdapter;
import com.zennonor.www.adapter.SecondClassifyAdapter;
import com.zennonor.www.adapter.SortAdapter;
import com.zennonor.www.adapter.SpaceAdapter;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.ClassifyBean;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.contract.CommonClassifyContract;
import com.zennonor.www.loadmore.LoadStatus;
import com.zennonor.www.loadmore.LoadingMoreAdapter;
import com.zennonor.www.presenter.CommonClassifyPresenter;
import com.zennonor.www.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedList;
import java.util.List;

public class CommonClassifyFragment extends BaseFragment implements CommonClassifyContract.View, SortAdapter.OnSortClickListener, LoadingMoreAdapter.OnLoadAgainListener, OnRefreshListener {


    @BindView(R.id.rv_com_cla)
    RecyclerView rvComCla;
    @BindView(R.id.srlt_com_cla)
    SmartRefreshLayout srltComCla;
    @BindView(R.id.lt_loading)
    LinearLayout ltLoading;
    @BindView(R.id.lt_no_data)
    LinearLayout ltNoData;
    Unbinder unbinder;
    private SecondClassifyAdapter secondClassifyAdapter;
    private SortAdapter sortAdapter;
    private GoodsListAdapter goodsListAdapter;
    private LoadingMoreAdapter loadingMoreAdapter;
    private VirtualLayoutManager layoutManager;
    /**
     * Set by the first initUi, after which onPreAndVisible stops requesting the initial load, so
     * returning to the fragment does not refetch.
     */
    private boolean isShowed = false;
    private SpaceAdapter spaceAdapter;
    /**
     * Adapter position of the sort bar: category count plus one for the spacer, or 0 when there
     * are no categories; for example 6 categories give 7.
     */
    private int sortPostion;
    private CommonClassifyPresenter commonClassifyPresenter;

    /**
     * Stores the first-level category id under "data", which initPresenter and the category click
     * handler read back, falling back to an empty string when arguments are absent.
     */
    public static CommonClassifyFragment newInstance(String id) {
        CommonClassifyFragment fragment = new CommonClassifyFragment();
        Bundle args = new Bundle();
        args.putString("data", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes are not applied against
        // the container.
        View inflate = inflater.inflate(R.layout.fragment_common_classify, null);
        initView(inflate);
        return inflate;
    }

    @Override
    protected void initView(View rootView) {
        // Binding has to come before the refresh listener and initRv, because both use bound
        // fields; onDestroyView releases the Unbinder.
        unbinder = ButterKnife.bind(this, rootView);
        srltComCla.setOnRefreshListener(this);
        initRv();

    }

    private void initRv() {
        // The listener is a field initializer, so it already exists when this runs.
        rvComCla.addOnScrollListener(onScrollListener);
        layoutManager = new VirtualLayoutManager(getActivity());
        rvComCla.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        rvComCla.setRecycledViewPool(recycledViewPool);
        // Lets the shared pool keep up to ten recycled views of view type 0.
        recycledViewPool.setMaxRecycledViews(0, 10);
    }

    @Override
    protected IBasePresenter initPresenter() {
        commonClassifyPresenter = new CommonClassifyPresenter(this, getArguments() != null ? getArguments().getString("data") : "");
        return commonClassifyPresenter;
    }

    @Override
    protected void onPreAndVisible() {
        super.onPreAndVisible();
        if (!isShowed) {
            commonClassifyPresenter.refresh(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Stops the refresh spinner and rebuilds the adapter list from scratch; empty categories leave
     * out the category adapter and spacer, and empty goods leave out the sort bar, goods list and
     * footer.
     */
    @Override
    public void initUi(List<ClassifyBean> classifyBeans, List<GoodsBean> goodsBeans, LoadStatus loadStatus) {

        srltComCla.finishRefresh();

        isShowed = true;
        sortPostion = 0;
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        if (!classifyBeans.isEmpty()) {
            // Adapters are created once and only notified on later calls, so click listeners are
            // attached once.
            if (secondClassifyAdapter == null) {
                secondClassifyAdapter = new SecondClassifyAdapter(getActivity(), classifyBeans);
                secondClassifyAdapter.setOnSecondClassifyClickLintener(classifyBean -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_ONE_CLA", getArguments() != null ? getArguments().getString("data") : "");
                    bundle.putString("KEY_TWO_CLA", classifyBean.getId());
                    bundle.putString("key_topbar_title", classifyBean.getName());
                    goPage(SecondGoodsListActivity.class, bundle);
                });
            } else {
                secondClassifyAdapter.notifyDataSetChanged();
            }
            adapters.add(secondClassifyAdapter);
            sortPostion = sortPostion + classifyBeans.size();
            // A new spacer is created on every call, unlike the other adapters.
            spaceAdapter = new SpaceAdapter(getActivity());
            adapters.add(spaceAdapter);
            sortPostion = sortPostion + 1;

        }

        if (!goodsBeans.isEmpty()) {
            if (goodsListAdapter == null) {
                goodsListAdapter = new GoodsListAdapter(getActivity(), goodsBeans);
                goodsListAdapter.setOnGoodsClickListener(id -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_ID", id);
                    goPage(GoodsDetailActivity.class, bundle);
                });
            } else {
                goodsListAdapter.notifyDataSetChanged();
            }
            if (sortAdapter == null) {
                sortAdapter = new SortAdapter(getActivity());
                sortAdapter.setOnSortClickListener(this);
            } else {
                sortAdapter.notifyDataSetChanged(true);
            }

            if (loadingMoreAdapter == null) {
                loadingMoreAdapter = new LoadingMoreAdapter(getActivity(), loadStatus);
                loadingMoreAdapter.setOnLoadAgainListener(this);

            } else {
                loadingMoreAdapter.notifyChanged(loadStatus);
            }
            adapters.add(sortAdapter);

            adapters.add(goodsListAdapter);

            adapters.add(loadingMoreAdapter);


        }
        // A fresh DelegateAdapter replaces the RecyclerView's previous adapter on every call.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.setAdapters(adapters);

        rvComCla.setAdapter(delegateAdapter);


        // The list layout is shown even when both lists were empty.
        ltLoading.setVisibility(View.GONE);
        ltNoData.setVisibility(View.GONE);
        srltComCla.setVisibility(View.VISIBLE);


    }

    /**
     * After a re-sort, refreshes the goods and footer, then scrolls to the sort bar position when
     * the sort adapter reports isSticky.
     */
    @Override
    public void showSortGoods(LoadStatus loadStatus) {
        showMoreGoods(loadStatus);
        if (sortAdapter.isSticky()) {
            rvComCla.scrollToPosition(sortPostion);
        }

    }

    /**
     * Updates the goods list and footer using adapters created in initUi.
     */
    @Override
    public void showMoreGoods(LoadStatus loadStatus) {
        goodsListAdapter.notifyDataSetChanged();
        loadingMoreAdapter.notifyChanged(loadStatus);
    }

    /**
     * The no-data layout shown here is also the retry button handled by onViewClicked.
     */
    @Override
    public void loadError() {
        ltNoData.setVisibility(View.VISIBLE);
        ltLoading.setVisibility(View.GONE);
        srltComCla.setVisibility(View.GONE);
    }


    /**
     * Retry shows the loading layout and repeats the same refresh(true) request used for the first
     * load.
     */
    @OnClick(R.id.lt_no_data)
    public void onViewClicked() {
        ltLoading.setVisibility(View.VISIBLE);
        ltNoData.setVisibility(View.GONE);
        srltComCla.setVisibility(View.GONE);
        commonClassifyPresenter.refresh(true);
    }

    @Override
    public void onSortClick(String sortField, String sortOrder) {
        commonClassifyPresenter.refreshSort(sortField, sortOrder);
    }

    @Override
    public void onLoadAgain() {
        commonClassifyPresenter.loadMoreGoods();

    }

    /**
     * Pull-to-refresh passes false, while the first load and retry pass true.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        commonClassifyPresenter.refresh(false);

    }

    // Loads the next page once the last item becomes visible
    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {


        // Triggers when the last visible position reaches the final adapter index; with 20 items
        // itemCount here is 19, so position 19 fires, and last > 0 skips the -1 reported when
        // nothing is visible and a lone item at 0. It can call loadMoreGoods on each scroll event
        // while the end stays visible.
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            super.onScrolled(recyclerView, dx, dy);
            VirtualLayoutManager layoutManager = (VirtualLayoutManager) recyclerView.getLayoutManager();
            int last = layoutManager.findLastVisibleItemPosition();
            int itemCount = recyclerView.getAdapter().getItemCount() - 1;
            if (last > 0 && last >= itemCount) {
                LogUtils.e("触发滑动到底部------");
                commonClassifyPresenter.loadMoreGoods();
            }
        }
    };


}
