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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F6 JD goods detail and buy through the Kepler stand-in; F7 reached from it. */
public class JDGoodsDetailTest extends Screens {

    private static JDGoodsDetailActivity detail(String id) {
        JDGoodsDetailActivity a = open(JDGoodsDetailActivity.class, id(id));
        waitUntil(() -> a.findViewById(R.id.tv_name) != null);
        return a;
    }

    @Test
    public void showsItemAndDetailImages() throws Exception {
        JDGoodsDetailActivity a = detail("jd001");
        assertEquals("\uFFFC 星辰纯棉女装限时特惠", text(a, R.id.tv_name));
        assertEquals("立即抵扣", text(a, R.id.btn_get));
        assertEquals("¥ 10 抵扣券", text(a, R.id.tv_coupon));
        assertEquals("¥19.90", text(a, R.id.tv_new_price));

        tap(a.findViewById(R.id.tv_detail));
        waitUntil(() -> a.findViewById(R.id.tv_detail_open) != null);
        a.findViewById(R.id.tv_detail_open).performClick();
        WebView web = a.findViewById(R.id.wb);
        assertEquals("file:///android_asset/jd-pro-details.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(host() + "/img/goods/jd001-3.png|" + host() + "/img/goods/jd001-4.png|" + host() + "/img/goods/jd001-5.png",
                new JSONObject(js(web, "{\"type\":\"jdImgUrl\"}")).getString("data"));

        assertEquals("立即购买", text(detail("jd008"), R.id.btn_get));
    }

    @Test
    public void unknownItemIsToldAndKeepsLoading() {
        JDGoodsDetailActivity a = open(JDGoodsDetailActivity.class, id("jd999"));
        waitUntil(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(a.findViewById(R.id.tv_name));
    }

    @Test
    public void buyOpensTheLinkInABrowserAndASharedCouponIsMarked() throws Exception {
        JDGoodsDetailActivity a = detail("jd001");
        tap(a.findViewById(R.id.btn_get));
        assertEquals(LoginWxOrPhoneActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        signIn("13940030001");
        tap(a.findViewById(R.id.btn_get));
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent link = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString(), link.getDataString().startsWith(host() + "/coupon/"));
        assertEquals("0", StubServer.lastParams("/zennoNorApi/JduserCreateCardticket").get("isShare"));

        BroadcastUtils.sendShareWxCode(a, 0);
        click(a.findViewById(R.id.rlt_coupon));
        waitUntil(() -> shadowOf(a).getNextStartedActivity() != null);
        assertEquals("1", StubServer.lastParams("/zennoNorApi/JduserCreateCardticket").get("isShare"));

        tap(a.findViewById(R.id.btn_share));
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(JDShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("100000000001", ((GoodsDetailBean) share.getBundleExtra("data").getSerializable("KEY_DETIAL")).getItemid());
    }
}
