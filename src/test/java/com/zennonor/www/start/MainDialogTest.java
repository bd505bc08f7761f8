package com.zennonor.www.start;

import android.content.Intent;
import android.os.Bundle;

import com.zennonor.www.CommonWebActivity;
import com.zennonor.www.MainActivity;
import com.zennonor.www.R;
import com.zennonor.www.bean.MainDialogBean;
import com.zennonor.www.module.upgrade.UpgradeFragment;
import com.zennonor.www.net.H5Config;
import com.zennonor.www.utils.GsonUtil;
import com.zennonor.www.view.dialog.MainDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The operations popup a signed-in user gets on MainActivity's home tab.
 */
public class MainDialogTest extends ScreenTest {

    @Test
    public void popupShowsTheServersOfferAndItsButtonOpensTheLink() {
        signIn("13907020001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainDialog dialog = latestDialog(MainDialog.class);
        assertEquals("新人福利", text(dialog, R.id.tv_title));
        assertEquals("首单立减，分享赚佣金", text(dialog, R.id.tv_content));
        assertEquals("去看看", text(dialog, R.id.btn_search));

        dialog.findViewById(R.id.btn_search).performClick();
        assertFalse(dialog.isShowing());
        Intent web = next(main, CommonWebActivity.class);
        Bundle data = web.getBundleExtra("data");
        assertEquals("新人福利", data.getString("key_topbar_title"));
        assertEquals(host() + "/views/invitation.html", data.getString("key_web_url"));
    }

    @Test
    public void cancelOnlyClosesThePopup() {
        signIn("13907020002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainDialog dialog = latestDialog(MainDialog.class);
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void buttonWithNoLinkOpensTheUsualUpgradePage() {
        signIn("13907020003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        latestDialog(MainDialog.class).dismiss();
        main.onMainDialogSuccess(GsonUtil.fromJson("{\"open\":1,\"title\":\"升级\",\"buttonText\":\"去升级\",\"buttonType\":2}", MainDialogBean.class));
        latestDialog(MainDialog.class).findViewById(R.id.btn_search).performClick();
        assertTrue(shown(main) instanceof UpgradeFragment);
        assertEquals(H5Config.H5_ACCOUNT_UPGRADE_TAB, shadowOf(webView(main)).getLastLoadedUrl());
    }
}
