/*
 * Tests the Taobao share screen for item tb001, reached only after the detail page's authorisation
 * dialog is confirmed with a code built from the phone number. It covers the recommend and comment
 * texts with their copy buttons, and image choice, where the poster at position 0 cannot be
 * deselected. It also covers previewing in PhotoActivity, WeChat friend and moments sharing with
 * and without WeChat installed, and saving.
 */
package com.zennonor.www.detail;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zennonor.www.R;
import com.zennonor.www.module.home.GoodsDetailActivity;
import com.zennonor.www.module.home.PhotoActivity;
import com.zennonor.www.module.home.ShareActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Sharing a Taobao item. */
public class ShareTest extends Screens {

    private static ShareActivity share(String phone) {
        signIn(phone);
        // The code tb-code-<phone> differs per test, so each signed-in user authorises with its
        // own value.
        return shareScreen(ShareActivity.class, shareFrom(GoodsDetailActivity.class, "tb001", "tb-code-" + phone));
    }

    @Test
    public void showsPosterAndCopyTextsAndCopiesThem() {
        ShareActivity s = share("13940010001");
        String recommend = text(s, R.id.edt_recommend), comment = text(s, R.id.edt_comment);
        assertTrue(recommend, recommend.matches("【标题】初见夏季新款连衣裙\n【原价】49.90元\n【券后价】44.90元\n【抢购地址】"
                + host() + "/coupon/\\w+\n【推荐理由】初见夏季新款连衣裙，品质之选，下单立享优惠。"));
        assertTrue(comment, comment.startsWith("【标题】初见夏季新款连衣裙\n【原价】49.90元\n【券后价】44.90元\n"));
        // (?s) lets .* cross newlines; the token between the ￥ signs must be eleven characters
        // from 0-9 and A-F.
        assertTrue(comment, comment.matches("(?s).*【抢购】復製这条消息\\(淘口令：￥[0-9A-F]{11}￥\\)，进入【Tao寳】即可抢购\n.*"));
        assertEquals(4, rows(s.findViewById(R.id.rv_img)));
        assertEquals(View.VISIBLE, item(s, 0).findViewById(R.id.tv_code).getVisibility());
        assertEquals("已选1张", text(s, R.id.tv_select));

        click(s.findViewById(R.id.tv_copy_recommend));
        assertEquals(recommend, clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        click(s.findViewById(R.id.tv_copy_comment));
        assertEquals(comment, clipboard());
    }

    @Test
    public void choosesImagesButKeepsThePosterAndPreviewsThem() {
        ShareActivity s = share("13940010002");
        item(s, 2).findViewById(R.id.iv_select).performClick();
        assertEquals("已选2张", text(s, R.id.tv_select));
        assertTrue(item(s, 2).findViewById(R.id.iv_select).isSelected());
        // Tapping the poster at position 0 leaves the count at two, so the poster stays chosen
        // whatever is tapped.
        item(s, 0).findViewById(R.id.iv_select).performClick();
        assertEquals("已选2张", text(s, R.id.tv_select));
        item(s, 2).findViewById(R.id.iv_select).performClick();
        assertEquals("已选1张", text(s, R.id.tv_select));

        // Tapping the row itself, not its select icon, opens the preview at that position with all
        // four image URLs.
        item(s, 2).performClick();
        Intent photo = opened(s, PhotoActivity.class);
        List<String> images = (List<String>) photo.getBundleExtra("data").getSerializable("KEY_IMG");
        assertEquals(4, images.size());
        // Position 2 maps to tb001-1.png because position 0 is the poster and the goods images
        // start with tb001-0 at position 1.
        assertEquals(host() + "/img/goods/tb001-1.png", images.get(2));
        assertEquals(2, photo.getBundleExtra("data").getInt("KEY_ID"));
    }

    @Test
    public void sharesToWeChatAndKeepsTheChoiceAfterMoments() {
        ShareActivity s = share("13940010003");
        click(s.findViewById(R.id.tv_wx_friend));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        installWeChat();
        item(s, 1).findViewById(R.id.iv_select).performClick();
        item(s, 3).findViewById(R.id.iv_select).performClick();
        click(s.findViewById(R.id.tv_wx_moments));
        waitUntil(() -> text(s, R.id.edt_recommend).equals(clipboard()));

        click(s.findViewById(R.id.tv_wx_friend));
        Intent chat = next(s);
        // With WeChat installed, the friend share sends the poster plus items 1 and 3 in one
        // ACTION_SEND_MULTIPLE to com.tencent.mm. Its three images show the choice survived the
        // earlier moments share.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, chat.getAction());
        assertEquals("com.tencent.mm", chat.getComponent().getPackageName());
        List<Uri> images = chat.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(3, images.size());
    }

    @Test
    public void savesTheChosenImages() {
        ShareActivity s = share("13940010004");
        // Item 1 plus the fixed poster gives two saved images.
        item(s, 1).findViewById(R.id.iv_select).performClick();
        click(s.findViewById(R.id.tv_save_img));
        waitToast("保存成功");
        assertEquals(2, scanned().size());
    }
}
