package com.zennonor.www.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.zennonor.www.AppTest;
import com.zennonor.www.R;
import com.zennonor.www.module.home.TbOauthWebActivity;
import com.zennonor.www.view.dialog.CommonDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the detail tests share: a detail screen, its Taobao authorisation, its coupon link and share pages. */
abstract class Screens extends AppTest {

    /** Opens the goods detail screen of this item as goPage does and waits for the item to show. */
    static <T extends Activity> T detail(Class<T> screen, String id) {
        T a = open(screen, data("KEY_ID", id));
        waitUntil(() -> a.findViewById(R.id.tv_name) != null);
        return a;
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

    /** Waits for this screen's CommonDialog to show. */
    static CommonDialog shownDialog(Activity a) {
        waitUntil(() -> dialog(a) != null && dialog(a).isShowing());
        return dialog(a);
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
        if (code == null) oauth.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        else bridge(webView(oauth)).jsCall("{\"type\":\"taobaoCode\",\"code\":\"" + code + "\"}");
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(detail).receiveResult(page.intent, shadowOf(oauth).getResultCode(), shadowOf(oauth).getResultIntent());
        return oauth;
    }

    /** Authorises with this code through the dialog the screen shows, and waits for the success toast. */
    static void authorised(Activity detail, String code) {
        shownDialog(detail);
        authorise(detail, code);
        waitToast("授权成功");
    }

    /** The coupon link the screen opens in a browser, waited for. */
    static Intent couponLink(Activity a) {
        Intent link = next(a);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString(), link.getDataString().startsWith(host() + "/coupon/"));
        return link;
    }

    /** The image strip's item at this position, laid out. */
    static View item(Activity a, int position) {
        return row(a.findViewById(R.id.rv_img), position);
    }

    /** The page a detail screen's share button opens; a Taobao item is authorised with this code first. */
    static Intent shareFrom(Class<? extends Activity> screen, String id, String taobaoCode) {
        Activity d = detail(screen, id);
        tap(d.findViewById(R.id.btn_share));
        if (taobaoCode != null) {
            authorised(d, taobaoCode);
            tap(d.findViewById(R.id.btn_share));
        }
        return next(d);
    }

    /** Opens that page (a share screen) and waits for its image strip. */
    static <T extends Activity> T shareScreen(Class<T> cls, Intent intent) {
        T s = Robolectric.buildActivity(cls, intent).setup().get();
        waitUntil(() -> ((RecyclerView) s.findViewById(R.id.rv_img)).getAdapter() != null);
        return s;
    }
}
