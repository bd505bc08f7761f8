/*
 * Shows the goods of one category pair as a pull-to-refresh, load-more list. newInstance stores
 * the two category keys, initPresenter hands them to SecondClassifyPresenter, and onCreateView
 * binds views and asks for the first page; the presenter answers through initUi, showSortGoods,
 * showMoreGoods and loadError. Pull-to-refresh, sort clicks, reaching the list end, footer retry
 * and tapping the no-data panel each call back into the presenter. initUi, loadError and
 * onViewClicked each leave exactly one of the loading, list and no-data panels visible.
 */
package com.zennonor.www.module.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zennonor.www.R;
import com.zennonor.www.adapter.GoodsListAdapter;
import com.zennonor.www.adapter.SortAdapter;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.ClassifyBean;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.contract.CommonClassifyContract;
import com.zennonor.www.loadmore.LoadStatus;
import com.zennonor.www.loadmore.LoadingMoreAdapter;
import com.zennonor.www.presenter.SecondClassifyPresenter;
import com.zennonor.www.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedList;
import java.util.List;

public class SecondGoodsListFragment extends BaseFragment implements OnRefreshListener, CommonClassifyContract.View, SortAdapter.OnSortClickListener, LoadingMoreAdapter.OnLoadAgainListener {
  @BindView(R.id.rv_com_cla)
  RecyclerView rvComCla;
  @BindView(R.id.srlt_com_cla)
  SmartRefreshLayout srltComCla;
  Unbinder unbinder;
  @BindView(R.id.lt_loading)
  LinearLayout ltLoading;
  @BindView(R.id.lt_no_data)
  LinearLayout ltNoData;
  private SortAdapter sortAdapter;
  private GoodsListAdapter goodsListAdapter;
  private SecondClassifyPresenter presenter;
  private boolean isShowed = false;
  private VirtualLayoutManager layoutManager;
  private LoadingMoreAdapter loadingMoreAdapter;

  /**
   * These keys are the strings initPresenter reads back; renaming one side alone gives the
   * presenter null category values.
   */
  public static SecondGoodsListFragment newInstance(String oneClass, String twoClass) {
    SecondGoodsListFragment fragment = new SecondGoodsListFragment();
    Bundle bundle = new Bundle();
    bundle.putString("KEY_ONE_CLA", oneClass);
    bundle.putString("KEY_TWO_CLA", twoClass);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_common_classify, null);

    initView(view);
    // presenter must already exist here, since initView does not create it; the first load and the
    // no-data retry pass true, while pull-to-refresh passes false.
    presenter.refresh(true);

    return view;
  }

  @Override
  protected void initView(View view) {
    unbinder = ButterKnife.bind(this, view);

    srltComCla.setOnRefreshListener(this);

    initRv();

  }

  private void initRv() {
    // The scroll listener casts the layout manager to VirtualLayoutManager, so the manager set
    // below must stay that type.
    rvComCla.addOnScrollListener(onScrollListener);
    layoutManager = new VirtualLayoutManager(getActivity());
    rvComCla.setLayoutManager(layoutManager);
    //布局复用池，设置可缓存的View数量
    RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
    rvComCla.setRecycledViewPool(recycledViewPool);
    // Raises the cache limit only for view type 0; other view types keep the pool's default.
    recycledViewPool.setMaxRecycledViews(0, 10);
  }

  @Override
  protected IBasePresenter initPresenter() {
    presenter = new SecondClassifyPresenter(this, getArguments().getString("KEY_ONE_CLA"), getArguments().getString("KEY_TWO_CLA"));
    return presenter;
  }

  @Override
  protected void onPreAndVisible() {
    super.onPreAndVisible();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this every @BindView field is null until the next onCreateView binds again.
    unbinder.unbind();
  }

  @Override
  public void initUi(List<ClassifyBean> classifies, List<GoodsBean> goodsList, LoadStatus loadStatus) {

    srltComCla.finishRefresh();
    isShowed = true;

    // If goodsList is empty, no adapters are added and the no-data view is shown instead of the
    // list.
    List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    if (!goodsList.isEmpty()) {
      if (goodsListAdapter == null) {
        // The adapter keeps the list it was first given; later calls only notify it, so new pages
        // appear only if that same list object has been refilled.
        goodsListAdapter = new GoodsListAdapter(getActivity(), goodsList);
        goodsListAdapter.setOnGoodsClickListener(goodsId -> {
          Bundle bundle = new Bundle();
          bundle.putString("KEY_ID", goodsId);
          goPage(GoodsDetailActivity.class, bundle);
        });
      } else {
        goodsListAdapter.notifyDataSetChanged();
      }

      if (sortAdapter == null) {
        sortAdapter = new SortAdapter(getActivity());
        sortAdapter.setOnSortClickListener(this);
      } else {
        sortAdapter.notifyDataSetChanged(true);
      }

      if (loadingMoreAdapter == null) {
        loadingMoreAdapter = new LoadingMoreAdapter(getActivity(), loadStatus);
        loadingMoreAdapter.setOnLoadAgainListener(this);
      } else {
        loadingMoreAdapter.notifyChanged(loadStatus);
      }

      adapters.add(sortAdapter);
      adapters.add(goodsListAdapter);
      adapters.add(loadingMoreAdapter);
    }

    //将多Adapter数据进行合并处理
    DelegateAdapter mDelegateAdapter = new DelegateAdapter(layoutManager);
    mDelegateAdapter.setAdapters(adapters);

    rvComCla.setAdapter(mDelegateAdapter);

    ltLoading.setVisibility(View.GONE);
    srltComCla.setVisibility(goodsList.isEmpty() ? View.GONE : View.VISIBLE);
    ltNoData.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showSortGoods(LoadStatus loadStatus) {
    showMoreGoods(loadStatus);
    //排序完成之后，滑动到第一个位置
    rvComCla.scrollToPosition(0);
  }

  @Override
  public void showMoreGoods(LoadStatus loadStatus) {
    // Assumes initUi already created both adapters, which happens only after a non-empty page;
    // before that these fields are null.
    goodsListAdapter.notifyDataSetChanged();
    loadingMoreAdapter.notifyChanged(loadStatus);
  }

  @Override
  public void loadError() {
    ltNoData.setVisibility(View.VISIBLE);
    ltLoading.setVisibility(View.GONE);
    srltComCla.setVisibility(View.GONE);
  }

  @Override
  public void onSortClick(String sortField, String sortWay) {
    presenter.refreshSort(sortField, sortWay);
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Passes false here; the refresh indicator is closed again when initUi runs.
    presenter.refresh(false);
  }

  @Override
  public void onLoadAgain() {
    // Called from the footer's retry; it is the same request the end-of-list trigger makes.
    presenter.loadMoreGoods();
  }

  RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      VirtualLayoutManager manager = (VirtualLayoutManager) recyclerView.getLayoutManager();
      int lastItemPos = manager.findLastVisibleItemPosition();
      // Counts rows of the whole DelegateAdapter, so the sort bar and the footer are included in
      // the total.
      int totalItemCount = recyclerView.getAdapter().getItemCount();
      //为了当int length=x，index却输入x时，数组溢出（如new int[3],对应index最大为2）,所以--
      totalItemCount--;
      //当最后一个可见position为totalItemCount即加载到底时
      if (lastItemPos > 0 && lastItemPos >= totalItemCount) {
        LogUtils.e("触发滑动到底部------");
        presenter.loadMoreGoods();
      }
    }
  };

  @OnClick(R.id.lt_no_data)
  public void onViewClicked() {
    ltLoading.setVisibility(View.VISIBLE);
    ltNoData.setVisibility(View.GONE);
    srltComCla.setVisibility(View.GONE);

    presenter.refresh(true);
  }
}
