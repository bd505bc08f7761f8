package com.zennonor.www.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zennonor.www.R;
import com.zennonor.www.adapter.FragmentAdapter;
import com.zennonor.www.module.mine.MyOrderActivity;
import com.zennonor.www.net.H5Config;
import com.zennonor.www.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** H16: my orders, the status tabs, the order-type popup and copying an order id. */
public class MyOrdersTest extends MineTest {
    private static final String JD = "星辰纯棉女装限时特惠", PDD = "暖阳经典款女装2件装";

    @Test
    public void ordersFollowTheChosenTypeOnEveryTab() {
        signInAs("13966000501", "1");
        buy("Jd", "100000000001");
        buy("Pdd", "800000000001");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        FragmentAdapter tabs = (FragmentAdapter) ((ViewPager) orders.findViewById(R.id.vp_order)).getAdapter();
        Fragment all = tabs.getItem(0), paid = tabs.getItem(1), refunds = tabs.getItem(3);
        waitUntil(() -> shows(all, JD, PDD));

        View jdRow = (View) withText(all.getView(), JD).getParent().getParent().getParent();
        click(withText(jdRow, "复制"));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("订单号:" + clipboard(), text(jdRow, R.id.tv_order_num));

        choose(orders, "京东订单");
        waitUntil(() -> shows(all, JD));
        click(withText(orders.findViewById(R.id.magic_indicator), "待结算"));
        waitUntil(() -> shows(paid, JD));

        // The last tab (no refunds) is made after the choice and follows it.
        ((ViewPager) orders.findViewById(R.id.vp_order)).setCurrentItem(3, false);
        waitUntil(() -> refunds.getView().findViewById(R.id.lt_no_data).getVisibility() == View.VISIBLE);
        assertEquals("2", StubServer.lastParams("/zennoNorApi/getUserOrder").get("orderType"));
        choose(orders, "拼多多订单");
        ((ViewPager) orders.findViewById(R.id.vp_order)).setCurrentItem(0, false);
        waitUntil(() -> shows(all, PDD));

        click(orders.findViewById(R.id.tv_question));
        assertEquals(H5Config.H5_COMMON_PROBLEM, shadowOf(orders).getNextStartedActivity().getBundleExtra("data").getString("key_web_url"));
    }
}
