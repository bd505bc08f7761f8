/*
 * Shows a web page from the extras and exposes a "jsToNative" bridge to it. The page sends JSON
 * whose "type" selects saving an image or sharing it to a WeChat chat or Moments. Each request
 * moves to the UI thread, loads the image with Glide and saves it under a name derived from its
 * URL. The saved file is then either announced to the media scanner or sent to WeChat. Back
 * navigation walks the page history before closing the activity.
 */
package com.zennonor.www.module.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zennonor.www.R;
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

public class InviteFriendsWebActivity extends BaseActivity implements Constants.JsType {

    @BindView(R.id.wv_common)
    CustomWebView wvCommon;

    private String title;
    private String url;

    /**
     * Set up in initWx and used by shareImg to send share requests to WeChat.
     */
    private IWXAPI wxApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);

        setNoShowSearchDialog();

        initWx();
        getData();
        // initView is called directly here, after getData, so the title is already known when it
        // is placed in the top bar.
        initView();
        load();
    }

    private void initWx() {
        wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
        wxApi.registerApp("WECHAT_APP_ID");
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

        ButterKnife.bind(this);

        setBlackFontStatus(R.color.white);

        topBar.setTitle(title);
        topBar.setLineVisible(false);
        topBar.setRightImage(R.drawable.ic_close);
        topBar.setRightVisible(true);
        // The top bar is hidden from layout setup onward; it is passed to the web view container
        // below.
        topBar.setVisibility(View.INVISIBLE);

        // The page calls the bridge through the JavaScript name "jsToNative".
        wvCommon.getmWebView().addJavascriptInterface(new InviteFriendsJsToNative(this), "jsToNative");

        wvCommon.setTopBar(topBar);
    }

    @Override
    public void OnTopLeftClick() {
        // The left button and the back key share one rule: go back in web history while possible,
        // otherwise close.
        if ( wvCommon.getmWebView().canGoBack()) {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (wvCommon.getmWebView().canGoBack()) {
                wvCommon.getmWebView().goBack();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears history and cache when the screen closes, so pages loaded here are not kept for
        // later visits.
        wvCommon.getmWebView().clearHistory();
        wvCommon.getmWebView().clearCache(true);
    }

    @Override
    protected IBasePresenter initPresenter() {

        // No presenter: this screen talks only to the web page.
        return null;
    }

    public class InviteFriendsJsToNative extends JsToNative {

        public InviteFriendsJsToNative(BaseActivity activity) {
            super(activity);
        }

        @Override
        protected String call(String data) {
            // Unknown types fall through and do nothing; the page always gets an empty string
            // back.
            String type = GsonUtil.getStringFromJson(data, "type");
            switch (type) {
                case "saveImg":
                    // Work is moved to the UI thread, since the Glide call and the dialogs below
                    // touch the activity.
                    InviteFriendsWebActivity.this.runOnUiThread(() -> {
                        String imgUrl = GsonUtil.getStringFromJson(data, "imgUrl");
                        loadShareImg(type, imgUrl);
                    });
                    break;
                case "shareFriend":
                case "shareMoments":
                    InviteFriendsWebActivity.this.runOnUiThread(() -> {
                        // Without WeChat installed, share requests stop here. Save requests skip
                        // this check.
                        if (!ShareTools.isInstallWx(InviteFriendsWebActivity.this)) {

                            return;
                        }
                        String shareTxt = GsonUtil.getStringFromJson(data, "shareTxt");
                        // The share text goes to the clipboard before the image is shared.
                        StringUtils.copyInfo(InviteFriendsWebActivity.this, shareTxt);

                        String imgUrl = GsonUtil.getStringFromJson(data, "imgUrl");
                        loadShareImg(type, imgUrl);
                    });
                    break;
            }
            return "";
        }
    }

    private void loadShareImg(String type, String imgUrl) {
        // An empty imgUrl returns before the progress dialog is shown.
        if (imgUrl.isEmpty()) {
            return;
        }

        showNetDialog();

        // submit() loads off the main thread, so both callbacks switch back to the UI thread
        // before touching dialogs or toasts.
        Glide.with(this)
            .asBitmap()
            .load(imgUrl)
            .addListener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissNetDialog();
                            toast("操作失败，请重试");
                        }
                    });
                    // Returning false lets Glide carry on with its normal failure handling.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    // Named by the MD5 of the URL, so the same image URL always maps to the same
                    // file and overwrites it.
                    String path = FileUtils.IMG_PATH + MD5.encodeByMD5(imgUrl) + ".jpg";
                    boolean isSuccess = FileUtils.saveBitmap(resource, path);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissNetDialog();
                            // Clearing the Glide target is posted, so the bitmap is released after
                            // the current callback finishes.
                            wvCommon.post(() -> Glide.with(getApplicationContext()).clear(target));

                            if (isSuccess) {
                                shareImg(type, new File(path));
                            } else {
                                toast("操作失败，请重试");
                            }

                        }
                    });
                    return false;
                }
            }).submit();
        }

    private void shareImg(String type, File img) {
        if ("saveImg".equals(type)) {
            // Asks the media scanner to index the saved file so it appears in the gallery.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            Uri uri = Uri.fromFile(img);
            intent.setData(uri);
            sendBroadcast(intent);
            toast("保存成功");
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(img.getAbsolutePath());
            WXImageObject imageObject = new WXImageObject(bitmap);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;

            // The full bitmap is scaled to a 150×150 thumbnail for the message preview before the
            // bitmap is recycled.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            bitmap.recycle();
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the request's transaction id.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // Example: "shareMoments" targets the timeline scene and "shareFriend" targets a chat
            // session.
            if ("shareFriend".equals(type)) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if ("shareMoments".equals(type)) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }

            wxApi.sendReq(req);
        }
    }
}
