/*
 * Mirrors the JD share checks for Pinduoduo item pdd002: the recommendation text, four strip rows
 * with one image preselected, copying, and a moments share after which saving writes two images.
 */
package com.zennonor.www.detail;

import com.zennonor.www.R;
import com.zennonor.www.module.home.PddGoodsDetailActivity;
import com.zennonor.www.module.home.PddShareActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Sharing a Pinduoduo item. */
public class PddShareTest extends Screens {

    /**
     * Pinduoduo items need no Taobao code, so null skips the authorisation step in shareFrom.
     */
    private static PddShareActivity share(String phone) {
        signIn(phone);
        return shareScreen(PddShareActivity.class, shareFrom(PddGoodsDetailActivity.class, "pdd002", null));
    }

    @Test
    public void showsPosterAndCopyTextAndCopiesIt() {
        PddShareActivity s = share("13940060001");
        String recommend = text(s, R.id.edt_recommend);
        assertTrue(recommend, recommend.matches("【标题】暖阳纯棉男装\n【原价】19.90元\n【券后】14.90元\n【抢购】" + host()
                + "/coupon/\\w+\n------------------------------\n1.长按识别二维码\n2.一键抢券\n3.立即购买，输入收货信息下单\n4.微信付款，等待收货即可！！！"));
        assertEquals(4, rows(s.findViewById(R.id.rv_img)));
        assertEquals("已选1张", text(s, R.id.tv_select));

        click(s.findViewById(R.id.tv_copy_recommend));
        assertEquals(recommend, clipboard());
    }

    @Test
    public void keepsTheChoiceAfterAMomentsShare() {
        PddShareActivity s = share("13940060002");
        installWeChat();
        // Adding item 3 to the preselected image makes two, which the save after the moments share
        // must still count.
        item(s, 3).findViewById(R.id.iv_select).performClick();
        click(s.findViewById(R.id.tv_wx_moments));
        waitUntil(() -> text(s, R.id.edt_recommend).equals(clipboard()));

        click(s.findViewById(R.id.tv_save_img));
        waitToast("保存成功");
        assertEquals(2, scanned().size());
    }
}
