/*
 * Tests the Taobao results tab and the results page's own keyword handling, and supplies the
 * helpers PddAndJdResultsTest imports. results builds the page with a keyword in KEY_ID, page
 * finds a tab's root view by fragment class, and list, count, title and waitFor read that tab's
 * RecyclerView. Loading is asynchronous, so each check waits for a row count together with the
 * first title instead of reading once. Scrolling to the end requests the next page, and the counts
 * show the page sizes and when no more pages arrive.
 */
package com.zennonor.www.search;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zennonor.www.AppTest;
import com.zennonor.www.R;
import com.zennonor.www.module.home.AllGoodsDetailActivity;
import com.zennonor.www.module.home.SearchFullNetworkFragment;
import com.zennonor.www.module.home.SearchActivity;
import com.zennonor.www.module.home.SearchJDFragment;
import com.zennonor.www.module.home.SearchPddFragment;
import com.zennonor.www.module.home.SearchResultActivity;
import com.zennonor.www.view.SwitchButton;
import com.zennonor.www.view.dialog.TitleSearchDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Taobao tab of SearchResultActivity (SearchFullNetworkFragment), and a new keyword from
 * the results page.
 */
public class TaobaoResultsTest extends AppTest {

    /**
     * Builds SearchResultActivity with the keyword as KEY_ID and runs it through setup, so all
     * three tabs start loading.
     */
    static ActivityController<SearchResultActivity> results(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class);
        intent.putExtra("KEY_ID", keyword);
        return Robolectric.buildActivity(SearchResultActivity.class, intent).setup();
    }

    static RecyclerView list(View tab) {
        return tab.findViewById(R.id.rv_search);
    }

    static int count(View tab) {
        return rows(list(tab));
    }

    /** The title on the first row shown, "" before there is one. */
    static String title(View tab) {
        RecyclerView.ViewHolder row = list(tab).findViewHolderForAdapterPosition(0);
        // findViewHolderForAdapterPosition returns null when row 0 is not laid out, such as before
        // the first page arrives or while the list is scrolled away.
        return row == null ? "" : ((TextView) row.itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    /** Waits until the tab lists n goods, the first row's title containing the word. */
    static void waitFor(View tab, int n, String word) {
        // Matching the title as well as the count keeps the wait from passing on a list that still
        // holds the previous order's or keyword's rows at the same count.
        waitUntil(() -> count(tab) == n && title(tab).contains(word));
    }

    /** Scrolls the list to its end, as the user does to load the next page. */
    static void scrollToEnd(View tab) {
        // A distance far beyond any list height reaches the last row in one call.
        list(tab).scrollBy(0, 1000000);
    }

    @Test
    public void pagesThroughResultsAndOpensTheGoods() {
        SearchResultActivity page = results("品质").get();
        View tb = page(page, SearchFullNetworkFragment.class);
        waitFor(tb, 20, "初见夏季新款连衣裙");
        scrollToEnd(tb);
        // The second page takes the list from 20 to 30 rows.
        waitUntil(() -> count(tb) == 30);
        // A further scroll at 30 rows must load nothing more. Idling the main looper runs any
        // pending work before the count is checked again.
        scrollToEnd(tb);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(30, count(tb));

        list(tb).scrollToPosition(0);
        waitFor(tb, 30, "初见夏季新款连衣裙");
        list(tb).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlt_shipping).performClick();
        Intent next = opened(page, AllGoodsDetailActivity.class);
        assertEquals("600000000001", next.getBundleExtra("data").getString("KEY_ID"));

        // A keyword with no results shows lt_no_data and leaves the list empty.
        View none = page(results("没有这种东西").get(), SearchFullNetworkFragment.class);
        waitUntil(() -> none.findViewById(R.id.lt_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, count(none));
    }

    @Test
    public void sortsAndCouponFilter() {
        View tb = page(results("品质").get(), SearchFullNetworkFragment.class);
        waitFor(tb, 20, "初见");
        // Tapping sales twice gives two different first items, so each tap reorders the list, and
        // the price sort gives a third order.
        tb.findViewById(R.id.lt_sales).performClick();
        waitFor(tb, 20, "木子经典款收纳送礼盒");
        tb.findViewById(R.id.lt_sales).performClick();
        waitFor(tb, 20, "青禾加厚保暖T恤限时特惠");
        tb.findViewById(R.id.lt_price).performClick();
        waitFor(tb, 20, "拾光网红同款零食官方旗舰");

        tb.findViewById(R.id.lt_deduction).performClick();
        // Turning the coupon filter on also sets the switch.
        assertTrue(((SwitchButton) tb.findViewById(R.id.sbtn)).isChecked());
        waitFor(tb, 20, "拾光经典款外套官方旗舰");
        scrollToEnd(tb);
        // With the filter on, the second page adds only 5 rows, for 25 in all.
        waitUntil(() -> count(tb) == 25);
    }

    @Test
    public void clipboardKeywordOnResultsPageRefreshesAllThreeTabs() {
        ActivityController<SearchResultActivity> controller = results("初见");
        SearchResultActivity page = controller.get();
        // Waits for each tab's first results, so the later waits cannot match rows from the
        // initial load.
        waitFor(page(page, SearchFullNetworkFragment.class), 4, "初见");
        waitFor(page(page, SearchPddFragment.class), 3, "初见");
        waitFor(page(page, SearchJDFragment.class), 1, "初见");

        ClipboardSearchTest.copy("星辰");
        // Pausing and resuming makes the results page look at the clipboard again and offer the
        // new text.
        controller.pause().resume();
        latestDialog(TitleSearchDialog.class).findViewById(R.id.btn_search).performClick();
        Intent again = opened(page, SearchResultActivity.class);
        // The dialog's search starts another SearchResultActivity. Delivering that intent to the
        // existing page through newIntent makes it reload all tabs with the new keyword.
        controller.newIntent(again);

        assertEquals("星辰", ((TextView) page.findViewById(R.id.edt_search)).getText().toString());
        waitFor(page(page, SearchFullNetworkFragment.class), 4, "星辰");
        waitFor(page(page, SearchPddFragment.class), 3, "星辰");
        // Each tab reloads and ends up with its own count for the new keyword.
        waitFor(page(page, SearchJDFragment.class), 7, "星辰");
    }

    @Test
    public void searchButtonReopensTheSearchWithTheKeyword() {
        SearchResultActivity page = results("品质").get();
        page.findViewById(R.id.tv_search).performClick();
        assertEquals("品质", opened(page, SearchActivity.class).getBundleExtra("data").getString("KEY_ID"));
    }

    @Test
    public void newKeywordWithNoMatchEmptiesAllThreeTabs() {
        ActivityController<SearchResultActivity> controller = results("品质");
        SearchResultActivity page = controller.get();
        List<Class<? extends Fragment>> tabs = Arrays.asList(SearchFullNetworkFragment.class, SearchPddFragment.class, SearchJDFragment.class);
        for (Class<? extends Fragment> tab : tabs)
            waitUntil(() -> count(page(page, tab)) == 20);

        // After this keyword every tab must switch to its empty view.
        controller.newIntent(new Intent().putExtra("KEY_ID", "没有这种东西"));
        for (Class<? extends Fragment> tab : tabs) {
            View none = page(page, tab);
            waitUntil(() -> none.findViewById(R.id.lt_no_data).getVisibility() == View.VISIBLE);
            // Scrolling an empty list must bring back no rows, neither from the old keyword nor
            // from a further page.
            scrollToEnd(none);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(0, list(none).getChildCount());
        }
    }
}
