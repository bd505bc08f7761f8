/*
 * Tests JDGoodsDetailActivity with jd001, which has a 10 coupon, and jd008, which has none. It
 * covers the detail tab's local page and its image bridge, and an unknown id that shows a toast
 * and never fills the item view. Buying asks for login, then opens the coupon link with isShare 0,
 * and with isShare 1 after a success share broadcast. The share button opens JDShareActivity
 * carrying the item's detail bean.
 */
package com.zennonor.www.detail;

import android.content.Intent;
import android.webkit.WebView;

import com.zennonor.www.R;
import com.zennonor.www.bean.GoodsDetailBean;
import com.zennonor.www.module.home.JDGoodsDetailActivity;
import com.zennonor.www.module.home.JDShareActivity;
import com.zennonor.www.module.mine.LoginWxOrPhoneActivity;
import com.zennonor.www.stub.server.StubServer;
import com.zennonor.www.utils.BroadcastUtils;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** JD goods detail and buy through the Kepler stand-in; sharing reached from it. */
public class JDGoodsDetailTest extends Screens {

    @Test
    public void showsItemAndDetailImages() throws Exception {
        JDGoodsDetailActivity a = detail(JDGoodsDetailActivity.class, "jd001");
        assertEquals("\uFFFC 星辰纯棉女装限时特惠", text(a, R.id.tv_name));
        assertEquals("立即抵扣", text(a, R.id.btn_get));
        assertEquals("¥ 10 抵扣券", text(a, R.id.tv_coupon));
        assertEquals("¥19.90", text(a, R.id.tv_new_price));

        tap(a.findViewById(R.id.tv_detail));
        waitUntil(() -> a.findViewById(R.id.tv_detail_open) != null);
        a.findViewById(R.id.tv_detail_open).performClick();
        WebView web = a.findViewById(R.id.wb);
        assertEquals("file:///android_asset/jd-pro-details.html", shadowOf(web).getLastLoadedUrl());
        // The JD page asks with type jdImgUrl rather than detailsImg; the reply's data field lists
        // three image URLs joined by "|".
        assertEquals(host() + "/img/goods/jd001-3.png|" + host() + "/img/goods/jd001-4.png|" + host() + "/img/goods/jd001-5.png",
                new JSONObject(bridge(web).jsCall("{\"type\":\"jdImgUrl\"}")).getString("data"));

        // jd008 has no coupon, so its button shows the buy label instead of the deduct label used
        // for jd001.
        assertEquals("立即购买", text(detail(JDGoodsDetailActivity.class, "jd008"), R.id.btn_get));
    }

    @Test
    public void unknownItemIsToldAndKeepsLoading() {
        // The activity is built with open and a bare KEY_ID bundle. For jd999 the test expects the
        // not-found toast and no tv_name in the view tree, which shows the item layout is never
        // inflated.
        JDGoodsDetailActivity a = open(JDGoodsDetailActivity.class, data("KEY_ID", "jd999"));
        waitToast("商品不存在");
        assertNull(a.findViewById(R.id.tv_name));
    }

    @Test
    public void buyOpensTheLinkInABrowserAndASharedCouponIsMarked() {
        JDGoodsDetailActivity a = detail(JDGoodsDetailActivity.class, "jd001");
        tap(a.findViewById(R.id.btn_get));
        opened(a, LoginWxOrPhoneActivity.class);

        signIn("13940030001");
        tap(a.findViewById(R.id.btn_get));
        // No Taobao authorisation step comes here: after sign-in the first tap goes straight to
        // the coupon link, recorded under JduserCreateCardticket.
        couponLink(a);
        assertEquals("0", StubServer.lastParams("/zennoNorApi/JduserCreateCardticket").get("isShare"));

        BroadcastUtils.sendShareWxCode(a, 0);
        click(a.findViewById(R.id.rlt_coupon));
        next(a);
        // After the success code 0, the coupon row's request carries isShare 1.
        assertEquals("1", StubServer.lastParams("/zennoNorApi/JduserCreateCardticket").get("isShare"));

        tap(a.findViewById(R.id.btn_share));
        Intent share = opened(a, JDShareActivity.class);
        // The bean travels under the key spelled KEY_DETIAL, and its itemid 100000000001 differs
        // from the jd001 key used to open the page.
        assertEquals("100000000001", ((GoodsDetailBean) share.getBundleExtra("data").getSerializable("KEY_DETIAL")).getItemid());
    }
}
