package com.zennonor.www;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zennonor.www.base.JsToNative;
import com.zennonor.www.bean.UserInfoBean;
import com.zennonor.www.stub.server.StubServer;
import com.zennonor.www.utils.UserUtils;
import com.zennonor.www.view.CustomWebView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

    /** A bundle of these strings (key, value, ...). */
    protected static Bundle data(String... keyValues) {
        Bundle data = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) data.putString(keyValues[i], keyValues[i + 1]);
        return data;
    }

    /** The Intent goPage makes: the page, with the bundle (if any) under extra "data". */
    protected static Intent pageIntent(Class<? extends Activity> page, Bundle data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page);
        return data == null ? intent : intent.putExtra("data", data);
    }

    /** Starts the activity as goPage does, the bundle under extra "data". */
    protected static <T extends Activity> T open(Class<T> page, Bundle data) {
        return Robolectric.buildActivity(page, pageIntent(page, data)).setup().get();
    }

    /**
     * A tap: the main looper runs before it (ButterKnife takes a click once the re-enable its last
     * click posted has run) and after it (what the tap posted).
     */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A tap 510 ms of wall time on (MyApplication.isCloudClick takes one click per 500 ms), once the
     * main looper has run; what the tap posted is left to run later.
     */
    protected static void tap(View view) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** The next page this activity opens, waited for. */
    protected static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next page this activity opens, waited for and checked to be page. */
    protected static Intent next(Activity from, Class<? extends Activity> page) {
        Intent next = next(from);
        assertEquals(page.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The next page this activity has opened (not waited for), checked to be page. */
    protected static Intent opened(Activity from, Class<? extends Activity> page) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        assertEquals(page.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits for the latest dialog to be a shown one of this type. */
    protected static <T extends Dialog> T latestDialog(Class<T> type) {
        waitUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Waits for this text to be the latest toast. */
    protected static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** The views of this type under root, in layout order. */
    protected static <T extends View> List<T> views(View root, Class<T> type) {
        return views(root, type, false);
    }

    private static <T extends View> List<T> views(View root, Class<T> type, boolean shownOnly) {
        List<T> out = new ArrayList<>();
        if (shownOnly && root.getVisibility() != View.VISIBLE) return out;
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), type, shownOnly));
        return out;
    }

    /** The texts of the shown TextViews under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView view : views(root, TextView.class, true)) out.add(view.getText().toString());
        return out;
    }

    /** The first shown TextView under root whose text is text, or null. */
    protected static View withText(View root, String text) {
        for (TextView view : views(root, TextView.class, true))
            if (text.equals(view.getText().toString())) return view;
        return null;
    }

    /** The row at this adapter position, scrolled into view (again while the list reloads). */
    protected static View row(RecyclerView list, int position) {
        waitUntil(() -> {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Rows the list shows (0 while there is no list or adapter). */
    protected static int rows(View list) {
        RecyclerView.Adapter<?> adapter = list == null ? null : ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The view of the first fragment of this class in the activity, child fragments searched too; null while none. */
    protected static View page(FragmentActivity activity, Class<? extends Fragment> cls) {
        Fragment f = fragment(activity.getSupportFragmentManager(), cls);
        return f == null ? null : f.getView();
    }

    private static Fragment fragment(FragmentManager fm, Class<? extends Fragment> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return f;
            Fragment child = f.isAdded() ? fragment(f.getChildFragmentManager(), cls) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** The WebView of the page's CustomWebView. */
    protected static WebView webView(Activity page) {
        return ((CustomWebView) page.findViewById(R.id.wv_common)).getmWebView();
    }

    /** The page's "jsToNative" bridge, called as the page's script would (no JS runs under Robolectric). */
    protected static JsToNative bridge(WebView web) {
        return (JsToNative) shadowOf(web).getJavascriptInterface("jsToNative");
    }

    /** The clipboard's text, "" when it holds none. */
    protected static String clipboard() {
        ClipData clip = ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        return clip == null ? "" : clip.getItemAt(0).getText().toString();
    }

    /** The paths of the files the app sent to the media scanner, in order. */
    protected static List<String> scanned() {
        List<String> out = new ArrayList<>();
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())) out.add(i.getData().getPath());
        return out;
    }

    /** A WeChat package on the device, not the genuine app: the WeChat SDK, checking its signature, sends it nothing. */
    protected static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** Runs the action, which must end in System.exit (MyApplication.exitSystem); the exit is stopped. */
    protected static void expectExit(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitTrapped();
            }
        });
        try {
            action.run();
            fail("no exit");
        } catch (ExitTrapped expected) {
            // System.exit was reached
        } finally {
            System.setSecurityManager(before);
        }
    }

    private static final class ExitTrapped extends SecurityException {
    }

    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Posts the form (name, value, ...) to the stand-in as the signed-in user; its reply. */
    protected static JsonObject post(String path, String... form) {
        return postAs(UserUtils.getToken(), path, form);
    }

    /** Posts the form to the stand-in with this token in the "token" header; its reply. */
    protected static JsonObject postAs(String token, String path, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        byte[] reply = call(new Request.Builder().url(host() + path).header("token", token).post(body.build()).build());
        return new Gson().fromJson(new String(reply, StandardCharsets.UTF_8), JsonObject.class);
    }

    /** The body the stand-in answers to a GET of url. */
    protected static byte[] get(String url) {
        return call(new Request.Builder().url(url).build());
    }

    private static byte[] call(Request request) {
        try (Response response = HTTP.newCall(request).execute()) {
            return response.body().bytes();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
