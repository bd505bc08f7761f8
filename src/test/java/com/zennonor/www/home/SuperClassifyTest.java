/*
 * Checks the two-level category tree, once inside MainActivity's classify tab and once in
 * SuperClassifyActivity. The first-level list is rv_one. The second-level list, rv_two, has a
 * header row with the category name followed by its cells. shows() compares both lists to what is
 * expected. In the tab, tapping a cell opens SecondGoodsListActivity with both category ids. In
 * the standalone activity, the same tap only shows a toast.
 */
package com.zennonor.www.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zennonor.www.MainActivity;
import com.zennonor.www.R;
import com.zennonor.www.module.home.SecondGoodsListActivity;
import com.zennonor.www.module.home.SuperClassifyActivity;
import com.zennonor.www.module.home.SuperClassifyFragment;
import com.zennonor.www.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The classify tab (SuperClassifyFragment) and SuperClassifyActivity: the two-level category tree. */
public class SuperClassifyTest extends Screens {

    /**
     * This is set by openTab(), and the first test needs it to read the activity started from the
     * tab.
     */
    private MainActivity main;

    /** Opens the classify tab; returns its page. */
    private View openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping rlt_find switches MainActivity to the classify tab before its fragment is looked
        // up.
        click(main.findViewById(R.id.rlt_find));
        View page = page(main, SuperClassifyFragment.class);
        waitUntil(() -> ((RecyclerView) page.findViewById(R.id.rv_two)).getAdapter() != null
                || page.findViewById(R.id.lt_no_data).getVisibility() == View.VISIBLE);
        return page;
    }

    /** The first level's names, and the second level's header name and cells, as shown. */
    private static void shows(View page, String header, String... cells) {
        assertEquals(Arrays.asList("女装", "男装", "美妆", "食品", "家居"), texts(page.findViewById(R.id.rv_one)));
        assertEquals(header, texts(row(page.findViewById(R.id.rv_two), 0)).get(0));
        // Entry 0 of the texts is the header, so the cells are compared from index 1. For three
        // cells this means entries 1 to 3.
        assertEquals(Arrays.asList(cells), texts(page.findViewById(R.id.rv_two)).subList(1, 1 + cells.length));
    }

    @Test
    public void classifyTabOpensSecondLevelList() {
        View tab = openTab();
        shows(tab, "女装", "连衣裙", "T恤", "外套");
        click(row(tab.findViewById(R.id.rv_one), 1));
        shows(tab, "男装", "衬衫", "休闲裤", "夹克");
        // Row 2 of rv_two is the second cell, "休闲裤", because row 0 is the header.
        click(row(tab.findViewById(R.id.rv_two), 2));
        Bundle data = opened(main, SecondGoodsListActivity.class).getBundleExtra("data");
        assertEquals("2", data.getString("KEY_ONE_CLA"));
        // The ids are "2" for 男装 and "202" for its second cell.
        assertEquals("202", data.getString("KEY_TWO_CLA"));
        assertEquals("休闲裤", data.getString("key_topbar_title"));
    }

    @Test
    public void errorShowsNoDataAndTapRetries() {
        // Only the next tree request fails, so the retry brings back the normal tree and lt_main
        // becomes visible.
        StubServer.failNext("/api/getOneTwoCateGoryList", "服务繁忙");
        View tab = openTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.lt_no_data).getVisibility());
        click(tab.findViewById(R.id.lt_no_data));
        waitUntil(() -> ((RecyclerView) tab.findViewById(R.id.rv_two)).getAdapter() != null);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.lt_main).getVisibility());
        shows(tab, "女装", "连衣裙", "T恤", "外套");
    }

    @Test
    public void standaloneActivityToastsTheCell() {
        SuperClassifyActivity page = Robolectric.buildActivity(SuperClassifyActivity.class).setup().get();
        waitUntil(() -> ((RecyclerView) page.findViewById(R.id.rv_two)).getAdapter() != null);
        assertNotNull(withText(page.getWindow().getDecorView(), "商品分类"));
        // Row 2 of rv_one is "美妆". Row 3 of rv_two is then its third cell, "香水".
        click(row(page.findViewById(R.id.rv_one), 2));
        shows(page.getWindow().getDecorView(), "美妆", "口红", "面膜", "香水");
        click(row(page.findViewById(R.id.rv_two), 3));
        assertEquals("点击的是香水", ShadowToast.getTextOfLatestToast());
    }
}
