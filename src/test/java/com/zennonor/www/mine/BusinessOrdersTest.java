package com.zennonor.www.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zennonor.www.R;
import com.zennonor.www.adapter.FragmentAdapter;
import com.zennonor.www.module.mine.MyOrderCompanyActivity;
import com.zennonor.www.module.mine.MyOrderCompanyFragment;
import com.zennonor.www.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** H17: business orders; the order type chosen in the popup reaches every page. */
public class BusinessOrdersTest extends MineTest {
    private static final String JD = "星辰纯棉女装限时特惠", PDD = "暖阳经典款女装2件装";

    /** The status pages (全部, 待结算, ...) of the 直推 orders, in the order they were made. */
    private static Fragment status(MyOrderCompanyActivity orders, int i) {
        return ((MyOrderCompanyFragment) orders.getSupportFragmentManager().getFragments().get(0))
                .getChildFragmentManager().getFragments().get(i);
    }

    @Test
    public void chosenTypeReachesEveryPage() {
        signInAs("13966000601", "3");
        buy("Jd", "100000000001");
        buy("Pdd", "800000000001");
        MyOrderCompanyActivity orders = Robolectric.buildActivity(MyOrderCompanyActivity.class).setup().get();
        waitUntil(() -> status(orders, 0).getView() != null && shows(status(orders, 0), JD, PDD));

        choose(orders, "京东订单");
        waitUntil(() -> shows(status(orders, 0), JD) && shows(status(orders, 1), JD));

        // The last status page is made after the choice and follows it; the first keeps its view.
        Fragment all = status(orders, 0);
        ViewPager pages = (ViewPager) all.getView().getParent();
        pages.setCurrentItem(3, false);
        Fragment refunds = ((FragmentAdapter) pages.getAdapter()).getItem(3);
        waitUntil(() -> refunds.getView() != null && refunds.getView().findViewById(R.id.lt_no_data).getVisibility() == View.VISIBLE);
        assertEquals("2", StubServer.lastParams("/zennoNorApi/getDlsOrder").get("orderType"));
        choose(orders, "拼多多订单");
        pages.setCurrentItem(0, false);
        waitUntil(() -> shows(all, PDD));
        choose(orders, "全部订单");
        waitUntil(() -> shows(all, JD, PDD));
    }
}
