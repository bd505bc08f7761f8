/*
 * Shows one page of a friend list chosen by a type string, loaded page by page through a
 * presenter. newInstance stores the type in the arguments, and initPresenter reads it back to
 * build the presenter. showRefresh reads the type again to pick the adapter form. The first load
 * starts from onPreAndVisible; after that, pull and swipe gestures on the refresh layout call
 * refresh or loadMore. The presenter answers through showRefresh and showLoadMore, and the adapter
 * is created on the first non-null refresh and only notified after that.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennonor.www.R;
import com.zennonor.www.adapter.MyFriendAdapter;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.FriendBean;
import com.zennonor.www.contract.MyFriendContract1;
import com.zennonor.www.presenter.MyFriendCompanyPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyFriendCompanyFragment extends BaseFragment implements MyFriendContract1.View, OnRefreshLoadMoreListener {

    @BindView(R.id.rv) RecyclerView rv;
    @BindView(R.id.srlt) SmartRefreshLayout srlt;
    @BindView(R.id.tv_num) TextView tvNum;
    @BindView(R.id.lt_no_data) LinearLayout ltNoData;
    Unbinder unbinder;
    private MyFriendCompanyPresenter presenter;
    private MyFriendAdapter adapter;
    /**
     * Type values passed to newInstance. Only TYPE_BUSINESS_FANS changes behaviour in this class,
     * by choosing the adapter's form with the extra flag.
     */
    public static final String TYPE_MY_FANS = "0";
    public static final String TYPE_MY_BUSINESS = "1";
    public static final String TYPE_BUSINESS_FANS = "2";

    public MyFriendCompanyFragment() {
    }

    /**
     * Stores the type under KEY_TYPE in the fragment's arguments. Both initPresenter and
     * showRefresh read that key, so they depend on arguments having been set here.
     */
    public static MyFriendCompanyFragment newInstance(String type) {
        MyFriendCompanyFragment fragment = new MyFriendCompanyFragment();
        Bundle args = new Bundle();
        args.putString("KEY_TYPE",type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_friend, null);
        initView( view );
        return view;
    }

    /**
     * The first load starts from this hook rather than from onCreateView. presenter must already
     * have been assigned by initPresenter, since it is only set there.
     */
    @Override protected void onPreAndVisible() {
        super.onPreAndVisible();
        presenter.start();
    }

    @Override protected void initView(View view) {
        // Binds the @BindView fields to views inside this layout. The returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind( this, view );
        srlt.setOnRefreshLoadMoreListener( this );
        rv.setLayoutManager( new LinearLayoutManager( getActivity() ) );
    }

    @Override protected IBasePresenter initPresenter() {
        return presenter = new MyFriendCompanyPresenter( this ,getArguments().getString("KEY_TYPE"));
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Hides the empty view until a result arrives. autoRefresh then drives the refresh layout into
     * refreshing, which calls onRefresh and so presenter.refresh.
     */
    @Override public void startRefresh() {
        ltNoData.setVisibility( View.GONE );
        srlt.autoRefresh();
    }

    @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override public void showRefresh(FriendBean info, List<FriendBean.ListBean> list, boolean canLoadMore) {
        // When more pages exist, resetNoMoreData clears any earlier no-more-data state so
        // load-more works again after a refresh. Otherwise the refresh finishes with the footer
        // already in its no-more-data state.
        if(canLoadMore) {
            srlt.resetNoMoreData();
            srlt.finishRefresh();
        }else {
            srlt.finishRefreshWithNoMoreData();
        }
        // The empty view shows only while the refreshed list is empty.
        if(list.isEmpty()){
            ltNoData.setVisibility( View.VISIBLE );
        }else{
            ltNoData.setVisibility( View.GONE );
        }
        // A null info leaves the count label and the list untouched, even though the refresh state
        // and the empty view above have already been updated.
        if(info == null) {
            return;
        }
        // For example, a total of 12 shows 总人数:12位, and the label is made visible only here.
        tvNum.setText(  "总人数:"+info.getTotal()+ "位");
        tvNum.setVisibility( View.VISIBLE );
        // The adapter is built once and keeps the first list it receives. Later refreshes only
        // notify it, so new rows appear only if that same list object is updated.
        if(adapter == null) {
            // The business-fans type uses the adapter's three-argument form with true; every other
            // type uses the two-argument form.
            if(TYPE_BUSINESS_FANS.equals(getArguments().getString("KEY_TYPE"))){
                adapter = new MyFriendAdapter( getActivity(), list ,true);
            }else{
                adapter = new MyFriendAdapter( getActivity(), list );
            }
            rv.setAdapter( adapter );
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Finishes the load-more gesture and marks no more data when canLoadMore is false. It then
     * redraws the list the adapter already holds.
     */
    @Override public void showLoadMore(boolean canLoadMore) {
        if(canLoadMore) {
            srlt.resetNoMoreData();
            srlt.finishLoadMore();
        }else {
            srlt.finishLoadMoreWithNoMoreData();
        }
        adapter.notifyDataSetChanged();
    }
}
