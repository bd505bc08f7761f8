/*
 * Whole-network goods search results: a pull-to-refresh, pageable list with default, sales and
 * price sort headers and a coupon-deduction switch. The keyword reaches the presenter through the
 * arguments bundle. The refresh layout's callbacks drive presenter.refresh and loadMoreGoods,
 * while header taps call refreshSort or refreshHasCoupon. The presenter answers through
 * showRefresh, showLoadMore and showSort, which settle the layout's refresh state, toggle the
 * empty panel and create the adapter on first use. The local sort and sortType fields hold the
 * last values sent with refreshSort and are reset after a non-empty refresh.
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
import com.zennonor.www.adapter.AllNetGoodsAdapter;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.contract.SearchAllNetworkContract;
import com.zennonor.www.presenter.SearchAllNetworkPresenter;
import com.zennonor.www.view.SwitchButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SearchFullNetworkFragment extends BaseFragment
        implements SearchAllNetworkContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.lt_default)
    LinearLayout ltDefault;
    @BindView(R.id.lt_sales)
    LinearLayout ltSales;
    @BindView(R.id.lt_price)
    LinearLayout ltPrice;
    @BindView(R.id.sbtn)
    SwitchButton sbtn;
    @BindView(R.id.lt_deduction)
    LinearLayout ltDeduction;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.srlt_search)
    SmartRefreshLayout srltSearch;
    @BindView(R.id.lt_no_data)
    LinearLayout ltNoData;
    /**
     * Kept so onDestroyView can release the bindings made in initView.
     */
    Unbinder unbinder;

    private SearchAllNetworkPresenter presenter;
    private AllNetGoodsAdapter adapter;

    /**
     * Selectors passed to setSort. As constant ints they can serve as switch labels.
     */
    private final int KEY_DEFAULT = 0;
    private final int KEY_SALES = 1;
    private final int KEY_PRICE = 2;

    /**
     * Field names sent to the presenter as the sort argument.
     */
    private final String SORT_COMPREHENSIVE = "new";
    private final String SORT_SALE = "sale_num";
    private final String SORT_PRICE = "price";

    /**
     * Current sort field and direction. Both empty means no header has been chosen, which is also
     * the state after a non-empty refresh. sortType is "desc", "asc" or empty.
     */
    private String sort = "";
    private String sortType = "";

    /**
     * initPresenter reads KEY_ID from these arguments, so the fragment needs them present; this
     * factory supplies them.
     */
    public static SearchFullNetworkFragment newInstance(String keyWord) {
        SearchFullNetworkFragment fragment = new SearchFullNetworkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", keyWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before autoRefresh, which starts the first load through onRefresh.
        View view = inflater.inflate(R.layout.fragment_search_all_network, null);
        initView(view);
        srltSearch.autoRefresh();
        return view;
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        rvSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
        srltSearch.setOnRefreshLoadMoreListener(this);
        // The switch starts off. Only taps on lt_deduction turn it on, and refresh and showRefresh
        // turn it off again.
        sbtn.setChecked(false);
    }

    @Override
    protected IBasePresenter initPresenter() {
        presenter = new SearchAllNetworkPresenter(this, getArguments().getString("KEY_ID"));
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.lt_default, R.id.lt_sales, R.id.lt_price, R.id.lt_deduction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lt_deduction:
                // The switch is flipped before it is read, so the value sent is the new state:
                // going from off to on sends "true".
                sbtn.setChecked(!sbtn.isChecked());
                presenter.refreshHasCoupon(sbtn.isChecked() ? "true" : "false");
                break;
            case R.id.lt_sales:
                setSort(KEY_SALES);
                break;
            case R.id.lt_default:
                setSort(KEY_DEFAULT);
                break;
            case R.id.lt_price:
                setSort(KEY_PRICE);
                break;
        }
    }

    /**
     * Tapping the active sales or price header flips direction, while moving to one starts at
     * descending. For example, a sales tap with sort empty gives sale_num/desc, a second tap gives
     * sale_num/asc, and a price tap then gives price/desc. Default sends new with an empty
     * direction. All three headers' icons are repainted to match before refreshSort is called.
     */
    private void setSort(int key) {
        switch (key) {
            case KEY_DEFAULT:
                sort = SORT_COMPREHENSIVE;
                sortType = "";
                tvDefault.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_y), null, null,
                        null);
                tvSales.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null,
                        ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null,
                        ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
                break;
            case KEY_SALES:
                if (sort.equals(SORT_SALE)) {
                    // Toggles between "desc" and "asc". Any value other than "desc" becomes "asc".
                    sortType = "desc".equals(sortType) ? "asc" : "desc";
                } else {
                    sort = SORT_SALE;
                    sortType = "desc";
                }
                tvDefault.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, null,
                        null);
                tvSales.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_y), null,
                        ContextCompat.getDrawable(getActivity(),
                                sortType.equals("desc") ? R.drawable.ic_sort_desc : R.drawable.ic_sort_asc),
                        null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null,
                        ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
                break;
            case KEY_PRICE:
                if (sort.equals(SORT_PRICE)) {
                    sortType = "desc".equals(sortType) ? "asc" : "desc";
                } else {
                    sort = SORT_PRICE;
                    sortType = "desc";
                }
                tvDefault.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, null,
                        null);
                tvSales.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null,
                        ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_y), null,
                        ContextCompat.getDrawable(getActivity(),
                                sortType.equals("desc") ? R.drawable.ic_sort_desc : R.drawable.ic_sort_asc),
                        null);
                break;
        }
        // Runs on every tap, even when Default is tapped again with nothing changed.
        presenter.refreshSort(sort, sortType);
    }

    /**
     * Searches a new keyword in place. It hides the empty panel, turns the coupon switch off,
     * passes the keyword and a "false" coupon flag to the presenter, then autoRefresh triggers
     * onRefresh. Local sort state is left alone here; showRefresh resets it when results arrive.
     */
    public void refresh(String keyWord) {
        ltNoData.setVisibility(View.GONE);
        sbtn.setChecked(false);
        presenter.setKeyWord(keyWord);
        presenter.setHasCoupon("false");
        srltSearch.autoRefresh();
    }

    @Override
    public void showRefresh(boolean hasMore, List<GoodsBean> data) {
        // With hasMore false the layout is marked as having no more data. This blocks load-more
        // until resetNoMoreData runs on a later call.
        if (hasMore) {
            srltSearch.resetNoMoreData();
            srltSearch.finishRefresh();
        } else {
            srltSearch.finishRefreshWithNoMoreData();
        }
        // With no results, the empty panel is shown and the adapter is told of the cleared list.
        // The sort indicators stay as they were.
        if (data.isEmpty()) {
            ltNoData.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return;
        }
        ltNoData.setVisibility(View.GONE);
        // The adapter is built from the first non-empty list seen here. Later calls only notify
        // it, and the data argument is not passed on.
        if (adapter == null) {
            adapter = new AllNetGoodsAdapter(getActivity(), data);
            adapter.setOnGoodsClickListener(new AllNetGoodsAdapter.OnAllNetGoodsClickListener() {
                @Override
                public void onGoodsClickListener(String itemId) {
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_ID", itemId);
                    goPage(AllGoodsDetailActivity.class, bundle);
                }
            });
            rvSearch.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // A non-empty result set clears the sort choice and coupon switch and paints Default as
        // selected. sort becomes empty rather than new, so the next sales or price tap starts at
        // descending.
        sort = "";
        sortType = "";
        sbtn.setChecked(false);
        tvDefault.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_y), null, null,
                null);
        tvSales.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null,
                ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
        tvPrice.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null,
                ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);

        // Returns to the top so a new result set is shown from its first item.
        rvSearch.scrollToPosition(0);
    }

    @Override
    public void showLoadMore(boolean hasMore) {
        if (hasMore) {
            srltSearch.resetNoMoreData();
            srltSearch.finishLoadMore();
        } else {
            srltSearch.finishLoadMoreWithNoMoreData();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSort(boolean hasMore, List<GoodsBean> data) {
        if (hasMore) {
            srltSearch.resetNoMoreData();
            srltSearch.finishRefresh();
        } else {
            srltSearch.finishRefreshWithNoMoreData();
        }
        if (!data.isEmpty()) {
            ltNoData.setVisibility(View.GONE);
        }
        if (adapter == null) {
            adapter = new AllNetGoodsAdapter(getActivity(), data);
            adapter.setOnGoodsClickListener(new AllNetGoodsAdapter.OnAllNetGoodsClickListener() {
                @Override
                public void onGoodsClickListener(String itemId) {
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_ID", itemId);
                    goPage(AllGoodsDetailActivity.class, bundle);
                }
            });
            rvSearch.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        rvSearch.scrollToPosition(0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Page tracking stays in the presenter; this only forwards the layout's request.
        presenter.loadMoreGoods();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Also reached through autoRefresh, both in onCreateView and in refresh.
        presenter.refresh();
    }
}
