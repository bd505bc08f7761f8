package com.zennonor.www.start;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zennonor.www.CommonWebActivity;
import com.zennonor.www.R;
import com.zennonor.www.base.JsToNative;
import com.zennonor.www.module.home.AllGoodsDetailActivity;
import com.zennonor.www.net.H5Config;
import com.zennonor.www.utils.FileUtils;
import com.zennonor.www.utils.UserUtils;
import com.zennonor.www.utils.crypt.MD5;
import com.zennonor.www.view.CustomWebView;
import com.zennonor.www.view.TopBar;
import com.zennonor.www.view.dialog.CommonDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * I1: CommonWebActivity and the JS bridge its page calls (jsCall, as the page's script would).
 */
public class CommonWebActivityTest extends ScreenTest {

    static CommonWebActivity open(String title, String url) {
        Bundle data = new Bundle();
        data.putString("key_topbar_title", title);
        data.putString("key_web_url", url);
        return Robolectric.buildActivity(CommonWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class).putExtra("data", data)).setup().get();
    }

    static WebView page(Activity web) {
        return ((CustomWebView) web.findViewById(R.id.wv_common)).getmWebView();
    }

    static JsToNative bridge(Activity web) {
        return (JsToNative) shadowOf(page(web)).getJavascriptInterface("jsToNative");
    }

    static TopBar topBar(View view) {
        if (view instanceof TopBar) return (TopBar) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TopBar bar = topBar(((ViewGroup) view).getChildAt(i));
                if (bar != null) return bar;
            }
        return null;
    }

    @Test
    public void bridgeHandlesThePagesCalls() {
        signIn("13907040001");
        CommonWebActivity web = open("常见问题", H5Config.H5_COMMON_PROBLEM);
        JsToNative js = bridge(web);
        assertEquals(UserUtils.getToken(), js.jsCall("{\"type\":\"token\"}"));

        js.jsCall("{\"type\":\"toast\",\"data\":\"领取成功\"}");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());

        js.jsCall("{\"type\":\"detailsId\",\"data\":\"tb001\"}");
        Intent detail = next(web);
        assertEquals(AllGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("tb001", detail.getBundleExtra("data").getString("KEY_ID"));

        js.jsCall("{\"type\":\"newWindow\",\"data\":\"" + H5Config.H5_CONTACT_CUSTOMER + "\"}");
        Intent window = next(web);
        assertEquals(CommonWebActivity.class.getName(), window.getComponent().getClassName());
        assertEquals(H5Config.H5_CONTACT_CUSTOMER, window.getBundleExtra("data").getString("key_web_url"));

        js.jsCall("{\"type\":\"fullScreen\",\"data\":\"black\"}");
        assertEquals(View.GONE, topBar(web.getWindow().getDecorView()).getVisibility());

        js.jsCall("{\"type\":\"tokenInvalid\"}");
        CommonDialog expired = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(expired.isShowing());
        assertEquals("登录已过期，请重新登录", expired.getTv_content().getText().toString());

        boolean[] updated = new boolean[1];
        LocalBroadcastManager.getInstance(web).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updated[0] = true;
            }
        }, new IntentFilter("com.zennonor.www.update_user_info"));
        js.jsCall("{\"type\":\"successTrial\"}");
        waitUntil(() -> updated[0]);
        assertTrue(web.isFinishing());

        CommonWebActivity other = open("", H5Config.H5_COMMON_PROBLEM);
        bridge(other).jsCall("{\"type\":\"finish\"}");
        assertTrue(other.isFinishing());
    }

    @Test
    public void pageSharesSavesAndOpensTaobaoLinks() {
        CommonWebActivity web = open("邀请好友", H5Config.H5_INVITE_FRIENDS);
        JsToNative js = bridge(web);
        String img = host() + "/img/share/poster.png";

        js.jsCall("{\"type\":\"shareFriend\",\"shareTxt\":\"好物分享\",\"imgUrl\":\"" + img + "\"}");
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature("00")};
        shadowOf(web.getPackageManager()).installPackage(wx);
        js.jsCall("{\"type\":\"shareMoments\",\"shareTxt\":\"好物分享\",\"imgUrl\":\"" + img + "\"}");
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("好物分享", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        File saved = new File(FileUtils.IMG_PATH + MD5.encodeByMD5(img) + ".jpg");
        waitUntil(saved::exists);

        js.jsCall("{\"type\":\"saveImg\",\"imgUrl\":\"" + host() + "/img/share/qr.png\"}");
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())));
        js.jsCall("{\"type\":\"saveImg\",\"imgUrl\":\"" + host() + "/no/such.png\"}");
        waitUntil(() -> "操作失败，请重试".equals(ShadowToast.getTextOfLatestToast()));

        String coupon = H5Config.H5_ZERO_BUY;
        js.jsCall("{\"type\":\"taobaoZero\",\"content\":\"" + coupon + "\"}");
        assertEquals(coupon, next(web).getDataString());
        js.jsCall("{\"type\":\"taobaoTlj\",\"content\":\"" + coupon + "\"}");
        assertEquals(coupon, next(web).getDataString());
    }
}
