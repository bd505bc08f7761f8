/*
 * Shows a pull-to-refresh list of goods whose data comes from a presenter that calls back into
 * initUi and showMore. initPresenter passes the type and price strings from the fragment arguments
 * to the presenter. Becoming visible starts a refresh with false, a user pull starts
 * refresh(true), and swiping past the end calls loadMore. The adapter and a banner header are
 * built on the first result only. Later results only notify the adapter, so the presenter has to
 * keep changing the same list it first passed in.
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
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennonor.www.R;
import com.zennonor.www.adapter.ShippingAdapter;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.contract.ShippingChildContract;
import com.zennonor.www.listener.OnGoodsClickListener;
import com.zennonor.www.presenter.ShippingChildPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ShippingChildFragment extends BaseFragment implements OnRefreshLoadMoreListener, ShippingChildContract.View {
    @BindView(R.id.rv_shipping)
    RecyclerView rvShipping;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    Unbinder unbinder;
    private ShippingChildPresenter shippingChildPresenter;
    private ShippingAdapter shippingAdapter;
    private ImageView headerView;

    /**
     * initPresenter reads the arguments under "KEY_TYPE" and "KEY_PRICE". A bundle without those
     * keys gives the presenter nulls, and a null bundle skips initData entirely.
     */
    public static ShippingChildFragment newInstance(Bundle bundle) {
        ShippingChildFragment shippingChildFragment = new ShippingChildFragment();
        shippingChildFragment.setArguments(bundle);
        return shippingChildFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView runs before the view is returned, so the bound fields and the refresh listener
        // are in place before any refresh can fire.
        View view = inflater.inflate(R.layout.fragment_shipping_child, null);
        initView(view);
        return view;
    }

    @Override
    protected void onPreAndVisible() {
        super.onPreAndVisible();
        // Passing false here and true in onRefresh separates the automatic load on becoming
        // visible from a load started by the user's pull.
        shippingChildPresenter.refresh(false);
    }


    @Override
    protected void initView(View view) {
        // The Unbinder is kept so onDestroyView can null the bound views again.
        unbinder = ButterKnife.bind(this, view);
        rvShipping.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        smartLayout.setOnRefreshLoadMoreListener(this);
    }


    @Override
    protected IBasePresenter initPresenter() {
        shippingChildPresenter = new ShippingChildPresenter(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String type = bundle.getString("KEY_TYPE");
            String price = bundle.getString("KEY_PRICE");
            shippingChildPresenter.initData(type, price);
        }
        return shippingChildPresenter;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        shippingChildPresenter.refresh(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        shippingChildPresenter.loadMore();
    }

    @Override
    public void initUi(List<GoodsBean> data, boolean hasMore) {
        // Ends the pull animation whether this result came from onPreAndVisible or from onRefresh.
        smartLayout.finishRefresh();
        // When hasMore is false, the footer switches to its no-more-data state instead of offering
        // another page.
        if (!hasMore) {
            smartLayout.finishLoadMoreWithNoMoreData();
        }
        if (shippingAdapter == null) {
            // The adapter keeps this list, and later calls only notify it, so new rows must arrive
            // in this same list object.
            shippingAdapter = new ShippingAdapter(getActivity(), data);
            rvShipping.setAdapter(shippingAdapter);
            shippingAdapter.setOnGoodsClickListener(new OnGoodsClickListener() {
                @Override
                public void onGoodsClickListener(String goodsId) {
                    // Item taps only show the goods id as a toast.
                    toast(goodsId);
                }
            });
        } else {
            shippingAdapter.notifyDataSetChanged();
        }
        // The header is added once. shippingAdapter cannot be null here because the branch above
        // has just made sure it exists.
        if (headerView == null) {
            headerView = new ImageView(getActivity());
            // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height. With adjustViewBounds, the
            // banner spans the list width and takes its height from the image's aspect ratio.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
            headerView.setLayoutParams(layoutParams);
            headerView.setScaleType(ImageView.ScaleType.FIT_XY);
            headerView.setAdjustViewBounds(true);
            headerView.setImageResource(R.drawable.bg_banner);
            shippingAdapter.addHeaderView(headerView);
        }
    }

    /**
     * Runs after a loadMore result. Unlike initUi, it does not end a pull refresh.
     */
    @Override
    public void showMore(boolean hasMore) {
        if (hasMore) {
            smartLayout.finishLoadMore();
        } else {
            smartLayout.finishLoadMoreWithNoMoreData();
        }
        // The null check covers a load-more result that arrives before the first initUi has built
        // the adapter.
        if (shippingAdapter != null) {
            shippingAdapter.notifyDataSetChanged();
        }
    }
}
