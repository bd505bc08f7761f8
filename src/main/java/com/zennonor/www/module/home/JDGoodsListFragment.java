/*
 * A fragment that shows one page of goods of a given type, taken from its "KEY_TYPE" argument, in
 * a vertical RecyclerView. A JDGoodsListPresenter does the loading: it starts when the fragment
 * first becomes visible and calls back showRefresh and showLoadMore. The loading, no-data and list
 * views switch according to those results. The host activity must be a JDGoodsListActivity,
 * because refresh results tell it to end its pull-to-refresh.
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
import com.zennonor.www.adapter.JDGoodsListAdapter;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.contract.JDGoodsListContract;
import com.zennonor.www.presenter.JDGoodsListPresenter;

import java.util.List;

public class JDGoodsListFragment extends BaseFragment implements JDGoodsListContract.View,
    BaseQuickAdapter.RequestLoadMoreListener, JDGoodsListAdapter.OnJDGoodsListClickListener {

  @BindView(R.id.rv)
  RecyclerView rv;
  @BindView(R.id.lt_loading)
  LinearLayout ltLoading;
  @BindView(R.id.lt_no_data)
  LinearLayout ltNoData;

  Unbinder unbinder;
  private JDGoodsListPresenter presenter;
  private JDGoodsListAdapter adapter;

  /**
   * Build instances only through this method, because initPresenter reads "KEY_TYPE" from the
   * arguments and would fail on a fragment created without them.
   */
  public static JDGoodsListFragment newInstance(String type) {
    JDGoodsListFragment goodsListFragment = new JDGoodsListFragment();
    Bundle bundle = new Bundle();
    bundle.putString("KEY_TYPE", type);
    goodsListFragment.setArguments(bundle);
    return goodsListFragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // initView runs before the view is returned, so the ButterKnife fields exist before any
    // presenter callback.
    View view = inflater.inflate(R.layout.fragment_jd_goods_list, null);
    initView(view);
    return view;
  }

  @Override
  protected void onPreAndVisible() {
    super.onPreAndVisible();
    // The first load is deferred until the fragment is both prepared and visible, so pages that
    // are never shown never load.
    presenter.start();
  }

  @Override
  protected void initView(View view) {
    unbinder = ButterKnife.bind(this, view);
    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    rv.setLayoutManager(manager);
  }

  /**
   * Public so the host activity can push its own pull-to-refresh down to this page.
   */
  public void onRefresh(){
    presenter.refresh();
  }

  @Override
  protected IBasePresenter initPresenter() {
    presenter = new JDGoodsListPresenter(this, getArguments().getString("KEY_TYPE"));
    return presenter;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls the bound fields, so presenter callbacks that arrive after this point would find no
    // views.
    unbinder.unbind();
  }


  @Override
  public void startRefresh() {
    presenter.refresh();
  }

  @Override
  public void showRefresh(List<GoodsBean> list, boolean hasMore) {
    ((JDGoodsListActivity) getActivity()).refreshComplete();
    // An empty result shows the no-data panel, and tapping it calls onViewClicked to retry.
    if (list.isEmpty()) {
      ltLoading.setVisibility(View.GONE);
      ltNoData.setVisibility(View.VISIBLE);
      return;
    }
    ltLoading.setVisibility(View.GONE);
    // The adapter is built once, from the first non-empty list. Later refreshes only ask it to
    // redraw.
    if (adapter == null) {
      adapter = new JDGoodsListAdapter(getActivity(), list);
      adapter.setOnJDGoodsListClickListener(this);
      adapter.setOnLoadMoreListener(this, rv);
      rv.setAdapter(adapter);
    } else {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void showLoadMore(boolean hasMore) {
    // loadMoreComplete lets the adapter ask for another page; loadMoreEnd stops further requests.
    if (hasMore) {
      adapter.loadMoreComplete();
    } else {
      adapter.loadMoreEnd();
    }
  }

  @OnClick(R.id.lt_no_data)
  public void onViewClicked() {
    // Hides the panel first, so it only comes back if the retry is empty again.
    ltNoData.setVisibility(View.GONE);
    presenter.refresh();
  }

  @Override
  public void onLoadMoreRequested() {
    presenter.loadMore();
  }

  @Override
  public void onGoodsClickListener(String goodsId) {
    // The goods id is passed under "KEY_ID" to the detail page.
    Bundle bundle = new Bundle();
    bundle.putString("KEY_ID", goodsId);
    goPage(JDGoodsDetailActivity.class, bundle);
  }
}
