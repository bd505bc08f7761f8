package com.zennonor.www.mine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zennonor.www.AppTest;
import com.zennonor.www.bean.UserInfoBean;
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
    static UserInfoBean signInAs(String phone, String userType) {
        signIn(phone);
        server.setUserType(phone, userType);
        return signIn(phone);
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

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Rows the list shows (0 when it has no adapter). */
    static int rows(View list) {
        RecyclerView.Adapter adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static String nextStarted(Activity activity) {
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
