/*
 * Runs one shared scenario against the Pinduoduo and JD tabs of SearchResultActivity, reusing
 * TaobaoResultsTest's helpers to read each tab's RecyclerView. check opens results for one
 * keyword, pages from 20 to 30 rows and opens the first item's detail. It then applies the sales
 * sort and the coupon filter, and pages to the filtered total. The titles, ids and counts passed
 * in are what each tab's data yields for that keyword.
 */
package com.zennonor.www.search;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zennonor.www.AppTest;
import com.zennonor.www.R;
import com.zennonor.www.module.home.JDGoodsDetailActivity;
import com.zennonor.www.module.home.PddGoodsDetailActivity;
import com.zennonor.www.module.home.SearchJDFragment;
import com.zennonor.www.module.home.SearchPddFragment;
import com.zennonor.www.module.home.SearchResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.zennonor.www.search.TaobaoResultsTest.count;
import static com.zennonor.www.search.TaobaoResultsTest.list;
import static com.zennonor.www.search.TaobaoResultsTest.results;
import static com.zennonor.www.search.TaobaoResultsTest.scrollToEnd;
import static com.zennonor.www.search.TaobaoResultsTest.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * Pinduoduo results (SearchPddFragment) and JD results (SearchJDFragment): paging, a sort,
 * the coupon filter, and an item opening its platform's detail.
 */
public class PddAndJdResultsTest extends AppTest {

    /**
     * first and firstId are the top item in the default order, and bestSeller is the top item
     * after the sales sort. withCoupon is the total row count once the coupon filter is on and
     * every page is loaded.
     */
    private static void check(Class<? extends Fragment> tabClass, String first, String firstId, String bestSeller,
                              int withCoupon, Class<? extends Activity> detail) {
        SearchResultActivity page = results("品质").get();
        View tab = page(page, tabClass);
        waitFor(tab, 20, first);
        scrollToEnd(tab);
        // One scroll to the end loads the second page, and 30 is the full count for this keyword.
        waitUntil(() -> count(tab) == 30);

        list(tab).scrollToPosition(0);
        // After scrolling back, the wait makes sure row 0 is laid out again before its view holder
        // is clicked.
        waitFor(tab, 30, first);
        list(tab).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlt_shipping).performClick();
        assertEquals(firstId, opened(page, detail).getBundleExtra("data").getString("KEY_ID"));

        tab.findViewById(R.id.lt_sales).performClick();
        waitFor(tab, 20, bestSeller);
        tab.findViewById(R.id.lt_deduction).performClick();
        // The coupon filter shows a loading dialog. Waiting for it to close marks the end of the
        // reload, so the title wait below cannot pass on the rows from before the filter.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        waitFor(tab, 20, bestSeller);
        scrollToEnd(tab);
        // For Pinduoduo, 20 rows on the first filtered page plus 3 more gives the 23 passed in.
        waitUntil(() -> count(tab) == withCoupon);
    }

    @Test
    public void pinduoduoResults() {
        check(SearchPddFragment.class, "暖阳经典款女装2件装", "800000000001", "木子轻奢食品官方旗舰", 23,
                PddGoodsDetailActivity.class);
    }

    @Test
    public void jdResults() {
        check(SearchJDFragment.class, "星辰纯棉女装限时特惠", "100000000001", "星辰网红同款美妆送礼盒", 22,
                JDGoodsDetailActivity.class);
    }
}
