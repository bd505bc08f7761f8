package com.zennonor.www.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zennonor.www.AppTest;
import com.zennonor.www.R;
import com.zennonor.www.base.JsToNative;
import com.zennonor.www.module.home.TbOauthWebActivity;
import com.zennonor.www.view.CustomWebView;
import com.zennonor.www.view.dialog.CommonDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the detail tests share: opening a screen as goPage does, reading it, tapping it. */
abstract class Screens extends AppTest {

    /** Starts the activity with the bundle under extra "data", as goPage does. */
    static <T extends Activity> T open(Class<T> cls, Bundle data) {
        return Robolectric.buildActivity(cls, new Intent().putExtra("data", data)).setup().get();
    }

    static Bundle id(String id) {
        Bundle data = new Bundle();
        data.putString("KEY_ID", id);
        return data;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A click on a ButterKnife-bound view, which takes the next click once its re-enable post has run. */
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /**
     * A tap on a detail screen's buttons: ButterKnife takes the next click once its re-enable post
     * has run, and MyApplication.isCloudClick one click per 500 ms of wall time.
     */
    static void tap(View v) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(510);
        v.performClick();
    }

    /** Calls the page's "jsToNative" bridge as the page's script would. */
    static String js(WebView web, String body) {
        return ((JsToNative) shadowOf(web).getJavascriptInterface("jsToNative")).jsCall(body);
    }

    /** The last dialog of the app's CommonDialog kind shown on this screen (the loading dialog is another kind). */
    static CommonDialog dialog(Activity a) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i) instanceof CommonDialog && owner(shown.get(i)) == a) return (CommonDialog) shown.get(i);
        return null;
    }

    private static Context owner(Dialog dialog) {
        Context c = dialog.getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c;
    }

    /**
     * Confirms the Taobao authorisation dialog showing on this detail screen, lets the page it opens
     * (TbOauthWebActivity) report the code as the H5 callback does (null: the user goes back), and
     * hands the page's result back.
     */
    static TbOauthWebActivity authorise(Activity detail, String code) {
        dialog(detail).getBtn_right().performClick();
        ShadowActivity.IntentForResult page = shadowOf(detail).getNextStartedActivityForResult();
        shadowOf(detail).getNextStartedActivity();
        TbOauthWebActivity oauth = Robolectric.buildActivity(TbOauthWebActivity.class, page.intent).setup().get();
        WebView web = ((CustomWebView) oauth.findViewById(R.id.wv_common)).getmWebView();
        if (code == null) oauth.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        else js(web, "{\"type\":\"taobaoCode\",\"code\":\"" + code + "\"}");
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(detail).receiveResult(page.intent, shadowOf(oauth).getResultCode(), shadowOf(oauth).getResultIntent());
        return oauth;
    }

    /** The image strip's item at this position, laid out. */
    static View item(Activity a, int position) {
        RecyclerView strip = a.findViewById(R.id.rv_img);
        strip.scrollToPosition(position);
        waitUntil(() -> strip.getLayoutManager().findViewByPosition(position) != null);
        return strip.getLayoutManager().findViewByPosition(position);
    }

    static String clipboard(Activity a) {
        ClipData clip = ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        return clip == null ? "" : clip.getItemAt(0).getText().toString();
    }

    /** WeChat shows as installed (not the real one: the WeChat SDK, checking its signature, sends nothing). */
    static void installWeChat(Activity a) {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        shadowOf(a.getPackageManager()).installPackage(weChat);
    }

    /** The page a detail screen's share button opens; a Taobao item is authorised with this code first. */
    static Intent shareFrom(Class<? extends Activity> detail, String id, String taobaoCode) throws InterruptedException {
        Activity d = open(detail, id(id));
        waitUntil(() -> d.findViewById(R.id.tv_name) != null);
        tap(d.findViewById(R.id.btn_share));
        if (taobaoCode != null) {
            waitUntil(() -> dialog(d) != null && dialog(d).isShowing());
            authorise(d, taobaoCode);
            waitUntil(() -> "授权成功".equals(ShadowToast.getTextOfLatestToast()));
            tap(d.findViewById(R.id.btn_share));
        }
        waitUntil(() -> shadowOf(d).peekNextStartedActivity() != null);
        return shadowOf(d).getNextStartedActivity();
    }

    /** Opens that page (a share screen) and waits for its image strip. */
    static <T extends Activity> T shareScreen(Class<T> cls, Intent intent) {
        T s = Robolectric.buildActivity(cls, intent).setup().get();
        waitUntil(() -> ((RecyclerView) s.findViewById(R.id.rv_img)).getAdapter() != null);
        return s;
    }

    /** The media-scan requests the screen sent for saved images. */
    static int scans() {
        int n = 0;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())) n++;
        return n;
    }
}
