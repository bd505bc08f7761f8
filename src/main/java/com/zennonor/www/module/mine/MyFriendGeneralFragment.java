/*
 * Shows the user's own friend list with the same layout and view contract as the company variant,
 * but with no type argument and a MyFriendPresenter1. Loading starts directly in onCreateView,
 * after initView has bound the views. This relies on presenter already having been set by
 * initPresenter. Refresh and load-more gestures go to the presenter, which reports back through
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
import com.zennonor.www.presenter.MyFriendPresenter1;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyFriendGeneralFragment extends BaseFragment  implements MyFriendContract1.View ,OnRefreshLoadMoreListener  {
    @BindView(R.id.rv) RecyclerView rv;
    @BindView(R.id.srlt) SmartRefreshLayout srlt;
    @BindView(R.id.tv_num) TextView tvNum;
    @BindView(R.id.lt_no_data) LinearLayout ltNoData;
    Unbinder unbinder;
    private MyFriendPresenter1 presenter;
    private MyFriendAdapter adapter;

    public MyFriendGeneralFragment() {
    }

    /**
     * No arguments are set here, because the presenter built in initPresenter takes no type.
     */
    public static MyFriendGeneralFragment newInstance() {
        MyFriendGeneralFragment fragment = new MyFriendGeneralFragment();
        return fragment;
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_friend, null);
        initView( view );
        // This must come after initView so that the views the presenter's callbacks touch are
        // already bound. Because it sits in onCreateView, loading starts again each time the view
        // is created.
        presenter.start();
        return view;
    }




    @Override protected void initView(View view) {
        unbinder = ButterKnife.bind( this, view );
        srlt.setOnRefreshLoadMoreListener( this );
        rv.setLayoutManager( new LinearLayoutManager( getActivity() ) );
    }

    @Override protected IBasePresenter initPresenter() {
        return presenter = new MyFriendPresenter1( this );
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clears the views bound in initView once the fragment's view is destroyed.
        unbinder.unbind();
    }

    /**
     * Hides the empty view until a result arrives. autoRefresh leads to onRefresh and so to
     * presenter.refresh.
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
        // resetNoMoreData re-enables load-more after an earlier page reported no more data.
        // Without more pages, the refresh ends in the no-more-data state.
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
        // With null info, neither the total nor the list is updated.
        if(info == null) {
            return;
        }
        // Shows the total from info; for example, 5 gives 总人数:5位.
        tvNum.setText(  "总人数:"+info.getTotal()+ "位");
        tvNum.setVisibility( View.VISIBLE );
        // The adapter wraps the first list it receives. Afterwards only notifyDataSetChanged is
        // called, so it keeps drawing that same list object.
        if(adapter == null) {
            adapter = new MyFriendAdapter( getActivity(), list );
            rv.setAdapter( adapter );
        }else{
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Runs after a page load: it sets or clears the no-more-data footer, then redraws the existing
     * list.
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
