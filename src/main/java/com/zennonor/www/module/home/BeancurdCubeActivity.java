/*
 * Shows a goods list with a banner header, four sort tabs and pull-to-refresh paging, and leaves
 * loading and sorting to the presenter built from the "KEY_TYPE" bundle string. A refresh goes
 * from the refresh layout to onRefresh, then presenter.refresh, and back through showRefresh;
 * paging takes the same route through onLoadMore and showLoadMore, and failures end in loadError.
 * Tapping a tab changes the shared sort and sortType fields and the tab icons, then calls
 * presenter.sortGoods, whose result lands in showSortGoods. The adapter is built on the first
 * successful refresh, and every later result only calls notifyDataSetChanged on it.
 */
package com.zennonor.www.module.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.util.StatusBarUtil;
import com.zennonor.www.R;
import com.zennonor.www.adapter.ShippingAdapter;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.bean.HomeBannerBean;
import com.zennonor.www.contract.BeancurdCubeContract;
import com.zennonor.www.listener.OnGoodsClickListener;
import com.zennonor.www.presenter.BeancurdCubePresenter;
import com.zennonor.www.utils.ImageUtils;
import com.zennonor.www.view.TopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class BeancurdCubeActivity extends BaseActivity implements BeancurdCubeContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.lt_default)
    LinearLayout ltDefault;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.lt_sales)
    LinearLayout ltSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.lt_price)
    LinearLayout ltPrice;
    @BindView(R.id.tv_deduction)
    TextView tvDeduction;
    @BindView(R.id.lt_deduction)
    LinearLayout ltDeduction;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srlt)
    SmartRefreshLayout srlt;
    @BindView(R.id.lt_main)
    LinearLayout ltMain;
    @BindView(R.id.lt_no_data)
    LinearLayout ltNoData;
    private BeancurdCubePresenter presenter;
    private ShippingAdapter adapter;
    private View headerView;
    private ImageView ivBCHeader;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second argument selects a page setup in BaseActivity, whose code is not shown here.
        setContentView(R.layout.activity_beancurd_cube, BasePageSet.NO_TOPBAR_DEFAULT_PAGE);
        // Starts the first load: the refresh layout calls onRefresh through the listener set in
        // initView, and that asks the presenter for page one.
        srlt.autoRefresh();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Makes the status bar fully transparent (alpha 0) and passes topBar as the view to
        // offset, so the bar's content does not sit under the status bar.
        StatusBarUtil.setTranslucentForImageView(this, 0, topBar, false);
        topBar.setOnTopbarClickListener(this);
        // The title comes from the launching bundle under "key_topbar_title".
        topBar.setTitle(getBundleStr("key_topbar_title"));
        srlt.setOnRefreshLoadMoreListener(this);
        // A vertical linear list; the header view added in showRefresh takes adapter position 0.
        rv.setLayoutManager(new LinearLayoutManager(this));
        initHeader();
    }

    /**
     * Inflated without a parent so the adapter can attach it as a header later; ivBCHeader is
     * filled from the first banner in showRefresh.
     */
    private void initHeader() {
        headerView = LayoutInflater.from(this).inflate(R.layout.view_banner_classify_header, null);
        ivBCHeader = headerView.findViewById(R.id.iv_banner_classify_header);
    }

    @Override
    protected IBasePresenter initPresenter() {
        // The presenter gets the page type from the launching bundle, and onRefresh, onLoadMore
        // and setSort all call it, so it is kept in a field.
        presenter = new BeancurdCubePresenter(this, getBundleStr("KEY_TYPE"));
        return presenter;
    }

    /**
     * Tab ids passed to setSort; the default tab clears sorting and the other three map to the
     * SORT_ field names.
     */
    private final int KEY_DEFAULT = 0x00,
            KEY_SALES = 0x01,
            KEY_PRICE = 0x02,
            KEY_DEDUCTION = 0x03;
    /**
     * Field names sent to presenter.sortGoods as the sort argument; an empty sort means default
     * order.
     */
    private final String SORT_SALE = "itemsale",
            SORT_PRICE = "itemendprice",
            SORT_DEDUCTION = "couponmoney";
    /**
     * Stays -1 until a tab is tapped.
     */
    private int currentKey = -1;
    // 当前排序
    private String sort = "", sortType = "";//asc desc

    /**
     * Each tab records its key and re-sorts; tapping the no-data placeholder hides it and retries
     * with a full refresh.
     */
    @OnClick({R.id.lt_default, R.id.lt_sales, R.id.lt_price, R.id.lt_deduction, R.id.lt_no_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lt_default:
                currentKey = KEY_DEFAULT;
                setSort(KEY_DEFAULT);
                break;
            case R.id.lt_sales:
                currentKey = KEY_SALES;
                setSort(KEY_SALES);
                break;
            case R.id.lt_price:
                currentKey = KEY_PRICE;
                setSort(KEY_PRICE);
                break;
            case R.id.lt_deduction:
                currentKey = KEY_DEDUCTION;
                setSort(KEY_DEDUCTION);
                break;
            case R.id.lt_no_data:
                ltNoData.setVisibility(View.GONE);
                srlt.autoRefresh();
                break;
        }
    }

    /**
     * Works out the new sort state, repaints the tab icons, then always calls presenter.sortGoods,
     * including for the default tab. Example: the first tap on price changes sort from "" to
     * "itemendprice" with "desc", a second tap turns it to "asc" and a third back to "desc";
     * tapping sales next starts again at "desc". The chosen tab gets ic_select_y and an up or down
     * arrow, the others get ic_select_n with ic_sort_normal, and the default tab never shows an
     * arrow.
     */
    private void setSort(int key) {
        switch (key) {
            case KEY_DEFAULT:
                sort = "";
                sortType = "";
                tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_select_y), null, null, null);
                tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_select_n), null, ContextCompat.getDrawable(this, R.drawable.ic_sort_normal), null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_select_n), null, ContextCompat.getDrawable(this, R.drawable.ic_sort_normal), null);
                tvDeduction.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_select_n), null, ContextCompat.getDrawable(this, R.drawable.ic_sort_normal), null);
                break;
            case KEY_SALES:
                // Tapping the active field again toggles direction; any sortType other than "desc"
                // becomes "desc".
                if (sort.equals(SORT_SALE))
                    sortType = !"desc".equals(sortType) ? "desc" : "asc";
                else {
                    sort = SORT_SALE;
                    sortType = "desc";
                }

                tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_select_n), null, null, null);
                tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_select_y), null, ContextCompat.getDrawable(this, !sortType.equals("desc") ? R.drawable.ic_sort_asc : R.drawable.ic_sort_desc), null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_select_n), null, ContextCompat.getDrawable(this, R.drawable.ic_sort_normal), null);
                tvDeduction.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_select_n), null, ContextCompat.getDrawable(this, R.drawable.ic_sort_normal), null);
                break;
            case KEY_PRICE:
                if (sort.equals(SORT_PRICE))
                    sortType = !"desc".equals(sortType) ? "desc" : "asc";
                else {
                    sort = SORT_PRICE;
                    sortType = "desc";
                }

                tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_select_n), null, null, null);
                tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_select_n), null, ContextCompat.getDrawable(this, R.drawable.ic_sort_normal), null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_select_y), null, ContextCompat.getDrawable(this, !sortType.equals("desc") ? R.drawable.ic_sort_asc : R.drawable.ic_sort_desc), null);
                tvDeduction.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_select_n), null, ContextCompat.getDrawable(this, R.drawable.ic_sort_normal), null);
                break;
            case KEY_DEDUCTION:
                if (sort.equals(SORT_DEDUCTION))
                    sortType = !"desc".equals(sortType) ? "desc" : "asc";
                else {
                    sort = SORT_DEDUCTION;
                    sortType = "desc";
                }

                tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_select_n), null, null, null);
                tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_select_n), null, ContextCompat.getDrawable(this, R.drawable.ic_sort_normal), null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_select_n), null, ContextCompat.getDrawable(this, R.drawable.ic_sort_normal), null);
                tvDeduction.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_select_y), null, ContextCompat.getDrawable(this, !sortType.equals("desc") ? R.drawable.ic_sort_asc : R.drawable.ic_sort_desc), null);
                break;
        }
        presenter.sortGoods(sort, sortType);
    }

    /**
     * With isRefresh true, paging can go on, so the no-more-data flag is cleared; with false, the
     * refresh ends and load-more is marked finished. On failure only the placeholder is shown and
     * the adapter and tabs are left as they were.
     */
    @Override
    public void showRefresh(boolean success, List<HomeBannerBean> banner, List<GoodsBean> goodsList, boolean isRefresh) {
        if (isRefresh) {
            srlt.resetNoMoreData();
            srlt.finishRefresh();
        } else srlt.finishRefreshWithNoMoreData();
        if (!success) loadError();
        else {
            // Only the first banner is used, as the header image; an empty list leaves the
            // previous image.
            if (!banner.isEmpty()) ImageUtils.loadImage(this, banner.get(0).getImgUrl(), ivBCHeader);
            // Built once: the header is attached and item taps open GoodsDetailActivity with the
            // goods id under "KEY_ID".
            if (adapter == null) {
                adapter = new ShippingAdapter(this, goodsList);
                adapter.addHeaderView(headerView);
                adapter.setOnGoodsClickListener(new OnGoodsClickListener() {
                    @Override
                    public void onGoodsClickListener(String id) {
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_ID", id);
                        goPage(GoodsDetailActivity.class, bundle);
                    }
                });
                rv.setAdapter(adapter);
            } else adapter.notifyDataSetChanged();
            // A fresh load comes back in default order, so the sort fields and tab icons go back
            // to the default tab. This matches the KEY_DEFAULT branch of setSort but does not call
            // the presenter again.
            sort = "";
            sortType = "";
            tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_select_y), null, null, null);
            tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_select_n), null, ContextCompat.getDrawable(this, R.drawable.ic_sort_normal), null);
            tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_select_n), null, ContextCompat.getDrawable(this, R.drawable.ic_sort_normal), null);
            tvDeduction.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_select_n), null, ContextCompat.getDrawable(this, R.drawable.ic_sort_normal), null);
        }
    }

    @Override
    public void showSortGoods() {
        // Before a successful refresh has built the adapter, the no-data placeholder stays.
        if (adapter != null) {
            ltNoData.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
        // Jumps back to the top so the first sorted items and the header are in view.
        rv.scrollToPosition(0);
        // A sort starts again from page 1, so the list pages on.
        srlt.resetNoMoreData();
    }

    @Override
    public void showLoadMore(boolean success) {
        // Paging ends on the last page. The list is notified either way.
        if (success) {
            srlt.resetNoMoreData();
            srlt.finishLoadMore();
        } else srlt.finishLoadMoreWithNoMoreData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadError() {
        // Shows the tap-to-retry placeholder; onViewClicked hides it again before refreshing.
        ltNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Called by the refresh layout when the user pulls up; the presenter answers through
        // showLoadMore.
        presenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Called by the refresh layout on pull-down and on autoRefresh; the presenter answers
        // through showRefresh or loadError.
        presenter.refresh();
    }
}
