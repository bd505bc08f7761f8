/*
 * Drives the JavaScript bridge of CommonWebActivity directly. Each case opens the web page with
 * its data bundle, takes the JsToNative object from its WebView, and passes to jsCall the JSON
 * messages the page's script would send. The message's type selects the native action. The
 * assertions read the effect each action leaves: a returned token, a toast, a started activity, a
 * hidden top bar, a dialog, a broadcast, a clipboard value or a saved file. Some actions finish
 * the page, so those calls come last or run on a fresh page.
 */
package com.zennonor.www.start;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.zennonor.www.AppTest;
import com.zennonor.www.CommonWebActivity;
import com.zennonor.www.base.JsToNative;
import com.zennonor.www.module.home.AllGoodsDetailActivity;
import com.zennonor.www.net.H5Config;
import com.zennonor.www.utils.FileUtils;
import com.zennonor.www.utils.UserUtils;
import com.zennonor.www.utils.crypt.MD5;
import com.zennonor.www.view.TopBar;
import com.zennonor.www.view.dialog.CommonDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * CommonWebActivity and the JS bridge its page calls (jsCall, as the page's script would).
 */
public class CommonWebActivityTest extends AppTest {

    static CommonWebActivity open(String title, String url) {
        // The title and URL go into the extras bundle under key_topbar_title and key_web_url.
        return open(CommonWebActivity.class, data("key_topbar_title", title, "key_web_url", url));
    }

    static TopBar topBar(Activity web) {
        // Takes the first TopBar found in the window's view tree.
        return views(web.getWindow().getDecorView(), TopBar.class).get(0);
    }

    @Test
    public void bridgeHandlesThePagesCalls() {
        signIn("13907040001");
        CommonWebActivity web = open("常见问题", H5Config.H5_COMMON_PROBLEM);
        JsToNative js = bridge(webView(web));
        // For the "token" type, jsCall returns the signed-in user's token as its result.
        assertEquals(UserUtils.getToken(), js.jsCall("{\"type\":\"token\"}"));

        js.jsCall("{\"type\":\"toast\",\"data\":\"领取成功\"}");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());

        js.jsCall("{\"type\":\"detailsId\",\"data\":\"tb001\"}");
        // detailsId opens AllGoodsDetailActivity with the id inside the "data" bundle.
        Intent detail = next(web, AllGoodsDetailActivity.class);
        assertEquals("tb001", detail.getBundleExtra("data").getString("KEY_ID"));

        js.jsCall("{\"type\":\"newWindow\",\"data\":\"" + H5Config.H5_CONTACT_CUSTOMER + "\"}");
        Intent window = next(web, CommonWebActivity.class);
        assertEquals(H5Config.H5_CONTACT_CUSTOMER, window.getBundleExtra("data").getString("key_web_url"));

        js.jsCall("{\"type\":\"fullScreen\",\"data\":\"black\"}");
        assertEquals(View.GONE, topBar(web).getVisibility());

        js.jsCall("{\"type\":\"tokenInvalid\"}");
        CommonDialog expired = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(expired.isShowing());
        assertEquals("登录已过期，请重新登录", expired.getTv_content().getText().toString());

        boolean[] updated = new boolean[1];
        // A local broadcast receiver lets the test see the user-info update that successTrial
        // sends before the page finishes.
        LocalBroadcastManager.getInstance(web).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updated[0] = true;
            }
        }, new IntentFilter("com.zennonor.www.update_user_info"));
        js.jsCall("{\"type\":\"successTrial\"}");
        waitUntil(() -> updated[0]);
        assertTrue(web.isFinishing());

        // A second page is opened because the first is already finishing. finish also works on a
        // page with an empty title.
        CommonWebActivity other = open("", H5Config.H5_COMMON_PROBLEM);
        bridge(webView(other)).jsCall("{\"type\":\"finish\"}");
        assertTrue(other.isFinishing());
    }

    @Test
    public void pageSharesSavesAndOpensTaobaoLinks() {
        CommonWebActivity web = open("邀请好友", H5Config.H5_INVITE_FRIENDS);
        JsToNative js = bridge(webView(web));
        String img = host() + "/img/share/poster.png";

        js.jsCall("{\"type\":\"shareFriend\",\"shareTxt\":\"好物分享\",\"imgUrl\":\"" + img + "\"}");
        // Without WeChat installed, sharing stops with a toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        installWeChat();
        js.jsCall("{\"type\":\"shareMoments\",\"shareTxt\":\"好物分享\",\"imgUrl\":\"" + img + "\"}");
        assertEquals("好物分享", clipboard());
        // The image is saved under IMG_PATH with the MD5 of its URL plus .jpg as its name. The
        // download is asynchronous, hence the wait, while the share text is already on the
        // clipboard.
        File saved = new File(FileUtils.IMG_PATH + MD5.encodeByMD5(img) + ".jpg");
        waitUntil(saved::exists);

        js.jsCall("{\"type\":\"saveImg\",\"imgUrl\":\"" + host() + "/img/share/qr.png\"}");
        waitToast("保存成功");
        // A successful save also leaves an entry in scanned().
        assertFalse(scanned().isEmpty());
        // A URL that cannot be downloaded produces the failure toast instead.
        js.jsCall("{\"type\":\"saveImg\",\"imgUrl\":\"" + host() + "/no/such.png\"}");
        waitToast("操作失败，请重试");

        String coupon = H5Config.H5_ZERO_BUY;
        js.jsCall("{\"type\":\"taobaoZero\",\"content\":\"" + coupon + "\"}");
        // Both Taobao types start an activity whose intent data is the content string passed in.
        assertEquals(coupon, next(web).getDataString());
        js.jsCall("{\"type\":\"taobaoTlj\",\"content\":\"" + coupon + "\"}");
        assertEquals(coupon, next(web).getDataString());
    }
}
