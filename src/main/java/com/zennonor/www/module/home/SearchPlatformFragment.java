/*
 * Shows a paged list of goods search results with pull-to-refresh, load-more and a four-item sort
 * header. Pull and load gestures reach onRefresh and onLoadMore, which ask the presenter for data.
 * The presenter answers through showRefresh, showLoadMore and showSort, which end the refresh or
 * load animation and update a single adapter that showRefresh or showSort creates on first use.
 * Header clicks go through onViewClicked to setSort, which keeps the active field and direction in
 * sort and sortType, redraws the four header labels and passes both strings to
 * presenter.refreshSort. refresh(keyWord) gives the presenter a new keyword and then runs the same
 * refresh path.
 */
package com.zennonor.www.module.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zennonor.www.R;
import com.zennonor.www.adapter.ShippingAdapter;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.contract.SearchPlatformContract;
import com.zennonor.www.listener.OnGoodsClickListener;
import com.zennonor.www.presenter.SearchPlatformPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 智购中心 搜索栏结果Fragment
 */
public class SearchPlatformFragment extends BaseFragment implements SearchPlatformContract.View, OnRefreshLoadMoreListener {

    /**
     * These fields are filled by ButterKnife in initView and set back to null when onDestroyView
     * unbinds, so they may only be used while the view exists.
     */
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.lt_default)
    LinearLayout ltDefault;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.lt_sales)
    LinearLayout ltSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.lt_price)
    LinearLayout ltPrice;
    @BindView(R.id.tv_deduction)
    TextView tvDeduction;
    @BindView(R.id.lt_deduction)
    LinearLayout ltDeduction;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.srlt_search)
    SmartRefreshLayout srltSearch;
    /**
     * This is the handle returned by ButterKnife.bind in initView; onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.lt_no_data)
    LinearLayout ltNoData;

    //排序标记 默认
    private final int KEY_DEFAULT = 0;

    /**
     * Keys 0 to 3 name the header items; onViewClicked maps each header layout to one of them, and
     * setSort switches on that value.
     */
    private final int KEY_SALES = 1;

    private final int KEY_PRICE = 2;

    private final int KEY_DEDUCTION = 3;

    /**
     * The adapter is built once around the first list it receives, and later results only call
     * notifyDataSetChanged. A list passed in after that is never handed to the adapter, which
     * keeps showing the first list object.
     */
    private ShippingAdapter adapter;


    private SearchPlatformPresenter presenter;

    /**
     * These are the field names sent to presenter.refreshSort as sort; an empty sort stands for
     * the default order.
     */
    private final String SORT_SALE = "itemsale";
    private final String SORT_PRICE = "itemendprice";
    private final String SORT_DEDUCTION = "couponmoney";

    //当前排序key
    private int currentKey = -1;
    /**
     * sort and sortType change together: sortType is "desc" or "asc" while a field is chosen, and
     * both are empty for the default order.
     */
    private String sort = "";
    private String sortType = "";

    private boolean isFirstShow = true;

    /**
     * Stores the given string under "KEY_ID" in the fragment arguments, where initPresenter reads
     * it to build the presenter; arguments survive re-creation of the fragment.
     */
    public static SearchPlatformFragment newInstance(String type) {
        SearchPlatformFragment fragment = new SearchPlatformFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views must be bound before autoRefresh, which starts the refresh animation and calls
        // onRefresh through the listener set in initView, loading the first page.
        View view = inflater.inflate(R.layout.fragment_search_platform, null);
        initView(view);
        srltSearch.autoRefresh();
        return view;
    }

    /**
     * 刷新
     *
     * @param keyWord
     */
    public void refresh(String keyWord) {
        // The no-data view is hidden here before a new keyword loads.
        ltNoData.setVisibility(View.GONE);
        // The keyword is set before autoRefresh so that the onRefresh it triggers queries with the
        // new keyword.
        presenter.setKeyWord(keyWord);
        srltSearch.autoRefresh();
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        rvSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
        srltSearch.setOnRefreshLoadMoreListener(this);
    }


    @Override
    protected IBasePresenter initPresenter() {
        // Reads the string that newInstance stored under "KEY_ID" and keeps the presenter in a
        // field for the refresh, sort and load calls.
        presenter = new SearchPlatformPresenter(this, getArguments().getString("KEY_ID"));
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears every bound view and header click listener, so no view field may be touched
        // after this point.
        unbinder.unbind();
    }

    @OnClick({R.id.lt_default, R.id.lt_sales, R.id.lt_price, R.id.lt_deduction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lt_default:
                currentKey = KEY_DEFAULT;
                setSort(KEY_DEFAULT);
                break;
            case R.id.lt_sales:
                currentKey = KEY_SALES;
                setSort(KEY_SALES);
                break;
            case R.id.lt_price:
                currentKey = KEY_PRICE;
                setSort(KEY_PRICE);
                break;
            case R.id.lt_deduction:
                currentKey = KEY_DEDUCTION;
                setSort(KEY_DEDUCTION);
                break;
        }
    }

    /**
     * Clicking the active field flips its direction, clicking another field starts at desc, and
     * default clears both; for example sales, sales, price gives itemsale desc, then itemsale asc,
     * then itemendprice desc. The chosen label gets ic_select_y plus an arrow for its direction,
     * and the others get ic_select_n and ic_sort_normal. The default label never carries an arrow.
     */
    private void setSort(int key) {
        switch (key) {
            case KEY_DEFAULT:
                sort = "";
                sortType = "";
                tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_y), null, null, null);
                tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
                tvDeduction.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
                break;
            case KEY_SALES:
                if (sort.equals(SORT_SALE)) {
                    sortType = sortType.equals("desc") ? "asc" : "desc";
                } else {
                    sort = SORT_SALE;
                    sortType = "desc";
                }

                tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, null, null);
                tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_y), null, ContextCompat.getDrawable(getActivity(), sortType.equals("desc") ? R.drawable.ic_sort_desc : R.drawable.ic_sort_asc), null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
                tvDeduction.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
                break;
            case KEY_PRICE:
                if (sort.equals(SORT_PRICE)) {
                    sortType = sortType.equals("desc") ? "asc" : "desc";
                } else {
                    sort = SORT_PRICE;
                    sortType = "desc";
                }

                tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, null, null);
                tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_y), null, ContextCompat.getDrawable(getActivity(), sortType.equals("desc") ? R.drawable.ic_sort_desc : R.drawable.ic_sort_asc), null);
                tvDeduction.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
                break;
            case KEY_DEDUCTION:
                if (sort.equals(SORT_DEDUCTION)) {
                    sortType = sortType.equals("desc") ? "asc" : "desc";
                } else {
                    sort = SORT_DEDUCTION;
                    sortType = "desc";
                }

                tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, null, null);
                tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
                tvDeduction.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_y), null, ContextCompat.getDrawable(getActivity(), sortType.equals("desc") ? R.drawable.ic_sort_desc : R.drawable.ic_sort_asc), null);
                break;
        }

        // This runs for every click, including a repeat click on the default item, so each click
        // asks the presenter for a freshly sorted list.
        presenter.refreshSort(sort, sortType);
    }

    /**
     * On failure, finishRefreshWithNoMoreData puts the layout into its no-more-data state.
     * Load-more then stays blocked until a later success calls resetNoMoreData.
     */
    @Override
    public void showRefresh(boolean isSuccess, List<GoodsBean> goodsBeans) {
        if (isSuccess) {
            srltSearch.resetNoMoreData();
            srltSearch.finishRefresh();
        } else {

            srltSearch.finishRefreshWithNoMoreData();
        }


        // Returns before the sort header is touched. On an empty result the
        // header keeps whatever sort was selected.
        if (goodsBeans.isEmpty()) {
            ltNoData.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        }
        ltNoData.setVisibility(View.GONE);


        if (adapter == null) {
            adapter = new ShippingAdapter(getActivity(), goodsBeans);
            // A goods click opens GoodsDetailActivity with the goods id under "KEY_ID".
            adapter.setOnGoodsClickListener(new OnGoodsClickListener() {
                @Override
                public void onGoodsClickListener(String goodsId) {
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_ID", goodsId);
                    goPage(GoodsDetailActivity.class, bundle);
                }
            });
            rvSearch.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        //刷新时，重置排序框
        sort = "";
        // The presenter is not called here; only the local sort strings and the header go back to
        // default, so the next click on a field starts at desc.
        sortType = "";
        tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_y), null, null, null);
        tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
        tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
        tvDeduction.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
    }

    /**
     * Footer handling follows the same rule as showRefresh. No list arrives here, so new items
     * appear only if they were added to the list the adapter already holds.
     */
    @Override
    public void showLoadMore(boolean isSuccess) {

        if (isSuccess) {
            srltSearch.resetNoMoreData();
            srltSearch.finishLoadMore();
        } else {
            srltSearch.finishLoadMoreWithNoMoreData();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Unlike showRefresh, this keeps the header state set by setSort and creates the adapter even
     * for an empty list. It only hides the no-data view when goods exist and never shows it.
     */
    @Override
    public void showSort(boolean isSuccess, List<GoodsBean> goodsBeans) {
        if (isSuccess) {
            srltSearch.resetNoMoreData();
            srltSearch.finishRefresh();
        } else {

            srltSearch.finishRefreshWithNoMoreData();
        }
        if (!goodsBeans.isEmpty()) {
            ltNoData.setVisibility(View.GONE);
        }

        if (adapter == null) {
            adapter = new ShippingAdapter(getActivity(), goodsBeans);
            adapter.setOnGoodsClickListener(new OnGoodsClickListener() {
                @Override
                public void onGoodsClickListener(String goodsId) {
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_ID", goodsId);
                    goPage(GoodsDetailActivity.class, bundle);
                }
            });
            rvSearch.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Scrolling back to the first position puts the start of the new order in view instead of
        // the old scroll offset.
        rvSearch.scrollToPosition(0);

    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMoreGoods();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh();
    }
}
