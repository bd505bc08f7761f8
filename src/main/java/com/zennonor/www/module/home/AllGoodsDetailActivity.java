/*
 * Shows one product's detail page: on creation it asks the presenter for the product whose id
 * arrives under "KEY_ID", and showDetail then fills a VirtualLayoutManager list with a header
 * adapter followed by a detail-image adapter. A scroll listener fades the top bar in as the list
 * moves and keeps the two tabs' highlight in step, while tab taps jump the list to position 0 or
 * 1. Coupon, share and authorization flows pass between the presenter (which answers through the
 * View methods), one lazily created AuthorizeDialog, the SDK login screen and an authorization web
 * page whose answer returns through onActivityResult under CODE_TB_LOGIN. A local broadcast
 * receiver, registered in onCreate and removed in onDestroy, reports share outcomes back to the
 * presenter.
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
import com.zennonor.www.adapter.detail.AllGoodsDetailTopAdapter;
import com.zennonor.www.adapter.detail.GoodsDetailImgAdapter;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.MyApplication;
import com.zennonor.www.bean.GoodsDetailBean;
import com.zennonor.www.contract.AllGoodsDetailContract;
import com.zennonor.www.net.H5Config;
import com.zennonor.www.presenter.AllGoodsDetialPresenter;
import com.zennonor.www.view.dialog.AuthorizeDialog;

import java.util.LinkedList;
import java.util.List;

public class AllGoodsDetailActivity extends BaseActivity implements AllGoodsDetailContract.View, AuthorizeDialog.OnAuthorizeClickListener {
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
    //适配器
    private AllGoodsDetailTopAdapter topAdapter;                //顶部信息适配器
    private GoodsDetailImgAdapter goodsDetailImgAdapter;        //商品详情适配器
    private DelegateAdapter totalAdapter;                       //总适配器
    //控制器
    private VirtualLayoutManager layoutManager;
    //view
    private AuthorizeDialog authorizeDialog;                    //授权框
    //响应码
    private final int CODE_TB_LOGIN = 1;                         //淘宝授权登录
    //控制层
    private AllGoodsDetialPresenter goodsDetailPresenter;
    //接收器
    private GoodsDetailReceiver goodsDetailReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // goodsDetailPresenter is assigned only in initPresenter, so the getDetail call below
        // relies on that hook having run by now; with an empty or missing KEY_ID nothing is
        // requested and the loading view stays shown.
        setContentView(R.layout.activity_goods_detail, BasePageSet.CONTAIN_DEFAULT_PAGE);
        // Starts the top bar fully transparent (alpha 0) over the header; the scroll listener
        // raises this alpha later.
        StatusBarUtil.setTranslucentForImageView(this, 0, ltTop, true);
        //接收器
        setReceiver();
        //数据获取
        if (!TextUtils.isEmpty(getBundleStr("KEY_ID"))) {
            //获取商品详情
            goodsDetailPresenter.getDetail(getBundleStr("KEY_ID"));
        }
    }

    /**
     * Listens only on the in-process LocalBroadcastManager for the share-result action; the
     * receiver is kept in a field so onDestroy can unregister it.
     */
    private void setReceiver() {
        goodsDetailReceiver = new GoodsDetailReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zennonor.www.share_wx_result");
        LocalBroadcastManager.getInstance(this).registerReceiver(goodsDetailReceiver, intentFilter);
    }

    @Override
    protected void initView() {
        // Binding must come before initRv, which calls methods on rvDetail.
        ButterKnife.bind(this);
        //初始化商品详情
        initRv();
    }

    /**
     * 初始化商品详情
     */
    private void initRv() {
        //初始化布局
        layoutManager = new VirtualLayoutManager(this);
        // This one layoutManager instance is also read by the scroll listener and the tv_detail
        // tap, and handed to the DelegateAdapter in showDetail, so they must all share it.
        rvDetail.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvDetail.setRecycledViewPool(viewPool);
        // Lets the pool keep up to 10 detached views of view type 0 for reuse.
        viewPool.setMaxRecycledViews(0, 10);
        //滑动监听
        rvDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager != null) {
                    // scrollY is estimated as if every row above had the first visible row's
                    // height: position 0 with top -120 gives 120, and position 2 with height 300
                    // and top -50 gives 650.
                    int position = layoutManager.findFirstVisibleItemPosition();
                    View firstView = layoutManager.findViewByPosition(position);
                    //计算上滑距离
                    int scrollY = firstView.getHeight() * position - firstView.getTop();
                    // Position 0 is the header, so the first tab is highlighted while its bottom
                    // lies below the tv_detail jump offset. Anything further down highlights the
                    // detail tab.
                    if (position == 0 && firstView.getBottom() > StatusBarUtil.getStatusBarHeight(AllGoodsDetailActivity.this) + ltTitle.getHeight()) {
                        setBabyClick();
                    } else {
                        setDetailClick();
                    }
                    //判断是否在顶部
                    int height = ltTop.getHeight();
                    // Below the bar height the alpha grows linearly: with a 240-pixel bar and
                    // scrollY 120, 120/240*255 truncates to 127; the float division keeps integer
                    // division from yielding 0 for every scrollY under the height.
                    if (scrollY <= height) {
                        //设置透明度
                        int alpha = (int) ((new Float(scrollY) / new Float(height)) * 255);
                        // mutate() gives this background its own drawable state, so the alpha
                        // change does not spill onto other views drawn from the same resource.
                        ltTop.getBackground().mutate().setAlpha(alpha);
                        ltTitle.setVisibility(View.GONE);
                        StatusBarUtil.setTranslucentForImageView(AllGoodsDetailActivity.this, alpha, ltTop, true);
                    } else {
                        // Past the bar height the bar is fully opaque and the tab title row
                        // appears.
                        ltTop.getBackground().mutate().setAlpha(255);
                        ltTitle.setVisibility(View.VISIBLE);
                        StatusBarUtil.setTranslucentForImageView(AllGoodsDetailActivity.this, 255, ltTop, true);
                    }
                }
            }


        });
    }

    /**
     * 获取屏幕宽度
     */
    private int getWidth() {
        // Screen width in pixels of the default display, passed to the header adapter in
        // showDetail.
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 初始化控制器
     */
    @Override
    protected IBasePresenter initPresenter() {
        // Kept in a field because every later presenter call goes through goodsDetailPresenter;
        // the returned reference goes to the base class.
        goodsDetailPresenter = new AllGoodsDetialPresenter(this);
        return goodsDetailPresenter;
    }

    @Override
    public void showDetail(GoodsDetailBean goodsDetailBean) {
        //隐藏加载
        ltLoading.setVisibility(View.GONE);
        //是否有优惠券
        boolean hasCoupon = false;
        // A coupon counts only when couponmoney is non-empty and not exactly "0": "5" and "0.00"
        // both count, while "" and "0" do not, and the button label follows that choice.
        if (!TextUtils.isEmpty(goodsDetailBean.getCouponmoney()) && !"0".equals(goodsDetailBean.getCouponmoney())) {
            hasCoupon = true;
        }
        btnGet.setText(hasCoupon ? "立即抵扣" : "立即购买");
        //初始化适配器列表
        List<DelegateAdapter.Adapter> adapterList = new LinkedList<>();
        //头部信息
        topAdapter = new AllGoodsDetailTopAdapter(this, goodsDetailBean, getWidth(), hasCoupon);
        // The header's coupon tap follows the same path as btn_get: nothing happens unless
        // isLogin() is true, then the presenter fetches the coupon.
        topAdapter.setOnCouponClickListener(() -> {
            //判断是否登录
            if (isLogin()) {
                //领取优惠券
                goodsDetailPresenter.getCoupon();
            }
        });
        adapterList.add(topAdapter);
        //商品详情适配器
        goodsDetailImgAdapter = new GoodsDetailImgAdapter(this, goodsDetailBean.getDetailImgUrl(),goodsDetailBean.getItemid());
        // Adapter order fixes list positions: header items come first, then the detail images,
        // which the tv_detail jump to position 1 and the scroll listener's position-0 test rely
        // on.
        adapterList.add(goodsDetailImgAdapter);
        //设置并绑定适配器
        totalAdapter = new DelegateAdapter(layoutManager);
        totalAdapter.setAdapters(adapterList);
        rvDetail.setAdapter(totalAdapter);

    }

    @Override
    public void goTaobaoCoupon(String couponUrl) {
        AlibcShowParams showParams = new AlibcShowParams();
        // Asks the SDK to open the coupon URL in the native client, with the given back URL to
        // return.
        showParams.setOpenType(OpenType.Native);
        showParams.setClientType("taobao");
        showParams.setBackUrl("alisdk://");
        // Either outcome, success or failure with its code and message, only closes the net
        // dialog; nothing is passed to the presenter.
        AlibcTrade.openByUrl(this, "", couponUrl, null,
                new WebViewClient(), new WebChromeClient(), showParams, null, null, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                        //隐藏弹框
                        dismissNetDialog();
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        //隐藏弹框
                        dismissNetDialog();
                    }
                });
    }

    @Override
    public void goTaobaoLogin() {
        showReadyAuthorize();
    }

    @Override
    public void showAuthorizeFaileDialog(String errorMsg) {
        // The same lazy-create block appears in each show method, so whichever runs first creates
        // the single dialog and later calls only switch its state before showing it again.
        if (authorizeDialog == null) {
            authorizeDialog = new AuthorizeDialog(this);
            authorizeDialog.setOnAuthorizeClickListener(this);
        }
        authorizeDialog.setFaileAuthorize(errorMsg);
        authorizeDialog.show();
    }

    /**
     * 结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first and for every request code so the login SDK can finish its own flows;
        // only CODE_TB_LOGIN is handled here afterwards.
        CallbackContext.onActivityResult(requestCode, resultCode, data);//把此代码加在要调用登录的页面
        if (requestCode == CODE_TB_LOGIN) {
            // -1 is Activity.RESULT_OK; within it, KEY_CODE "-1" shows the cancel dialog, an empty
            // string the network-error dialog, and any other value is handed to the presenter's
            // taobaoLogin.
            if (-1 == resultCode && data != null) {
                String code = data.getStringExtra("KEY_CODE");
                if ("-1".equals(code)) {
                    showAuthorizeCancel();
                } else if ("".equals(code)) {
                    showNetErrorAuthorize();
                } else {
                    //根据code进行淘宝登录
                    goodsDetailPresenter.taobaoLogin(code);
                }
            } else {
                // Any other result code, or an OK result with no data, is treated as a cancel.
                showAuthorizeCancel();
            }
        }
    }

    @OnClick({R.id.btn_share, R.id.btn_get, R.id.ic_back, R.id.tv_baby, R.id.tv_detail})
    public void onViewClicked(View view) {
        //禁点
        if (!MyApplication.getApplication().isCloudClick()) {
            // When the application-wide isCloudClick() gate is false every tap is ignored, back
            // included.
            return;
        }
        switch (view.getId()) {
            // btn_share does not share directly: after the login check it asks the presenter to
            // check authorization, and the presenter decides what follows.
            case R.id.btn_share:
                //判断是否登录
                if (isLogin()) {
                    //判断是否授权淘宝及跳转
                    goodsDetailPresenter.isTaobaoLogin();
                }
                break;
            case R.id.btn_get:
                //判断是否登录
                if (isLogin()) {
                    //领取优惠券
                    goodsDetailPresenter.getCoupon();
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
                // Places item 1 just below the status bar plus title row, the same offset the
                // scroll listener tests, so item 0's bottom no longer exceeds it and the detail
                // tab stays highlighted after the jump.
                layoutManager.scrollToPositionWithOffset(1, StatusBarUtil.getStatusBarHeight(this) + ltTitle.getHeight());
                setDetailClick();
                break;
            default:
                break;
        }
    }


    /**
     * Highlights the first tab and its underline and greys the detail tab; setDetailClick is the
     * mirror image, and both run from taps and on every scroll callback.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips unregistering when setReceiver never ran.
        if (goodsDetailReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(goodsDetailReceiver);
        }
    }

    /**
     * 展示待授权对话框
     */
    private void showReadyAuthorize() {
        if (authorizeDialog == null) {
            authorizeDialog = new AuthorizeDialog(this);
            authorizeDialog.setOnAuthorizeClickListener(this);
        }
        authorizeDialog.setReadyAuthorize();
        authorizeDialog.show();
    }

    /**
     * 展示取消授权对话框
     */
    private void showAuthorizeCancel() {
        if (authorizeDialog == null) {
            authorizeDialog = new AuthorizeDialog(this);
            authorizeDialog.setOnAuthorizeClickListener(this);
        }
        authorizeDialog.setCancelAuthorize();
        authorizeDialog.show();
    }

    /**
     * 展示网络错误对话框
     */
    private void showNetErrorAuthorize() {
        if (authorizeDialog == null) {
            authorizeDialog = new AuthorizeDialog(this);
            authorizeDialog.setOnAuthorizeClickListener(this);
        }
        authorizeDialog.setNetErrorAuthorize();
        authorizeDialog.show();
    }

    @Override
    public void onAuthorizeClick(int dialogCode) {
        // Dialog codes 1 through 4 all restart the authorization flow; any other code does nothing
        // here.
        switch (dialogCode) {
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

    /**
     * 淘宝登录
     */
    private void taobaoLogin() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // Already signed in with the SDK: go straight to the authorization web page; otherwise the
        // SDK login screen is shown first and the same page opens on success. Either way the
        // answer comes back through onActivityResult with CODE_TB_LOGIN.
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
                    // A failed SDK login shows the cancel dialog, from which the user can start
                    // again.
                    showAuthorizeCancel();
                }
            });
        }
    }

    /**
     * 分享广播
     */
    class GoodsDetailReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter carries only this action, so no other action reaches this switch.
            switch (intent.getAction()) {
                case "com.zennonor.www.share_wx_result":
                    // A missing extra yields -999: 0 reports success to the presenter, -2 shows a
                    // cancel toast, and anything else, -999 included, a failure toast.
                    int code = intent.getIntExtra("KEY_CODE", -999);
                    if (code == 0) {
                        //分享成功
                        goodsDetailPresenter.setShare();
                    } else if (-2 == code) {
                        toast("分享取消");
                    } else {
                        toast("分享失败");
                    }
                    break;
            }
        }
    }
}
