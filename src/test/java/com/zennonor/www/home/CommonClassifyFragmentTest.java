/*
 * Tests a category page of the home tab inside MainActivity, reached by tapping its title in the
 * indicator and read back through the FragmentAdapter at that index. The page's list has
 * sub-category rows, a spacer and a sort bar before the goods, so positions come from the SORT and
 * GOODS constants. The checks cover the rows, toggling the price sort, taps to a goods detail and
 * to a second-level list, and recovery from a failed goods load.
 */
package com.zennonor.www.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zennonor.www.MainActivity;
import com.zennonor.www.R;
import com.zennonor.www.adapter.FragmentAdapter;
import com.zennonor.www.module.home.GoodsDetailActivity;
import com.zennonor.www.module.home.SecondGoodsListActivity;
import com.zennonor.www.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.os.Bundle;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** A category page of the home tab (CommonClassifyFragment). */
public class CommonClassifyFragmentTest extends Screens {
    /** Adapter positions: sub-categories 0-2, spacer 3, sort bar 4, goods from 5. */
    private static final int SORT = 4, GOODS = 5;

    /**
     * Set by page so tests can read the intents started from the main screen.
     */
    private MainActivity main;

    /** Opens the home tab and taps the category title; returns that page's view. */
    private View page(String title, int index) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> ((ViewPager) main.findViewById(R.id.vp_home)).getAdapter() != null);
        click(withText(main.findViewById(R.id.magic_indicator), title));
        ViewPager pager = main.findViewById(R.id.vp_home);
        // index must match the title's place in the home pager: 女装 is 1 and 男装 is 2 in these
        // tests.
        return ((FragmentAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static RecyclerView list(View page) {
        // Waiting for the list adapter stands in for waiting on the data load.
        waitUntil(() -> ((RecyclerView) page.findViewById(R.id.rv_com_cla)).getAdapter() != null);
        return page.findViewById(R.id.rv_com_cla);
    }

    @Test
    public void subCategoriesGoodsAndSorts() {
        RecyclerView rv = list(page("女装", 1));
        assertEquals(Arrays.asList("连衣裙", "T恤", "外套"), texts(rv).subList(0, 3));
        // Three sub-categories, one spacer, one sort bar, six goods and one footer row: 12 rows.
        assertEquals(3 + 1 + 1 + 6 + 1, rows(rv));
        assertEquals("初见夏季新款连衣裙", goods(row(rv, GOODS)));
        assertEquals("没有更多了", texts(row(rv, GOODS + 6)).get(0));

        // The tap goes to the label's parent, the sort column view; a second price tap reverses
        // the order.
        click((View) withText(row(rv, SORT), "价格").getParent());
        waitUntil(() -> goods(row(rv, GOODS)).equals("拾光经典款外套官方旗舰"));
        click((View) withText(row(rv, SORT), "价格").getParent());
        waitUntil(() -> goods(row(rv, GOODS)).equals("青禾经典款T恤"));

        click(row(rv, GOODS).findViewById(R.id.rlt_shipping));
        assertEquals("tb021", opened(main, GoodsDetailActivity.class).getBundleExtra("data").getString("KEY_ID"));
        // Row 1 is the second sub-category; its intent carries the parent id 1, its own id 102 and
        // its name as the title.
        click(row(rv, 1).findViewById(R.id.lt_classify));
        Bundle data = opened(main, SecondGoodsListActivity.class).getBundleExtra("data");
        assertEquals("1", data.getString("KEY_ONE_CLA"));
        assertEquals("102", data.getString("KEY_TWO_CLA"));
        assertEquals("T恤", data.getString("key_topbar_title"));
    }

    @Test
    public void goodsErrorShowsNoDataAndTapRetries() {
        StubServer.failNext("/api/getIndexNewProduct", "服务繁忙");
        View page = page("男装", 2);
        waitUntil(() -> page.findViewById(R.id.lt_no_data).getVisibility() == View.VISIBLE);
        click(page.findViewById(R.id.lt_no_data));
        RecyclerView rv = list(page);
        // After the failed load and a retry tap, the refresh layout must be visible again, with
        // the goods back in place.
        assertEquals(View.VISIBLE, page.findViewById(R.id.srlt_com_cla).getVisibility());
        assertEquals("星辰夏季新款衬衫", goods(row(rv, GOODS)));
    }
}
