/*
 * Tests the featured page of the home tab: one RecyclerView, taken through featured(main), holding
 * fixed section rows before the goods at the positions PICKS, SORT and GOODS. row and goods wrap
 * the shared helpers for that list, and sortBy taps a sort column and waits for its first item.
 * The tests cover the banner's page count and its colour on the top bar, the section texts, and
 * paging with a failed load and a retry. They also cover taps to detail, toggling sorts, and a
 * pull-to-refresh that restores the default order and the first page.
 */
package com.zennonor.www.home;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.youth.banner.Banner;
import com.zennonor.www.MainActivity;
import com.zennonor.www.R;
import com.zennonor.www.module.home.GoodsDetailActivity;
import com.zennonor.www.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The featured page, page 0 of the home tab. */
public class FeaturedFragmentTest extends Screens {
    /** Adapter positions: banner 0, grid 1-5, activity 6, cubes 7-8, today's picks 9, title 10, sort bar 11, goods from 12. */
    private static final int PICKS = 9, SORT = 11, GOODS = 12;

    private MainActivity main;
    private RecyclerView rv;

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rv is shared by the row, goods and sortBy helpers, so open must run first in each test.
        rv = featured(main);
    }

    private View row(int position) {
        return row(rv, position);
    }

    private String goods(int index) {
        return goods(row(GOODS + index));
    }

    private void sortBy(String column, String first) {
        click((View) withText(row(SORT), column).getParent());
        waitUntil(() -> goods(0).equals(first));
    }

    @Test
    public void sectionsGoodsAndPaging() {
        open();
        View banner = row(0).findViewById(R.id.bn_home);
        ViewPager banners = (ViewPager) ((Banner) banner).getChildAt(0);
        assertEquals(3, banners.getAdapter().getCount());
        banners.setCurrentItem(1, false);
        // Moving to banner page 1 without animation sets the top bar's background to that banner's
        // colour.
        assertEquals(0xFFFF8A00, ((ColorDrawable) main.findViewById(R.id.iv_top).getBackground()).getColor());
        assertEquals(Arrays.asList("品牌特卖", "今日爆款", "京东", "拼多多", "新手教程"), texts(rv).subList(0, 5));
        assertEquals(Arrays.asList("木子经典款收纳送礼盒", "¥54.00"), texts(row(PICKS)).subList(0, 2));
        assertEquals(10, ((ViewGroup) ((ViewGroup) row(PICKS).findViewById(R.id.recommend)).getChildAt(0)).getChildCount());
        // one row each for banner, activity, picks, title, sort bar and footer; 5 grid cells, 2 cubes, 20 goods
        assertEquals(6 + 5 + 2 + 20, rows(rv));
        assertEquals("初见夏季新款连衣裙", goods(0));

        StubServer.failNext("/api/getIndexNewProductList", "服务繁忙");
        // Looking up the footer row at GOODS + 20 while a failure is primed ends in a failed
        // next-page load, shown in the footer with a retry label.
        row(GOODS + 20);
        waitUntil(() -> texts(row(GOODS + 20)).contains("加载失败，点击重试"));
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
        // Tapping the footer's retry loads ten more goods, 30 in all, after which the footer
        // reports the end.
        click(row(GOODS + 20).findViewById(R.id.tv_faile));
        waitUntil(() -> rows(rv) == 6 + 5 + 2 + 30);
        assertEquals("没有更多了", texts(row(GOODS + 30)).get(0));

        click(row(GOODS + 29).findViewById(R.id.rlt_shipping));
        assertEquals("tb030", opened(main, GoodsDetailActivity.class).getBundleExtra("data").getString("KEY_ID"));
        // A picks entry is tapped through its label's parent and opens tb005's detail.
        click((View) withText(row(PICKS), "木子经典款收纳送礼盒").getParent());
        assertEquals("tb005", opened(main, GoodsDetailActivity.class).getBundleExtra("data").getString("KEY_ID"));
    }

    @Test
    public void fourSortsToggleAndRefreshResets() {
        open();
        sortBy("价格", "拾光网红同款零食官方旗舰");
        // Price taps toggle the direction, while sales, deduction and default each give their own
        // first item.
        sortBy("价格", "暖阳简约百搭坚果2件装");
        sortBy("销量", "木子经典款收纳送礼盒");
        sortBy("抵扣券", "暖阳经典款茶饮");
        sortBy("综合", "初见夏季新款连衣裙");
        sortBy("价格", "拾光网红同款零食官方旗舰");

        row(0);
        pull(main.findViewById(R.id.srlt_featured));
        // The refresh brings back the default order and the 20-goods first page. The next price
        // tap then gives the same first item as the first price tap did.
        waitUntil(() -> goods(0).equals("初见夏季新款连衣裙"));
        assertEquals(6 + 5 + 2 + 20, rows(rv));
        sortBy("价格", "拾光网红同款零食官方旗舰");
    }
}
