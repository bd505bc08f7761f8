/*
 * Shows a goods detail page: onCreate registers a local receiver for share results and, when the
 * bundle holds a KEY_ID, asks the presenter to load the item, which calls back showDetail to fill
 * a two-section list. The top section is list position 0 and the first detail image is position 1;
 * the scroll listener, the two tabs and the scroll offset all depend on that order. Button taps go
 * through the presenter, and the coupon URL it fetches comes back to goJDCoupon. The presenter is
 * used in onCreate and in callbacks, so initPresenter must have set it before then.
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
import com.lzy.imagepicker.util.StatusBarUtil;
import com.zennonor.www.R;
import com.zennonor.www.adapter.detail.PddGoodsDetailImgAdapter;
import com.zennonor.www.adapter.detail.PddGoodsDetailTopAdapter;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.MyApplication;
import com.zennonor.www.bean.GoodsDetailBean;
import com.zennonor.www.contract.JDGoodsDetailContract;
import com.zennonor.www.utils.DeviceUtils;

import java.util.LinkedList;
import java.util.List;

public class PddGoodsDetailActivity extends BaseActivity implements JDGoodsDetailContract.View {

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
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.btn_get)
    Button btnGet;
    @BindView(R.id.lt_top)
    RelativeLayout ltTop;
    @BindView(R.id.lt_bottom)
    LinearLayout ltBottom;
    @BindView(R.id.lt_loading)
    LinearLayout ltLoading;

    /**
     * Set only in initPresenter; every network action and the share flag go through it.
     */
    private PddGoodsDetailPresenter presenter;

    /**
     * Created in initRv and shared by the scroll listener, the tab handlers and the
     * DelegateAdapter built in showDetail.
     */
    private VirtualLayoutManager layoutManager;

    private DelegateAdapter totalAdapter;
    private PddGoodsDetailTopAdapter topAdapter;
    private PddGoodsDetailImgAdapter goodsDetailImgAdapter;

    private GoodsDetailReceiver goodsDetailReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail, BasePageSet.CONTAIN_DEFAULT_PAGE);
        StatusBarUtil.setTranslucentForImageView(this, 0, ltTop, true);
        setReceiver();
        // An empty or missing id sends no request, so the loading layout stays up because only
        // showDetail hides it.
        if (!TextUtils.isEmpty(getBundleStr("KEY_ID"))) {
            presenter.getDetail(getBundleStr("KEY_ID"));
        }
    }

    /**
     * Only in-process broadcasts with the share-result action reach the receiver; onDestroy
     * unregisters it.
     */
    private void setReceiver() {
        goodsDetailReceiver = new GoodsDetailReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zennonor.www.share_wx_result");
        LocalBroadcastManager.getInstance(this).registerReceiver(goodsDetailReceiver, filter);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initRv();
    }

    private void initRv() {
        layoutManager = new VirtualLayoutManager(this);
        rvDetail.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvDetail.setRecycledViewPool(viewPool);
        // Limits the shared pool to 10 spare views of view type 0; other view types keep the
        // pool's default limit.
        viewPool.setMaxRecycledViews(0, 10);
        rvDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager != null) {
                    int position = layoutManager.findFirstVisibleItemPosition();
                    View firstVisiableChildView = layoutManager.findViewByPosition(position);
                    int itemHeight = firstVisiableChildView.getHeight();
                    // Estimates scrolled distance as if every row above had the first visible
                    // row's height; at position 0 it is just minus the top, e.g. a top of -150
                    // gives dist 150.
                    int dist = (position) * itemHeight - firstVisiableChildView.getTop();
                    // Position 0 is the top section, so the first tab is highlighted unless the
                    // detail row already reaches the overlay's bottom edge. Anything further down
                    // highlights the detail tab.
                    View detailView = layoutManager.findViewByPosition(1);
                    if (position == 0 && (detailView == null || detailView.getTop()
                            > StatusBarUtil.getStatusBarHeight(PddGoodsDetailActivity.this) + ltTitle.getHeight())) {
                        setBabyClick();
                    } else {
                        setDetailClick();
                    }
                    // Example: a bar height of 200 and dist 100 gives alpha (100/200)*255 = 127.5,
                    // cut to 127. Past the bar's height it stays fully opaque and the tab strip
                    // appears.
                    int height = ltTop.getHeight();
                    // Fade the top bar in while scrolling through its own height
                    if (dist <= height) {
                        int alpha = (int) ((new Float(dist) / new Float(height)) * 255);
                        // mutate() gives this view its own drawable state, so changing alpha does
                        // not change other views that share the same background resource.
                        ltTop.getBackground().mutate().setAlpha(alpha);
                        ltTitle.setVisibility(View.GONE);
                        StatusBarUtil.setTranslucentForImageView(PddGoodsDetailActivity.this, alpha, ltTop, true);
                    } else {
                        ltTop.getBackground().mutate().setAlpha(255);
                        ltTitle.setVisibility(View.VISIBLE);
                        StatusBarUtil.setTranslucentForImageView(PddGoodsDetailActivity.this, 255, ltTop, true);
                    }
                }
            }
        });
    }

    /**
     * Full screen width in pixels, passed to the top adapter to size its content.
     */
    private int getWidth() {
        WindowManager wm = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Override
    protected IBasePresenter initPresenter() {
        presenter = new PddGoodsDetailPresenter(this);
        return presenter;
    }

    /**
     * Runs after the presenter's detail request succeeds; each call builds a new DelegateAdapter
     * and replaces the old one.
     */
    @Override
    public void showDetail(GoodsDetailBean bean) {
        ltLoading.setVisibility(View.GONE);
        boolean isShowCoupon;
        // A coupon is shown only when couponmoney is non-empty and not exactly "0"; for example
        // "5" shows it and "0" or "" hides it, which also sets the button text.
        if (!TextUtils.isEmpty(bean.getCouponmoney()) && !"0".equals(bean.getCouponmoney())) {
            isShowCoupon = true;
        } else {
            isShowCoupon = false;
        }
        btnGet.setText(isShowCoupon ? "立即抵扣" : "立即购买");
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        topAdapter = new PddGoodsDetailTopAdapter(this, bean, getWidth(), isShowCoupon);
        // Tapping the coupon in the top section takes the same login-gated path as the get button.
        topAdapter.setOnCouponClickListener(() -> {
            if (isLogin()) {
                presenter.getCoupon();
            }
        });
        // Adding order sets list positions: the top adapter takes position 0 and the images start
        // at 1.
        adapters.add(topAdapter);
        goodsDetailImgAdapter = new PddGoodsDetailImgAdapter(this, bean.getDetailImgUrl());
        adapters.add(goodsDetailImgAdapter);
        totalAdapter = new DelegateAdapter(layoutManager);
        totalAdapter.setAdapters(adapters);
        rvDetail.setAdapter(totalAdapter);
    }

    /**
     * If the pinduoduo app is installed, the URL is appended after its own scheme and host so the
     * app opens it; otherwise the URL is opened as given by any app that handles VIEW.
     */
    @Override
    public void goJDCoupon(String url) {
        if (DeviceUtils.checkHasInstalledApp(this, "com.xunmeng.pinduoduo")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse("pinduoduo://com.xunmeng.pinduoduo/" + url);
            intent.setData(uri);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    @OnClick({R.id.btn_share, R.id.btn_get, R.id.ic_back, R.id.tv_baby, R.id.tv_detail})
    public void onViewClicked(View view) {
        // Every tap, back included, is dropped unless the application's isCloudClick() returns
        // true.
        if (!MyApplication.getApplication().isCloudClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_share:
                // Share and get both require login; isLogin() decides, and the presenter is called
                // only when it returns true.
                if (isLogin()) {
                    presenter.goShare();
                }
                break;
            case R.id.btn_get:
                if (isLogin()) {
                    presenter.getCoupon();
                }
                break;
            case R.id.ic_back:
                finish();
                break;
            case R.id.tv_baby:
                rvDetail.scrollToPosition(0);
                setBabyClick();
                break;
            case R.id.tv_detail:
                // The offset places the first detail row just below the status bar and tab strip,
                // the same line the scroll listener uses to switch tabs.
                layoutManager.scrollToPositionWithOffset(1, StatusBarUtil.getStatusBarHeight(this) + ltTitle.getHeight());
                setDetailClick();
                break;
        }
    }

    /**
     * Highlights the first tab and clears the second; setDetailClick does the reverse, so exactly
     * one underline shows.
     */
    private void setBabyClick() {
        tvBaby.setTextColor(Color.parseColor("#FF7117"));
        vBaby.setVisibility(View.VISIBLE);
        tvDetail.setTextColor(Color.parseColor("#333333"));
        vDetail.setVisibility(View.INVISIBLE);
    }

    private void setDetailClick() {
        tvDetail.setTextColor(Color.parseColor("#FF7117"));
        vDetail.setVisibility(View.VISIBLE);
        tvBaby.setTextColor(Color.parseColor("#333333"));
        vBaby.setVisibility(View.INVISIBLE);
    }

    class GoodsDetailReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.zennonor.www.share_wx_result": {
                    // Code 0 marks the share done so the next coupon request sends isShare "1"; -2
                    // shows a cancel message, and any other value, including the -999 used when
                    // the extra is missing, shows a failure message.
                    int code = intent.getIntExtra("KEY_CODE", -999);
                    if (code == 0) {
                        presenter.setShare();
                    } else if (-2 == code) {
                        toast("分享取消");
                    } else {
                        toast("分享失败");
                    }
                    break;
                }
                default:
                    break;
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (goodsDetailReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(goodsDetailReceiver);
        }
    }
}
