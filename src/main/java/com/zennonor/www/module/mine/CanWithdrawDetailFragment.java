/*
 * Shows a paged list of account detail records inside a pull-to-refresh layout, with a no-data
 * panel that can replace the list. Swipe gestures go to the presenter's refresh and loadMore. The
 * presenter reports back through startRefresh, refresh(list, hasMore) and loadMore(hasMore). The
 * adapter is built around the first list the presenter delivers, and later calls only notify it.
 * Updates therefore reach the screen only if the presenter keeps changing that same list object.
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
import com.zennonor.www.adapter.CanWithdrawDetailAdapter;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.AccountDetailBean;
import com.zennonor.www.contract.CanWithdrawDetailContract;
import com.zennonor.www.presenter.CanWithdrawDetailPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/*
 * 可提现明细页
 * */
public class CanWithdrawDetailFragment extends BaseFragment implements CanWithdrawDetailContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srlt)
    SmartRefreshLayout srlt;
    @BindView(R.id.lt_main)
    LinearLayout ltMain;
    @BindView(R.id.lt_no_data)
    LinearLayout ltNoData;
    Unbinder unbinder;

    private CanWithdrawDetailPresenter presenter;
    /**
     * Created lazily in refresh from the first delivered list and reused for every later refresh
     * and load-more.
     */
    private CanWithdrawDetailAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent and bound at once, so the fields are ready for
        // onPreAndVisible.
        View view = inflater.inflate(R.layout.fragment_account_detail, null);
        initView(view);
        return view;
    }

    @Override
    protected void onPreAndVisible() {
        super.onPreAndVisible();
        // The main panel is shown again before loading, because an earlier empty result may have
        // left only the no-data panel visible.
        ltNoData.setVisibility(View.GONE);
        ltMain.setVisibility(View.VISIBLE);
        // Starts the presenter's loading; results arrive through startRefresh, refresh or
        // loadMore.
        presenter.start();
    }

    /*
     * 初始化控件
     * */
    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // Both pull-down and pull-up gestures are handled by this fragment and passed straight to
        // the presenter.
        srlt.setOnRefreshLoadMoreListener(this);
        // A vertical linear layout manager; the adapter is only attached once the first data
        // arrives.
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /*
     * 创建presenter
     * */
    @Override
    protected IBasePresenter initPresenter() {
        presenter = new CanWithdrawDetailPresenter(this);
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /*
     * 上拉加载
     * */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Only forwards the gesture; the layout's loading state ends in loadMore(boolean).
        presenter.loadMore();
    }

    /*
     * 下拉刷新
     * */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only forwards the gesture; the layout's refreshing state ends in refresh(List, boolean).
        presenter.refresh();
    }

    @Override
    public void startRefresh() {
        // Resets the panels before starting the refresh animation.
        ltNoData.setVisibility(View.GONE);
        ltMain.setVisibility(View.VISIBLE);
        // SmartRefreshLayout's autoRefresh also fires onRefresh, so this leads back into
        // presenter.refresh().
        srlt.autoRefresh();
    }

    /*
     * 刷新加载判断，处理是否有数据，
     * */
    @Override
    public void refresh(List<AccountDetailBean> accountDetailBeans, boolean hasMore) {
        // With more data, the no-more flag is reset so pull-up works again after an earlier page
        // reported the end. Without more data, the refresh ends in the no-more state.
        if (hasMore) {
            srlt.resetNoMoreData();
            srlt.finishRefresh();
        } else {
            srlt.finishRefreshWithNoMoreData();
        }
        // An empty result switches to the no-data panel. A non-empty one changes no panels, so the
        // main panel depends on startRefresh or onPreAndVisible having shown it.
        if (accountDetailBeans.isEmpty()) {
            ltNoData.setVisibility(View.VISIBLE);
            ltMain.setVisibility(View.GONE);

        }
        // The first call wraps the delivered list in a new adapter; later calls only notify the
        // existing one.
        if (adapter == null) {
            adapter = new CanWithdrawDetailAdapter(accountDetailBeans);
            rv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /*
     * 加载更多完成，刷新列表
     * */
    @Override
    public void loadMore(boolean hasMoreData) {
        // Mirrors refresh: more data re-enables pull-up, otherwise load-more ends in the no-more
        // state.
        if (hasMoreData) {
            srlt.resetNoMoreData();
            srlt.finishLoadMore();
        } else {
            srlt.finishLoadMoreWithNoMoreData();
        }
        // Expects the adapter to exist, which it does once refresh has run at least once.
        adapter.notifyDataSetChanged();
    }
}
