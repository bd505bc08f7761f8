package com.zennonor.www.circle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zennonor.www.AppTest;
import com.zennonor.www.MainActivity;
import com.zennonor.www.R;
import com.zennonor.www.module.huicircle.CircleOfFriendsFragment;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * The circle tab as the user reaches it: MainActivity, a tap on the circle tab, then one of the
 * two pages of CircleOfFriendsFragment (0 hot shares, 1 novice posts).
 */
abstract class CircleTest extends AppTest {
    MainActivity main;
    View page;

    void open(int pageIndex, int rows) {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        main = m;
        m.findViewById(R.id.rlt_hui_circle).performClick();
        waitUntil(() -> page(m, CircleOfFriendsFragment.class) != null);
        View circle = page(m, CircleOfFriendsFragment.class);
        ViewPager pager = circle.findViewById(R.id.vp_order);
        withText(circle.findViewById(R.id.magic_indicator), pageIndex == 0 ? "爆款分享" : "新手必发").performClick();
        assertEquals(pageIndex, pager.getCurrentItem());
        Fragment feed = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pageIndex);
        waitUntil(() -> (page = feed.getView()) != null && count() == rows);
    }

    RecyclerView list() {
        return page == null ? null : page.findViewById(R.id.rv);
    }

    int count() {
        return rows(list());
    }

    /** The row at this position, scrolled into view. */
    View row(int position) {
        return row(list(), position);
    }
}
