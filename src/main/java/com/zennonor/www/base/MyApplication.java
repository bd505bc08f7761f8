/*
 * Sets up the app process: the global pull-to-refresh header and footer, stored preferences, a
 * crash handler, and the AlibcTradeSDK, MemberSDK, KeplerApiManager, Umeng push and Bugly SDKs. It
 * keeps a static reference to itself for getApplication. Lifecycle callbacks maintain a list of
 * live activities, so that exitSystem and removeAllActivity can finish all of them. It also builds
 * push notifications with a custom raw sound and offers a 500 ms click throttle.
 */
package com.zennonor.www.base;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.ali.auth.third.core.MemberSDK;
import com.ali.auth.third.core.callback.InitResultCallback;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.login.KeplerApiManager;
import com.zennonor.www.R;
import com.zennonor.www.utils.LogUtils;
import com.zennonor.www.utils.cache.ShareData;
import com.zennonor.www.view.CommonFooterView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.LinkedList;
import java.util.List;

public class MyApplication extends Application {

    /**
     * Activities that have been created and not yet destroyed, in creation order. Only the
     * lifecycle callbacks below add or remove entries, and they run on the main thread.
     */
    private List<Activity> activityList = new LinkedList<Activity>();
    private static MyApplication baseApplication;
    /**
     * Starting at -1 lets the first isCloudClick call pass, because any current time minus -1 is
     * at least 500.
     */
    private long lastClickTime = -1L;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MaterialHeader(context));
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new CommonFooterView(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set first because initAl passes baseApplication to AlibcTradeSDK; getApplication
        // returns null until this line runs.
        baseApplication = this;
        // ShareData must be ready before initUM, because the push register callback there writes
        // the device token into it.
        ShareData.init(this);
        // Registered before any activity is created, so every activity created later is added to
        // activityList.
        registerActivityLifecycleCallbacks(new MyApplication.MyActivityLifecycleCallbacks());
        //捕获全局异常
        UncatchExceptionHandler.getInstance().init(this);
        initAl();
        initJd();
        initUM();
        initBugly();
    }

    private void initJd() {
        KeplerApiManager.asyncInitSdk(this, "YOUR_JD_APP_KEY",
                "YOUR_JD_APP_SECRET", new AsyncInitListener() {
                    @Override
                    public void onSuccess() {
                        LogUtils.e("京东注册成功");
                    }

                    @Override
                    public void onFailure() {
                        LogUtils.e("京东注册失败");
                    }
                });
    }

    private void initBugly() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    private void initUM() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng",UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Registration is asynchronous. onSuccess stores the device token under KEY_PUSH_ID, and a
        // failure is only logged.
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                ShareData.setShareStringData("KEY_PUSH_ID", deviceToken);
                LogUtils.e("注册成功：deviceToken：-------->  " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtils.e("注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });

        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public Notification getNotification(Context context, final UMessage uMessage) {
                // Sound URI pointing at the raw notification resource in this package; both
                // branches below use it.
                Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.notification);
                // From API 26 a notification must belong to a channel, so here the sound is set on
                // the "push" channel instead of on the builder.
                if (Build.VERSION.SDK_INT >= 26) {
                   NotificationChannel channel = new NotificationChannel("push",
                            "订阅消息", NotificationManager.IMPORTANCE_HIGH);
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    channel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                    // Creating a channel with an id that already exists does not change its sound,
                    // so the sound applied the first time stays in effect.
                    notificationManager.createNotificationChannel(channel);
                    return  new NotificationCompat.Builder(context,"push")
                            .setWhen(System.currentTimeMillis())
                            .setAutoCancel(true)
                            .setContentTitle(uMessage.title)
                            .setContentText(uMessage.text)
                            .setWhen(System.currentTimeMillis())
                            .setSmallIcon(getSmallIconId(context, uMessage))
                            .setLargeIcon(getLargeIcon(context, uMessage))
                            .setTicker(uMessage.ticker)
                            .setAutoCancel(true)
                            .build();
                } else {

                    // Before API 26 the launcher icon is used for both the small and large icon,
                    // instead of the icons taken from the message.
                    Notification.Builder builder1 = new Notification.Builder(getApplication());
                    builder1.setWhen(System.currentTimeMillis())
                            .setAutoCancel(true)
                            .setContentTitle(uMessage.title)
                            .setContentText(uMessage.text)
                            .setWhen(System.currentTimeMillis())
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                            .setTicker(uMessage.ticker)
                            .setAutoCancel(true)
                            .setSound(uri);
                    return builder1.build();
                }

            }
        };
        mPushAgent.setMessageHandler(messageHandler);

    }

    private void initAl() {
        AlibcTradeSDK.asyncInit(baseApplication, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                LogUtils.e("初始化成功");
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.e("初始化失败" + code + "  " + msg);
            }
        });
        MemberSDK.init(this, new InitResultCallback() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static MyApplication getApplication() {
        return baseApplication;
    }

    /**
     * Finishes every tracked activity that is not already finishing, then ends the process with
     * status 0.
     */
    public void exitSystem() {
        for (Activity activity : activityList) {
            if (activity != null) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
        System.exit(0);
    }

    /**
     * Same finishing pass as exitSystem, but the process keeps running. Each entry stays in the
     * list until its onActivityDestroyed removes it.
     */
    public void removeAllActivity() {
        for (Activity activity : activityList) {
            if (activity != null) {
                if (!activity.isFinishing()) {

                    activity.finish();
                }
            }
        }
    }

    /**
     * Returns true at most once per 500 ms. Rejected clicks do not move lastClickTime, so the
     * window is measured from the last accepted click.
     */
    public boolean isCloudClick() {
        long temp = System.currentTimeMillis();
        // Example: clicks at 1000, 1300 and 1600 ms give true, false (1300 - 1000 = 300 < 500),
        // then true (1600 - 1000 = 600).
        if (temp - lastClickTime >= 500) {
            lastClickTime = temp;
            return true;
        }
        return false;
    }

    private class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // The contains check keeps an activity from being listed twice.
            if (!activityList.contains(activity)) {
                activityList.add(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removing the activity here keeps destroyed activities out of the list, so the finish
            // loops only see live ones.
            if (activityList.contains(activity)) {
                activityList.remove(activity);
            }
        }
    }
}
