/*
 * Shows one product's details in a single RecyclerView and runs the coupon, share and Taobao
 * authorization flows from that screen. onCreate registers a local share-result receiver and asks
 * the presenter for the detail by the KEY_ID extra. The presenter answers through showDetail,
 * goTaobaoCoupon, goTaobaoLogin and showAuthorizeFaileDialog. A scroll listener fades the top bar
 * and switches the two tabs as the list moves, and tapping a tab scrolls the list. Authorization
 * goes from the shared AuthorizeDialog through the Alibc login to an OAuth web page started with
 * CODE_TB_LOGIN, whose result comes back in onActivityResult and is passed to the presenter.
 */
package com.zennonor.www.module.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.lzy.imagepicker.util.StatusBarUtil;
import com.zennonor.www.R;
import com.zennonor.www.adapter.detail.GoodsDetailImgAdapter;
import com.zennonor.www.adapter.detail.GoodsDetailTopAdapter;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.MyApplication;
import com.zennonor.www.bean.GoodsDetailBean;
import com.zennonor.www.contract.GoodsDetailContract;
import com.zennonor.www.net.H5Config;
import com.zennonor.www.presenter.GoodsDetailPresenter;
import com.zennonor.www.view.dialog.AuthorizeDialog;

import java.util.LinkedList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity implements GoodsDetailContract.View, AuthorizeDialog.OnAuthorizeClickListener {

    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.btn_get)
    Button btnGet;
    @BindView(R.id.lt_top)
    RelativeLayout ltTop;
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
    @BindView(R.id.lt_loading)
    LinearLayout ltLoading;
    private VirtualLayoutManager layoutManager;
    /**
     * Built fresh in each showDetail call; holds the top adapter first and the image adapter
     * second, so the list rows follow that order.
     */
    private DelegateAdapter totalAdapter;
    private GoodsDetailTopAdapter topAdapter;
    private GoodsDetailImgAdapter goodsDetailImgAdapter;

    private GoodsDetailPresenter goodsDetailPresenter;
    private GoodsDetailReceiver goodsDetailReceiver;

    /**
     * Created lazily by whichever show method runs first, then reused; each show method only
     * switches its mode before showing it.
     */
    private AuthorizeDialog authorizeDialog;

    /**
     * Request code that ties the OAuth page opened in taobaoLogin to the branch in
     * onActivityResult.
     */
    private final int CODE_TB_LOGIN = 1;

    /**
     * Receives the share result sent through LocalBroadcastManager; registered in setReceiver and
     * unregistered in onDestroy.
     */
    class GoodsDetailReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.zennonor.www.share_wx_result":
                    // A missing KEY_CODE reads as -999, which lands in the failure toast below.
                    int resultCode = intent.getIntExtra("KEY_CODE", -999);
                    // Only 0 reports the share to the presenter; -2 shows the cancel toast and
                    // every other value the failure toast.
                    if (0 == resultCode) {
                        goodsDetailPresenter.setShare();
                    } else if (-2 == resultCode) {
                        toast("分享取消");
                    } else {
                        toast("分享失败");
                    }
                    break;
            }
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail, BasePageSet.CONTAIN_DEFAULT_PAGE);
        StatusBarUtil.setTranslucentForImageView(this, 0, ltTop, true);

        // Registered before the detail request, so a share result cannot arrive while no receiver
        // is listening.
        setReceiver();

        // With no KEY_ID extra no detail is requested, and ltLoading is hidden only once
        // showDetail runs.
        if (!TextUtils.isEmpty(getBundleStr("KEY_ID"))) {
            goodsDetailPresenter.getDetail(getBundleStr("KEY_ID"));
        }
    }

    private void setReceiver() {
        goodsDetailReceiver = new GoodsDetailReceiver();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.zennonor.www.share_wx_result");
        LocalBroadcastManager.getInstance(this).registerReceiver(goodsDetailReceiver, myIntentFilter);
    }

    @Override
    protected void initView() {
        // Binding must come first because initRv uses rvDetail right away.
        ButterKnife.bind(this);
        initRv();
    }

    private void initRv() {
        layoutManager = new VirtualLayoutManager(this);
        rvDetail.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvDetail.setRecycledViewPool(viewPool);
        // Lets the shared pool keep up to 10 spare views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);

        rvDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager != null) {
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    View firstView = layoutManager.findViewByPosition(firstPosition);
                    int firstH = firstView.getHeight();
                    int top = firstView.getTop();
                    // Estimates the scrolled distance from the first row's height, e.g.
                    // firstPosition 0 with top -120 gives lastTop 120.
                    int lastTop = firstPosition * firstH - top;

                    // Position 0 is the summary tab while its bottom lies below the tv_detail jump
                    // offset, and anything further down is the detail tab, following the adapter
                    // order in showDetail.
                    if (firstPosition == 0 && firstView.getBottom() > StatusBarUtil.getStatusBarHeight(GoodsDetailActivity.this) + ltTitle.getHeight()) {
                        setBabyClick();
                    } else {
                        setDetailClick();
                    }

                    int totalH = ltTop.getHeight();
                    // Until the scroll passes the top bar's height, alpha grows with it: lastTop
                    // 120 over a 240-pixel bar gives 0.5, so alpha 127; past the bar it stays
                    // fully opaque.
                    if (lastTop <= totalH) {
                        Float hCover = new Float(lastTop);
                        Float hTotal = new Float(ltTop.getHeight());
                        Float hb = hCover / hTotal;
                        int alpha = (int) (hb * 255);

                        // mutate() gives this view its own drawable state, so the alpha change
                        // does not spread to other users of the same background.
                        ltTop.getBackground().mutate().setAlpha(alpha);

                        // The title row stays hidden while the bar is still fading and appears
                        // only once the bar is opaque.
                        ltTitle.setVisibility(View.GONE);
                        StatusBarUtil.setTranslucentForImageView(GoodsDetailActivity.this, alpha, ltTop, true);
                    } else {
                        ltTop.getBackground().mutate().setAlpha(255);

                        ltTitle.setVisibility(View.VISIBLE);
                        StatusBarUtil.setTranslucentForImageView(GoodsDetailActivity.this, 255, ltTop, true);
                    }
                }
            }
        });
    }

    /**
     * 获取屏幕宽度(像素)
     */
    private int getWidth() {
        // Reads the current display metrics each call; the width is passed to the top adapter in
        // showDetail.
        WindowManager manager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Override
    protected IBasePresenter initPresenter() {
        goodsDetailPresenter = new GoodsDetailPresenter(this);
        return goodsDetailPresenter;
    }

    @Override
    public void showDetail(GoodsDetailBean detailBean) {
        ltLoading.setVisibility(View.GONE);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();


        topAdapter = new GoodsDetailTopAdapter(this, detailBean, getWidth());
        // The coupon tap inside the top adapter follows the same login check as btn_get in
        // onViewClicked.
        topAdapter.setOnCouponClickListener(() -> {
            if (isLogin()) {
                goodsDetailPresenter.getCoupon();
            }
        });
        adapters.add(topAdapter);

        // Added after the top adapter, so its first row is the position 1 that the tv_detail tap
        // scrolls to.
        goodsDetailImgAdapter = new GoodsDetailImgAdapter(this, detailBean.getDetailImgUrl(), detailBean.getItemid());
        adapters.add(goodsDetailImgAdapter);

        totalAdapter = new DelegateAdapter(layoutManager);
        totalAdapter.setAdapters(adapters);
        rvDetail.setAdapter(totalAdapter);
    }

    @Override
    public void goTaobaoCoupon(String url) {
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Native);
        alibcShowParams.setClientType("taobao");
        alibcShowParams.setBackUrl("alisdk://");

        AlibcTrade.openByUrl(this, "", url,
                null,
                new WebViewClient(),
                new WebChromeClient(),
                alibcShowParams, null, null, new AlibcTradeCallback() {
                    // Success and failure both dismiss the network dialog, so the dialog does not
                    // stay on screen after either outcome.
                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                        dismissNetDialog();
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        dismissNetDialog();
                    }
                });
    }

    @Override
    public void goTaobaoLogin() {
        showReadyAuthorize();
    }

    @Override
    public void showAuthorizeFaileDialog(String failCode) {
        if (authorizeDialog == null) {
            authorizeDialog = new AuthorizeDialog(this);
            authorizeDialog.setOnAuthorizeClickListener(this);
        }
        authorizeDialog.setFaileAuthorize(failCode);
        authorizeDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Alibc CallbackContext first, before this screen's own request
        // code is checked.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CODE_TB_LOGIN:
                // -1 is Activity.RESULT_OK; an OK result without data counts as a cancel, the same
                // as any other result code.
                if (-1 == resultCode && data != null) {
                    String code = data.getStringExtra("KEY_CODE");
                    // A "-1" code reopens the cancel dialog, an empty code the network-error
                    // dialog, and any other code goes to the presenter.
                    if ("-1".equals(code)) {
                        showAuthorizeCancel();
                    } else if ("".equals(code)) {
                        showNetErrorAuthorize();
                    } else {
                        goodsDetailPresenter.taobaoLogin(code);
                    }
                } else {
                    showAuthorizeCancel();
                }
                break;
        }

    }


    @OnClick({R.id.ic_back, R.id.tv_baby, R.id.tv_detail, R.id.btn_get, R.id.btn_share})
    public void onViewClicked(View view) {
        // When MyApplication's isCloudClick() returns false, none of the five bound views reacts.
        if (!MyApplication.getApplication().isCloudClick()) {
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
                // The offset leaves the status bar and title row above position 1, matching the
                // bound that the scroll listener checks.
                layoutManager.scrollToPositionWithOffset(1, StatusBarUtil.getStatusBarHeight(this) + ltTitle.getHeight());
                // The tab is set here as well as in the scroll listener, so it also changes when
                // the scroll does not move the list.
                setDetailClick();
                break;
            case R.id.btn_get:
                if (isLogin()) {
                    goodsDetailPresenter.getCoupon();
                }

                break;
            case R.id.btn_share:
                if (isLogin()) {
                    // Share first asks the presenter about the Taobao login state instead of
                    // sharing directly.
                    goodsDetailPresenter.isTaobaoLogin();
                }

                break;
        }
    }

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

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (goodsDetailReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(goodsDetailReceiver);
        }
    }

    @Override
    public void onAuthorizeClick(int position) {
        switch (position) {
            case 1:
            case 2:
            case 3:
            case 4:
                taobaoLogin();
                break;
            default:
                break;
        }
    }

    private void showReadyAuthorize() {
        if (authorizeDialog == null) {
            authorizeDialog = new AuthorizeDialog(this);
            authorizeDialog.setOnAuthorizeClickListener(this);
        }
        authorizeDialog.setReadyAuthorize();
        authorizeDialog.show();
    }

    private void showAuthorizeCancel() {
        if (authorizeDialog == null) {
            authorizeDialog = new AuthorizeDialog(this);
            authorizeDialog.setOnAuthorizeClickListener(this);
        }
        authorizeDialog.setCancelAuthorize();
        authorizeDialog.show();
    }

    private void showNetErrorAuthorize() {
        if (authorizeDialog == null) {
            authorizeDialog = new AuthorizeDialog(this);
            authorizeDialog.setOnAuthorizeClickListener(this);
        }
        authorizeDialog.setNetErrorAuthorize();
        authorizeDialog.show();
    }

    /**
     * Skips the Alibc login screen when a session already exists; otherwise opens the OAuth page
     * only after a successful login, and a failed login shows the cancel dialog.
     */
    private void taobaoLogin() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();

        if (alibcLogin.isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("key_topbar_title", "淘宝授权");
            bundle.putString("key_web_url", H5Config.H5_TB_OAUTH);
            goPage(TbOauthWebActivity.class, bundle, CODE_TB_LOGIN);
        } else {
            alibcLogin.showLogin(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int i, String s, String s1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key_topbar_title", "淘宝授权");
                    bundle.putString("key_web_url", H5Config.H5_TB_OAUTH);
                    goPage(TbOauthWebActivity.class, bundle, CODE_TB_LOGIN);
                }

                @Override
                public void onFailure(int i, String s) {
                    showAuthorizeCancel();
                }
            });
        }
    }
}
