/*
 * Checks the JD and Pinduoduo selection screens, which share one layout: a banner, category titles
 * and a pager (vp_jd) with a goods list per tab. selection() runs the same steps for both, with
 * the expected values passed in. It counts the banner pages and reads the titles. It then loads a
 * second page of goods by scrolling to the end, opens the last item's detail, checks that tab 1
 * has its own list, and checks the search type. open() and tab() wait for either data or a no-data
 * view, so the error tests can use them too.
 */
package com.zennonor.www.home;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.youth.banner.Banner;
import com.zennonor.www.R;
import com.zennonor.www.adapter.FragmentAdapter;
import com.zennonor.www.module.home.JDGoodsDetailActivity;
import com.zennonor.www.module.home.JDGoodsListActivity;
import com.zennonor.www.module.home.PddGoodsDetailActivity;
import com.zennonor.www.module.home.PddGoodsListActivity;
import com.zennonor.www.module.home.SearchActivity;
import com.zennonor.www.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The JD and Pinduoduo selections (banner, category tabs, paged goods per tab). */
public class SelectionListTest extends Screens {

    private static Activity open(Class<? extends Activity> page) {
        Activity activity = Robolectric.buildActivity(page).setup().get();
        // Both screens are waited on through the same vp_jd id.
        waitUntil(() -> ((ViewPager) activity.findViewById(R.id.vp_jd)).getAdapter() != null
                || activity.findViewById(R.id.lt_no_data).getVisibility() == View.VISIBLE);
        return activity;
    }

    /** The goods list of the tab at index, once it shows rows or its no-data view. */
    private static View tab(Activity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.vp_jd);
        pager.setCurrentItem(index);
        // The tab's view is read from the fragment the adapter holds at that index, after the
        // pager has been moved there.
        View page = ((FragmentAdapter) pager.getAdapter()).getItem(index).getView();
        waitUntil(() -> ((RecyclerView) page.findViewById(R.id.rv)).getAdapter() != null
                || page.findViewById(R.id.lt_no_data).getVisibility() == View.VISIBLE);
        return page;
    }

    private static void selection(Class<? extends Activity> list, int banners, String[] tabs, String first, String last,
                                  String lastId, Class<? extends Activity> detail, int searchType) {
        Activity activity = open(list);
        // The banner count is the item count of the Banner's inner ViewPager adapter.
        assertEquals(banners, ((ViewPager) ((Banner) activity.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals(Arrays.asList(tabs), texts(activity.findViewById(R.id.magic_indicator)));
        RecyclerView rv = tab(activity, 0).findViewById(R.id.rv);
        assertEquals(first, goods(row(rv, 0)));
        // The first load shows twenty goods plus the footer row.
        assertEquals(20 + 1, rows(rv));

        // Bringing row 20, the footer, into view triggers the next page. The total then grows to
        // thirty goods plus the footer, which now says there are no more.
        row(rv, 20);
        waitUntil(() -> rows(rv) == 30 + 1);
        assertEquals("没有更多了", texts(row(rv, 30)).get(0));
        click(row(rv, 29).findViewById(R.id.rlt_shipping));
        assertEquals(last, goods(row(rv, 29)));
        // The detail receives the last item's id as KEY_ID.
        assertEquals(lastId, opened(activity, detail).getBundleExtra("data").getString("KEY_ID"));

        // Tab 1 loads its own list, with ten goods plus the footer.
        assertEquals(10 + 1, rows(tab(activity, 1).findViewById(R.id.rv)));
        click(activity.findViewById(R.id.iv_search));
        // KEY_SEARCH_TYPE is an int: 2 for JD and 1 for Pinduoduo, as the two tests pass it.
        assertEquals(searchType, opened(activity, SearchActivity.class).getBundleExtra("data").getInt("KEY_SEARCH_TYPE"));
    }

    @Test
    public void jdSelection() {
        selection(JDGoodsListActivity.class, 2, new String[]{"精选", "数码", "家电"}, "星辰纯棉女装限时特惠",
                "优品加厚保暖家居送礼盒", "100000000030", JDGoodsDetailActivity.class, 2);
    }

    @Test
    public void pddSelection() {
        selection(PddGoodsListActivity.class, 1, new String[]{"精选", "百货", "水果"}, "暖阳经典款女装2件装",
                "初见简约百搭家居限时特惠", "800000000030", PddGoodsDetailActivity.class, 1);
    }

    @Test
    public void jdCategoryErrorShowsNoDataAndTapRetries() {
        // When the JD category list fails, the whole screen shows lt_no_data, and tapping it
        // reloads the tabs.
        StubServer.failNext("/api/getJdIndexCategory", "服务繁忙");
        Activity activity = open(JDGoodsListActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lt_no_data).getVisibility());
        click(activity.findViewById(R.id.lt_no_data));
        waitUntil(() -> ((ViewPager) activity.findViewById(R.id.vp_jd)).getAdapter() != null);
        assertEquals("精选", texts(activity.findViewById(R.id.magic_indicator)).get(0));
    }

    @Test
    public void pddGoodsErrorShowsNoDataAndTapRetries() {
        // When only the Pinduoduo goods request fails, the categories still load and the no-data
        // view appears inside tab 0's page. The retry there refills that list.
        StubServer.failNext("/api/getPddSelectedList", "服务繁忙");
        View page = tab(open(PddGoodsListActivity.class), 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.lt_no_data).getVisibility());
        click(page.findViewById(R.id.lt_no_data));
        waitUntil(() -> ((RecyclerView) page.findViewById(R.id.rv)).getAdapter() != null);
        assertEquals("暖阳经典款女装2件装", goods(row(page.findViewById(R.id.rv), 0)));
    }
}
