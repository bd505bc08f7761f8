/*
 * Shows the user's deduction balance above a pull-to-refresh list of coupons. The list has a
 * header with the balance, a help link and a button that opens the home tab.
 * DeductionBalancePresenter feeds the view: a pull, or the fragment first becoming visible, calls
 * presenter.refresh, which answers through showRefresh. A pull-up calls presenter.loadMore, which
 * answers through showLoadMore. The adapter is built on the first showRefresh and keeps that list
 * object, so later answers only redraw it. Tapping a coupon's use button opens its jump URL
 * through the Alibaba trade SDK.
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
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennonor.www.MainActivity;
import com.zennonor.www.R;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.CouponBean;
import com.zennonor.www.bean.UserAccountBean;
import com.zennonor.www.contract.DeductionBalanceContract;
import com.zennonor.www.net.H5Config;
import com.zennonor.www.presenter.DeductionBalancePresenter;
import com.zennonor.www.utils.DateUtils;
import com.zennonor.www.utils.ImageUtils;
import com.zennonor.www.utils.SpanUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class DeductionBalanceFragment extends BaseFragment implements View.OnClickListener,
        DeductionBalanceContract.View,OnRefreshLoadMoreListener{
    /**
     * Holds the binding made in initView; onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.srlt)
    SmartRefreshLayout srlt;
    @BindView(R.id.rv_deduction_balance)
    RecyclerView rvDeductionBalance;

    /**
     * Inflated by initHeaderView and attached only when the adapter is first created, so it sits
     * above every coupon row.
     */
    private View headerView;
    private TextView tvDeductionPrompt;
    private TextView tvDeduction;
    private Button btnGrab;
    private DeductionBalancePresenter presenter;
    private Adapter adapter;


    /**
     * Factory that attaches the given Bundle as the fragment's arguments before returning it.
     */
    public static DeductionBalanceFragment newInstance(Bundle args){
        DeductionBalanceFragment fragment = new DeductionBalanceFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deduction_balance,null);
        initView(view);
        return view;
    }

    @Override
    protected void onPreAndVisible() {
        // Starting the layout's refresh makes it call onRefresh below, so the first load takes the
        // same path as a manual pull.
        super.onPreAndVisible();
        //自动刷新
        srlt.autoRefresh();
    }

    @Override
    protected void initView(View view) {
       // Binding must run first, because srlt and rvDeductionBalance stay null until then and are
       // used on the next lines.
       unbinder = ButterKnife.bind(this,view);
       initHeaderView();
       rvDeductionBalance.setLayoutManager(new LinearLayoutManager(getActivity()));
       srlt.setOnRefreshLoadMoreListener(this);
    }

    private void initHeaderView() {
        // Inflated without a parent because the adapter attaches it later as a header; a new
        // header is built each time the view is created.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_deduction_header,null,false);
        tvDeductionPrompt = headerView.findViewById(R.id.tv_deduction_prompt);
        tvDeduction = headerView.findViewById(R.id.tv_deduction);
        btnGrab = headerView.findViewById(R.id.btn_grab);

        tvDeductionPrompt.setOnClickListener(this);
        tvDeduction.setOnClickListener(this);
        btnGrab.setOnClickListener(this);
    }

    @Override
    protected IBasePresenter initPresenter() {
        // Kept in a field so the refresh and load-more callbacks can call it directly.
        presenter = new DeductionBalancePresenter(this);
        return presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears srlt and rvDeductionBalance; the binding throws IllegalStateException if it is
        // unbound a second time.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_grab://去抢券
                Bundle bundle;
                bundle = new Bundle();
                // Tells MainActivity, under the key "current_position", which position to show;
                // here it is MainActivity.HOME.
                bundle.putInt("current_position",MainActivity.HOME);
                goPage(MainActivity.class,bundle);
                break;
            case R.id.tv_deduction_prompt://常见问题
                // Opens the help page address from H5Config through BaseFragment's goWebPage, with
                // the page title given first.
                goWebPage("常见问题",H5Config.H5_COMMON_PROBLEM);
                break;
        }
    }

    @Override
    public void showRefresh(UserAccountBean.AccountBean user, List<CouponBean> rebateList, boolean hasMorePage) {
        //结束刷新
        if(hasMorePage){
            // resetNoMoreData clears a no-more-data state left by an earlier page, so pull-up
            // works again after a refresh that has more pages.
            srlt.resetNoMoreData();
            srlt.finishRefresh();
        }else{
            // With no next page the refresh ends and the footer is marked as having no more data,
            // so pull-up stops asking for pages.
            srlt.finishRefreshWithNoMoreData();
        }

        // Only the first call builds the adapter, from rebateList. Later calls only notify the
        // adapter, so the presenter must put new data into that same list object.
        if(null == adapter){
            adapter = new Adapter(rebateList);
            adapter.addHeaderView(headerView);
            rvDeductionBalance.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }

        // If user is null, the balance text keeps whatever it showed before.
        if(null != user){
            // For example, a deduction money of 8.5 gives "8.5元"; getSizeSpan receives the full
            // text, the "元" part and size 12.
            String text = user.getDeductionMoney()+"元";
            tvDeduction.setText(SpanUtils.getSizeSpan(getActivity(),null,text,"元",12));
        }
    }

    @Override
    public void showLoadMore(boolean hasMorePage) {
        // Same end-of-page handling as showRefresh, but applied to the load-more footer.
        if(hasMorePage){
            srlt.resetNoMoreData();
            srlt.finishLoadMore();
        }else{
            srlt.finishLoadMoreWithNoMoreData();
        }
        // The adapter is expected to exist here, so this call follows a showRefresh, and the new
        // rows must already be in the adapter's list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh();
    }



    /**
     * Binds each CouponBean to an item_deduction_coupon row: picture, coupon amount, validity
     * dates and a use button.
     */
    class Adapter extends BaseQuickAdapter<CouponBean,Adapter.ViewHolder>{

        public Adapter(@Nullable List<CouponBean> data) {
            super(R.layout.item_deduction_coupon,data);
        }

        /**
         * Runs for every bound row. The listener is set again each time because row views are
         * reused, and it must capture the item now shown.
         */
        @Override
        protected void convert(Adapter.ViewHolder helper, CouponBean item) {
            //去使用
            helper.getView(R.id.btn_use).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlibcShowParams alibcShowParams = new AlibcShowParams();
                    alibcShowParams.setOpenType(OpenType.Native);
                    alibcShowParams.setClientType("taobao");
                    alibcShowParams.setBackUrl("alisdk://");

                    // Opens this coupon's jump URL with the show params above. Both callbacks only
                    // dismiss the net dialog, so the trade result is not used here.
                    AlibcTrade.openByUrl(
                            getActivity(),
                            "",
                            item.getJumpUrl(),
                            null,
                            new WebViewClient(),
                            new WebChromeClient(),
                            alibcShowParams,
                            null,
                            null,
                            new AlibcTradeCallback() {
                                @Override
                                public void onTradeSuccess(AlibcTradeResult tradeResult) {
                                    dismissNetDialog();
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    dismissNetDialog();
                                }
                            });
                }
            });

            //初始化view
            ImageUtils.loadImage(getActivity(),item.getItempic(),helper.getView(R.id.iv_goods),R.drawable.bg_goods_normal);
            // For example, a coupon money of 20 gives "¥20优惠券"; the amount itself is passed to
            // getSizeSpan with size 20.
            String couponText = "¥"+ item.getCouponmoney()+"优惠券";
            helper.setText(R.id.tv_coupon, SpanUtils.getSizeSpan(getActivity(),null,couponText,item.getCouponmoney(),20));
            // Start and end times each go through DateUtils.getDateDay and are joined with " - ".
            helper.setText(R.id.tv_date,(DateUtils.getDateDay(item.getCouponstarttime())+" - "+DateUtils.getDateDay(item.getCouponendtime())));

        }

        /**
         * Exists because the adapter's second type argument names this holder; it adds nothing to
         * BaseViewHolder.
         */
        class ViewHolder extends BaseViewHolder{
            public ViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
