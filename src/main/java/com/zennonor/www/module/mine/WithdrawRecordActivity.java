/*
 * Shows the user's withdrawal records in a list that the presenter fills page by page. Pulling
 * down calls refreshWithdraw and pulling up calls loadMoreWithdraw. The presenter answers with
 * showRefresh for a first page and showLoadMore for a later one, and each of those closes the
 * matching SmartRefreshLayout gesture. The first load starts from onCreate without any gesture.
 */
package com.zennonor.www.module.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zennonor.www.R;
import com.zennonor.www.adapter.WithdrawRecordAdapter;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.WithdrawRecordBean;
import com.zennonor.www.contract.WithdrawRecordContract;
import com.zennonor.www.presenter.WithdrawRecordPresenter;

import java.util.List;

/**
 * Withdrawal records, opened from WithdrawActivity's top bar: a paged list with pull to refresh.
 */
public class WithdrawRecordActivity extends BaseActivity implements WithdrawRecordContract.View, OnRefreshLoadMoreListener {
    private RecyclerView rv;
    private SmartRefreshLayout srlt;
    /**
     * Shown in place of the refresh layout when a refresh returns no records.
     */
    private LinearLayout ltNoData;

    private WithdrawRecordPresenter presenter;
    private WithdrawRecordAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_luckey_detail);
        // Uses the presenter that is assigned only in initPresenter, so initPresenter must have
        // run by this point.
        presenter.refreshWithdraw();
    }

    @Override
    protected void initView() {
        setBlackFontStatus(R.color.white);
        topBar.setTitle("提现记录");
        rv = findViewById(R.id.rv);
        srlt = findViewById(R.id.srlt);
        ltNoData = findViewById(R.id.lt_no_data);
        rv.setLayoutManager(new LinearLayoutManager(this));
        srlt.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected IBasePresenter initPresenter() {
        presenter = new WithdrawRecordPresenter(this);
        return presenter;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refreshWithdraw();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMoreWithdraw();
    }

    @Override
    public void showRefresh(List<WithdrawRecordBean> recordBeanList, boolean hasNext) {
        // With more pages, resetNoMoreData turns load-more back on after an earlier last page.
        // Without more pages, the layout stops offering load-more.
        if (hasNext) {
            srlt.resetNoMoreData();
            srlt.finishRefresh();
        } else {
            srlt.finishRefreshWithNoMoreData();
        }
        // An empty first page swaps the whole list area for the no-data view.
        ltNoData.setVisibility(recordBeanList.isEmpty() ? View.VISIBLE : View.GONE);
        srlt.setVisibility(recordBeanList.isEmpty() ? View.GONE : View.VISIBLE);
        // The adapter is built once, from the first list it is given. Later refreshes only notify
        // it of a change and do not pass recordBeanList to it.
        if (adapter == null) {
            adapter = new WithdrawRecordAdapter(this, recordBeanList);
            rv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadMore(boolean hasNext) {
        if (hasNext) {
            srlt.finishLoadMore();
        } else {
            srlt.finishLoadMoreWithNoMoreData();
        }
        // Assumes an earlier showRefresh has already created the adapter.
        adapter.notifyDataSetChanged();
    }
}
