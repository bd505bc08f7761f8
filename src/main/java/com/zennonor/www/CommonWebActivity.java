/*
 * Hosts a web page in a CustomWebView whose URL and top-bar title come from the launching bundle.
 * Pages call back into native code through a JavaScript bridge registered as jsToNative. The
 * bridge reads a JSON type field and then works on the UI thread. It either downloads an image
 * with Glide and saves it under FileUtils.IMG_PATH, then sends it through the WX API or announces
 * it to the media scanner, or it opens a content link through AlibcTrade. Back navigation walks
 * the web history before the screen closes.
 */
package com.zennonor.www;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.JsToNative;
import com.zennonor.www.utils.Constants;
import com.zennonor.www.utils.FileUtils;
import com.zennonor.www.utils.GsonUtil;
import com.zennonor.www.utils.StringUtils;
import com.zennonor.www.utils.Util;
import com.zennonor.www.utils.crypt.MD5;
import com.zennonor.www.utils.share.ShareTools;
import com.zennonor.www.view.CustomWebView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * 通用网页页面
 */
public class CommonWebActivity extends BaseActivity implements Constants.JsType {

    /**
     * Assigned by ButterKnife.bind in initView through the generated binding, so it is null until
     * initView runs.
     */
    @BindView(R.id.wv_common)
    CustomWebView wvCommon;

    private String url;
    private String title;
    /**
     * Created again by initWx on every share request, and read only by shareImg on the two share
     * types.
     */
    private IWXAPI wxApi;

    @Override
    protected IBasePresenter initPresenter() {
        // No presenter backs this screen, so the base class gets null.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);

        setNoShowSearchDialog(); //不用显示淘宝搜素框
        // The order matters: initView needs title, and load needs url and the bound web view.
        getData();
        initView();
        load();
    }


    private void load() {
        wvCommon.getmWebView().loadUrl(url);
    }

    private void getData() {
        url = getBundleStr("key_web_url");
        title = getBundleStr("key_topbar_title");
    }

    @Override
    protected void initView() {
        // Binding must come before any use of wvCommon, both later in this method and in load.
        ButterKnife.bind(this);
        setBlackFontStatus(R.color.white);
        topBar.setTitle(title);
        topBar.setLineVisible(false);
        topBar.setRightImage(R.drawable.ic_close);
        topBar.setRightVisible(true);
        // Starts hidden and is handed to the web view by setTopBar below.
        topBar.setVisibility(View.INVISIBLE); //先隐藏
        // Page scripts reach CommonJsToJava through the global object named jsToNative.
        wvCommon.getmWebView().addJavascriptInterface(new CommonJsToJava(this), "jsToNative");
        wvCommon.setTopBar(topBar);

    }


    /**
     * 左边返回按钮
     */
    @Override
    public void OnTopLeftClick() {
        // Mirrors the hardware back key in onKeyDown: step back in web history if possible,
        // otherwise close.
        if (wvCommon.getmWebView().canGoBack()) {
            wvCommon.getmWebView().goBack();
        } else {
            finish();
        }
    }

    @Override
    public void OnTopRightClick() {
        super.OnTopRightClick();
        finish();
    }

    public class CommonJsToJava extends JsToNative {

        public CommonJsToJava(BaseActivity activity) {
            super(activity);
        }

        /**
         * Reached from page script off the UI thread, so every branch posts its work with
         * runOnUiThread. It always returns an empty string, and an unmatched type does nothing.
         */
        @Override
        protected String call(String params) {
            String type = GsonUtil.getStringFromJson(params, "type");
            switch (type) {
                // Both share types fall through to the same code, and type is passed on so that
                // shareImg can pick the WX scene.
                case "shareFriend": //微信好友
                case "shareMoments": //微信朋友圈
                    runOnUiThread(() -> {
                        initWx(); //初始化微信

                        // If the client is missing, neither the text is copied nor the image
                        // loaded.
                        if (!ShareTools.isInstallWx(CommonWebActivity.this)) {
                            return;
                        }

                        String shareTxt = GsonUtil.getStringFromJson(params, "shareTxt");

                        // The share text goes to the clipboard because only the image is sent in
                        // the message.
                        StringUtils.copyInfo(CommonWebActivity.this, shareTxt);

                        String imgUrl = GsonUtil.getStringFromJson(params, "imgUrl");
                        loadShareImg(type, imgUrl);
                    });
                    break;
                case "saveImg":
                    runOnUiThread(() -> {
                        String imgUrl = GsonUtil.getStringFromJson(params, "imgUrl");
                        loadShareImg(type, imgUrl);
                    });
                    break;

                // Both coupon types are handled identically, opening the content field as a URL.
                case "taobaoZero":
                case "taobaoTlj":
                    runOnUiThread(() -> {
                        String content = GsonUtil.getStringFromJson(params, "content");
                        goTaobaoCoupon(content);
                    });
                    break;
            }
            return "";
        }
    }

    public void goTaobaoCoupon(String content) {
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        // Native open type prefers the installed client over an in-app page.
        alibcShowParams.setOpenType(OpenType.Native); //优先打开手机淘宝
        alibcShowParams.setClientType("taobao");

        alibcShowParams.setBackUrl("alisdk://");

        // Both trade callbacks close the loading dialog, whether the trade succeeded or failed.
        AlibcTrade.openByUrl(CommonWebActivity.this, "", content, null,
                new WebViewClient(), new WebChromeClient(), alibcShowParams, null, null, new AlibcTradeCallback() {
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


    /**
     * 是否退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the base class never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wvCommon.getmWebView().canGoBack()) {
                wvCommon.getmWebView().goBack();
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // History and cache are wiped when the screen is destroyed.
        wvCommon.getmWebView().clearHistory();
        wvCommon.getmWebView().clearCache(true);

    }


    /**
     * Downloads imgUrl as a bitmap, saves it as a JPEG file, then hands that file to shareImg.
     */
    private void loadShareImg(final String type, final String imgUrl) {
        //网上下载保存在本地,进行分享
        if (imgUrl.isEmpty()) {
            return;
        }

        // Every later path, failure or success, dismisses this dialog.
        showNetDialog();
        // submit() runs the request without a view target, so the listener is the only place the
        // result is used.
        Glide.with(CommonWebActivity.this).asBitmap()
                .load(imgUrl)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                        // Dialog and toast work is moved onto the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissNetDialog();
                                toast("操作失败，请重试");
                            }
                        });
                        // Returning false leaves Glide's own failure handling in place.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                        // The name comes from MD5.encodeByMD5 of the URL, so the same URL always
                        // maps to the same file and overwrites it.
                        String imgPath = FileUtils.IMG_PATH + MD5.encodeByMD5(imgUrl) + ".jpg";
                        File imgFile = new File(imgPath);
                        final boolean isSuccess = FileUtils.saveBitmap(bitmap, imgPath);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissNetDialog();
                                // The request is released only after the saved file exists, posted
                                // through the web view's queue.
                                wvCommon.post(() -> Glide.with(getApplicationContext()).clear(target));
                                if (isSuccess) {
                                    shareImg(type, imgFile);
                                } else {
                                    toast("操作失败，请重试");
                                }
                            }
                        });
                        return false;
                    }
                }).submit();

    }

    /**
     * A new API object is created and registered on every share call.
     */
    private void initWx() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * 分享图片
     */
    private void shareImg(String type, File imgFile) {
        // Saving only asks the media scanner to index the file and sends nothing to WX.
        if ("saveImg".equals(type)) {
            //保存图片,只更新图库,让相册应用知道就行
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(imgFile));
            sendBroadcast(intent);
            toast("保存成功");

        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            WXImageObject imgObj = new WXImageObject(bitmap);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            // A 150 by 150 thumbnail is built before the full bitmap is recycled, because the
            // image object and the thumbnail both come from it.
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            bitmap.recycle();
            msg.thumbData = Util.bmpToByteArray(thumb, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the request's transaction tag.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // shareFriend targets a chat session and shareMoments targets the timeline.
            if ("shareFriend".equals(type)) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if ("shareMoments".equals(type)) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }

            wxApi.sendReq(req);
        }

    }


}
