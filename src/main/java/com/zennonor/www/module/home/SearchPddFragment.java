/*
 * Shows goods search results for one keyword in a pull-to-refresh list, with sort tabs for
 * default, sales and price, plus a coupon switch. User actions and refresh gestures go to
 * SearchPddPresenter, which answers through showRefresh, showLoadMore and showSort. The sort and
 * sortType fields hold the current sort, are sent to the presenter on every tab tap, and are
 * cleared by showRefresh when results arrive. The adapter is built once, by whichever comes first
 * of a non-empty refresh result or a sort result. Later results only notify it, so it keeps the
 * list it was built with.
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
import com.zennonor.www.adapter.PddGoodsListAdapter;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.contract.SearchAllNetworkContract;
import com.zennonor.www.presenter.SearchPddPresenter;
import com.zennonor.www.view.SwitchButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SearchPddFragment extends BaseFragment implements SearchAllNetworkContract.View, OnRefreshLoadMoreListener {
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
    @BindView(R.id.sbtn)
    SwitchButton sbtn;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.srlt_search)
    SmartRefreshLayout srltSearch;
    @BindView(R.id.lt_no_data)
    LinearLayout ltNoData;
    /**
     * Set in initView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.lt_deduction)
    LinearLayout ltDeduction;

    /**
     * Created in initPresenter; every click and refresh handler calls it, so it must exist before
     * the first refresh fires.
     */
    private SearchPddPresenter presenter;
    /**
     * Null until the first result that builds it; showLoadMore notifies it without a null check.
     */
    private PddGoodsListAdapter adapter;

    /**
     * Tab keys handled by setSort; the SORT_ strings are the values passed to the presenter as the
     * sort field.
     */
    private final int KEY_DEFAULT = 0;
    private final int KEY_SALES = 1;
    private final int KEY_PRICE = 2;
    private final String SORT_COMPREHENSIVE = "new";
    private final String SORT_SALE = "sale_num";
    private final String SORT_PRICE = "price";
    /**
     * Empty until a tab is tapped, and reset to empty by each non-empty refresh; sortType is
     * "desc", "asc" or empty.
     */
    private String sort = "";
    private String sortType = "";

    /**
     * Stores the keyword under "KEY_ID", which initPresenter reads back to seed the presenter.
     */
    public static SearchPddFragment newInstance(String keyword) {
        SearchPddFragment fragment = new SearchPddFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before autoRefresh, so the list and refresh listener are in place when
        // onRefresh reaches the presenter.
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
        sbtn.setChecked(false);
    }

    @Override
    protected IBasePresenter initPresenter() {
        // Reads the keyword put in by newInstance; getArguments returns null if the fragment was
        // made without arguments.
        presenter = new SearchPddPresenter(this, getArguments().getString("KEY_ID"));
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view field and click listener, so view fields are null from here on.
        unbinder.unbind();
    }

    @OnClick({R.id.lt_default, R.id.lt_sales, R.id.lt_price, R.id.lt_deduction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lt_default:
                setSort(KEY_DEFAULT);
                break;
            case R.id.lt_sales:
                setSort(KEY_SALES);
                break;
            case R.id.lt_price:
                setSort(KEY_PRICE);
                break;
            case R.id.lt_deduction:
                // Flips the switch first, then sends its new state as "true" or "false", so the
                // presenter gets what the switch shows.
                sbtn.setChecked(!sbtn.isChecked());
                presenter.refreshHasCoupon(sbtn.isChecked() ? "true" : "false");
                break;
        }
    }

    /**
     * Updates sort and sortType for the tapped tab, redraws the check and arrow icons of all three
     * tabs, then asks the presenter to reload with that pair. Example: from a fresh state, tapping
     * sales gives ("sale_num", "desc"), tapping it again gives ("sale_num", "asc"), then tapping
     * price gives ("price", "desc").
     */
    private void setSort(int position) {
        switch (position) {
            case KEY_DEFAULT:
                sort = SORT_COMPREHENSIVE;
                // Default sort carries no direction, and its tab shows no arrow.
                sortType = "";
                tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_y), null, null, null);
                tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
                break;
            case KEY_SALES:
                // Selecting the active sort again flips between descending and ascending
                if (sort.equals(SORT_SALE))
                    sortType = "desc".equals(sortType) ? "asc" : "desc";
                else {
                    // A newly chosen tab always starts descending.
                    sort = SORT_SALE;
                    sortType = "desc";
                }
                tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, null, null);
                // The arrow follows the direction just chosen; any value other than "desc" draws
                // the ascending arrow.
                tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_y), null, ContextCompat.getDrawable(getActivity(), sortType.equals("desc") ? R.drawable.ic_sort_desc : R.drawable.ic_sort_asc), null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
                break;
            case KEY_PRICE:
                if (sort.equals(SORT_PRICE))
                    sortType = "desc".equals(sortType) ? "asc" : "desc";
                else {
                    sort = SORT_PRICE;
                    sortType = "desc";
                }
                tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, null, null);
                tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_y), null, ContextCompat.getDrawable(getActivity(), sortType.equals("desc") ? R.drawable.ic_sort_desc : R.drawable.ic_sort_asc), null);
                break;
        }
        presenter.refreshSort(sort, sortType);
    }

    /**
     * Starts a search for a new keyword. It hides the empty hint and turns the coupon filter off
     * in both the switch and the presenter. autoRefresh then fires onRefresh, which calls
     * presenter.refresh. Sort fields are not touched here; showRefresh clears them once results
     * arrive.
     */
    public void refresh(String keyword) {
        ltNoData.setVisibility(View.GONE);
        sbtn.setChecked(false);
        presenter.setKeyWord(keyword);
        presenter.setHasCoupon("false");
        srltSearch.autoRefresh();
    }

    @Override
    public void showRefresh(boolean hasNext, List<GoodsBean> goods) {
        if (hasNext) {
            srltSearch.resetNoMoreData();
            srltSearch.finishRefresh();
        } else {
            srltSearch.finishRefreshWithNoMoreData();
        }
        // An empty result shows the hint and tells the adapter of the cleared list. The list
        // position and header stay as they were.
        if (goods.isEmpty()) {
            ltNoData.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            ltNoData.setVisibility(View.GONE);
            // The first results build the adapter on this list and send item clicks to the detail
            // page; later refreshes only notify it.
            if (adapter == null) {
                adapter = new PddGoodsListAdapter(getActivity(), goods);
                adapter.setOnPddGoodsListClickListener(new PddGoodsListAdapter.OnPddGoodsListClickListener() {
                    @Override
                    public void onGoodsClickListener(String id) {
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_ID", id);
                        // The clicked item's id travels under "KEY_ID" to PddGoodsDetailActivity.
                        goPage(PddGoodsDetailActivity.class, bundle);
                    }
                });
                rvSearch.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // A fresh result set resets sorting to nothing and the coupon switch to off, and
            // redraws the default tab as selected. The next sales or price tap then starts at
            // descending.
            sort = "";
            sortType = "";
            sbtn.setChecked(false);
            tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_y), null, null, null);
            tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
            // Returns to the top so the new first item is in view.
            rvSearch.scrollToPosition(0);
        }
    }

    @Override
    public void showLoadMore(boolean hasNext) {
        if (hasNext) {
            srltSearch.resetNoMoreData();
            srltSearch.finishLoadMore();
        } else {
            srltSearch.finishLoadMoreWithNoMoreData();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSort(boolean hasNext, List<GoodsBean> goods) {
        if (hasNext) {
            srltSearch.resetNoMoreData();
            srltSearch.finishRefresh();
        } else {
            srltSearch.finishRefreshWithNoMoreData();
        }
        if (!goods.isEmpty()) {
            ltNoData.setVisibility(View.GONE);
        }
        // Builds the adapter even for an empty list, so after any sort result the adapter exists.
        if (adapter == null) {
            adapter = new PddGoodsListAdapter(getActivity(), goods);
            adapter.setOnPddGoodsListClickListener(new PddGoodsListAdapter.OnPddGoodsListClickListener() {
                @Override
                public void onGoodsClickListener(String id) {
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_ID", id);
                    goPage(PddGoodsDetailActivity.class, bundle);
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
        presenter.loadMoreGoods();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh();
    }
}
