package com.zennonor.www.detail;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;

import com.zennonor.www.R;
import com.zennonor.www.bean.GoodsDetailBean;
import com.zennonor.www.module.home.PddGoodsDetailActivity;
import com.zennonor.www.module.home.PddShareActivity;
import com.zennonor.www.stub.server.StubServer;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pinduoduo goods detail and buy; sharing reached from it. */
public class PddGoodsDetailTest extends Screens {

    @Test
    public void showsItemWithOrWithoutCouponAndDetailImages() throws Exception {
        PddGoodsDetailActivity a = detail(PddGoodsDetailActivity.class, "pdd001");
        assertEquals("\uFFFC 暖阳经典款女装2件装", text(a, R.id.tv_name));
        assertEquals("立即购买", text(a, R.id.btn_get));
        assertEquals("暂无优惠券", text(a, R.id.tv_coupon));
        assertEquals("现价¥14.90", text(a, R.id.tv_new_price));
        // Without a coupon there is no original price to show, so tv_old_price is hidden; pdd002
        // below shows it.
        assertEquals(View.GONE, a.findViewById(R.id.tv_old_price).getVisibility());

        // tv_detail_open is looked up only after this tap, and the wait covers the time until it
        // appears.
        tap(a.findViewById(R.id.tv_detail));
        waitUntil(() -> a.findViewById(R.id.tv_detail_open) != null);
        a.findViewById(R.id.tv_detail_open).performClick();
        WebView web = a.findViewById(R.id.wb);
        assertEquals("file:///android_asset/pin-pro-details.html", shadowOf(web).getLastLoadedUrl());
        // The page asks for images with a pinDetailsImg message; the reply's data field joins the
        // image URLs with '|', here images 3 to 5 of pdd001.
        assertEquals(host() + "/img/goods/pdd001-3.png|" + host() + "/img/goods/pdd001-4.png|" + host() + "/img/goods/pdd001-5.png",
                new JSONObject(bridge(web).jsCall("{\"type\":\"pinDetailsImg\"}")).getString("data"));

        PddGoodsDetailActivity b = detail(PddGoodsDetailActivity.class, "pdd002");
        assertEquals("立即抵扣", text(b, R.id.btn_get));
        assertTrue(text(b, R.id.tv_coupon).endsWith(" 抵扣券"));
        assertEquals(View.VISIBLE, b.findViewById(R.id.tv_old_price).getVisibility());
    }

    @Test
    public void buyOpensTheLinkInPinduoduoOrABrowser() {
        signIn("13940040001");
        PddGoodsDetailActivity a = detail(PddGoodsDetailActivity.class, "pdd002");
        tap(a.findViewById(R.id.btn_get));
        // Without Pinduoduo installed, the first tap must open the coupon link as an ACTION_VIEW
        // intent, which couponLink asserts.
        couponLink(a);
        assertEquals("800000000002", StubServer.lastParams("/zennoNorApi/PdduserCreateCardticket").get("itemid"));

        // Registering a PackageInfo with only the package name set is enough for the next tap to
        // use the app scheme.
        PackageInfo pinduoduo = new PackageInfo();
        pinduoduo.packageName = "com.xunmeng.pinduoduo";
        shadowOf(a.getPackageManager()).installPackage(pinduoduo);
        tap(a.findViewById(R.id.btn_get));
        assertTrue(next(a).getDataString().startsWith("pinduoduo://com.xunmeng.pinduoduo/" + host() + "/coupon/"));

        tap(a.findViewById(R.id.btn_share));
        Intent share = opened(a, PddShareActivity.class);
        // The share page receives the whole detail bean in the data bundle under KEY_DETIAL, the
        // key as the screen spells it.
        assertEquals("800000000002", ((GoodsDetailBean) share.getBundleExtra("data").getSerializable("KEY_DETIAL")).getItemid());
    }
}
