/*
 * Exercises the topic screen opened with type 2: tabs in a ViewPager, each a fragment page whose
 * list has a header row at 0 and goods from row 1. The tests load a page, fail a page load through
 * StubServer.failNext and recover by scrolling away and back, and toggle the price and sales
 * sorts. They also check that a failed first load shows the no-data view, retries on a tap, and
 * keeps showing no data when a sort is tapped.
 */
package com.zennonor.www.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zennonor.www.R;
import com.zennonor.www.adapter.FragmentAdapter;
import com.zennonor.www.module.home.BannerClassifyListActivity;
import com.zennonor.www.module.home.GoodsDetailActivity;
import com.zennonor.www.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A topic's goods by category (BannerClassifyListActivity, BannerClassifyListFragment per tab). */
public class BannerClassifyListTest extends Screens {
    /**
     * Set by open and read by the tests for the top bar, the tab titles and launched intents.
     */
    private BannerClassifyListActivity activity;

    /** Opens the topic of type 2 and shows the tab at index; returns that tab's page. */
    private View open(int index) {
        activity = open(BannerClassifyListActivity.class, data("key_topbar_title", "品牌特卖", "KEY_TYPE", "2"));
        ViewPager pager = activity.findViewById(R.id.vp_banner_classify);
        waitUntil(() -> pager.getAdapter() != null);
        pager.setCurrentItem(index);
        // The tab's fragment is taken from the adapter to reach its view. The wait accepts either
        // a list adapter or the visible no-data view, since a failed load leaves the adapter
        // unset.
        View page = ((FragmentAdapter) pager.getAdapter()).getItem(index).getView();
        waitUntil(() -> ((RecyclerView) page.findViewById(R.id.rv)).getAdapter() != null
                || page.findViewById(R.id.lt_no_data).getVisibility() == View.VISIBLE);
        return page;
    }

    private static String first(View page) {
        // Row 0 is the banner header, so the first goods item is row 1.
        return goods(row(page.findViewById(R.id.rv), 1));
    }

    /**
     * Waiting on the expected first item, not a fixed delay, confirms the re-sorted list has
     * arrived.
     */
    private static void sortBy(View page, int column, String first) {
        click(page.findViewById(column));
        waitUntil(() -> first(page).equals(first));
    }

    @Test
    public void featuredTabHeaderPagingAndSorts() {
        View page = open(0);
        assertNotNull(withText(activity.findViewById(R.id.top_bar), "品牌特卖"));
        assertEquals(Arrays.asList("精选", "女装", "男装", "美妆", "食品", "家居"), texts(activity.findViewById(R.id.magic_indicator)));
        RecyclerView rv = page.findViewById(R.id.rv);
        waitUntil(() -> ((ImageView) row(rv, 0).findViewById(R.id.iv_banner_classify_header)).getDrawable() != null);
        // One header row plus a first page of 20 goods.
        assertEquals(1 + 20, rows(rv));
        assertEquals("初见夏季新款连衣裙", first(page));

        // The failed page load only shows a toast. Scrolling up a little and down again triggers
        // the load once more, which adds one item for 21 in all.
        StubServer.failNext("/api/getProductByTag", "服务繁忙");
        rv.scrollBy(0, 100000);
        waitUntil(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        rv.scrollBy(0, -100);
        rv.scrollBy(0, 100000);
        waitUntil(() -> rows(rv) == 1 + 21);
        assertEquals("青禾加厚保暖厨具2件装", goods(row(rv, 21)));

        sortBy(page, R.id.lt_price, "拾光经典款外套官方旗舰");
        // After a sort, scrolling to the end still pages on to 21 goods, so paging keeps working
        // after re-sorting.
        rv.scrollBy(0, 100000);
        waitUntil(() -> rows(rv) == 1 + 21);
        // A second tap on the same column reverses the order, as the two price sorts with
        // different first items show; sales behaves the same below.
        sortBy(page, R.id.lt_price, "暖阳简约百搭坚果2件装");
        sortBy(page, R.id.lt_sales, "木子经典款收纳送礼盒");
        sortBy(page, R.id.lt_sales, "青禾加厚保暖T恤限时特惠");
        sortBy(page, R.id.lt_deduction, "暖阳经典款茶饮");
        sortBy(page, R.id.lt_default, "初见夏季新款连衣裙");

        // Tapping a goods row opens GoodsDetailActivity with the item's id under KEY_ID.
        click(row(rv, 1).findViewById(R.id.rlt_shipping));
        assertEquals("tb001", opened(activity, GoodsDetailActivity.class).getBundleExtra("data").getString("KEY_ID"));
    }

    @Test
    public void categoryTabShowsItsGoods() {
        View page = open(3);
        RecyclerView rv = page.findViewById(R.id.rv);
        // Tab 3 holds four goods under the header.
        assertEquals(1 + 4, rows(rv));
        assertEquals("初见夏季新款口红限时特惠", first(page));
    }

    @Test
    public void goodsErrorShowsNoDataAndTapRetries() {
        StubServer.failNext("/api/getProductByTag", "服务繁忙");
        View page = open(0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.lt_no_data).getVisibility());
        click(page.findViewById(R.id.lt_no_data));
        waitUntil(() -> ((RecyclerView) page.findViewById(R.id.rv)).getAdapter() != null);
        assertEquals("初见夏季新款连衣裙", first(page));
    }

    @Test
    public void sortAfterGoodsErrorKeepsNoData() {
        StubServer.failNext("/api/getProductByTag", "服务繁忙");
        View page = open(0);
        click(page.findViewById(R.id.lt_price));
        // The dialog closing marks the sort request as done, after which the no-data view must
        // still be visible.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, page.findViewById(R.id.lt_no_data).getVisibility());
    }
}
