/*
 * Tests the cube topic list, one RecyclerView with a header row at 0 and goods from row 1, fed by
 * the getProductByDfk endpoint. open fills the page and rv fields that first and sortBy rely on,
 * so each test calls it first. The scenarios are paging past a failure and toggling each sort
 * column. Also covered: paging on after a sort made at the last page, and a failed sort that keeps
 * the shown list yet still pages. A failed first load is checked for its tap-to-retry and for
 * keeping no data under a sort.
 */
package com.zennonor.www.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zennonor.www.R;
import com.zennonor.www.module.home.BeancurdCubeActivity;
import com.zennonor.www.module.home.GoodsDetailActivity;
import com.zennonor.www.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A cube's topic goods list (BeancurdCubeActivity). */
public class BeancurdCubeTest extends Screens {
    private BeancurdCubeActivity page;
    private RecyclerView rv;

    private void open() {
        page = open(BeancurdCubeActivity.class, data("key_topbar_title", "品牌特卖", "KEY_TYPE", "2"));
        rv = page.findViewById(R.id.rv);
        // Either a list adapter or the visible no-data view ends the wait, so tests that prime a
        // failure before open can go on.
        waitUntil(() -> rv.getAdapter() != null || page.findViewById(R.id.lt_no_data).getVisibility() == View.VISIBLE);
    }

    private String first() {
        return goods(row(rv, 1));
    }

    private void sortBy(int column, String first) {
        click(page.findViewById(column));
        waitUntil(() -> first().equals(first));
    }

    @Test
    public void headerGoodsPagingAndSorts() {
        open();
        assertNotNull(withText(page.findViewById(R.id.top_bar), "品牌特卖"));
        // The header image arrives separately, so the test waits for its drawable before counting
        // rows.
        waitUntil(() -> ((ImageView) row(rv, 0).findViewById(R.id.iv_banner_classify_header)).getDrawable() != null);
        assertEquals(1 + 20, rows(rv));
        assertEquals("初见夏季新款连衣裙", first());
        // One failed page load gives the toast; scrolling back a little and down again fetches
        // again, growing the list to 21 goods.
        StubServer.failNext("/api/getProductByDfk", "服务繁忙");
        rv.scrollBy(0, 100000);
        waitUntil(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        rv.scrollBy(0, -100);
        rv.scrollBy(0, 100000);
        waitUntil(() -> rows(rv) == 1 + 21);

        sortBy(R.id.lt_price, "拾光经典款外套官方旗舰");
        // Tapping the same column twice reverses its order, shown here for price and below for
        // deduction by the different first items.
        sortBy(R.id.lt_price, "暖阳简约百搭坚果2件装");
        sortBy(R.id.lt_sales, "木子经典款收纳送礼盒");
        sortBy(R.id.lt_deduction, "暖阳经典款茶饮");
        sortBy(R.id.lt_deduction, "星辰夏季新款衬衫");
        sortBy(R.id.lt_default, "初见夏季新款连衣裙");
        click(row(rv, 1).findViewById(R.id.rlt_shipping));
        assertEquals("tb001", opened(page, GoodsDetailActivity.class).getBundleExtra("data").getString("KEY_ID"));
    }

    @Test
    public void sortAfterTheLastPagePagesOn() {
        open();
        rv.scrollBy(0, 100000);
        waitUntil(() -> rows(rv) == 1 + 21);
        // After all 21 goods are loaded, a price sort reloads the list and scrolling to the end
        // pages back up to 21, so reaching the end before sorting does not stop further loads.
        sortBy(R.id.lt_price, "拾光经典款外套官方旗舰");
        rv.scrollBy(0, 100000);
        waitUntil(() -> rows(rv) == 1 + 21);
    }

    @Test
    public void failedSortPagesOnTheShownList() {
        open();
        // A failed sort leaves the default list in place; the next page then follows on from it,
        // adding one item and keeping the default first item.
        StubServer.failNext("/api/getProductByDfk", "服务繁忙");
        click(page.findViewById(R.id.lt_price));
        waitUntil(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        rv.scrollBy(0, 100000);
        waitUntil(() -> rows(rv) > 1 + 20);
        assertEquals(1 + 21, rows(rv));
        assertEquals("初见夏季新款连衣裙", first());
    }

    @Test
    public void errorShowsNoDataAndTapRetries() {
        StubServer.failNext("/api/getProductByDfk", "服务繁忙");
        open();
        assertEquals(View.VISIBLE, page.findViewById(R.id.lt_no_data).getVisibility());
        click(page.findViewById(R.id.lt_no_data));
        waitUntil(() -> rv.getAdapter() != null);
        assertEquals("初见夏季新款连衣裙", first());
    }

    @Test
    public void sortAfterErrorKeepsNoData() {
        StubServer.failNext("/api/getProductByDfk", "服务繁忙");
        open();
        click(page.findViewById(R.id.lt_price));
        // The dialog closing marks the sort request as done.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, page.findViewById(R.id.lt_no_data).getVisibility());
    }
}
