/*
 * Drives the JD share screen reached from item jd001's detail page. Each test signs in with its
 * own phone number and opens the share page through Screens.shareFrom and shareScreen. It then
 * checks the generated recommendation text, the image strip, and the copy, moments-share and save
 * actions. A failed poster request, primed on the stub server before the screen is built, must
 * leave only the goods images and refuse a save with nothing chosen.
 */
package com.zennonor.www.detail;

import android.view.View;

import com.zennonor.www.R;
import com.zennonor.www.module.home.JDGoodsDetailActivity;
import com.zennonor.www.module.home.JDShareActivity;
import com.zennonor.www.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Sharing a JD item. */
public class JDShareTest extends Screens {

    /**
     * No Taobao code is passed, so shareFrom taps share once and skips the authorisation dialog
     * that only Taobao items go through.
     */
    private static JDShareActivity share(String phone) {
        signIn(phone);
        return shareScreen(JDShareActivity.class, shareFrom(JDGoodsDetailActivity.class, "jd001", null));
    }

    @Test
    public void showsPosterAndCopyTextAndCopiesIt() {
        JDShareActivity s = share("13940050001");
        String recommend = text(s, R.id.edt_recommend);
        // Only the part after /coupon/ is matched loosely, as any word characters, because the
        // coupon path differs per request; the title, prices and steps must match exactly.
        assertTrue(recommend, recommend.matches("【标题】星辰纯棉女装限时特惠\n【原价】29.90元\n【券后】19.90元\n【抢购】" + host()
                + "/coupon/\\w+\n------------------------------\n1.长按识别二维码\n2.一键抢券\n3.立即购买，输入收货信息下单\n4.微信付款，等待收货即可！！！"));
        // Four rows with the poster against three when it fails: the poster adds the row at
        // position 0, the only one whose tv_code is visible.
        assertEquals(4, rows(s.findViewById(R.id.rv_img)));
        assertEquals(View.VISIBLE, item(s, 0).findViewById(R.id.tv_code).getVisibility());
        assertEquals("已选1张", text(s, R.id.tv_select));

        click(s.findViewById(R.id.tv_copy_recommend));
        assertEquals(recommend, clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keepsTheChoiceAfterAMomentsShare() {
        JDShareActivity s = share("13940050002");
        installWeChat();
        // Selecting items 1 and 2 on top of the preselected first row gives three images, and the
        // save after the moments share must still write three.
        item(s, 1).findViewById(R.id.iv_select).performClick();
        item(s, 2).findViewById(R.id.iv_select).performClick();
        click(s.findViewById(R.id.tv_wx_moments));
        // The test waits until the clipboard holds the recommendation, rather than asserting right
        // after the tap.
        waitUntil(() -> text(s, R.id.edt_recommend).equals(clipboard()));

        click(s.findViewById(R.id.tv_save_img));
        waitToast("保存成功");
        assertEquals(3, scanned().size());
    }

    @Test
    public void withoutThePosterTheGoodsImagesRemainAndAnEmptyChoiceIsRefused() {
        signIn("13940050003");
        android.content.Intent page = shareFrom(JDGoodsDetailActivity.class, "jd001", null);
        // The failure is primed after shareFrom and before shareScreen, so it hits the poster
        // request of the share screen, not a request made by the detail page.
        StubServer.failNext("/zennoNorApi/userShardJdPic", "分享海报生成失败");
        JDShareActivity s = shareScreen(JDShareActivity.class, page);
        assertEquals("分享海报生成失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(s, R.id.edt_recommend));
        assertEquals(3, rows(s.findViewById(R.id.rv_img)));
        assertEquals(View.GONE, item(s, 0).findViewById(R.id.tv_code).getVisibility());

        // Tapping item 0 deselects the one preselected image, a goods image here since there is no
        // poster, so the count drops to zero and saving is refused.
        item(s, 0).findViewById(R.id.iv_select).performClick();
        assertEquals("已选0张", text(s, R.id.tv_select));
        click(s.findViewById(R.id.tv_save_img));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
    }
}
