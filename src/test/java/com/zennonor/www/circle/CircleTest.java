package com.zennonor.www.circle;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennonor.www.AppTest;
import com.zennonor.www.MainActivity;
import com.zennonor.www.R;
import com.zennonor.www.module.huicircle.CircleOfFriendsFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
        Fragment[] circle = new Fragment[1];
        waitUntil(() -> {
            for (Fragment f : m.getSupportFragmentManager().getFragments())
                if (f instanceof CircleOfFriendsFragment && f.getView() != null) circle[0] = f;
            return circle[0] != null;
        });
        ViewPager pager = circle[0].getView().findViewById(R.id.vp_order);
        find(circle[0].getView().findViewById(R.id.magic_indicator), pageIndex == 0 ? "爆款分享" : "新手必发").performClick();
        assertEquals(pageIndex, pager.getCurrentItem());
        Fragment feed = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pageIndex);
        waitUntil(() -> (page = feed.getView()) != null && count() == rows);
    }

    private static View find(View view, String title) {
        if (view instanceof TextView && title.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), title);
                if (found != null) return found;
            }
        return null;
    }

    RecyclerView list() {
        return page == null ? null : page.findViewById(R.id.rv);
    }

    int count() {
        RecyclerView rv = list();
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row at this position, scrolled into view. */
    View row(int position) {
        list().scrollToPosition(position);
        waitUntil(() -> list().findViewHolderForAdapterPosition(position) != null);
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A WeChat package on the device (not the genuine app: the SDK's sendReq still fails). */
    static void installWeChat() {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }
}
