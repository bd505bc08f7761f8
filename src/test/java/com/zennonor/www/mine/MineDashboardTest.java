/*
 * Drives the main screen's mine tab under Robolectric against the test server for a signed-out
 * user, a consumer, and business users. Each test signs in and seeds data through the MineTest
 * helpers before opening the tab, because the tab loads its figures when it is shown. Changes made
 * after that reach the tab only through the update or refresh broadcasts. Each entry is checked by
 * the intent its tap starts, read back from the activity's shadow.
 */
package com.zennonor.www.mine;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zennonor.www.MainActivity;
import com.zennonor.www.R;
import com.zennonor.www.module.mine.AccountUpgradeWebActivity;
import com.zennonor.www.module.mine.LoginWxOrPhoneActivity;
import com.zennonor.www.module.mine.MyAccountActivity;
import com.zennonor.www.module.mine.MyAccountBusinessActivity;
import com.zennonor.www.module.mine.MyFriendGeneralActivity;
import com.zennonor.www.module.mine.MyOrderCompanyActivity;
import com.zennonor.www.net.H5Config;
import com.zennonor.www.utils.BroadcastUtils;
import com.zennonor.www.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab's consumer and business panels, zeros when signed out, and its entries. */
public class MineDashboardTest extends MineTest {

    private static MainActivity openMine() {
        // setup() takes the activity through create, start and resume, so the tab bar exists
        // before the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rlt_mine).performClick();
        // Idling the main looper runs what the click posted, so the tab is showing before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The tab drops clicks that come within 500 ms of the last one, as a quick double tap. */
    private static Intent tap(MainActivity main, int id) {
        tap(main.findViewById(id));
        // getNextStartedActivity consumes the intent, so each call sees only what its own tap
        // started. It is null for entries that only toast, such as the message icon.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void signedOutShowsZerosAndAccountEntriesAskForLogin() {
        MainActivity main = openMine();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlt_info_c).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rlt_info_b).getVisibility());
        // Signed out, the panel shows bare zeros with no decimals, unlike the "0.00元" a signed-in
        // account gets from the server.
        assertEquals("0元", text(main, R.id.tv_withdraw_c));
        assertEquals("0个", text(main, R.id.tv_lucky_c));
        assertEquals("0元", text(main, R.id.tv_coupon_c));

        // Signed out, the wallet entry leads to the sign-in screen, while the apply entry opens
        // the upgrade page directly.
        assertEquals(LoginWxOrPhoneActivity.class.getName(), tap(main, R.id.tv_wallet).getComponent().getClassName());
        assertEquals(AccountUpgradeWebActivity.class.getName(), tap(main, R.id.tv_apply).getComponent().getClassName());
        tap(main, R.id.iv_mine_msg);
        assertEquals("消息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void consumerSeesBalanceLuckyCoinsAndDeduction() {
        signInAs("13966000101", "1");
        buy("Jd", "100000000001");  // ¥19.90: 19 lucky coins
        post("/zennoNorApi/saveUseCards", "cardNumber", "8800000000000004", "password", "456789");  // ¥30 deduction

        MainActivity main = openMine();
        // Polls for the lucky count because the account data arrives asynchronously after the tab
        // opens; the reads below assume the rest has landed by then.
        waitUntil(() -> text(main, R.id.tv_lucky_c).equals("19个"));
        assertEquals("0.00元", text(main, R.id.tv_withdraw_c));
        assertEquals("30.00元", text(main, R.id.tv_coupon_c));
        // The nickname is built from the last four digits of the phone: 13966000101 gives 0101.
        assertEquals("用户0101", text(main, R.id.tv_nick_c));
        assertEquals("普通会员", text(main, R.id.tv_member_c));
        assertEquals(View.GONE, main.findViewById(R.id.rlt_info_b).getVisibility());

        assertEquals(MyAccountActivity.class.getName(), tap(main, R.id.tv_wallet).getComponent().getClassName());
        // The lucky panel starts an activity with KEY_TYPE 1 in its data bundle, which picks the
        // tab that opens.
        assertEquals(1, tap(main, R.id.lt_lucky_c).getBundleExtra("data").getInt("KEY_TYPE"));
        assertEquals(MyFriendGeneralActivity.class.getName(), tap(main, R.id.tv_friend).getComponent().getClassName());
        // For a consumer, business management only toasts, so no intent is read here.
        tap(main, R.id.tv_business_manage);
        assertEquals("请先升级为试用商家", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredLoginShowsTheSignedOutPanelAgain() {
        signInAs("13966000103", "1");
        MainActivity main = openMine();
        waitUntil(() -> text(main, R.id.tv_member_c).equals("普通会员"));

        // As the expired-login dialog does: the user is signed out while the tab stays open.
        UserUtils.loginOut();
        // Signing out alone does not redraw the open tab; the update broadcast does, and idling
        // the looper delivers it.
        BroadcastUtils.sendUpdateMine(main);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未登录", text(main, R.id.tv_nick_c));
        // Once signed out, the member label turns into a sign-in entry.
        assertEquals(LoginWxOrPhoneActivity.class.getName(), tap(main, R.id.tv_member_c).getComponent().getClassName());
    }

    @Test
    public void businessUserSeesIncomePanelByType() {
        signInAs("13966000102", "2");
        buy("Jd", "100000000001");  // own order: 19.90 × 20% × 50% = 1.99 today

        MainActivity main = openMine();
        // The business panel becoming visible is the signal that user type "2" has reached the tab
        // from the server.
        waitUntil(() -> main.findViewById(R.id.rlt_info_b).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.rlt_info_c).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lt_income_b).getVisibility());
        assertEquals("金牌商家", text(main, R.id.tv_member));
        // The one own order counts for both today and this month, and nothing falls on yesterday.
        assertEquals("1.99元", text(main, R.id.tv_estimate_today_b));
        assertEquals("1.99元", text(main, R.id.tv_estimate_month_b));
        assertEquals("0.00元", text(main, R.id.tv_estimate_yesterday_b));
        assertEquals(MyOrderCompanyActivity.class.getName(), tap(main, R.id.tv_order).getComponent().getClassName());
        assertEquals(MyAccountBusinessActivity.class.getName(), tap(main, R.id.tv_wallet).getComponent().getClassName());
        // For a business user, management opens a web page whose URL travels in the data bundle
        // under key_web_url.
        assertEquals(H5Config.H5_BUSINESS_MANAGE, tap(main, R.id.tv_business_manage).getBundleExtra("data").getString("key_web_url"));

        // The account is now a trial business: the refresh broadcast brings the other income row.
        setUserType("13966000102", "4");
        // setUserType changes only the server's record. The refresh broadcast makes the tab fetch
        // the account again and swap lt_income_b for lt_income_normal.
        BroadcastUtils.sendRefreshAccount(main);
        waitUntil(() -> main.findViewById(R.id.lt_income_normal).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.lt_income_b).getVisibility());
        assertEquals("试用商家", text(main, R.id.tv_member));
        // The trial type keeps the same earnings: 1.99 shows in the other row.
        assertEquals("1.99元", text(main, R.id.tv_estimate_today_normal));
    }
}
