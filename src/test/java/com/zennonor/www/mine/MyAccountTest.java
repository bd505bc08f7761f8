/*
 * Checks MyAccountActivity's tabs, each holding a balance page and a detail page. The data is
 * seeded on the test server through recharge cards, purchases and coupon calls. The tab to show
 * comes in a Bundle under KEY_TYPE. Pages are found by fragment class through the MineTest
 * helpers, and every check first polls, because page data loads asynchronously. The tests cover
 * balances, button targets, detail lists with paging, and empty states, for both consumer and
 * business users.
 */
package com.zennonor.www.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zennonor.www.MainActivity;
import com.zennonor.www.R;
import com.zennonor.www.module.mine.CanWithdrawBalanceFragment;
import com.zennonor.www.module.mine.CanWithdrawDetailFragment;
import com.zennonor.www.module.mine.CanWithdrawFragment;
import com.zennonor.www.module.mine.DeductionBalanceFragment;
import com.zennonor.www.module.mine.DeductionDetailFragment;
import com.zennonor.www.module.mine.DeductionFragment;
import com.zennonor.www.module.mine.LuckyBalanceFragment;
import com.zennonor.www.module.mine.LuckyDetailFragment;
import com.zennonor.www.module.mine.LuckyFragment;
import com.zennonor.www.module.mine.MyAccountActivity;
import com.zennonor.www.module.mine.RechargeActivity;
import com.zennonor.www.module.mine.WithdrawActivity;
import com.zennonor.www.net.H5Config;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * MyAccountActivity's three tabs: the withdrawable balance and daily stats, its detail list,
 * lucky coins, deduction coupons and their history.
 */
public class MyAccountTest extends MineTest {

    private static MyAccountActivity open(int tab) {
        // KEY_TYPE holds one of MyAccountActivity's tab constants, the same key the mine tab's
        // lucky entry sends.
        Bundle data = new Bundle();
        data.putInt("KEY_TYPE", tab);
        return open(MyAccountActivity.class, data);
    }

    private static void waitText(MyAccountActivity account, Class<? extends android.support.v4.app.Fragment> page, int id, String text) {
        // Checks that the view exists before reading its text, since find returns null until that
        // page's fragment has a view.
        waitUntil(() -> find(account, page, id) != null && text(page(account, page), id).equals(text));
    }

    private static void waitRows(MyAccountActivity account, Class<? extends android.support.v4.app.Fragment> page, int rows) {
        // Polls the row count of the page's rv list until it matches the expected number.
        waitUntil(() -> rows(find(account, page, R.id.rv)) == rows);
    }

    @Test
    public void consumerBalanceAndDetail() {
        signInAs("13966000201", "1");
        // This card credits 200.00 to the withdrawable balance and leaves one entry in the detail
        // list.
        post("/zennoNorApi/saveUseCards", "cardNumber", "8800000000000005", "password", "567890");
        MyAccountActivity account = open(MyAccountActivity.KEY_WITHDRAW);
        waitText(account, CanWithdrawBalanceFragment.class, R.id.tv_price_withdraw, "200.00元");
        View balance = page(account, CanWithdrawBalanceFragment.class);
        // A consumer sees the lt_c block and not lt_b; the business test checks the reverse.
        assertEquals(View.VISIBLE, balance.findViewById(R.id.lt_c).getVisibility());
        assertEquals(View.GONE, balance.findViewById(R.id.lt_b).getVisibility());
        click(balance.findViewById(R.id.btn_withdraw));
        opened(account, WithdrawActivity.class);
        // The 充值 button belongs to the activity's top bar rather than the page, so topRight
        // searches the whole window.
        topRight(account, "充值");
        opened(account, RechargeActivity.class);

        // Each tab reaches its detail page through its 明细 label.
        click(withText(page(account, CanWithdrawFragment.class), "明细"));
        waitRows(account, CanWithdrawDetailFragment.class, 1);
        // The label and the signed amount are expected as two lines of one text.
        waitUntil(() -> withText(page(account, CanWithdrawDetailFragment.class), "充值卡充值\n+¥200.00") != null);

        // Over to the deduction tab and back: the balance tab is whole again.
        ViewPager tabs = account.findViewById(R.id.vp_account);
        // With smooth scrolling off, the pager jumps straight to the coupon tab and back. The list
        // must then be laid out again with a nonzero height and still hold its single row.
        tabs.setCurrentItem(MyAccountActivity.KEY_COUPON, false);
        tabs.setCurrentItem(MyAccountActivity.KEY_WITHDRAW, false);
        waitUntil(() -> find(account, CanWithdrawDetailFragment.class, R.id.rv) != null
                && find(account, CanWithdrawDetailFragment.class, R.id.rv).getHeight() > 0);
        waitRows(account, CanWithdrawDetailFragment.class, 1);
    }

    @Test
    public void businessBalanceWithDailyStats() {
        signInAs("13966000202", "2");
        buy("Jd", "100000000001");  // today: 1 order, 1.99 estimated
        MyAccountActivity account = open(MyAccountActivity.KEY_WITHDRAW);
        // tv_order_detial_2 holds the estimated earnings without a unit, and tv_order_detial_1
        // holds the order count.
        waitText(account, CanWithdrawBalanceFragment.class, R.id.tv_order_detial_2, "1.99");
        View balance = page(account, CanWithdrawBalanceFragment.class);
        assertEquals(View.VISIBLE, balance.findViewById(R.id.lt_b).getVisibility());
        assertEquals(View.GONE, balance.findViewById(R.id.lt_c).getVisibility());
        assertEquals("1", text(balance, R.id.tv_order_detial_1));
        // The estimate is not withdrawable yet, so the balance stays at 0.00元.
        assertEquals("0.00元", text(balance, R.id.tv_price_withdraw));

        // The period buttons fetch the stats again. Yesterday has nothing, and the 30-day window
        // includes today's order.
        click(balance.findViewById(R.id.rbtn_yesterday));
        waitUntil(() -> text(balance, R.id.tv_order_detial_1).equals("0"));
        assertEquals("0.00", text(balance, R.id.tv_order_detial_2));
        click(balance.findViewById(R.id.rbtn_30_day));
        waitUntil(() -> text(balance, R.id.tv_order_detial_1).equals("1"));
    }

    @Test
    public void luckyCoinsAndTheirHistoryPagedToTheEnd() {
        signInAs("13966000203", "1");
        // Placing 21 orders gives one more than the 20 rows the first history page holds, so
        // paging has a second page to load.
        for (int i = 0; i < 21; i++) buy("Pdd", "800000000003");  // ¥79.00 each: 79 lucky coins
        MyAccountActivity account = open(MyAccountActivity.KEY_LUCKEY);
        // 21 × 79 = 1659 coins.
        waitText(account, LuckyBalanceFragment.class, R.id.tv_lucky_num, 21 * 79 + "个");
        View balance = page(account, LuckyBalanceFragment.class);
        click(balance.findViewById(R.id.btn_exchange));
        // Exchange only shows a toast.
        assertEquals("兑换", ShadowToast.getTextOfLatestToast());
        click(balance.findViewById(R.id.tv_lucky_prompt));
        // The prompt opens the common-problem page, passed as key_web_url in the data bundle.
        assertEquals(H5Config.H5_COMMON_PROBLEM, shadowOf(account).getNextStartedActivity().getBundleExtra("data").getString("key_web_url"));

        click(withText(page(account, LuckyFragment.class), "明细"));
        waitRows(account, LuckyDetailFragment.class, 20);
        View history = page(account, LuckyDetailFragment.class);
        waitUntil(() -> withText(history, "购物奖励：星辰夏季新款美妆送礼盒") != null);
        // Scrolling far past the end loads the next page. Its single row brings the total to 21,
        // and the list then shows 没有更多了.
        history.findViewById(R.id.rv).scrollBy(0, 100000);  // to the end of the first page
        waitRows(account, LuckyDetailFragment.class, 21);
        assertEquals(View.VISIBLE, withText(history, "没有更多了").getVisibility());
    }

    @Test
    public void deductionCouponsAndHistory() {
        signInAs("13966000204", "1");
        post("/zennoNorApi/saveUseCards", "cardNumber", "8800000000000003", "password", "345678");  // ¥20 deduction
        // Registers a code for the user, then creates a coupon link with the empty platform
        // prefix. The link is kept to compare with the intent the use button fires.
        post("/zennoNorApi/saveUserBeiAn", "code", "tb-13966000204");
        String link = post("/zennoNorApi/userCreateCardticket", "itemid", "600000000001").get("result").getAsString();
        MyAccountActivity account = open(MyAccountActivity.KEY_COUPON);
        waitText(account, DeductionBalanceFragment.class, R.id.tv_deduction, "20.00元");
        View coupons = page(account, DeductionBalanceFragment.class);
        assertEquals(1 + 1, rows(coupons.findViewById(R.id.rv_deduction_balance)));  // the header and one coupon
        assertEquals("¥5优惠券", text(coupons, R.id.tv_coupon));
        click(coupons.findViewById(R.id.btn_use));
        // Using the coupon hands its link to the system as an ACTION_VIEW intent rather than
        // opening an app screen.
        Intent taobao = shadowOf(account).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, taobao.getAction());
        assertEquals(link, taobao.getDataString());
        click(coupons.findViewById(R.id.btn_grab));
        Intent home = opened(account, MainActivity.class);
        // Grabbing more goes back to MainActivity with current_position 0 in its data bundle.
        assertEquals(0, home.getBundleExtra("data").getInt("current_position"));

        click(withText(page(account, DeductionFragment.class), "明细"));
        waitRows(account, DeductionDetailFragment.class, 1);
        // The detail list shows the card recharge as its one entry.
        waitUntil(() -> withText(page(account, DeductionDetailFragment.class), "充值卡充值") != null);
    }

    @Test
    public void newUserSeesEmptyHistories() {
        signInAs("13966000205", "1");
        MyAccountActivity account = open(MyAccountActivity.KEY_LUCKEY);
        // The balance must load first; the history is opened after that.
        waitText(account, LuckyBalanceFragment.class, R.id.tv_lucky_num, "0个");
        click(withText(page(account, LuckyFragment.class), "明细"));
        // An account with no history shows lt_no_data and hides the srlt refresh layout instead of
        // showing an empty list.
        waitUntil(() -> find(account, LuckyDetailFragment.class, R.id.lt_no_data) != null
                && find(account, LuckyDetailFragment.class, R.id.lt_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page(account, LuckyDetailFragment.class).findViewById(R.id.srlt).getVisibility());
    }
}
