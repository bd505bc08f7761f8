package com.zennonor.www.start;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.zennonor.www.CommonWebActivity;
import com.zennonor.www.MainActivity;
import com.zennonor.www.R;
import com.zennonor.www.module.mine.LoginWxOrPhoneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The information pages goWebPage opens, on H5Config's host (the stand-in here).
 */
public class InfoPagesTest extends ScreenTest {

    /** Taps a view of the mine tab (which takes one click per 500 ms); the page it opens. */
    private static Intent click(MainActivity main, View mine, int id) {
        tap(mine.findViewById(id));
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertWebPage(String title, String url, Intent page) {
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        Bundle data = page.getBundleExtra("data");
        assertEquals(title, data.getString("key_topbar_title"));
        assertEquals(url, data.getString("key_web_url"));
    }

    @Test
    public void mineTabOpensTheInformationPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, R.id.tv_mine);
        View mine = shown(main).getView();
        Intent tutorial = click(main, mine, R.id.tv_new_tutorial);
        assertWebPage("新手教程", host() + "/views/course-list.html", tutorial);
        assertWebPage("常见问题", host() + "/views/faq/faq-list.html", click(main, mine, R.id.tv_problem));
        assertWebPage("联系客服", host() + "/views/kefu.html", click(main, mine, R.id.tv_customer));
        assertWebPage("反馈", "https://jinshuju.net/f/wi6cq9", click(main, mine, R.id.iv_bug));
        assertEquals(LoginWxOrPhoneActivity.class.getName(), click(main, mine, R.id.tv_cooperation).getComponent().getClassName());

        signIn("13907050001");
        assertWebPage("商务合作", host() + "/views/business-cooperation.html", click(main, mine, R.id.tv_cooperation));
        click(main, mine, R.id.tv_business_manage);
        assertEquals("请先升级为试用商家", ShadowToast.getTextOfLatestToast());

        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, tutorial).setup().get();
        WebView page = webView(web);
        assertEquals(host() + "/views/course-list.html", shadowOf(page).getLastLoadedUrl());
        View bar = CommonWebActivityTest.topBar(web);
        assertEquals(View.INVISIBLE, bar.getVisibility());
        shadowOf(page).getWebViewClient().onPageFinished(page, host() + "/views/course-list.html");
        assertEquals(View.VISIBLE, bar.getVisibility());
    }
}
