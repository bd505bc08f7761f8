package com.zennonor.www.mine;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.PopupWindow;

import com.zennonor.www.AppTest;
import com.zennonor.www.R;

import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the mine-area tests: users of a given type, orders placed on the stand-in as a
 * shopper does (opening a coupon link), and the pages of the account screens.
 */
abstract class MineTest extends AppTest {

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

    /** The signed-in user takes a coupon ("" Taobao, "Jd" or "Pdd" goods) and opens its link: one paid order; the link. */
    static String buy(String platform, String itemid) {
        String link = post("/zennoNorApi/" + platform + "userCreateCardticket", "itemid", itemid).get("result").getAsString();
        get(link);
        return link;
    }

    /** Follows the link with this text on the order's page, as a browser would: the shop moves the order on. */
    static void follow(String orderPage, String linkText) {
        String page = new String(get(orderPage), StandardCharsets.UTF_8);
        Matcher link = Pattern.compile("<a href=\"([^\"]+)\">" + linkText + "</a>").matcher(page);
        assertTrue(page, link.find());
        get(link.group(1));
    }

    /** Taps the top bar's right-hand button, the one labelled with this text. */
    static void topRight(Activity activity, String label) {
        click((View) withText(activity.getWindow().getDecorView(), label).getParent());
    }

    /** The view with this id on that page, or null while there is none. */
    static View find(FragmentActivity activity, Class<? extends Fragment> cls, int id) {
        View page = page(activity, cls);
        return page == null ? null : page.findViewById(id);
    }

    /** Picks this order type in the orders screen's title popup. */
    static void choose(Activity orders, String type) {
        click(orders.findViewById(R.id.tv_title));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(withText(popup.getContentView(), type));
        assertEquals(type, text(orders, R.id.tv_title));
    }

    /** Whether the orders page lists exactly these goods. */
    static boolean shows(Fragment page, String... titles) {
        if (page.getView() == null) return false;
        View rv = page.getView().findViewById(R.id.rv);
        for (String title : titles)
            if (withText(rv, title) == null) return false;
        return rows(rv) == titles.length;
    }
}
