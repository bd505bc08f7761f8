/*
 * Checks MyOrderCompanyActivity's business orders. status() reaches the status pages inside the
 * first fragment, whose child fragments are the pages in creation order. One test shows that the
 * order type chosen in the popup reaches every page, including one created after the choice;
 * another reads the payment of a received order; the last follows a JD order through a refund
 * claim and checks the row's amounts and the withdrawable balance before and after the refund.
 * follow() moves an order to its next state on the server.
 */
package com.zennonor.www.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zennonor.www.R;
import com.zennonor.www.adapter.FragmentAdapter;
import com.zennonor.www.module.mine.MyOrderCompanyActivity;
import com.zennonor.www.module.mine.MyOrderCompanyFragment;
import com.zennonor.www.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Business orders; the order type chosen in the popup reaches every page; a refund claim. */
public class BusinessOrdersTest extends MineTest {
    /**
     * Titles of the goods bought through the Jd and Pdd links, which shows() looks for in a page's
     * list.
     */
    private static final String JD = "星辰纯棉女装限时特惠", PDD = "暖阳经典款女装2件装";

    /** The status pages (全部, 待结算, ...) of the 直推 orders, in the order they were made. */
    private static Fragment status(MyOrderCompanyActivity orders, int i) {
        // The activity's first fragment holds the direct orders; its child fragments are the
        // status pages, indexed from 0 (全部).
        return ((MyOrderCompanyFragment) orders.getSupportFragmentManager().getFragments().get(0))
                .getChildFragmentManager().getFragments().get(i);
    }

    @Test
    public void chosenTypeReachesEveryPage() {
        signInAs("13966000601", "3");
        buy("Jd", "100000000001");
        buy("Pdd", "800000000001");
        MyOrderCompanyActivity orders = Robolectric.buildActivity(MyOrderCompanyActivity.class).setup().get();
        // The page view is created asynchronously, so it is checked for null before its list is
        // read.
        waitUntil(() -> status(orders, 0).getView() != null && shows(status(orders, 0), JD, PDD));

        choose(orders, "京东订单");
        // After the choice both the first and second status pages list only the JD order.
        waitUntil(() -> shows(status(orders, 0), JD) && shows(status(orders, 1), JD));

        // The last status page is made after the choice and follows it; the first keeps its view.
        Fragment all = status(orders, 0);
        // The status pages live in a ViewPager, the parent of each page's view.
        ViewPager pages = (ViewPager) all.getView().getParent();
        // Jumping to the fourth page without animation makes the pager create it now, after the
        // choice.
        pages.setCurrentItem(3, false);
        Fragment refunds = ((FragmentAdapter) pages.getAdapter()).getItem(3);
        // The new refund page shows its empty state, as no order has a claim.
        waitUntil(() -> refunds.getView() != null && refunds.getView().findViewById(R.id.lt_no_data).getVisibility() == View.VISIBLE);
        // The refund page's request carried the chosen type, "2" for JD orders.
        assertEquals("2", StubServer.lastParams("/zennoNorApi/getDlsOrder").get("orderType"));
        choose(orders, "拼多多订单");
        // The first page was not recreated, so its PDD-only list can come only from the new
        // choice.
        pages.setCurrentItem(0, false);
        waitUntil(() -> shows(all, PDD));
        choose(orders, "全部订单");
        waitUntil(() -> shows(all, JD, PDD));
    }

    /** The first row of this orders page, once it lists the order in this state. */
    private static View first(Fragment page, String state) {
        // Waits until the page lists the JD order and its first row shows the given state, since
        // lists reload asynchronously.
        waitUntil(() -> shows(page, JD) && text(row((RecyclerView) page.getView().findViewById(R.id.rv), 0), R.id.tv_order_status).equals(state));
        return row((RecyclerView) page.getView().findViewById(R.id.rv), 0);
    }

    @Test
    public void receivedOrderShowsItsPayment() {
        signInAs("13966000603", "3");
        // Confirming receipt moves the order to the paid state before the list is opened.
        follow(buy("Jd", "100000000001"), "确认收货");
        MyOrderCompanyActivity orders = Robolectric.buildActivity(MyOrderCompanyActivity.class).setup().get();
        waitUntil(() -> status(orders, 0).getView() != null);
        assertEquals("19.90", text(first(status(orders, 0), "已付款"), R.id.tv_price_1));  // 付款金额
    }

    @Test
    public void refundClaimAndItsOutcome() {
        signInAs("13966000602", "3");
        // The link is kept so follow() can move this same order through its states.
        String link = buy("Jd", "100000000001");  // ¥19.90: 19.90 × 20% × 50% = 1.99
        follow(link, "确认收货");
        follow(link, "结算");
        // The buyer opens a refund claim after the order is settled.
        follow(link, "发起维权");
        MyOrderCompanyActivity orders = Robolectric.buildActivity(MyOrderCompanyActivity.class).setup().get();
        waitUntil(() -> status(orders, 0).getView() != null);
        View direct = orders.getSupportFragmentManager().getFragments().get(0).getView();
        // The tab strip's 退款维权 entry switches the pager to the refund page.
        click(withText(direct.findViewById(R.id.magic_indicator), "退款维权"));
        // Item 3 of the pager's adapter is the refund page.
        Fragment refunds = ((FragmentAdapter) ((ViewPager) direct.findViewById(R.id.vp_order)).getAdapter()).getItem(3);
        View claim = first(refunds, "维权创建");
        assertEquals("19.90", text(claim, R.id.tv_price_2));  // 买家维权金额
        // While the claim is open, the commission to deduct shows "--".
        assertEquals("--", text(claim, R.id.tv_price_3));
        // The 1.99 commission stays in the withdrawable balance while the claim is open.
        assertEquals("1.99", post("/zennoNorApi/getUserCashWithdrawalInfo").getAsJsonObject("result").get("balance").getAsString());

        follow(link, "维权成功，退款");
        // Choosing a type again makes the pages reload, so the refund page sees the new state.
        choose(orders, "全部订单");
        View refunded = first(refunds, "维权成功");
        // The successful refund deducts the full 1.99 commission, bringing the balance from 1.99
        // to 0.00.
        assertEquals("1.99", text(refunded, R.id.tv_price_3));  // 应扣除佣金
        // The row's second time field carries the success time.
        assertTrue(text(refunded, R.id.tv_time_2).startsWith("成功:20"));
        assertEquals("0.00", post("/zennoNorApi/getUserCashWithdrawalInfo").getAsJsonObject("result").get("balance").getAsString());
    }
}
