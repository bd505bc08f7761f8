package com.zennonor.www.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zennonor.www.R;
import com.zennonor.www.base.JsToNative;
import com.zennonor.www.module.home.TbOauthWebActivity;
import com.zennonor.www.view.CustomWebView;
import com.zennonor.www.view.dialog.CommonDialog;

import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** What the detail tests share: opening a screen as goPage does, reading it, tapping it. */
final class Screens {
    private Screens() {
    }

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

    /** A tap on a detail screen's buttons, which take one tap per 500 ms (MyApplication.isCloudClick). */
    static void tap(View v) {
        ShadowLooper.idleMainLooper(510, TimeUnit.MILLISECONDS);
        v.performClick();
    }

    /** Calls the page's "jsToNative" bridge as the page's script would. */
    static String js(WebView web, String body) {
        return ((JsToNative) shadowOf(web).getJavascriptInterface("jsToNative")).jsCall(body);
    }

    /** The last dialog of the app's CommonDialog kind that was shown (the loading dialog is another kind). */
    static CommonDialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i) instanceof CommonDialog) return (CommonDialog) shown.get(i);
        return null;
    }

    /**
     * Confirms the Taobao authorisation dialog showing on this detail screen, lets the page it opens
     * (TbOauthWebActivity) report the code as the H5 callback does (null: the user goes back), and hands the page's result back.
     */
    static TbOauthWebActivity authorise(Activity detail, String code) {
        dialog().getBtn_right().performClick();
        ShadowActivity.IntentForResult page = shadowOf(detail).getNextStartedActivityForResult();
        TbOauthWebActivity oauth = Robolectric.buildActivity(TbOauthWebActivity.class, page.intent).setup().get();
        WebView web = ((CustomWebView) oauth.findViewById(R.id.wv_common)).getmWebView();
        if (code == null) oauth.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        else js(web, "{\"type\":\"taobaoCode\",\"code\":\"" + code + "\"}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(detail).receiveResult(page.intent, shadowOf(oauth).getResultCode(), shadowOf(oauth).getResultIntent());
        return oauth;
    }
}
