/*
 * Shows a searchable, sortable goods list for one category, with a coupon filter and paging
 * through pull-to-refresh and load-more. User actions here (sort taps, the coupon toggle, a new
 * keyword, pull gestures) become calls on SearchJDprensenter. The presenter answers through
 * showRefresh, showSort and showLoadMore, which update the list, the no-data panel and the refresh
 * layout's state. The sort and sortType fields hold the current sort between taps, and setSort
 * reads and changes them. A non-empty refresh result sets them, the switch and the header icons
 * back to their defaults.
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
import com.zennonor.www.adapter.JDGoodsListAdapter;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.contract.SearchAllNetworkContract;
import com.zennonor.www.presenter.SearchJDprensenter;
import com.zennonor.www.view.SwitchButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SearchJDFragment extends BaseFragment implements SearchAllNetworkContract.View, OnRefreshLoadMoreListener {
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
    @BindView(R.id.lt_deduction)
    LinearLayout ltDeduction;
    Unbinder unbinder;
    /**
     * These three keys are used only to choose a branch in setSort; the click handler maps each
     * header container to one of them.
     */
    private final int KEY_DEFAULT = 0;
    private final int KEY_SALES = 1;
    private final int KEY_PRICE = 2;

    /**
     * The SORT_ strings are passed to the presenter as the sort value, and setSort compares sort
     * against them to tell a repeat tap from a new choice.
     */
    private final String SORT_COMPREHENSIVE = "new"; //综合排序
    private final String SORT_SALE = "sale_num"; //销量
    private final String SORT_PRICE = "price";

    /**
     * An empty string means no sort has been chosen. sortType is "" for the default sort and
     * otherwise "desc" or "asc".
     */
    private String sort = "";
    private String sortType = "";

    private SearchJDprensenter presenter;
    private JDGoodsListAdapter adapter;


    /**
     * The category id goes into the arguments under KEY_ID, and initPresenter reads it back from
     * there. Arguments are kept when the system recreates the fragment, which a constructor
     * parameter would not be.
     */
    public static SearchJDFragment newInstance(String categoryId) {

        Bundle args = new Bundle();
        args.putString("KEY_ID", categoryId);
        SearchJDFragment fragment = new SearchJDFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_all_network, null);
        initView(view);
        // autoRefresh starts the refresh animation and calls onRefresh, so the first page loads as
        // soon as the view is built.
        srltSearch.autoRefresh();
        return view;

    }

    @Override
    protected void initView(View view) {
        // The binding is kept so onDestroyView can release it. The lines after it use views that
        // exist only once binding has run.
        unbinder = ButterKnife.bind(this, view);
        rvSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This fragment handles both pull-down and pull-up gestures, which go to onRefresh and
        // onLoadMore.
        srltSearch.setOnRefreshLoadMoreListener(this);
        sbtn.setChecked(false);
    }

    @Override
    protected IBasePresenter initPresenter() {
        // Every presenter call in this class goes through this field, and this is the only place
        // it is assigned.
        presenter = new SearchJDprensenter(this, getArguments().getString("KEY_ID"));
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields and removes the click listeners.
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
                // The switch is flipped first and then read again, so the presenter receives the
                // new state as the string "true" or "false".
                sbtn.setChecked(!sbtn.isChecked());
                presenter.refreshHasCoupon(sbtn.isChecked() ? "true" : "false");
                break;
        }
    }

    /**
     * Tapping the header that is already active flips the sort direction; tapping a different one
     * starts it at descending. For example, from sort "" a sales tap gives ("sale_num","desc"), a
     * second sales tap gives ("sale_num","asc"), and a price tap then gives ("price","desc"). The
     * default key always sends ("new",""). The left icon marks the chosen header, and the right
     * arrow shows its direction.
     */
    private void setSort(int key) {
        switch (key) {
            //综合排序
            case KEY_DEFAULT:
                sort = SORT_COMPREHENSIVE;
                sortType = "";
                tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(),
                        R.drawable.ic_select_y), null, null, null);
                tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(),
                        R.drawable.ic_select_n), null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);

                tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(),
                        R.drawable.ic_select_n), null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
                break;

            //销量排序
            case KEY_SALES:
                if (sort.equals(SORT_SALE)) {
                    // Any sortType other than "desc", including "", becomes "desc" only through
                    // the else branch, so a repeat tap toggles strictly between "desc" and "asc".
                    sortType = "desc".equals(sortType) ? "asc" : "desc";
                } else {
                    sort = SORT_SALE;
                    sortType = "desc";
                }


                tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(),
                        R.drawable.ic_select_n), null, null, null);
                tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(),
                        R.drawable.ic_select_y), null, ContextCompat.getDrawable(getActivity(),
                        !sortType.equals("desc") ? R.drawable.ic_sort_asc
                                : R.drawable.ic_sort_desc), null);

                tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(),
                        R.drawable.ic_select_n), null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);


                break;

            //价格排序
            case KEY_PRICE:

                if (sort.equals(SORT_PRICE)) {
                    sortType = "desc".equals(sortType) ? "asc" : "desc";
                } else {
                    sort = SORT_PRICE;
                    sortType = "desc";
                }

                tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(),
                        R.drawable.ic_select_n), null, null, null);
                tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(),
                        R.drawable.ic_select_n), null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);

                tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(),
                        R.drawable.ic_select_y), null, ContextCompat.getDrawable(getActivity(),
                        !sortType.equals("desc") ? R.drawable.ic_sort_asc
                                : R.drawable.ic_sort_desc), null);
                break;

        }
        // Runs for every key, so each tap requests a new sorted load, even a repeat tap on the
        // default header.
        presenter.refreshSort(sort, sortType);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMoreGoods();
    }

    /**
     * Starts a new search for keyword com with the coupon filter switched off. The filter is reset
     * both on screen and in the presenter so the two agree. The load itself runs through
     * autoRefresh, which ends in onRefresh.
     */
    public void refresh(String com) {
        ltNoData.setVisibility(View.GONE);
        sbtn.setChecked(false);
        presenter.setKeyWord(com);
        presenter.setHasCoupon("false");
        srltSearch.autoRefresh();
    }

    @Override
    public void showRefresh(boolean result, List<GoodsBean> goodsList) {
        // A true result clears any earlier no-more-data state so load-more works again. A false
        // result marks the list as finished, so the footer stops offering more pages.
        if (result) {
            srltSearch.resetNoMoreData();
            srltSearch.finishRefresh();
        } else {
            srltSearch.finishRefreshWithNoMoreData();
        }

        // An empty result shows the no-data panel and tells the adapter of the cleared list.
        if (goodsList.isEmpty()) {
            ltNoData.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            ltNoData.setVisibility(View.GONE);
            if (adapter == null) {
                adapter = new JDGoodsListAdapter(getActivity(), goodsList);
                adapter.setOnJDGoodsListClickListener(new JDGoodsListAdapter.OnJDGoodsListClickListener() {
                    @Override
                    public void onGoodsClickListener(String id) {
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_ID", id);
                        goPage(JDGoodsDetailActivity.class, bundle);
                    }
                });
                rvSearch.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            // A new non-empty result clears the sort to "" (not "new"), turns the coupon switch
            // off and marks the default header. The next sales or price tap therefore starts again
            // at descending.
            sort = "";
            sortType = "";
            sbtn.setChecked(false);


            tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(),
                    R.drawable.ic_select_y), null, null, null);
            tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(),
                    R.drawable.ic_select_n), null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);

            tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(),
                    R.drawable.ic_select_n), null, ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);


            // Jumps back to the top so the new result is seen from its first item.
            rvSearch.scrollToPosition(0);
        }

    }

    @Override
    public void showLoadMore(boolean result) {
        if (result) {
            srltSearch.resetNoMoreData();
            srltSearch.finishLoadMore();
        } else {
            srltSearch.finishLoadMoreWithNoMoreData();
        }
        // Uses adapter with no null check, so it expects a refresh or sort result to have created
        // the adapter already.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSort(boolean result, List<GoodsBean> goodsList) {
        if (result) {
            srltSearch.resetNoMoreData();
            srltSearch.finishRefresh();
        } else {
            srltSearch.finishRefreshWithNoMoreData();
        }
        // Unlike showRefresh, an empty sorted result leaves the no-data panel as it was and keeps
        // the current sort state and header icons.
        if (!goodsList.isEmpty()) {
            ltNoData.setVisibility(View.GONE);
        }
        // When no adapter exists yet, one is created here even from an empty list. This is the
        // same setup as in showRefresh, including the click that opens JDGoodsDetailActivity with
        // the goods id under KEY_ID.
        if (adapter == null) {
            adapter = new JDGoodsListAdapter(getActivity(), goodsList);
            adapter.setOnJDGoodsListClickListener(new JDGoodsListAdapter.OnJDGoodsListClickListener() {
                @Override
                public void onGoodsClickListener(String id) {
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_ID", id);
                    goPage(JDGoodsDetailActivity.class, bundle);
                }
            });

            rvSearch.setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }
        rvSearch.scrollToPosition(0);
    }
}
