/*
 * Shows one product's detail page. onCreate registers a local receiver for share results and,
 * given a KEY_ID in the bundle, asks the presenter for the detail; the presenter answers through
 * showDetail, which stacks a header adapter and an image adapter into one DelegateAdapter list. A
 * scroll listener fades the top bar in as the list moves and keeps the two tabs in step with the
 * section on screen, while tapping a tab scrolls to that section. The buy button and the header's
 * coupon tap both reach presenter.getCoupon after a login check, and goJDCoupon opens the returned
 * url through the Kepler web-view service, whose status callback drives a progress dialog, browser
 * fallbacks and toasts.
 */
package com.zennonor.www.module.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.jd.kepler.res.ApkResources;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.lzy.imagepicker.util.StatusBarUtil;
import com.zennonor.www.R;
import com.zennonor.www.adapter.detail.JDGoodsDetailImgAdapter;
import com.zennonor.www.adapter.detail.JDGoodsDetailTopAdapter;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.MyApplication;
import com.zennonor.www.bean.GoodsDetailBean;
import com.zennonor.www.contract.JDGoodsDetailContract;
import com.zennonor.www.presenter.JDGoodsDetailPresenter;

import java.util.LinkedList;
import java.util.List;

public class JDGoodsDetailActivity extends BaseActivity implements JDGoodsDetailContract.View {

    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.tv_baby)
    TextView tvBaby;
    @BindView(R.id.v_baby)
    View vBaby;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.v_detail)
    View vDetail;
    @BindView(R.id.lt_title)
    LinearLayout ltTitle;
    @BindView(R.id.lt_top)
    RelativeLayout ltTop;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.btn_get)
    Button btnGet;
    @BindView(R.id.lt_bottom)
    LinearLayout ltBottom;
    @BindView(R.id.lt_loading)
    LinearLayout ltLoading;


    /**
     * Assigned in initPresenter and used by onCreate, showDetail, the click handlers and the
     * receiver, so it has to be set before onCreate reaches the KEY_ID check.
     */
    private JDGoodsDetailPresenter presenter;

    /**
     * Created once in initRv and shared by the scroll listener, the tv_detail jump and the
     * DelegateAdapter built in showDetail.
     */
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter totalAdapter;
    private JDGoodsDetailTopAdapter topAdapter;
    private JDGoodsDetailImgAdapter goodsDetailImgAdapter;
    /**
     * Registered in onCreate and unregistered in onDestroy; the null check there covers a destroy
     * that happens before registration.
     */
    private GoodsDetailReceiver goodsDetailReceiver;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An alpha of 0 makes the top bar start fully transparent over the header; the scroll
        // listener later raises this same alpha.
        setContentView(R.layout.activity_goods_detail, BasePageSet.CONTAIN_DEFAULT_PAGE);
        StatusBarUtil.setTranslucentForImageView(this, 0, ltTop, true);
        // The receiver stays registered until onDestroy, so a share result that arrives while
        // another screen is on top still reaches the presenter.
        setReceiver();
        // Without a KEY_ID no request is made, and ltLoading stays visible because only showDetail
        // hides it.
        if (!TextUtils.isEmpty(getBundleStr("KEY_ID"))){
            presenter.getDetail(getBundleStr("KEY_ID"));
        }
    }

    private void setReceiver() {
        goodsDetailReceiver = new GoodsDetailReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zennonor.www.share_wx_result");
        LocalBroadcastManager.getInstance(this).registerReceiver(goodsDetailReceiver, intentFilter);
    }

    @Override
    protected void initView() {
        // Binding has to come before initRv, which uses rvDetail.
        ButterKnife.bind(this);

        initRv();
    }

    private void initRv() {
        layoutManager = new VirtualLayoutManager(this);
        rvDetail.setLayoutManager(layoutManager);

        // The list gets its own pool, and view type 0 may keep up to ten recycled holders.
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvDetail.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);


        rvDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (layoutManager != null) {
                    //当前第一个可见的item的position
                    int i = layoutManager.findFirstVisibleItemPosition();
                    //得到该View
                    View firstVisiableChildView = layoutManager.findViewByPosition(i);
                    // The scroll distance assumes every item above i is as tall as the first
                    // visible one; at i = 0 it is just the negated top, so a top of -120 gives
                    // scrollY 120.
                    int itemHeight = firstVisiableChildView.getHeight();
                    //position*itemHeight 减去该View的top，估算出列表滚动的距离
                    int scrollY = itemHeight * i - firstVisiableChildView.getTop();

                    // Position 0 is treated as the top section while its bottom lies below the
                    // tv_detail jump offset, and anything further down as details. This assumes
                    // the top adapter fills position 0 only.
                    if (i==0 && firstVisiableChildView.getBottom() > StatusBarUtil.getStatusBarHeight(JDGoodsDetailActivity.this) + ltTitle.getHeight()){
                        setBabyClick();
                    }else {
                        setDetailClick();
                    }

                    //滚动距离超过顶部栏高度后透明度固定为255，不再改变
                    int y = ltTop.getHeight();
                    // Alpha grows linearly from 0 to 255 across the top bar's height. With a 200px
                    // bar and scrollY 100 it is 127, because the int cast truncates 127.5. Beyond
                    // the bar the title row appears and alpha stays at 255. mutate() keeps the
                    // alpha change on this view's drawable only.
                    if (scrollY <= y) {
                        int alpha = (int) ((new Float(scrollY) / new Float(y)) * 255);
                        ltTop.getBackground().mutate().setAlpha(alpha);
                        ltTitle.setVisibility(View.GONE);
                        StatusBarUtil.setTranslucentForImageView(JDGoodsDetailActivity.this, alpha, ltTop, true);
                    } else {
                        ltTop.getBackground().mutate().setAlpha(255);
                        ltTitle.setVisibility(View.VISIBLE);
                        StatusBarUtil.setTranslucentForImageView(JDGoodsDetailActivity.this, 255, ltTop, true);
                    }

                }
            }
        });

    }

    /**
     * Reads the pixel width of the default display; showDetail passes it to the header adapter.
     */
    private int getWidth() {
        WindowManager wm = this.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    @Override
    protected IBasePresenter initPresenter() {
        presenter = new JDGoodsDetailPresenter(this);
        return presenter;
    }


    @Override
    public void showDetail(GoodsDetailBean bean) {
        ltLoading.setVisibility(View.GONE);

        boolean ifCoupon;
        // A couponmoney of "5" sets ifCoupon and the deduct label; null, "" or "0" leave it false
        // and show the buy label. The same flag is passed to the header adapter.
        ifCoupon = !TextUtils.isEmpty(bean.getCouponmoney()) && !"0".equals((bean.getCouponmoney()));
        btnGet.setText(ifCoupon ? "立即抵扣" : "立即购买");

        List<DelegateAdapter.Adapter> adapterList = new LinkedList<>();

        topAdapter = new JDGoodsDetailTopAdapter(JDGoodsDetailActivity.this, bean, getWidth(), ifCoupon);
        // The header's coupon tap uses the same login check and presenter call as btn_get.
        topAdapter.setOnCouponClickListener(() -> {
            if (isLogin()) {
                presenter.getCoupon();
            }
        });
        adapterList.add(topAdapter);

        goodsDetailImgAdapter = new JDGoodsDetailImgAdapter(this, bean.getDetailImgUrl());
        adapterList.add(goodsDetailImgAdapter);

        // The adapters are rebuilt on every call. setAdapters keeps list order, so the header is
        // position 0 and the images follow, which the tv_detail jump to position 1 depends on.
        totalAdapter = new DelegateAdapter(layoutManager);
        totalAdapter.setAdapters(adapterList);
        rvDetail.setAdapter(totalAdapter);


    }

    @Override
    public void goJDCoupon(String url) {
        // The returned task is kept in mKelperTask; the status callback clears it whenever the
        // status is not 1.
        mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(JDGoodsDetailActivity.this, url, mKeplerAttachParameter, mOpenAppAction);
    }

    /**---------------------------------------- 跳转京东 ----------------------------------------**/
    private KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();
    private KelperTask mKelperTask;
    /**
     * Each status is handled on the UI thread because the handler shows dialogs, toasts and starts
     * activities.
     */
    OpenAppAction mOpenAppAction = new OpenAppAction() {
        @Override
        public void onStatus(final int status, final String url) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Status 1 shows the progress dialog; any other status clears the task and
                    // dismisses the dialog. After that, 3 and 4 open the url in a browser, 2
                    // toasts a failure, and -1100 toasts a network message with the code and url.
                    // Any other status only dismisses.
                    if (status == 1) {
                        showNetDialog();
                    } else {
                        mKelperTask = null;
                        dismissNetDialog();
                    }
                    if (status == 3) {
                        //用浏览器打开该网址
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);

                    } else if (status == 4) {
                        //用浏览器打开该网址
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);

                    } else if (status == 2) {
                        toast("操作失败");

                    } else if (status == -1100) {
                        toast(ApkResources.getSingleton().getString("kepler_check_net") + " ,code=" + status + " ,url=" + url);
                    }
                }
            });
        }
    };


    @OnClick({R.id.ic_back, R.id.tv_baby, R.id.tv_detail, R.id.btn_share, R.id.btn_get})
    public void onViewClicked(View view) {
        // Every click is dropped unless the application's isCloudClick returns true.
        if (!MyApplication.getApplication().isCloudClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.tv_baby:
                rvDetail.scrollToPosition(0);
                setBabyClick();
                break;
            case R.id.tv_detail:
                // The offset is the status bar height plus the title row height, the same
                // threshold the scroll listener compares against. After the jump, position 0's
                // bottom is no lower than that line, so the listener keeps the detail tab
                // selected.
                layoutManager.scrollToPositionWithOffset(1,
                        StatusBarUtil.getStatusBarHeight(this) + ltTitle.getHeight());
                setDetailClick();
                break;
            case R.id.btn_share:
                if (isLogin()) {
                    presenter.goShare();
                }
                break;
            case R.id.btn_get:
                if (isLogin()) {
                    presenter.getCoupon();
                }
                break;
        }
    }

    /**
     * Marks the first tab active: highlight text color and a visible underline. The other tab gets
     * the neutral color, and its underline turns INVISIBLE, so it still keeps its space.
     */
    private void setBabyClick() {
        tvBaby.setTextColor(Color.parseColor("#FF7117"));
        vBaby.setVisibility(View.VISIBLE);
        tvDetail.setTextColor(Color.parseColor("#333333"));
        vDetail.setVisibility(View.INVISIBLE);
    }

    /**
     * The mirror of setBabyClick, with the second tab active.
     */
    private void setDetailClick() {
        tvDetail.setTextColor(Color.parseColor("#FF7117"));
        vDetail.setVisibility(View.VISIBLE);
        tvBaby.setTextColor(Color.parseColor("#333333"));
        vBaby.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (goodsDetailReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(goodsDetailReceiver);
        }
    }

    /**
     * An inner class, so it can reach the activity's presenter and toast.
     */
    class GoodsDetailReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.zennonor.www.share_wx_result":
                    // A missing KEY_CODE yields -999, which counts as a failure. 0 syncs the share
                    // through the presenter, -2 toasts a cancel, and any other code toasts a
                    // failure.
                    int code = intent.getIntExtra("KEY_CODE", -999);
                    if (code == 0) {
                        //同步分享结果
                        presenter.setShare();
                    } else {
                        if (-2 == code) {
                            //分享取消
                            toast("分享取消");
                        } else {
                            //分享失败
                            toast("分享失败");
                        }
                    }

                    break;
            }
        }
    }

}
