package com.zennonor.www.login;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.zennonor.www.AppTest;
import com.zennonor.www.R;
import com.zennonor.www.base.JsToNative;
import com.zennonor.www.module.mine.InviteFriendsWebActivity;
import com.zennonor.www.net.H5Config;
import com.zennonor.www.utils.FileUtils;
import com.zennonor.www.utils.UserUtils;
import com.zennonor.www.utils.crypt.MD5;
import com.zennonor.www.view.CustomWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * H23 inviting friends: the invitation page and the calls its script makes on jsToNative.
 */
public class InviteFriendsWebTest extends AppTest {

    @Test
    public void pageSavesTheInvitationPoster() {
        signIn("13951006001");
        InviteFriendsWebActivity page = open();
        WebView web = ((CustomWebView) page.findViewById(R.id.wv_common)).getmWebView();
        assertEquals(H5Config.H5_INVITE_FRIENDS, shadowOf(web).getLastLoadedUrl());
        JsToNative js = (JsToNative) shadowOf(web).getJavascriptInterface("jsToNative");
        assertEquals(UserUtils.getToken(), js.jsCall("{\"type\":\"token\"}"));

        String poster = host() + "/img/invite/13951006001.png";
        js.jsCall("{\"type\":\"saveImg\",\"imgUrl\":\"" + poster + "\"}");
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        File saved = new File(FileUtils.IMG_PATH + MD5.encodeByMD5(poster) + ".jpg");
        assertTrue(saved.length() > 0);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i ->
                "android.intent.action.MEDIA_SCANNER_SCAN_FILE".equals(i.getAction()) && Uri.fromFile(saved).equals(i.getData())));

        js.jsCall("{\"type\":\"saveImg\",\"imgUrl\":\"" + host() + "/no/such/poster.png\"}");
        waitUntil(() -> "操作失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sharingToWeChat() {
        InviteFriendsWebActivity page = open();
        WebView web = ((CustomWebView) page.findViewById(R.id.wv_common)).getmWebView();
        JsToNative js = (JsToNative) shadowOf(web).getJavascriptInterface("jsToNative");
        String share = "{\"type\":\"shareMoments\",\"shareTxt\":\"一起来省钱\",\"imgUrl\":\"" + host() + "/img/invite/share.png\"}";
        js.jsCall(share);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // With a WeChat package present the text is copied and the poster handed to the SDK, which
        // refuses to send to an app that isn't the genuine WeChat.
        Ui.installWeChatLookalike();
        js.jsCall(share);
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("一起来省钱", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.contains("sendReq failed")));
    }

    private static InviteFriendsWebActivity open() {
        Bundle data = new Bundle();
        data.putString("key_topbar_title", "邀请好友");
        data.putString("key_web_url", H5Config.H5_INVITE_FRIENDS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InviteFriendsWebActivity.class).putExtra("data", data);
        return Robolectric.buildActivity(InviteFriendsWebActivity.class, intent).setup().get();
    }
}
