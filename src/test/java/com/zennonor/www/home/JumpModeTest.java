/*
 * Taps the featured list's rows on MainActivity and checks which activity each one starts and with
 * what "data" bundle. open() keeps the activity and its featured RecyclerView in fields, and tap()
 * and tapPage() read both. Row positions are fixed by the stub data: 0 is the main banner, 1 to 5
 * are grid cells, 6 is the activity banner, and 7 and 8 are cubes. Some banner pages start the
 * login screen when signed out and their web page after signIn. Because the same activity is
 * reused across that sign-in, the login check is made at tap time.
 */
package com.zennonor.www.home;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.youth.banner.Banner;
import com.zennonor.www.CommonWebActivity;
import com.zennonor.www.MainActivity;
import com.zennonor.www.R;
import com.zennonor.www.module.home.BannerClassifyListActivity;
import com.zennonor.www.module.home.BeancurdCubeActivity;
import com.zennonor.www.module.home.JDGoodsListActivity;
import com.zennonor.www.module.home.PddGoodsListActivity;
import com.zennonor.www.module.mine.LoginWxOrPhoneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Opening a featured-page banner, grid cell, activity or cube by its jumpMode. */
public class JumpModeTest extends Screens {
    /**
     * These are set by open() and must not be used before it runs.
     */
    private MainActivity main;
    private RecyclerView rv;

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        rv = featured(main);
    }

    /** Taps the row at this adapter position (the view id inside it, if not 0) and returns the "data" of what opened. */
    private Bundle tap(int position, int id, Class<? extends android.app.Activity> page) {
        View row = row(rv, position);
        // An id of 0 means the whole row is tapped instead of a child view.
        click(id == 0 ? row : row.findViewById(id));
        return opened(main, page).getBundleExtra("data");
    }

    /** Turns the carousel (view id) in the row at position to page index and taps the page in view. */
    private Bundle tapPage(int position, int id, int index, Class<? extends android.app.Activity> page) {
        Banner banner = row(rv, position).findViewById(id);
        // The Banner's first child is taken to be its ViewPager.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // The jump is made without animation, and the idle() after it settles the scroll so
        // positions can be compared.
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) click(pager.getChildAt(i));
        return opened(main, page).getBundleExtra("data");
    }

    /**
     * Topic lists are identified by their title and by KEY_TYPE, which is a string, for example
     * "2" for "品牌特卖".
     */
    private static void topic(Bundle data, String title, String type) {
        assertEquals(title, data.getString("key_topbar_title"));
        assertEquals(type, data.getString("KEY_TYPE"));
    }

    @Test
    public void gridCellsOpenTheirTargets() {
        open();
        topic(tap(1, 0, BannerClassifyListActivity.class), "品牌特卖", "2");
        topic(tap(2, 0, BeancurdCubeActivity.class), "今日爆款", "3");
        // The JD and Pinduoduo cells are only checked for the activity they start.
        tap(3, 0, JDGoodsListActivity.class);
        tap(4, 0, PddGoodsListActivity.class);
        Bundle web = tap(5, 0, CommonWebActivity.class);
        assertEquals("新手教程", web.getString("key_topbar_title"));
        // Web targets are built on the stub server's host.
        assertEquals(host() + "/views/course-list.html", web.getString("key_web_url"));
    }

    @Test
    public void cubesOpenTopicLists() {
        open();
        topic(tap(7, R.id.iv_beancurd_cube, BeancurdCubeActivity.class), "限时抢购", "4");
        // The two cubes open different activities, and the list types are "4" and "1".
        topic(tap(8, R.id.iv_beancurd_cube, BannerClassifyListActivity.class), "9.9包邮", "1");
    }

    @Test
    public void bannersAndActivityAskLoginWhereMarked() {
        open();
        topic(tapPage(0, R.id.bn_home, 0, BannerClassifyListActivity.class), "9.9包邮", "1");
        tapPage(0, R.id.bn_home, 2, JDGoodsListActivity.class);
        // Banner page 1 needs login, so when signed out it starts LoginWxOrPhoneActivity. Page 2
        // opens the JD list without login.
        tapPage(0, R.id.bn_home, 1, LoginWxOrPhoneActivity.class);
        tapPage(6, R.id.bn_activity, 0, LoginWxOrPhoneActivity.class);

        signIn("13900080002");
        // After sign-in, the same page 1 opens the invitation web page instead.
        assertEquals(host() + "/views/invitation.html", tapPage(0, R.id.bn_home, 1, CommonWebActivity.class).getString("key_web_url"));
        Bundle web = tapPage(6, R.id.bn_activity, 0, CommonWebActivity.class);
        assertEquals("升级会员", web.getString("key_topbar_title"));
        assertEquals(host() + "/views/upgrade.html", web.getString("key_web_url"));
    }
}
