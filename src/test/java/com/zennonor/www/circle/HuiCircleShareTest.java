/*
 * Tests the share dialog of a hot-share post. Tapping share while signed out opens the login
 * screen. Once signed in, saving writes the poster to a file named by the MD5 of the item id and
 * reports four scanned paths. The chat button first asks for WeChat, and once WeChat is installed
 * it copies the post text and sends four file-provider URIs to WeChat with ACTION_SEND_MULTIPLE.
 * The Moments button is checked through a sendReq failure logged by the WeChat SDK.
 */
package com.zennonor.www.circle;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zennonor.www.R;
import com.zennonor.www.module.mine.LoginWxOrPhoneActivity;
import com.zennonor.www.utils.FileUtils;
import com.zennonor.www.utils.crypt.MD5;
import com.zennonor.www.view.dialog.HuiCircleShareDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Sharing a hot-share post as a QR poster (HuiCircleShareDialog): to a chat, to Moments, or
 * saved to the gallery.
 */
public class HuiCircleShareTest extends CircleTest {

    /**
     * Robolectric's dialog record is reset first, so latestDialog finds the dialog opened by this
     * click, not one left from an earlier share.
     */
    private Dialog shareDialog(View row) {
        ShadowDialog.reset();
        row.findViewById(R.id.tv_share).performClick();
        return latestDialog(HuiCircleShareDialog.class);
    }

    @Test
    public void sharingNeedsASignedInUser() {
        open(0, 10);
        row(0).findViewById(R.id.tv_share).performClick();
        opened(main, LoginWxOrPhoneActivity.class);
    }

    @Test
    public void posterIsSavedSentToAChatAndToMoments() {
        signIn("13933000002");
        open(0, 10);
        View row = row(1);
        // The poster path is IMG_PATH, then the MD5 of item id 600000000008, then .jpg; deleting
        // the file first means the length check below proves the save wrote it.
        String poster = FileUtils.IMG_PATH + MD5.encodeByMD5("600000000008") + ".jpg";
        new File(poster).delete();

        shareDialog(row).findViewById(R.id.tv_save_img).performClick();
        waitToast("保存成功");
        List<String> scanned = scanned();
        // There are four scanned paths: the poster comes first, followed by files named by the MD5
        // of each image URL, such as the tb008-2 image.
        assertEquals(4, scanned.size());
        assertEquals(poster, scanned.get(0));
        assertTrue(new File(poster).length() > 0);
        assertTrue(scanned.contains(FileUtils.IMG_PATH + MD5.encodeByMD5(host() + "/img/goods/tb008-2.png") + ".jpg"));

        shareDialog(row).findViewById(R.id.tv_wx_friend).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        installWeChat();
        shareDialog(row).findViewById(R.id.tv_wx_friend).performClick();
        assertEquals("星辰加厚保暖面膜限时特惠\n原价29.90元，券后24.90元，手慢无！", clipboard());
        // next(main) is read as the intent started by the chat share, and its target package must
        // be WeChat's.
        Intent sent = next(main);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        ArrayList<Uri> images = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(4, images.size());
        // The image URIs use the app's file-provider authority, not raw file paths.
        assertEquals("com.zennonor.www.fileprovider", images.get(0).getAuthority());

        ShadowLog.clear();
        shareDialog(row).findViewById(R.id.tv_wx_moments).performClick();
        // Moments sharing is observed through the WeChat SDK's log tag: the test waits until that
        // tag records a sendReq failure, which shows the request reached the SDK.
        waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.contains("sendReq failed")));
    }
}
