/*
 * Checks InviteFriendsWebActivity and the JSON calls its page makes through jsToNative, found with
 * bridge() on the activity's WebView. Each call is a JSON string whose "type" selects the action.
 * "token" returns the user's token. "saveImg" downloads a poster, saves it and reports the result
 * by toast. "shareMoments" needs a WeChat package and hands the text and image over. open() passes
 * the title and the invite URL in the "data" bundle.
 */
package com.zennonor.www.login;

import com.zennonor.www.AppTest;
import com.zennonor.www.base.JsToNative;
import com.zennonor.www.module.mine.InviteFriendsWebActivity;
import com.zennonor.www.net.H5Config;
import com.zennonor.www.utils.FileUtils;
import com.zennonor.www.utils.UserUtils;
import com.zennonor.www.utils.crypt.MD5;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Inviting friends: the invitation page and the calls its script makes on jsToNative.
 */
public class InviteFriendsWebTest extends AppTest {

    @Test
    public void pageSavesTheInvitationPoster() {
        signIn("13951006001");
        InviteFriendsWebActivity page = open();
        // The page loads the invite URL it was given.
        assertEquals(H5Config.H5_INVITE_FRIENDS, shadowOf(webView(page)).getLastLoadedUrl());
        JsToNative js = bridge(webView(page));
        assertEquals(UserUtils.getToken(), js.jsCall("{\"type\":\"token\"}"));

        String poster = host() + "/img/invite/13951006001.png";
        js.jsCall("{\"type\":\"saveImg\",\"imgUrl\":\"" + poster + "\"}");
        waitToast("保存成功");
        // The saved file is named from the poster URL by MD5.encodeByMD5 with ".jpg" added, in
        // FileUtils.IMG_PATH.
        File saved = new File(FileUtils.IMG_PATH + MD5.encodeByMD5(poster) + ".jpg");
        assertTrue(saved.length() > 0);
        // The saved path must also have been passed to the media scanner.
        assertTrue(scanned().contains(saved.getPath()));

        js.jsCall("{\"type\":\"saveImg\",\"imgUrl\":\"" + host() + "/no/such/poster.png\"}");
        // A URL the stub server does not serve leads to the failure toast instead.
        waitToast("操作失败，请重试");
    }

    @Test
    public void sharingToWeChat() {
        // No sign-in is needed to share.
        InviteFriendsWebActivity page = open();
        JsToNative js = bridge(webView(page));
        String share = "{\"type\":\"shareMoments\",\"shareTxt\":\"一起来省钱\",\"imgUrl\":\"" + host() + "/img/invite/share.png\"}";
        js.jsCall(share);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // With a WeChat package present the text is copied and the poster handed to the SDK, which
        // refuses to send to an app that isn't the genuine WeChat.
        installWeChat();
        js.jsCall(share);
        // The share text is placed on the clipboard.
        assertEquals("一起来省钱", clipboard());
        waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.contains("sendReq failed")));
    }

    private static InviteFriendsWebActivity open() {
        return open(InviteFriendsWebActivity.class, data("key_topbar_title", "邀请好友", "key_web_url", H5Config.H5_INVITE_FRIENDS));
    }
}
