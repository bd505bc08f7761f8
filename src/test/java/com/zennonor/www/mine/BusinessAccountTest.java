/*
 * Checks the business account screen of MyAccountBusinessActivity for two user types set through
 * MineTest's signInAs: type "3" gets OperatorAccountFragment with income per platform and period,
 * type "4" gets NormalBusinessAccountFragment with an upgrade button. Purchases and a recharge
 * card create the figures; tip() opens a help dialog and checks its title, and the remaining
 * clicks check which screen each button starts. The operator test ends on AccountDetailActivity,
 * which lists the account's movements.
 */
package com.zennonor.www.mine;

import android.app.Dialog;
import android.view.View;

import com.zennonor.www.R;
import com.zennonor.www.module.mine.AccountDetailActivity;
import com.zennonor.www.module.mine.AccountUpgradeWebActivity;
import com.zennonor.www.module.mine.CanWithdrawDetailFragment;
import com.zennonor.www.module.mine.MyAccountBusinessActivity;
import com.zennonor.www.module.mine.MyOrderCompanyActivity;
import com.zennonor.www.module.mine.NormalBusinessAccountFragment;
import com.zennonor.www.module.mine.OperatorAccountFragment;
import com.zennonor.www.module.mine.WithdrawActivity;
import com.zennonor.www.net.H5Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The business account with its income stats and tips, and the account detail list. */
public class BusinessAccountTest extends MineTest {

    /**
     * Clicks a tip label, checks the title of the dialog it opens and returns that dialog for
     * further clicks.
     */
    private static Dialog tip(View page, int id, String title) {
        click(page.findViewById(id));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, text(dialog, R.id.tv_title));
        return dialog;
    }

    @Test
    public void operatorSeesIncomeByPlatformAndPeriod() {
        signInAs("13966000701", "3");
        // Redeeming this card credits ¥30, which shows below as the withdrawable 30.00.
        post("/zennoNorApi/saveUseCards", "cardNumber", "8800000000000007", "password", "789012");  // ¥30
        buy("Jd", "100000000001");   // 19.90 × 20% × 50% = 1.99
        buy("Pdd", "800000000001");  // 14.90 × 30% × 50% = 2.24
        MyAccountBusinessActivity account = Robolectric.buildActivity(MyAccountBusinessActivity.class).setup().get();
        // The fragment is added and filled asynchronously; waiting for the PDD income means the
        // stats have loaded.
        waitUntil(() -> page(account, OperatorAccountFragment.class) != null
                && text(page(account, OperatorAccountFragment.class), R.id.tv_pdd_2).equals("2.24"));
        View page = page(account, OperatorAccountFragment.class);
        assertEquals("30.00", text(page, R.id.tv_withdraw_price));
        // tv_jd_1 is the order count and tv_jd_2 the estimated income; no Taobao purchase was
        // made, so its count is 0.
        assertEquals("1", text(page, R.id.tv_jd_1));
        assertEquals("1.99", text(page, R.id.tv_jd_2));
        assertEquals("0", text(page, R.id.tv_taobao_1));
        // Both purchases are today's, so switching to yesterday brings the counts and income to
        // zero.
        click(page.findViewById(R.id.rbtn_yesterday));
        waitUntil(() -> text(page, R.id.tv_jd_1).equals("0"));
        assertEquals("0.00", text(page, R.id.tv_pdd_2));

        Dialog dialog = tip(page, R.id.tv_tip_pay_num, "付款订单数");
        // The left button closes the tip dialog.
        click(dialog.findViewById(R.id.btn_left));
        assertFalse(dialog.isShowing());
        tip(page, R.id.tv_can_withdraw_price, "可提现余额");
        tip(page, R.id.tv_tip_settle_estimate, "结算预估收入");

        click(page.findViewById(R.id.btn_withdraw));
        // The withdraw button and the all-orders link each start their own screen.
        opened(account, WithdrawActivity.class);
        click(page.findViewById(R.id.tv_all_order_detial));
        opened(account, MyOrderCompanyActivity.class);

        // The top bar's 明细 opens the account detail list.
        topRight(account, "明细");
        opened(account, AccountDetailActivity.class);
        // The detail screen is built separately, because opened() only checks the intent that was
        // started.
        AccountDetailActivity detail = Robolectric.buildActivity(AccountDetailActivity.class).setup().get();
        // Only the ¥30 recharge appears in the withdrawable detail list, as a single row.
        waitUntil(() -> rows(find(detail, CanWithdrawDetailFragment.class, R.id.rv)) == 1);
        waitUntil(() -> withText(detail.findViewById(R.id.rv), "充值卡充值\n+¥30.00") != null);
    }

    @Test
    public void trialBusinessGetsTheNormalPageAndCanUpgrade() {
        // Type "4" gets the normal business page instead of the operator one.
        signInAs("13966000702", "4");
        MyAccountBusinessActivity account = Robolectric.buildActivity(MyAccountBusinessActivity.class).setup().get();
        waitUntil(() -> page(account, NormalBusinessAccountFragment.class) != null
                && text(page(account, NormalBusinessAccountFragment.class), R.id.tv_withdraw_price).equals("0.00"));
        View page = page(account, NormalBusinessAccountFragment.class);
        tip(page, R.id.tv_tip_income_current_month, "本月预估收入");
        click(page.findViewById(R.id.btn_upgrade));
        android.content.Intent upgrade = opened(account, AccountUpgradeWebActivity.class);
        // The upgrade screen opens the second account-upgrade H5 page.
        assertEquals(H5Config.H5_ACCOUNT_UPGRADE2, upgrade.getBundleExtra("data").getString("key_web_url"));
    }
}
