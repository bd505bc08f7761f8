/*
 * Checks AllGoodsDetailActivity for an item with a coupon (tb001) and an item without one (tb002).
 * Signed in, buying first requires Taobao authorisation; after that, buying opens the coupon link
 * and share opens ShareActivity.
 */
package com.zennonor.www.detail;

import android.view.View;

import com.zennonor.www.R;
import com.zennonor.www.module.home.AllGoodsDetailActivity;
import com.zennonor.www.module.home.ShareActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** All-network goods detail, with its coupon, authorisation and share. */
public class AllGoodsDetailTest extends Screens {

    /**
     * tb001 has a 5 coupon, and the button label, coupon text and old price follow from it. tb002
     * has none, so the old price is GONE and the coupon text, note and button label change.
     */
    @Test
    public void buttonAndCouponFollowWhetherTheItemHasACoupon() {
        AllGoodsDetailActivity a = detail(AllGoodsDetailActivity.class, "tb001");
        assertEquals("立即抵扣", text(a, R.id.btn_get));
        assertEquals("¥ 5 抵扣券", text(a, R.id.tv_coupon));
        assertEquals("¥49.90", text(a, R.id.tv_old_price));

        AllGoodsDetailActivity b = detail(AllGoodsDetailActivity.class, "tb002");
        assertEquals("立即购买", text(b, R.id.btn_get));
        assertEquals("暂无优惠券", text(b, R.id.tv_coupon));
        assertEquals("注:分享或购买可以获得幸运币和抵扣金", text(b, R.id.tv_time));
        assertEquals(View.GONE, b.findViewById(R.id.tv_old_price).getVisibility());
        assertTrue(text(b, R.id.tv_new_price).startsWith("现价¥"));
    }

    @Test
    public void buysAndSharesAfterAuthorisation() {
        signIn("13940020001");
        AllGoodsDetailActivity a = detail(AllGoodsDetailActivity.class, "tb002");
        // For a signed-in account that is not yet authorised, the first tap leads into
        // authorisation with the given code; the second tap then reaches the coupon link.
        tap(a.findViewById(R.id.btn_get));
        authorised(a, "tb-code-40020001");

        tap(a.findViewById(R.id.btn_get));
        couponLink(a);

        tap(a.findViewById(R.id.btn_share));
        next(a, ShareActivity.class);
    }
}
