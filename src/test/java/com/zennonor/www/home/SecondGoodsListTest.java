/*
 * Opens SecondGoodsListActivity for sub-category "101" of category "1" and checks its goods list,
 * the price sort, the detail link and the retry after an error. open() waits for either the list's
 * adapter or the no-data view, so the error test can reuse it. The list is one sort-bar row, then
 * the goods, then a "没有更多了" footer.
 */
package com.zennonor.www.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zennonor.www.R;
import com.zennonor.www.module.home.GoodsDetailActivity;
import com.zennonor.www.module.home.SecondGoodsListActivity;
import com.zennonor.www.stub.server.StubServer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The second-level goods list (SecondGoodsListActivity with SecondGoodsListFragment). */
public class SecondGoodsListTest extends Screens {

    private static Activity open() {
        // The two category keys and the title travel in the "data" bundle. The title "连衣裙" is then
        // looked for in the window.
        Activity page = open(SecondGoodsListActivity.class, data("KEY_ONE_CLA", "1", "KEY_TWO_CLA", "101", "key_topbar_title", "连衣裙"));
        waitUntil(() -> ((RecyclerView) page.findViewById(R.id.rv_com_cla)).getAdapter() != null
                || page.findViewById(R.id.lt_no_data).getVisibility() == View.VISIBLE);
        return page;
    }

    @Test
    public void goodsOfTheSubCategorySortedAndOpened() {
        Activity page = open();
        assertNotNull(withText(page.getWindow().getDecorView(), "连衣裙"));
        RecyclerView rv = page.findViewById(R.id.rv_com_cla);
        // The count is one header row, two goods and one footer row.
        assertEquals(1 + 2 + 1, rows(rv));
        assertEquals("初见夏季新款连衣裙", goods(row(rv, 1)));
        assertEquals("初见大容量连衣裙官方旗舰", goods(row(rv, 2)));
        assertEquals("没有更多了", texts(row(rv, 3)).get(0));

        // The tap goes to the parent of the "价格" label. The first tap puts the other item first,
        // and the second tap restores the original order. Each wait lasts until the new order
        // shows.
        click((View) withText(row(rv, 0), "价格").getParent());
        waitUntil(() -> goods(row(rv, 1)).equals("初见大容量连衣裙官方旗舰"));
        click((View) withText(row(rv, 0), "价格").getParent());
        waitUntil(() -> goods(row(rv, 1)).equals("初见夏季新款连衣裙"));

        click(row(rv, 2).findViewById(R.id.rlt_shipping));
        // The shipping area of the second goods row opens its detail with KEY_ID "tb016".
        assertEquals("tb016", opened(page, GoodsDetailActivity.class).getBundleExtra("data").getString("KEY_ID"));
    }

    @Test
    public void errorShowsNoDataAndTapRetries() {
        // Only the next call fails, so the tap on lt_no_data gets normal data.
        StubServer.failNext("/api/getIndexNewProduct", "服务繁忙");
        Activity page = open();
        assertEquals(View.VISIBLE, page.findViewById(R.id.lt_no_data).getVisibility());
        click(page.findViewById(R.id.lt_no_data));
        waitUntil(() -> ((RecyclerView) page.findViewById(R.id.rv_com_cla)).getAdapter() != null);
        // After the retry, the refresh layout that holds the list is visible again.
        assertEquals(View.VISIBLE, page.findViewById(R.id.srlt_com_cla).getVisibility());
        assertEquals("初见夏季新款连衣裙", goods(row(page.findViewById(R.id.rv_com_cla), 1)));
    }
}
