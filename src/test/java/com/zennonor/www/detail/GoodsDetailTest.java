/*
 * Tests GoodsDetailActivity for item tb001. It checks the loaded texts, and that the detail tab
 * loads a local HTML page whose JavaScript bridge returns the item id and three image URLs joined
 * by "|". It checks that the coupon asks for login and then shows a Taobao authorisation dialog,
 * and that StubServer records the returned code before the coupon link opens. It covers the
 * cancelled, network-error and already-bound outcomes of authorisation. Finally, after a success
 * code arrives through the WeChat share broadcast, the next coupon request must carry isShare 1
 * instead of 0.
 */
package com.zennonor.www.detail;

import android.view.View;
import android.webkit.WebView;

import com.zennonor.www.R;
import com.zennonor.www.module.home.GoodsDetailActivity;
import com.zennonor.www.module.home.TbOauthWebActivity;
import com.zennonor.www.module.mine.LoginWxOrPhoneActivity;
import com.zennonor.www.net.H5Config;
import com.zennonor.www.stub.server.StubServer;
import com.zennonor.www.utils.BroadcastUtils;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Taobao goods detail, coupon and buy, Taobao authorisation, the share's result. */
public class GoodsDetailTest extends Screens {

    @Test
    public void showsItemDetailImagesAndSections() throws Exception {
        GoodsDetailActivity a = detail(GoodsDetailActivity.class, "tb001");
        assertEquals(View.GONE, a.findViewById(R.id.lt_loading).getVisibility());
        // The name starts with U+FFFC, the character Android text uses as the placeholder for an
        // embedded object such as an image span.
        assertEquals("\uFFFC 初见夏季新款连衣裙", text(a, R.id.tv_name));
        assertEquals("¥44.90", text(a, R.id.tv_new_price));
        assertEquals("¥49.90", text(a, R.id.tv_old_price));
        assertEquals("¥ 5 抵扣券", text(a, R.id.tv_coupon));
        assertEquals("精选好物：初见夏季新款连衣裙，券后仅需44.90元。", text(a, R.id.tv_content));

        tap(a.findViewById(R.id.tv_detail));
        assertEquals(View.VISIBLE, a.findViewById(R.id.v_detail).getVisibility());
        // Switching tabs shows the detail indicator and makes the other one INVISIBLE, so it keeps
        // its space in the layout.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.v_baby).getVisibility());
        // The open button exists only after the detail section is inflated, so the test waits for
        // it before clicking.
        waitUntil(() -> a.findViewById(R.id.tv_detail_open) != null);
        a.findViewById(R.id.tv_detail_open).performClick();
        WebView web = a.findViewById(R.id.wb);
        assertEquals("file:///android_asset/pro-details.html", shadowOf(web).getLastLoadedUrl());
        // jsCall is sent a type object as the page script would send it; the JSON reply holds
        // itemid and the image URLs separated by "|".
        JSONObject images = new JSONObject(bridge(web).jsCall("{\"type\":\"detailsImg\"}"));
        assertEquals("600000000001", images.getString("itemid"));
        assertEquals(host() + "/img/goods/tb001-3.png|" + host() + "/img/goods/tb001-4.png|" + host() + "/img/goods/tb001-5.png",
                images.getString("data"));

        tap(a.findViewById(R.id.tv_baby));
        assertEquals(View.VISIBLE, a.findViewById(R.id.v_baby).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.v_detail).getVisibility());
    }

    @Test
    public void couponAsksLoginThenAuthorisationThenOpensTheLink() {
        GoodsDetailActivity a = detail(GoodsDetailActivity.class, "tb001");
        tap(a.findViewById(R.id.btn_get));
        opened(a, LoginWxOrPhoneActivity.class);

        signIn("13940000001");
        tap(a.findViewById(R.id.btn_get));
        // Once signed in but not authorised, the same button shows the authorisation dialog
        // instead of the login screen.
        assertEquals("淘宝授权", shownDialog(a).getTv_title().getText().toString());

        TbOauthWebActivity oauth = authorise(a, "tb-code-40000001");
        // The authorisation page loads H5_TB_OAUTH and finishes after the code comes back; the
        // code is then sent as the code parameter of saveUserBeiAn.
        assertEquals(H5Config.H5_TB_OAUTH, shadowOf(webView(oauth)).getLastLoadedUrl());
        assertTrue(oauth.isFinishing());
        waitToast("授权成功");
        assertEquals("tb-code-40000001", StubServer.lastParams("/zennoNorApi/saveUserBeiAn").get("code"));

        a.findViewById(R.id.rlt_coupon).performClick();
        couponLink(a);
        assertEquals("600000000001", StubServer.lastParams("/zennoNorApi/userCreateCardticket").get("itemid"));
    }

    @Test
    public void authorisationCancelledNetErrorAndFailedStates() {
        signIn("13940000002");
        GoodsDetailActivity a = detail(GoodsDetailActivity.class, "tb001");
        tap(a.findViewById(R.id.btn_get));
        shownDialog(a);

        // A null code leaves the dialog showing with its title changed; an empty code, on the next
        // line, brings the network-error message instead.
        authorise(a, null);
        assertEquals("授权未完成", dialog(a).getTv_title().getText().toString());
        assertTrue(dialog(a).isShowing());

        authorise(a, "");
        assertEquals("网络异常，请检查网络后重试", dialog(a).getTv_content().getText().toString());

        // A second account authorises code 40000002 first. When the first account later uses the
        // same code, the dialog switches to the failed title and the already-bound message.
        signIn("13940000003");
        GoodsDetailActivity b = detail(GoodsDetailActivity.class, "tb001");
        tap(b.findViewById(R.id.btn_get));
        authorised(b, "tb-code-40000002");

        signIn("13940000002");
        authorise(a, "tb-code-40000002");
        waitUntil(() -> "该淘宝账号已授权给其他用户，请先解绑".equals(dialog(a).getTv_content().getText().toString()));
        assertEquals("授权失败", dialog(a).getTv_title().getText().toString());
    }

    @Test
    public void shareResultMarksTheCouponShared() {
        signIn("13940000005");
        GoodsDetailActivity a = detail(GoodsDetailActivity.class, "tb001");
        tap(a.findViewById(R.id.btn_get));
        authorised(a, "tb-code-40000005");
        tap(a.findViewById(R.id.btn_get));
        // Before any share result arrives, the coupon request goes out with isShare 0.
        next(a);
        assertEquals("0", StubServer.lastParams("/zennoNorApi/userCreateCardticket").get("isShare"));

        // Codes -2 and -4 bring the cancel and failure toasts. Code 0 is treated as a success, and
        // the next coupon request then carries isShare 1.
        BroadcastUtils.sendShareWxCode(a, -2);
        waitToast("分享取消");
        BroadcastUtils.sendShareWxCode(a, -4);
        waitToast("分享失败");
        BroadcastUtils.sendShareWxCode(a, 0);
        tap(a.findViewById(R.id.btn_get));
        next(a);
        assertEquals("1", StubServer.lastParams("/zennoNorApi/userCreateCardticket").get("isShare"));
    }
}
