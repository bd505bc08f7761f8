package com.zennonor.www.start;

import android.webkit.WebView;

import com.zennonor.www.MainActivity;
import com.zennonor.www.R;
import com.zennonor.www.base.JsToNative;
import com.zennonor.www.module.upgrade.UpgradeFragment;
import com.zennonor.www.net.H5Config;
import com.zennonor.www.view.dialog.LoadingDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The upgrade tab's page and the order it asks for, behind the loading dialog.
 */
public class UpgradeFragmentTest extends ScreenTest {

    @Test
    public void upgradeTabLoadsItsPageAndOrdersThroughThePresenter() {
        signIn("13907030001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, R.id.tv_upgrade);
        assertTrue(shown(main) instanceof UpgradeFragment);
        WebView page = webView(main);
        assertEquals(H5Config.H5_ACCOUNT_UPGRADE_TAB, shadowOf(page).getLastLoadedUrl());

        JsToNative js = bridge(page);
        js.jsCall("{\"type\":\"pay\",\"data\":\"9\"}");
        LoadingDialog loading = (LoadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitToast("未知的升级类型");
        assertFalse(loading.isShowing());

        js.jsCall("{\"type\":\"pay\",\"data\":\"1\"}");
        assertTrue(loading.isShowing());
        waitToast("支付未完成");
        assertFalse(loading.isShowing());
    }
}
