package com.zennonor.www.detail;

import android.content.Intent;
import android.view.View;

import com.zennonor.www.R;
import com.zennonor.www.module.home.AllGoodsDetailActivity;
import com.zennonor.www.module.home.ShareActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F5 all-network goods detail, with its coupon, authorisation and share. */
public class AllGoodsDetailTest extends Screens {

    private static AllGoodsDetailActivity detail(String id) {
        AllGoodsDetailActivity a = open(AllGoodsDetailActivity.class, id(id));
        waitUntil(() -> a.findViewById(R.id.tv_name) != null);
        return a;
    }

    @Test
    public void buttonAndCouponFollowWhetherTheItemHasACoupon() {
        AllGoodsDetailActivity a = detail("tb001");
        assertEquals("立即抵扣", text(a, R.id.btn_get));
        assertEquals("¥ 5 抵扣券", text(a, R.id.tv_coupon));
        assertEquals("¥49.90", text(a, R.id.tv_old_price));

        AllGoodsDetailActivity b = detail("tb002");
        assertEquals("立即购买", text(b, R.id.btn_get));
        assertEquals("暂无优惠券", text(b, R.id.tv_coupon));
        assertEquals("注:分享或购买可以获得幸运币和抵扣金", text(b, R.id.tv_time));
        assertEquals(View.GONE, b.findViewById(R.id.tv_old_price).getVisibility());
        assertTrue(text(b, R.id.tv_new_price).startsWith("现价¥"));
    }

    @Test
    public void buysAndSharesAfterAuthorisation() throws Exception {
        signIn("13940020001");
        AllGoodsDetailActivity a = detail("tb002");
        tap(a.findViewById(R.id.btn_get));
        waitUntil(() -> dialog(a) != null && dialog(a).isShowing());
        authorise(a, "tb-code-40020001");
        waitUntil(() -> "授权成功".equals(ShadowToast.getTextOfLatestToast()));

        tap(a.findViewById(R.id.btn_get));
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent link = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString(), link.getDataString().startsWith(host() + "/coupon/"));

        tap(a.findViewById(R.id.btn_share));
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(ShareActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
