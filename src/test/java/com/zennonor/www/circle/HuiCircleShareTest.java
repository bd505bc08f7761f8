package com.zennonor.www.circle;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zennonor.www.R;
import com.zennonor.www.module.mine.LoginWxOrPhoneActivity;
import com.zennonor.www.utils.FileUtils;
import com.zennonor.www.utils.crypt.MD5;
import com.zennonor.www.view.dialog.HuiCircleShareDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * G3 sharing a hot-share post as a QR poster (HuiCircleShareDialog): to a chat, to Moments, or
 * saved to the gallery.
 */
public class HuiCircleShareTest extends CircleTest {

    private Dialog shareDialog(View row) {
        ShadowDialog.reset();
        row.findViewById(R.id.tv_share).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof HuiCircleShareDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private String clipboard() {
        return ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void sharingNeedsASignedInUser() {
        open(0, 10);
        row(0).findViewById(R.id.tv_share).performClick();
        assertEquals(LoginWxOrPhoneActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void posterIsSavedSentToAChatAndToMoments() {
        signIn("13933000002");
        open(0, 10);
        View row = row(1);
        String poster = FileUtils.IMG_PATH + MD5.encodeByMD5("600000000008") + ".jpg";
        new File(poster).delete();

        shareDialog(row).findViewById(R.id.tv_save_img).performClick();
        waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        List<String> scanned = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()))
                .map(i -> i.getData().getPath()).collect(Collectors.toList());
        assertEquals(4, scanned.size());
        assertEquals(poster, scanned.get(0));
        assertTrue(new File(poster).length() > 0);
        assertTrue(scanned.contains(FileUtils.IMG_PATH + MD5.encodeByMD5(host() + "/img/goods/tb008-2.png") + ".jpg"));

        shareDialog(row).findViewById(R.id.tv_wx_friend).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        installWeChat();
        shareDialog(row).findViewById(R.id.tv_wx_friend).performClick();
        assertEquals("星辰加厚保暖面膜限时特惠\n原价29.90元，券后24.90元，手慢无！", clipboard());
        Intent[] sent = new Intent[1];
        waitUntil(() -> (sent[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent[0].getAction());
        assertEquals("com.tencent.mm", sent[0].getComponent().getPackageName());
        ArrayList<Uri> images = sent[0].getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(4, images.size());
        assertEquals("com.zennonor.www.fileprovider", images.get(0).getAuthority());

        ShadowLog.clear();
        shareDialog(row).findViewById(R.id.tv_wx_moments).performClick();
        waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.contains("sendReq failed")));
    }
}
