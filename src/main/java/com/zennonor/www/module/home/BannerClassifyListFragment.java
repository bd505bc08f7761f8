/*
 * Shows a refreshable, pageable goods list with a banner header image and four sort tabs, for the
 * two values passed in at creation. Pull-to-refresh, load-more and tab clicks are forwarded to the
 * presenter. The presenter reports back through showRefresh, showLoadMore, showSortGoods and
 * loadError, which end the refresh layout's spinners and redraw the adapter. The first time the
 * page is prepared and visible it starts an automatic refresh. The sort field and direction live
 * in this fragment, are sent with each tab click, and return to the default tab after every
 * successful refresh.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zennonor.www.R;
import com.zennonor.www.adapter.ShippingAdapter;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.bean.HomeBannerBean;
import com.zennonor.www.contract.BannerClassifyListFragmentContract;
import com.zennonor.www.listener.OnGoodsClickListener;
import com.zennonor.www.presenter.BannerClassifyListFragmentPresenter;
import com.zennonor.www.utils.ImageUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class BannerClassifyListFragment extends BaseFragment implements OnRefreshLoadMoreListener, BannerClassifyListFragmentContract.View {
    Unbinder unbinder;
    @BindView(R.id.lt_no_data)
    LinearLayout ltNoData;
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
    @BindView(R.id.lt_main)
    LinearLayout ltMain;
    @BindView(R.id.srlt)
    SmartRefreshLayout srlt;
    @BindView(R.id.rv)
    RecyclerView rv;

    private BannerClassifyListFragmentPresenter presenter;
    private ShippingAdapter adapter;
    private View headerView;
    private ImageView ivBCHeader;

    /**
     * Tab keys that onViewClicked hands to setSort to pick which sort field and which set of tab
     * icons apply.
     */
    private final int KEY_DEFAULT = 0, KEY_SALES = 1, KEY_PRICE = 2, KEY_DEDUCTION = 3;

    /**
     * Last tapped sort tab, or -1 until one is tapped.
     */
    private int currentKey = -1;

    /**
     * Sort field names passed to the presenter; sort holds one of these, or the empty string for
     * the default order.
     */
    private final String SORT_SALE = "itemsale";
    private final String SORT_PRICE = "itemendprice";
    private final String SORT_DEDUCTION = "couponmoney";

    private String sort = "";
    /**
     * Either "desc", "asc", or empty while sort is empty.
     */
    private String sortType = "";

    /**
     * Limits the automatic refresh in onPreAndVisible to the first showing, so returning to the
     * page does not reload it.
     */
    private boolean isShowed = false;

    /**
     * Both strings go into the arguments bundle so they survive re-creation of the fragment;
     * initPresenter reads them back under the same keys.
     */
    public static BannerClassifyListFragment newInstance(String oneCla, String type) {
        BannerClassifyListFragment fragment = new BannerClassifyListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ONE_CLA", oneCla);
        bundle.putString("KEY_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banner_classify, null);
        // initView binds the views before the view is returned, so every @BindView field is usable
        // from here on.
        initView(view);
        return view;
    }

    @Override
    protected void onPreAndVisible() {
        super.onPreAndVisible();
        if (!isShowed) {
            // autoRefresh shows the spinner and fires onRefresh, which asks the presenter for the
            // first page.
            srlt.autoRefresh();
            isShowed = true;
        }
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // This fragment receives both the refresh and the load-more events.
        srlt.setOnRefreshLoadMoreListener(this);

        initHeader();
    }

    private void initHeader() {
        // The header is only inflated here. showRefresh attaches it to the adapter when it first
        // builds the adapter, and fills its image from the first banner.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_banner_classify_header, null);
        ivBCHeader = headerView.findViewById(R.id.iv_banner_classify_header);
    }

    @Override
    protected IBasePresenter initPresenter() {
        // Both argument strings are passed on unchanged, so the fragment should be created through
        // newInstance.
        presenter = new BannerClassifyListFragmentPresenter(this, getArguments().getString("KEY_ONE_CLA"), getArguments().getString("KEY_TYPE"));
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views so the fragment keeps none of them after its view is gone.
        unbinder.unbind();
    }

    /**
     * All five views reach this method through the click listeners set by the binding class, and
     * the switch picks the action by view id.
     */
    @OnClick({R.id.lt_default, R.id.lt_sales, R.id.lt_price, R.id.lt_deduction, R.id.lt_no_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lt_deduction:
                currentKey = KEY_DEDUCTION;
                setSort(KEY_DEDUCTION);
                break;
            case R.id.lt_default:
                currentKey = KEY_DEFAULT;
                setSort(KEY_DEFAULT);
                break;
            case R.id.lt_no_data:
                // The no-data layout doubles as a retry button: it hides itself and starts a fresh
                // refresh.
                ltNoData.setVisibility(View.GONE);
                srlt.autoRefresh();
                break;
            case R.id.lt_price:
                currentKey = KEY_PRICE;
                setSort(KEY_PRICE);
                break;
            case R.id.lt_sales:
                currentKey = KEY_SALES;
                setSort(KEY_SALES);
                break;
            default:
                break;
        }
    }

    /**
     * Tapping the active tab again flips its direction, and tapping another tab selects it in
     * descending order. For example, price, price, price gives itemendprice desc, then asc, then
     * desc, and a following tap on sales gives itemsale desc. The default tab clears both values.
     * Each branch redraws all four tab icons so that only the chosen tab is marked, and then the
     * pair goes to the presenter.
     */
    private void setSort(int key) {
        switch (key) {
            case KEY_DEDUCTION:
                if (sort.equals(SORT_DEDUCTION)) {
                    // An empty or "asc" sortType becomes "desc"; only "desc" turns into "asc".
                    sortType = "desc".equals(sortType) ? "asc" : "desc";
                } else {
                    sort = SORT_DEDUCTION;
                    sortType = "desc";
                }

                tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, null, null);
                tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null,
                        ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null,
                        ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
                tvDeduction.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_y), null,
                        ContextCompat.getDrawable(getActivity(), sortType.equals("desc") ? R.drawable.ic_sort_desc : R.drawable.ic_sort_asc), null);

                break;
            case KEY_DEFAULT:
                sort = "";
                sortType = "";

                tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_y), null, null, null);
                tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null,
                        ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null,
                        ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
                tvDeduction.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null,
                        ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
                break;
            case KEY_PRICE:
                if (sort.equals(SORT_PRICE)) {
                    sortType = "desc".equals(sortType) ? "asc" : "desc";
                } else {
                    sort = SORT_PRICE;
                    sortType = "desc";
                }

                tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, null, null);
                tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null,
                        ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_y), null,
                        ContextCompat.getDrawable(getActivity(), sortType.equals("desc") ? R.drawable.ic_sort_desc : R.drawable.ic_sort_asc), null);
                tvDeduction.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null,
                        ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);

                break;
            case KEY_SALES:
                if (sort.equals(SORT_SALE)) {
                    sortType = "desc".equals(sortType) ? "asc" : "desc";
                } else {
                    sort = SORT_SALE;
                    sortType = "desc";
                }

                tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null, null, null);
                tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_y), null,
                        ContextCompat.getDrawable(getActivity(), sortType.equals("desc") ? R.drawable.ic_sort_desc : R.drawable.ic_sort_asc), null);
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null,
                        ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
                tvDeduction.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null,
                        ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);

                break;
            default:
                break;
        }
        // Runs for every key, including the default tab, so tapping default also re-requests the
        // list in its unsorted order.
        presenter.sortGoods(sort, sortType);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void showRefresh(boolean success, List<HomeBannerBean> homeBannerBeans, List<GoodsBean> goodsBeans, boolean hasMore) {
        if (hasMore) {
            // Clears a no-more-data state left by an earlier refresh or load-more before the
            // refresh is ended.
            srlt.resetNoMoreData();
            srlt.finishRefresh();
        } else
            srlt.finishRefreshWithNoMoreData();
        if (!success) {
            loadError();
            return;
        }
        // Only the first banner's image is used. An empty list leaves the header image unchanged.
        if (!homeBannerBeans.isEmpty())
            ImageUtils.loadImage(getActivity(), homeBannerBeans.get(0).getImgUrl(), ivBCHeader);

        // The adapter, its header and its click handler are set up once. Later refreshes only
        // notify the adapter and do not pass it the new goodsBeans list.
        if (adapter == null) {
            adapter = new ShippingAdapter(getActivity(), goodsBeans);
            adapter.addHeaderView(headerView);
            adapter.setOnGoodsClickListener(new OnGoodsClickListener() {
                @Override
                public void onGoodsClickListener(String goodsId) {
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_ID", goodsId);
                    // The tapped goods id is passed to the detail page under "KEY_ID".
                    goPage(GoodsDetailActivity.class, bundle);
                }
            });
            rv.setAdapter(adapter);
        } else
            adapter.notifyDataSetChanged();

        // A successful refresh comes back in the default order, so the tab icons are reset to
        // match. The next tap on a sort tab then starts at descending.
        sort = "";
        sortType = "";

        tvDefault.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_y), null, null, null);
        tvSales.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null,
                ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
        tvPrice.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null,
                ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
        tvDeduction.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), R.drawable.ic_select_n), null,
                ContextCompat.getDrawable(getActivity(), R.drawable.ic_sort_normal), null);
    }

    @Override
    public void showSortGoods() {
        // Before the first refresh has built the adapter there is nothing to redraw, but the list
        // is still scrolled to the top.
        if (adapter != null) {
            ltNoData.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
        rv.scrollToPosition(0);
        // A sort starts again from page 1, so the list pages on.
        srlt.resetNoMoreData();
    }

    @Override
    public void showLoadMore(boolean hasMore) {
        // Same order as in showRefresh: any no-more state is cleared first, and then the load-more
        // spinner is ended.
        if (hasMore) {
            srlt.resetNoMoreData();
            srlt.finishLoadMore();
        } else
            srlt.finishLoadMoreWithNoMoreData();
        // Expects an earlier refresh to have created the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadError() {
        // Only shows the retry layout; the list and the tabs are left as they are.
        ltNoData.setVisibility(View.VISIBLE);
    }
}
