package com.zennonor.www;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zennonor.www.bean.UserInfoBean;
import com.zennonor.www.stub.server.StubServer;
import com.zennonor.www.utils.UserUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app runs in Robolectric against the backend stand-in, started once
 * per test JVM on a free loopback port, with UrlConfig and H5Config pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    static {
        server = StubServer.start(0);
        String host = "http://127.0.0.1:" + server.port();
        System.setProperty("zennonor.api", host);
        System.setProperty("zennonor.h5", host);
    }

    protected static String host() {
        return "http://127.0.0.1:" + server.port();
    }

    private static java.nio.file.Path externalStorage;

    /**
     * FileUtils keeps the external files dir it finds first, as a device's stays put; Robolectric
     * makes a new one for each test, so all tests keep one (else FileProvider can't find its files).
     */
    @Before
    public void oneExternalStorage() throws java.io.IOException {
        if (externalStorage == null)
            externalStorage = java.nio.file.Files.createTempDirectory("external-storage");
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(externalStorage);
    }

    /**
     * UserUtils keeps the user in static fields, which outlive Robolectric's per-test reset.
     */
    @Before
    public void signedOut() {
        UserUtils.loginOut();
    }

    /**
     * ButterKnife ignores clicks until a re-enable it posts to the main looper has run; a click at
     * the end of an earlier test leaves that post behind in a looper Robolectric has reset.
     */
    @Before
    public void clicksEnabled() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * LocalBroadcastManager is a process-wide singleton: the receivers of earlier tests' activities
     * (never destroyed) would still hear this test's broadcasts.
     */
    @Before
    public void freshLocalBroadcasts() throws Exception {
        java.lang.reflect.Field instance = android.support.v4.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Runs the main looper (where MyHandler delivers replies) until the condition holds.
     */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /**
     * Signs a user in on the stand-in by phone and SMS code, as LoginPresenter does, and keeps it
     * as the app does after a login.
     */
    protected static UserInfoBean signIn(String phone) {
        try {
            OkHttpClient client = new OkHttpClient();
            client.newCall(new Request.Builder().url(host() + "/api/sendMsg")
                    .post(new FormBody.Builder().add("type", "1").add("phone", phone).build()).build()).execute().close();
            String body = client.newCall(new Request.Builder().url(host() + "/api/saveUserPhone")
                    .post(new FormBody.Builder().add("phone", phone).add("code", StubServer.lastSmsCode(phone)).build())
                    .build()).execute().body().string();
            Gson gson = new Gson();
            UserInfoBean bean = gson.fromJson(gson.fromJson(body, JsonObject.class).get("result"), UserInfoBean.class);
            UserUtils.saveUserInfo(bean);
            return bean;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
