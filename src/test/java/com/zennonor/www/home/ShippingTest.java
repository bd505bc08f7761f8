/*
 * Checks ShippingActivity, where an outer pager holds one page per price and each price page holds
 * an inner pager with one goods list per category. Both levels use the ids vp_shipping and
 * mi_shipping, so lookups start from the right parent: the activity for prices, and a price page
 * for categories. page() waits for a fragment's view to exist. goods() waits for the first
 * category page, taps a title and returns the list of the page selected. titles() checks a list of
 * one header row followed by the given goods.
 */
package com.zennonor.www.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zennonor.www.R;
import com.zennonor.www.adapter.FragmentAdapter;
import com.zennonor.www.module.home.ShippingActivity;
import com.zennonor.www.view.ShippingTopView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Free shipping 9.9 and 19.9 (ShippingActivity, a ShippingFragment per price, a ShippingChildFragment per category). */
public class ShippingTest extends Screens {

    /** The page at index of pager, once made. */
    private static View page(ViewPager pager, int index) {
        // The wait covers both the adapter's arrival and the fragment's view being created.
        waitUntil(() -> pager.getAdapter() != null && ((FragmentAdapter) pager.getAdapter()).getItem(index).getView() != null);
        return ((FragmentAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** Taps the category title in the price page and returns the titles of the goods its list shows. */
    private static RecyclerView goods(View pricePage, String category) {
        ViewPager categories = pricePage.findViewById(R.id.vp_shipping);
        // The first category page is waited for before the titles strip is searched.
        page(categories, 0);
        click(withText(pricePage.findViewById(R.id.mi_shipping), category));
        // After the tap, the pager's current item is the tapped category, and that page's list is
        // returned.
        RecyclerView rv = page(categories, categories.getCurrentItem()).findViewById(R.id.rv_shipping);
        waitUntil(() -> rv.getAdapter() != null);
        return rv;
    }

    private static void titles(RecyclerView rv, String... titles) {
        // The count is one header row plus the goods. For three titles that is four rows.
        assertEquals(1 + titles.length, rows(rv));
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], goods(row(rv, 1 + i)));
    }

    @Test
    public void pricePagesWithCategoryTabs() {
        ShippingActivity activity = Robolectric.buildActivity(ShippingActivity.class).setup().get();
        // Looking up from the activity finds the outer mi_shipping, which holds the two price
        // titles.
        List<ShippingTopView> priceTitles = views(activity.findViewById(R.id.mi_shipping), ShippingTopView.class);
        assertEquals(2, priceTitles.size());
        ViewPager prices = activity.findViewById(R.id.vp_shipping);
        View nine = page(prices, 0);
        RecyclerView rv = goods(nine, "精选");
        assertEquals(Arrays.asList("精选", "女装", "男装", "美妆", "食品", "家居"), texts(nine.findViewById(R.id.mi_shipping)));
        titles(rv, "暖阳简约百搭坚果2件装", "拾光轻奢厨具限时特惠", "青禾经典款面膜送礼盒");
        click(row(rv, 2).findViewById(R.id.rlt_shipping));
        // Tapping the shipping area of the second goods row only shows a toast with that item's
        // id, "tb015".
        assertEquals("tb015", ShadowToast.getTextOfLatestToast());

        click(priceTitles.get(1));
        View nineteen = page(prices, 1);
        // The 19.9 page's "精选" list has five goods, including the three shown at 9.9.
        titles(goods(nineteen, "精选"), "暖阳简约百搭坚果2件装", "拾光轻奢厨具限时特惠", "星辰韩版宽松衬衫", "青禾经典款T恤", "青禾经典款面膜送礼盒");
        titles(goods(nineteen, "家居"), "拾光轻奢厨具限时特惠");
    }
}
