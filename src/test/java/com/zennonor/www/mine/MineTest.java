package com.zennonor.www.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zennonor.www.AppTest;
import com.zennonor.www.utils.UserUtils;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the mine-area tests: users of a given type, orders placed on the stand-in as a
 * shopper does (opening a coupon link), recharge cards, and reading the screen.
 */
abstract class MineTest extends AppTest {
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Signs in a user whom the stand-in holds as this type ("1" consumer, "2"-"4" business). */
    static void signInAs(String phone, String userType) {
        signIn(phone);
        setUserType(phone, userType);
        signIn(phone);
    }

    /**
     * Makes the stand-in hold this user as this type, as a paid upgrade would: test code alone does
     * this, since the billing stand-in answers every upgrade order unpaid.
     */
    static void setUserType(String phone, String userType) {
        try {
            java.lang.reflect.Field backend = server.getClass().getDeclaredField("backend");
            backend.setAccessible(true);
            Object state = backend.get(server);
            java.lang.reflect.Field users = state.getClass().getDeclaredField("users");
            users.setAccessible(true);
            synchronized (state) {
                for (Object user : (java.util.List<?>) users.get(state)) {
                    java.lang.reflect.Field userPhone = user.getClass().getDeclaredField("phone");
                    java.lang.reflect.Field type = user.getClass().getDeclaredField("userType");
                    type.setAccessible(true);
                    userPhone.setAccessible(true);
                    if (phone.equals(userPhone.get(user))) type.set(user, userType);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The signed-in user takes a coupon ("Jd" or "Pdd" goods) and opens its link: one paid order. */
    static void buy(String platform, String itemid) {
        String link = post("/zennoNorApi/" + platform + "userCreateCardticket", "itemid", itemid).get("result").getAsString();
        try {
            HTTP.newCall(new Request.Builder().url(link).build()).execute().close();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Calls the stand-in as the signed-in user. */
    static JsonObject post(String path, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        try {
            String body = HTTP.newCall(new Request.Builder().url(host() + path).header("token", UserUtils.getToken())
                    .post(form.build()).build()).execute().body().string();
            return new Gson().fromJson(body, JsonObject.class);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A tap; ButterKnife ignores a tap until the looper has run past the previous one. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root showing exactly this text (a tab title, a top-bar button), or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** Taps the top bar's right-hand button, the one labelled with this text. */
    static void topRight(Activity activity, String label) {
        click((View) withText(activity.getWindow().getDecorView(), label).getParent());
    }

    /** Rows the list shows (0 when there is no list or adapter yet). */
    static int rows(View list) {
        RecyclerView.Adapter adapter = list == null ? null : ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The view of the first fragment of this class in the activity, searching child fragments too. */
    static View page(FragmentActivity activity, Class<? extends Fragment> cls) {
        Fragment f = find(activity.getSupportFragmentManager(), cls);
        return f == null ? null : f.getView();
    }

    /** The view with this id on that page, or null while there is none. */
    static View find(FragmentActivity activity, Class<? extends Fragment> cls, int id) {
        View page = page(activity, cls);
        return page == null ? null : page.findViewById(id);
    }

    private static Fragment find(FragmentManager fm, Class<? extends Fragment> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return f;
            Fragment child = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (child != null) return child;
        }
        return null;
    }

    static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
