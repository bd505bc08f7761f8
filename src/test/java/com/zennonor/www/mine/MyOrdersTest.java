/*
 * Tests MyOrderActivity's status tabs, taken from its FragmentAdapter, over orders placed on the
 * test server through coupon links. The order type picked in the title popup applies to every tab,
 * including one created after the choice, and the orderType the server last received is checked.
 * Other tests cover pull-to-refresh on a list that was empty. They also cover an order the shop
 * confirms and settles, whose share then reaches the withdrawable balance on the mine tab.
 */
package com.zennonor.www.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zennonor.www.MainActivity;
import com.zennonor.www.R;
import com.zennonor.www.adapter.FragmentAdapter;
import com.zennonor.www.module.mine.MyOrderActivity;
import com.zennonor.www.net.H5Config;
import com.zennonor.www.stub.server.StubServer;
import com.zennonor.www.utils.BroadcastUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My orders, the status tabs, the order-type popup, copying an order id and an order the shop settles. */
public class MyOrdersTest extends MineTest {
    /**
     * Titles of the goods behind item ids 100000000001 and 800000000001, used to find their rows.
     */
    private static final String JD = "星辰纯棉女装限时特惠", PDD = "暖阳经典款女装2件装";

    @Test
    public void ordersFollowTheChosenTypeOnEveryTab() {
        signInAs("13966000501", "1");
        buy("Jd", "100000000001");
        buy("Pdd", "800000000001");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        FragmentAdapter tabs = (FragmentAdapter) ((ViewPager) orders.findViewById(R.id.vp_order)).getAdapter();
        // getItem returns the adapter's fragments by position: all, paid, settled and refunds. The
        // test holds references to watch them fill.
        Fragment all = tabs.getItem(0), paid = tabs.getItem(1), refunds = tabs.getItem(3);
        waitUntil(() -> shows(all, JD, PDD));

        // Three parents up from the title is the row that holds the copy button and the order
        // number.
        View jdRow = (View) withText(all.getView(), JD).getParent().getParent().getParent();
        click(withText(jdRow, "复制"));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The copied text is the order id shown after the 订单号: prefix.
        assertEquals("订单号:" + clipboard(), text(jdRow, R.id.tv_order_num));

        choose(orders, "京东订单");
        waitUntil(() -> shows(all, JD));
        click(withText(orders.findViewById(R.id.magic_indicator), "待结算"));
        waitUntil(() -> shows(paid, JD));

        // The last tab (no refunds) is made after the choice and follows it.
        ((ViewPager) orders.findViewById(R.id.vp_order)).setCurrentItem(3, false);
        waitUntil(() -> refunds.getView().findViewById(R.id.lt_no_data).getVisibility() == View.VISIBLE);
        // orderType "2" is what the request carried for the 京东订单 choice.
        assertEquals("2", StubServer.lastParams("/zennoNorApi/getUserOrder").get("orderType"));
        choose(orders, "拼多多订单");
        ((ViewPager) orders.findViewById(R.id.vp_order)).setCurrentItem(0, false);
        waitUntil(() -> shows(all, PDD));

        click(orders.findViewById(R.id.tv_question));
        assertEquals(H5Config.H5_COMMON_PROBLEM, shadowOf(orders).getNextStartedActivity().getBundleExtra("data").getString("key_web_url"));
    }

    @Test
    public void pullShowsOrdersPlacedWhileTheListWasEmpty() {
        signInAs("13966000503", "1");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        Fragment all = ((FragmentAdapter) ((ViewPager) orders.findViewById(R.id.vp_order)).getAdapter()).getItem(0);
        waitUntil(() -> all.getView().findViewById(R.id.lt_no_data).getVisibility() == View.VISIBLE);

        buy("Jd", "100000000001");
        ((SmartRefreshLayout) all.getView().findViewById(R.id.srlt)).autoRefresh();  // where a pull ends
        waitUntil(() -> shows(all, JD));
        // Once rows arrive, the empty-state view is hidden again.
        assertEquals(View.GONE, all.getView().findViewById(R.id.lt_no_data).getVisibility());
    }

    @Test
    public void settledOrderShowsOnItsTabAndItsShareReachesTheBalance() {
        signInAs("13966000502", "1");
        post("/zennoNorApi/saveUserBeiAn", "code", "tb-13966000502");
        String link = buy("", "600000000001");  // ¥44.90 with a ¥5 coupon: 44 lucky coins; 44.90 × 20% × 50% = 4.49
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rlt_mine));
        // Waiting here makes sure the tab has loaded the account before the order settles, so the
        // later change can only come from the refresh.
        waitUntil(() -> text(main, R.id.tv_withdraw_c).equals("0.00元"));

        // Each followed link moves the order one step: first received, then settled.
        follow(link, "确认收货");
        follow(link, "结算");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        Fragment settled = ((FragmentAdapter) ((ViewPager) orders.findViewById(R.id.vp_order)).getAdapter()).getItem(2);
        click(withText(orders.findViewById(R.id.magic_indicator), "已结算"));
        waitUntil(() -> shows(settled, "初见夏季新款连衣裙"));
        View row = row((RecyclerView) settled.getView().findViewById(R.id.rv), 0);
        assertEquals("订单结算", text(row, R.id.tv_status));
        // The prompt lists the lucky coins and the coupon value: 44 coins from ¥44.90, plus the ¥5
        // coupon.
        assertEquals("确认收货可得  44幸运币  5.00抵扣券", text(row, R.id.tv_prompt));

        BroadcastUtils.sendRefreshAccount(main);
        // The refresh broadcast makes the still-open tab fetch again and show the settled share of
        // 4.49.
        waitUntil(() -> text(main, R.id.tv_withdraw_c).equals("4.49元"));
    }
}
