/*
 * Checks the push switch of PushSettingActivity. Each toggle is sent to the server and mirrored in
 * UserUtils, with "1" for on and "0" for off in both places; a failed update turns the switch back
 * and leaves both copies at "1"; and with system notifications disabled the screen opens a dialog
 * whose left button leads to this app's settings page.
 */
package com.zennonor.www.login;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.CompoundButton;

import com.zennonor.www.AppTest;
import com.zennonor.www.R;
import com.zennonor.www.module.mine.PushSettingActivity;
import com.zennonor.www.stub.server.StubServer;
import com.zennonor.www.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push on and off (PushSettingActivity).
 */
public class PushSettingTest extends AppTest {

    @Test
    public void pushIsSwitchedOffAndOn() {
        signIn("13951005001");
        PushSettingActivity page = Robolectric.buildActivity(PushSettingActivity.class).setup().get();
        // The switch with id sbtn_taobao is the push switch on this screen.
        CompoundButton push = page.findViewById(R.id.sbtn_taobao);
        assertTrue(push.isChecked());
        // With notifications enabled, no dialog is shown on creation.
        assertNull(ShadowDialog.getLatestDialog());

        click(page.findViewById(R.id.sbtn_taobao));
        // The switch flips at once; the local flag and server follow asynchronously.
        assertFalse(push.isChecked());
        waitUntil(() -> "0".equals(UserUtils.getIsPush()));
        // The server profile agrees once the local flag has changed.
        assertEquals("0", PersonInfoTest.profile().get("isPush").getAsString());

        click(page.findViewById(R.id.sbtn_taobao));
        waitUntil(() -> "1".equals(UserUtils.getIsPush()));
        assertEquals("1", PersonInfoTest.profile().get("isPush").getAsString());
    }

    @Test
    public void failedSwitchTurnsBack() {
        signIn("13951005002");
        PushSettingActivity page = Robolectric.buildActivity(PushSettingActivity.class).setup().get();
        CompoundButton push = page.findViewById(R.id.sbtn_taobao);
        // failNext makes the next call to this endpoint fail with this message, which the screen
        // shows as a toast.
        StubServer.failNext("/zennoNorApi/updateUserPushNumber", "设置失败");
        click(page.findViewById(R.id.sbtn_taobao));
        waitToast("设置失败");
        // After the failure the switch returns to on and neither copy changes.
        assertTrue(push.isChecked());
        assertEquals("1", UserUtils.getIsPush());
        assertEquals("1", PersonInfoTest.profile().get("isPush").getAsString());
    }

    @Test
    public void notificationsOffOffersTheAppSettings() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are disabled before the screen is built, because the check runs on
        // creation.
        shadowOf(notifications).setNotificationsEnabled(false);
        PushSettingActivity page = Robolectric.buildActivity(PushSettingActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // endsWith allows text ahead of the prompt in the dialog's content.
        assertTrue(text(dialog, R.id.tv_content).endsWith("检测到您的通知功能没有开启,是否开启？"));
        click(dialog.findViewById(R.id.btn_left));
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app by its package URI.
        assertEquals(Uri.fromParts("package", page.getPackageName(), null), settings.getData());
    }
}
