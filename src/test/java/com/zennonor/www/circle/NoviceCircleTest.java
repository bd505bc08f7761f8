/*
 * Tests the second circle page, which has 8 rows. It checks the first post's text and its photo,
 * and that a signed-out share opens the login screen. Once signed in, saving, sending to a chat
 * and sending to Moments each add one to the row's share count. The raised count must still show
 * after the tab is opened again in a new MainActivity.
 */
package com.zennonor.www.circle;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zennonor.www.R;
import com.zennonor.www.module.home.PhotoActivity;
import com.zennonor.www.module.mine.LoginWxOrPhoneActivity;
import com.zennonor.www.view.dialog.NoviceCircleOfFriendsShareDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The novice feed (NoviceCircleOfFriendsFragment) and its share dialog: each share or save is
 * counted on the stand-in.
 */
public class NoviceCircleTest extends CircleTest {

    /**
     * Resets the dialog record, opens this row's share dialog, and clicks the given button inside
     * it.
     */
    private void share(View row, int button) {
        ShadowDialog.reset();
        row.findViewById(R.id.tv_share).performClick();
        latestDialog(NoviceCircleOfFriendsShareDialog.class).findViewById(button).performClick();
    }

    private int shares(int position) {
        // The share button's label holds the count as plain digits; any other text makes parseInt
        // throw and the test fail.
        return Integer.parseInt(text(row(position), R.id.tv_share));
    }

    @Test
    public void feedShowsPostsAndSharesAreCounted() {
        open(1, 8);
        View first = row(0);
        assertEquals("新手第一步：完善个人资料，让好友认识你。", text(first, R.id.tv_content));
        first.findViewById(R.id.iv_img).performClick();
        Intent photo = opened(main, PhotoActivity.class);
        assertEquals(host() + "/img/novice/1-1.png", ((List<?>) photo.getBundleExtra("data").getSerializable("KEY_IMG")).get(0));

        row(2).findViewById(R.id.tv_share).performClick();
        opened(main, LoginWxOrPhoneActivity.class);

        signIn("13933000003");
        // The baseline is read after sign-in. Save, the installed-WeChat chat share and Moments
        // each add one, so the count reaches before + 3; the first chat attempt, made without
        // WeChat, adds nothing.
        int before = shares(2);
        share(row(2), R.id.tv_save_img);
        waitToast("保存成功");
        waitUntil(() -> shares(2) == before + 1);

        share(row(2), R.id.tv_wx_friend);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        installWeChat();
        share(row(2), R.id.tv_wx_friend);
        Intent sent = next(main);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        ArrayList<Uri> images = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // This post sends three images, where the hot-share poster sends four.
        assertEquals(3, images.size());

        ShadowLog.clear();
        share(row(2), R.id.tv_wx_moments);
        waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.contains("sendReq failed")));
        waitUntil(() -> shares(2) == before + 3);

        // A fresh MainActivity reloads the feed, so the raised count has to come from the reloaded
        // data, not from the old view.
        open(1, 8);
        waitUntil(() -> shares(2) == before + 3);
    }
}
