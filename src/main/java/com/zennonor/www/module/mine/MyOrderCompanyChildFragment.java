/*
 * Shows one filtered list of company orders inside the pager of MyOrderCompanyFragment and acts as
 * the view for a MyOrderCompanyPresenter built from the "KEY_CODE" and "KEY_TYPE" arguments.
 * Pull-to-refresh and load-more gestures call the presenter's refresh and loadMore. The presenter
 * answers through startRefresh, showRefresh and showLoadMore, which settle the SmartRefreshLayout
 * state, the empty placeholder and the adapter. The order type it reports comes from the parent
 * fragment, which asks the host activity. A local broadcast receiver registered in onCreate
 * restarts a refresh whenever the change-order-type action arrives.
 */
package com.zennonor.www.module.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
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
import com.zennonor.www.adapter.MyOrderCompanyAdapter;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.OrderCompanyBean;
import com.zennonor.www.contract.MyOrderCompanyContract;
import com.zennonor.www.contract.MyOrderCompanyPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyOrderCompanyChildFragment extends BaseFragment implements MyOrderCompanyContract.View,OnRefreshLoadMoreListener {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srlt)
    SmartRefreshLayout srlt;
    Unbinder unbinder;
    @BindView(R.id.lt_no_data)
    LinearLayout ltNoData;
    private MyOrderCompanyPresenter presenter;
    private MyOrderCompanyAdapter adapter;
    private OrderChangeReceiver orderChangeReceiver;

    public MyOrderCompanyChildFragment() {

    }

    /**
     * code comes from the parent page and type is one of the four filters "1" to "4". Both go into
     * the arguments, which the platform keeps when it re-creates the fragment.
     */
    public static MyOrderCompanyChildFragment newInstance(String code,String type) {
        MyOrderCompanyChildFragment fragment = new MyOrderCompanyChildFragment();
        Bundle args=new Bundle();
        args.putString("KEY_CODE",code);
        args.putString("KEY_TYPE",type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setReceiver();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order,null);
        initView(view);
        return view;
    }

    @Override
    protected void onPreAndVisible() {
        super.onPreAndVisible();
        // The presenter is started from the base class's onPreAndVisible hook rather than from
        // view creation.
        presenter.start();
    }

    @Override
    protected void initView(View view) {

        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        srlt.setOnRefreshLoadMoreListener(this);

    }

    @Override
    protected IBasePresenter initPresenter() {
        // Both argument keys must have been set by newInstance; a fragment made through the empty
        // constructor alone has null arguments and would throw NullPointerException here.
        presenter=new MyOrderCompanyPresenter(this,getArguments().getString("KEY_CODE"),
                getArguments().getString("KEY_TYPE"));
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (orderChangeReceiver!=null){
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(orderChangeReceiver);
        }
    }

    @Override
    public void startRefresh() {
        // The placeholder is hidden before autoRefresh, which starts the refresh animation and
        // calls onRefresh, which in turn calls presenter.refresh.
        ltNoData.setVisibility(View.GONE);
        srlt.autoRefresh();
    }

    @Override
    public void showRefresh(List<OrderCompanyBean> orderList, boolean hasMore) {
        // When hasMore is true, any earlier no-more-data footer state is reset so load-more works
        // again. When it is false, the refresh ends with the layout marked as having no more data.
        if (hasMore){
            srlt.resetNoMoreData();
            srlt.finishRefresh();
        }else {
            srlt.finishRefreshWithNoMoreData();
        }
        if (orderList.isEmpty()){
            ltNoData.setVisibility(View.VISIBLE);
        }else {
            ltNoData.setVisibility(View.GONE);
        }
        // The first result creates the adapter over this list. Later calls only notify it, so they
        // show new data only when the presenter refills that same first list.
        if (adapter==null){
            adapter=new MyOrderCompanyAdapter(getActivity(),orderList);
            rv.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }



    }



    private void setReceiver() {
        orderChangeReceiver = new OrderChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zennonor.www.change_order_type");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(orderChangeReceiver, intentFilter);

    }


    @Override
    public void showLoadMore(boolean hasMore) {
        // Mirrors showRefresh for the footer. This assumes showRefresh has already created the
        // adapter, because notifyDataSetChanged is called on it unconditionally.
        if (hasMore){
            srlt.resetNoMoreData();
            srlt.finishLoadMore();
        }else {
            srlt.finishLoadMoreWithNoMoreData();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getOrderType() {
        //订单类型
        return ((MyOrderCompanyFragment )getParentFragment()).getOrderType();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    class OrderChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action= intent.getAction();
            // Only the change-order-type action restarts the list; any other action is ignored.
            switch (action) {
                case "com.zennonor.www.change_order_type":
                    startRefresh();
                    break;
                default:
                    break;
            }

        }
    }
}
