/*
 * Lists deduction records in a pull-to-refresh list backed by DeductionDetailPresenter. When a
 * refresh returns nothing, an empty-state layout replaces the list. Becoming visible resets the
 * empty state and calls presenter.refresh(true, true). A manual pull calls
 * presenter.refresh(false, false), and a pull-up calls loadMore. The presenter answers through
 * refresh and loadMore, which end the layout's animations and redraw the adapter built on the
 * first refresh.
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
import com.zennonor.www.adapter.DeductionDetailAdapter;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.DeductionBean;
import com.zennonor.www.contract.DeductionDetailContract;
import com.zennonor.www.presenter.DeductionDetailPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class DeductionDetailFragment extends BaseFragment implements OnRefreshLoadMoreListener, DeductionDetailContract.View {
    Unbinder unbinder;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srlt)
    SmartRefreshLayout srlt;
    @BindView(R.id.lt_no_data)
    LinearLayout ltNoData;

    private DeductionDetailPresenter presenter;
    private DeductionDetailAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment_luckey_detail layout must contain rv, srlt and lt_no_data, or the binding
        // throws.
        View view = inflater.inflate(R.layout.fragment_luckey_detail,null);
        initView(view);
        return view;
    }

    @Override
    protected void onPreAndVisible() {
        super.onPreAndVisible();
        // Undoes any empty state from an earlier refresh before loading again, since a hidden srlt
        // cannot be pulled.
        ltNoData.setVisibility(View.GONE);
        srlt.setVisibility(View.VISIBLE);
        //自动刷新
        presenter.refresh(true,true);
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this,view);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        srlt.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected IBasePresenter initPresenter() {
        presenter = new DeductionDetailPresenter(this);
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // These flags differ from the ones onPreAndVisible passes; what they mean is up to the
        // presenter.
        presenter.refresh(false,false);
    }

    @Override
    public void refresh(List<DeductionBean> list, boolean hasNextPage) {
        if(hasNextPage){
            srlt.resetNoMoreData();
            srlt.finishRefresh();
        }else{
            srlt.finishRefreshWithNoMoreData();
        }

        // An empty list swaps the list for the no-data layout. A non-empty list does not switch
        // back; only onPreAndVisible does that. The list must not be null.
        if(list.isEmpty()){
            ltNoData.setVisibility(View.VISIBLE);
            srlt.setVisibility(View.GONE);
        }

        // The first list object stays inside the adapter and later refreshes only notify, so the
        // presenter must update that same list.
        if(adapter == null){
            adapter = new DeductionDetailAdapter(list);
            rv.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMore(boolean hasNextPage) {
        if(hasNextPage){
            srlt.resetNoMoreData();
            srlt.finishLoadMore();
        }else{
            srlt.finishLoadMoreWithNoMoreData();
        }
        // The adapter is expected to exist, so refresh must already have run once.
        adapter.notifyDataSetChanged();
    }
}
