/*
 * Tests the first circle page, opened through CircleTest.open with 10 rows expected. One test
 * checks the first post's text, share count and 3-image grid. It also checks that tapping an image
 * opens PhotoActivity with the image's position and the URL list, and that tapping buy opens
 * AllGoodsDetailActivity. Scrolling to the end must load 2 more rows, and a further scroll must
 * add none. The other test checks that copying a comment shows a CommonDialog when signed out,
 * and, once signed in, shows a toast and puts the comment text with a Taobao password on the
 * clipboard.
 */
package com.zennonor.www.circle;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zennonor.www.R;
import com.zennonor.www.module.home.AllGoodsDetailActivity;
import com.zennonor.www.module.home.PhotoActivity;
import com.zennonor.www.view.dialog.CommonDialog;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hot-share feed (HuiCircleFragment in CircleOfFriendsFragment) and copying a post's
 * comment with its Taobao password.
 */
public class HuiCircleFeedTest extends CircleTest {

    @Test
    public void feedPagesAndOpensPhotosAndGoods() throws InterruptedException {
        open(0, 10);
        View first = row(0);
        assertEquals("初见夏季新款连衣裙\n原价49.90元，券后44.90元，手慢无！", text(first, R.id.tv_content));
        assertEquals("已分享188次", text(first, R.id.tv_share_num));
        RecyclerView grid = first.findViewById(R.id.rv_child);
        assertEquals(3, rows(grid));
        // Grid rows are bound only after layout, so the test waits for the holder at position 1
        // before clicking it.
        waitUntil(() -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent photo = opened(main, PhotoActivity.class);
        Bundle data = photo.getBundleExtra("data");
        // KEY_ID carries the tapped image's position, 1, and KEY_IMG carries the post's URL list,
        // whose second entry is the tb001-1 image.
        assertEquals(1, data.getInt("KEY_ID"));
        assertEquals(host() + "/img/goods/tb001-1.png", ((List<?>) data.getSerializable("KEY_IMG")).get(1));

        first.findViewById(R.id.tv_buy).performClick();
        Intent goods = opened(main, AllGoodsDetailActivity.class);
        assertEquals("600000000001", goods.getBundleExtra("data").getString("KEY_ID"));

        // A scroll far past the list's height reaches its end and triggers the next page, so the
        // count grows from 10 to 12.
        list().scrollBy(0, 1000000);
        waitUntil(() -> count() == 12);
        assertTrue(text(row(11), R.id.tv_content).startsWith("悠然轻奢口红限时特惠"));
        list().scrollBy(0, 1000000);
        // After the second end-of-list scroll, a real one-second pause and a looper idle give any
        // further page load time to finish; the count staying at 12 shows no rows were added.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, count());
    }

    @Test
    public void copyingACommentNeedsASignedInUserAndCopiesItsPassword() {
        open(0, 10);
        row(2).findViewById(R.id.tv_copy).performClick();
        latestDialog(CommonDialog.class);

        signIn("13933000001");
        row(2).findViewById(R.id.tv_copy).performClick();
        waitToast("评论已复制");
        String copied = clipboard();
        // The copied text must be the fixed prefix followed by an 11-character uppercase hex
        // password between ￥ signs; the copied text is also the failure message.
        assertTrue(copied, copied.matches("复制这条评论，打开手机淘宝领券：￥[0-9A-F]{11}￥"));
    }
}
