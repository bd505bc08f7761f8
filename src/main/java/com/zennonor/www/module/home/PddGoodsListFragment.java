/*
 * Lists the goods of one category in a vertical RecyclerView, with pages loaded as the user
 * scrolls. newInstance stores the category id under "KEY_TYPE", and initPresenter reads it to
 * build the presenter. Loading starts from onPreAndVisible. Results arrive in showRefresh and
 * showLoadMore, and showRefresh calls refreshComplete on the host, so the host must be
 * PddGoodsListActivity. Tapping a goods item opens PddGoodsDetailActivity with its id.
 */
package com.zennonor.www.module.home;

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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennonor.www.R;
import com.zennonor.www.adapter.PddGoodsListAdapter;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.contract.JDGoodsListContract;
import com.zennonor.www.presenter.PddGoodsListPrensenter;

import java.util.List;

public class PddGoodsListFragment extends BaseFragment implements JDGoodsListContract.View, BaseQuickAdapter.RequestLoadMoreListener, PddGoodsListAdapter.OnPddGoodsListClickListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.lt_loading)
    LinearLayout ltLoading;
    @BindView(R.id.lt_no_data)
    LinearLayout ltNoData;
    /**
     * Set in initView and released in onDestroyView.
     */
    Unbinder unbinder;
    private PddGoodsListPrensenter presenter;
    private PddGoodsListAdapter adapter;

    /**
     * Putting the id in the arguments keeps it when the fragment is recreated. initPresenter reads
     * it from there.
     */
    public static PddGoodsListFragment newInstance(String id) {
        PddGoodsListFragment fragment = new PddGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TYPE", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so its root layout params are not taken from the
        // container.
        View view = inflater.inflate(R.layout.fragment_jd_goods_list, null);
        initView(view);
        return view;
    }

    @Override
    protected void onPreAndVisible() {
        super.onPreAndVisible();
        // Loading is started here, not in onCreateView.
        presenter.start();
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
    }

    /**
     * Called by the host activity when the user pulls to refresh on this page.
     */
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    protected IBasePresenter initPresenter() {
        // getArguments() is set only through newInstance. A fragment made with the bare
        // constructor fails here with a NullPointerException.
        presenter = new PddGoodsListPrensenter(this, getArguments().getString("KEY_TYPE"));
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void startRefresh() {
        presenter.refresh();
    }

    @Override
    public void showRefresh(List<GoodsBean> goodsList, boolean hasMore) {
        // The host is told first, so the pull animation stops even when the result is empty.
        PddGoodsListActivity activity = (PddGoodsListActivity) getActivity();
        activity.refreshComplete();
        // goodsList must not be null. An empty list swaps the loading view for the retry panel.
        if (goodsList.isEmpty()) {
            ltLoading.setVisibility(View.GONE);
            ltNoData.setVisibility(View.VISIBLE);
            return;
        }
        ltLoading.setVisibility(View.GONE);
        // The first non-empty result builds the adapter over that list and connects item clicks
        // and load-more. Later results only notify the adapter that its data changed.
        if (adapter == null) {
            adapter = new PddGoodsListAdapter(getActivity(), goodsList);
            adapter.setOnPddGoodsListClickListener(this);
            adapter.setOnLoadMoreListener(this, rv);
            rv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showLoadMore(boolean hasMore) {
        // When more pages exist, the load-more footer is reset for the next page. Otherwise it
        // shows the end-of-list state and stops asking for more.
        if (hasMore) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @OnClick(R.id.lt_no_data)
    public void onViewClicked() {
        // Hides the retry panel and asks the presenter to load the list again.
        ltNoData.setVisibility(View.GONE);
        presenter.refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMore();
    }

    @Override
    public void onGoodsClickListener(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", id);
        goPage(PddGoodsDetailActivity.class, bundle);
    }
}
