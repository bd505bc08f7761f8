/*
 * Shows a list of orders that can be pulled to refresh or scrolled to load more, with an
 * empty-state view when a refresh returns nothing. The presenter is built from two argument
 * values: the type set in newInstance and the order type set by changeOrderType, which defaults to
 * "0". Refresh and load-more gestures are only forwarded to the presenter, which answers through
 * showRefresh and showLoadMore.
 */
package com.zennonor.www.module.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennonor.www.R;
import com.zennonor.www.adapter.MyOrderAdapter;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.OrderBean;
import com.zennonor.www.contract.MyOrderContract;
import com.zennonor.www.presenter.MyOrderPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyOrderFragment extends BaseFragment implements MyOrderContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srlt)
    SmartRefreshLayout srlt;
    @BindView(R.id.lt_no_data)
    LinearLayout ltNoData;

    Unbinder unbinder;

    private MyOrderPresenter presenter;

    private MyOrderAdapter adapter;

    /**
     * The type goes into the arguments because initPresenter and changeOrderType call
     * getArguments() with no null check, so instances must come from here.
     */
    public static MyOrderFragment newInstance(String type) {
        MyOrderFragment f = new MyOrderFragment();
        Bundle b = new Bundle();
        b.putString("KEY_TYPE", type);
        f.setArguments(b);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_order, null);
        initView(v);
        return v;
    }

    @Override
    protected void onPreAndVisible() {
        // Loading starts from this base-class hook, not onCreateView, and needs presenter to have
        // been set by initPresenter.
        super.onPreAndVisible();
        presenter.start();
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        srlt.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected IBasePresenter initPresenter() {
        presenter = new MyOrderPresenter(this, getArguments().getString("KEY_TYPE"));
        presenter.setOrderType(getArguments().getString("KEY_ORDER_TYPE", "0"));
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void startRefresh() {
        // The empty view is hidden here before the refresh. showRefresh shows it for an empty
        // list and hides it otherwise.
        ltNoData.setVisibility(View.GONE);
        srlt.autoRefresh();
    }

    public void changeOrderType(String orderType) {
        // A page not made yet keeps the type in its arguments for initPresenter.
        getArguments().putString("KEY_ORDER_TYPE", orderType);
        // When the presenter exists, the type is set on it before startRefresh so that the refresh
        // uses the new type.
        if (presenter != null) {
            presenter.setOrderType(orderType);
            startRefresh();
        }
    }

    @Override
    public void showRefresh(List<OrderBean> list, boolean hasMore) {
        // resetNoMoreData clears a no-more state left by an earlier call, so load-more works again
        // once a refresh finds more. Otherwise the footer is marked finished in the same call.
        if (hasMore) {
            srlt.resetNoMoreData();
            srlt.finishRefresh();
        } else {
            srlt.finishRefreshWithNoMoreData();
        }
        if (list.isEmpty()) {
            ltNoData.setVisibility(View.VISIBLE);
        } else {
            ltNoData.setVisibility(View.GONE);
        }
        // Only the first call hands list to the adapter. Later calls just notify, so the adapter
        // must already hold the refreshed data, and list is used only for the empty check.
        if (adapter == null) {
            adapter = new MyOrderAdapter(getActivity(), list);
            rv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadMore(boolean hasMore) {
        if (hasMore) {
            srlt.resetNoMoreData();
            srlt.finishLoadMore();
        } else {
            srlt.finishLoadMoreWithNoMoreData();
        }
        // adapter stays null until showRefresh has run once, so a refresh has to finish before any
        // load-more result arrives.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh();
    }
}
