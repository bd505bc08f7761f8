/*
 * Drives MainActivity's home tab against the stub server and checks what the category pager and
 * the header buttons do. The private open() builds the activity and returns once the pager has an
 * adapter or the no-data view is visible, so every test starts from a loaded or failed state. One
 * test checks that page 0 is a FeaturedFragment and that tapping a title moves the pager. Another
 * moves the pager two pages away and back, then checks the featured list still shows its goods. A
 * failed first request must show the no-data view, and tapping it must reload the tabs.
 */
package com.zennonor.www.home;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zennonor.www.MainActivity;
import com.zennonor.www.R;
import com.zennonor.www.module.home.CommonClassifyFragment;
import com.zennonor.www.module.home.FeaturedFragment;
import com.zennonor.www.module.home.SearchActivity;
import com.zennonor.www.module.mine.LoginWxOrPhoneActivity;
import com.zennonor.www.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's category pager. */
public class HomeFragmentTest extends Screens {

    /**
     * Opening succeeds on either outcome: a loaded adapter or a visible lt_no_data. This lets the
     * error test use the same helper.
     */
    private static MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> ((ViewPager) main.findViewById(R.id.vp_home)).getAdapter() != null
                || main.findViewById(R.id.lt_no_data).getVisibility() == View.VISIBLE);
        return main;
    }

    @Test
    public void tabsFromServerFeaturedFirst() {
        MainActivity main = open();
        // The titles come from the stub server's category list, with "精选" at index 0 and the five
        // categories after it.
        assertEquals(Arrays.asList("精选", "女装", "男装", "美妆", "食品", "家居"), texts(main.findViewById(R.id.magic_indicator)));
        ViewPager pager = main.findViewById(R.id.vp_home);
        assertTrue(((com.zennonor.www.adapter.FragmentAdapter) pager.getAdapter()).getItem(0) instanceof FeaturedFragment);
        withText(main.findViewById(R.id.magic_indicator), "美妆").performClick();
        // "美妆" is the fourth title, so tapping it moves the pager to index 3.
        assertEquals(3, pager.getCurrentItem());
        CommonClassifyFragment page = (CommonClassifyFragment) ((com.zennonor.www.adapter.FragmentAdapter) pager.getAdapter()).getItem(3);
        // The page at index 3 carries "3" as its "data" argument.
        assertEquals("3", page.getArguments().getString("data"));
    }

    @Test
    public void pageSwipedTwoAwayComesBackWithItsGoods() {
        MainActivity main = open();
        featured(main);
        ViewPager pager = main.findViewById(R.id.vp_home);
        // With ViewPager's default offscreen limit of one, reaching index 2 can drop page 0's
        // view, so coming back to 0 rebuilds it.
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        pager.setCurrentItem(1);
        pager.setCurrentItem(0);
        // This runs the main-looper work queued by the page changes before the rebuilt list is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // featured() waits again because the recreated list gets a new adapter.
        assertEquals("初见夏季新款连衣裙", goods(row(featured(main), 12)));
    }

    @Test
    public void buttons() {
        MainActivity main = open();
        click(main.findViewById(R.id.lt_search));
        opened(main, SearchActivity.class);
        click(main.findViewById(R.id.iv_login));
        opened(main, LoginWxOrPhoneActivity.class);
        click(main.findViewById(R.id.iv_classify));
        // The classify button starts no activity; it switches MainActivity to its FIND position.
        assertEquals(MainActivity.FIND, main.currentPosition);
    }

    @Test
    public void signedInLoginButtonOpensNothing() {
        signIn("13900080001");
        MainActivity main = open();
        click(main.findViewById(R.id.iv_login));
        // Once signed in, the login button starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void errorShowsNoDataAndTapRetries() {
        // Only the next request to this path fails, so the retry below gets the normal category
        // list.
        StubServer.failNext("/api/getOneCateGoryList", "服务繁忙");
        MainActivity main = open();
        assertEquals(View.VISIBLE, main.findViewById(R.id.lt_no_data).getVisibility());
        // While the error is shown, the pager is GONE rather than showing empty pages.
        assertEquals(View.GONE, main.findViewById(R.id.vp_home).getVisibility());
        click(main.findViewById(R.id.lt_no_data));
        waitUntil(() -> ((ViewPager) main.findViewById(R.id.vp_home)).getAdapter() != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.vp_home).getVisibility());
        assertEquals("精选", texts(main.findViewById(R.id.magic_indicator)).get(0));
    }
}
