package com.zennonor.www.start;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.zennonor.www.AppTest;
import com.zennonor.www.R;
import com.zennonor.www.base.MyApplication;
import com.zennonor.www.view.CommonFooterView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * What MyApplication sets up when the app starts.
 */
public class MyApplicationTest extends AppTest {

    @Test
    public void startInstallsTheCrashHandlerAndTheRefreshViews() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread("worker-7"), new IllegalStateException());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> "crash in thread worker-7".equals(log.msg)));

        ViewGroup page = (ViewGroup) LayoutInflater.from(app).inflate(R.layout.fragment_deduction_balance, null);
        SmartRefreshLayout refresh = views(page, SmartRefreshLayout.class).get(0);
        assertFalse(views(refresh, MaterialHeader.class).isEmpty());
        assertFalse(views(refresh, CommonFooterView.class).isEmpty());
    }

    @Test
    public void pushHandlerBuildsItsNotificationWithTheAppsSound() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        UMessage message = new UMessage();
        message.title = "到账提醒";
        message.text = "您有一笔佣金到账";
        Notification n = PushAgent.getInstance(app).getMessageHandler().getNotification(app, message);
        assertEquals("push", n.getChannelId());
        assertEquals("到账提醒", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您有一笔佣金到账", n.extras.getString(Notification.EXTRA_TEXT));
        NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel("push");
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        assertEquals(Uri.parse("android.resource://com.zennonor.www/" + R.raw.notification), channel.getSound());
    }
}
