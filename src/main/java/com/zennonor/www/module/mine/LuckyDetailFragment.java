/*
 * Shows pages of lucky-coin records in a RecyclerView inside a SmartRefreshLayout. Loading starts
 * with presenter.refresh(true, true) when onPreAndVisible fires. Pull-down calls refresh(false,
 * false), pull-up calls loadMore, and the presenter answers through the refresh(list, hasMoreData)
 * and loadMore(hasMoreData) callbacks. The adapter is created on the first refresh callback and is
 * only notified after that.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zennonor.www.R;
import com.zennonor.www.adapter.LuckyDetailAdapter;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.LuckDetailBean;
import com.zennonor.www.contract.LuckDetailContract;
import com.zennonor.www.presenter.LuckDetailPresenter;

import java.util.List;

/**
 * The lucky-coin history page of LuckyFragment, paged like DeductionDetailFragment.
 */
public class LuckyDetailFragment extends BaseFragment implements OnRefreshLoadMoreListener, LuckDetailContract.View {
    private RecyclerView rv;
    private SmartRefreshLayout srlt;
    private LinearLayout ltNoData;

    private LuckDetailPresenter presenter;
    private LuckyDetailAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_luckey_detail, null);
        initView(view);
        return view;
    }

    @Override
    protected void initView(View view) {
        rv = view.findViewById(R.id.rv);
        srlt = view.findViewById(R.id.srlt);
        ltNoData = view.findViewById(R.id.lt_no_data);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        srlt.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void onPreAndVisible() {
        super.onPreAndVisible();
        presenter.refresh(true, true);
    }

    @Override
    protected IBasePresenter initPresenter() {
        presenter = new LuckDetailPresenter(this);
        return presenter;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh(false, false);
    }

    @Override
    public void refresh(List<LuckDetailBean> list, boolean hasMoreData) {
        if (hasMoreData) {
            // Clears an earlier no-more-data state, so pull-up loading works again after a refresh
            // reports more pages.
            srlt.resetNoMoreData();
            srlt.finishRefresh();
        } else {
            srlt.finishRefreshWithNoMoreData();
        }
        // An empty list shows the no-data view and hides the refresh layout. For example, 0
        // records leave ltNoData visible and srlt gone.
        ltNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        srlt.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        // Later calls use list only for the emptiness check above. The adapter was built from the
        // first list, so new rows appear only when that same list object is updated.
        if (adapter == null) {
            adapter = new LuckyDetailAdapter(list);
            rv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMore(boolean hasMoreData) {
        if (hasMoreData) {
            srlt.finishLoadMore();
        } else {
            srlt.finishLoadMoreWithNoMoreData();
        }
        // Needs the adapter from an earlier refresh callback; a loadMore callback arriving first
        // would find it null.
        adapter.notifyDataSetChanged();
    }
}
