/*
 * Tests withdrawal against the test server. It covers binding a payout account with an SMS code,
 * withdrawing, and the records that follow. Balances come from recharge cards. withAlipay binds
 * the account through direct API posts, so tests that are not about binding can skip those
 * screens. The test builds the activities the app would start from the captured intents and feeds
 * results back with receiveResult, because Robolectric does not run one activity from another.
 */
package com.zennonor.www.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zennonor.www.MainActivity;
import com.zennonor.www.R;
import com.zennonor.www.module.mine.EditZfbActivity;
import com.zennonor.www.module.mine.WithdrawActivity;
import com.zennonor.www.module.mine.WithdrawRecordActivity;
import com.zennonor.www.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Withdrawing to Alipay, binding the Alipay account by SMS code, withdrawal records. */
public class WithdrawTest extends MineTest {

    private static String toastAfter(View button) {
        // Resetting first means a null result shows the click raised no toast.
        ShadowToast.reset();
        click(button);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void submit(EditZfbActivity edit, String name, String account, String code) {
        type(edit, R.id.edt_name, name);
        type(edit, R.id.edt_account, account);
        type(edit, R.id.edt_verify, code);
        // The caller waits for whichever outcome it expects.
        click(edit.findViewById(R.id.btn_submit));
    }

    /** Signs a user in with a recharge card's balance and an Alipay account bound by SMS code. */
    private static void withAlipay(String phone, String card, String password, String name, String account) {
        signInAs(phone, "1");
        post("/zennoNorApi/saveUseCards", "cardNumber", card, "password", password);
        // Type "2" asks for the binding code, and lastSmsCode reads the code the server recorded
        // for that phone.
        post("/api/sendMsg", "type", "2", "phone", phone);
        post("/zennoNorApi/saveUserBindAliPay", "name", name, "accountNumber", account, "code", StubServer.lastSmsCode(phone));
    }

    @Test
    public void bindAlipayThenWithdrawAndSeeTheRecord() {
        signInAs("13966000401", "1");
        post("/zennoNorApi/saveUseCards", "cardNumber", "8800000000000002", "password", "234567");  // ¥100
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        waitUntil(() -> text(withdraw, R.id.tv_can_withdraw).equals("100.00"));
        // The balance shows, but withdrawal is refused while no account is bound.
        assertEquals("请先绑定支付宝", toastAfter(withdraw.findViewById(R.id.btn_withdraw)));

        // Bind the account with the SMS code sent to the user's phone.
        click(withdraw.findViewById(R.id.tv_account));
        Intent asked = shadowOf(withdraw).getNextStartedActivity();
        // KEY_TYPE true marks a first binding; changing an existing account sends false.
        assertTrue(asked.getBundleExtra("data").getBoolean("KEY_TYPE"));
        EditZfbActivity edit = Robolectric.buildActivity(EditZfbActivity.class, asked).setup().get();
        // The code goes to the signed-in user's phone, which is shown here.
        assertEquals("13966000401", text(edit, R.id.tv_phone));
        click(edit.findViewById(R.id.btn_verify));
        // Button text ending in S is the countdown that starts once a code is sent.
        waitUntil(() -> StubServer.lastSmsCode("13966000401") != null && text(edit, R.id.btn_verify).endsWith("S"));
        submit(edit, "张三", "zhangsan@example.com", StubServer.lastSmsCode("13966000401"));
        waitUntil(edit::isFinishing);
        assertEquals("绑定支付宝成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Delivers the edit screen's RESULT_OK to the withdraw screen, which then shows the bound
        // account.
        shadowOf(withdraw).receiveResult(asked, Activity.RESULT_OK, null);
        waitUntil(() -> text(withdraw, R.id.tv_name).equals("张三"));
        assertEquals("zhangsan@example.com", text(withdraw, R.id.tv_account));
        // Once an account is bound, the edit entry appears.
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.tv_edit_name).getVisibility());

        // The whole integer balance, then the record.
        click(withdraw.findViewById(R.id.tv_withdraw_all));
        // Withdraw-all fills in the whole-yuan part of the balance: 100.00 becomes 100.
        assertEquals("100", text(withdraw, R.id.edt_amount));
        click(withdraw.findViewById(R.id.btn_withdraw));
        waitUntil(withdraw::isFinishing);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());

        WithdrawActivity again = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // The withdrawn sum moves to review and leaves 0.00 available.
        waitUntil(() -> text(again, R.id.tv_review_amount).equals("100.00"));
        assertEquals("0.00", text(again, R.id.tv_can_withdraw));
        topRight(again, "提现记录");
        // opened only checks the intent, so the record screen is built separately to inspect its
        // list.
        opened(again, WithdrawRecordActivity.class);
        WithdrawRecordActivity records = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        waitUntil(() -> rows(records.findViewById(R.id.rv)) == 1);
        // Waits for the row's views to bind, not just for the count.
        waitUntil(() -> records.findViewById(R.id.rv).findViewById(R.id.tv_price) != null);
        // The record shows the amount as negative, with a pending status.
        assertEquals("-100.00", text(records.findViewById(R.id.rv), R.id.tv_price));
        assertEquals("待审核", text(records.findViewById(R.id.rv), R.id.tv_status));
    }

    @Test
    public void mineTabShowsTheBalanceLeftAfterAWithdrawal() {
        withAlipay("13966000403", "8800000000000008", "890123", "王五", "wangwu@example.com");  // ¥30
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rlt_mine));
        // The card's 30.00 shows first, so the later 20.00 cannot come from the tab's first load.
        waitUntil(() -> text(main, R.id.tv_withdraw_c).equals("30.00元"));
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        waitUntil(() -> text(withdraw, R.id.tv_name).equals("王五"));
        ((EditText) withdraw.findViewById(R.id.edt_amount)).setText("10");
        click(withdraw.findViewById(R.id.btn_withdraw));
        waitUntil(withdraw::isFinishing);
        // After 10 of the 30 is withdrawn, the open tab drops to 20.00元 without the test sending
        // any broadcast.
        waitUntil(() -> text(main, R.id.tv_withdraw_c).equals("20.00元"));
    }

    @Test
    public void amountRulesAndBindingErrors() {
        withAlipay("13966000402", "8800000000000006", "678901", "李四", "lisi@example.com");  // ¥10
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        waitUntil(() -> text(withdraw, R.id.tv_name).equals("李四"));
        EditText amount = withdraw.findViewById(R.id.edt_amount);
        View button = withdraw.findViewById(R.id.btn_withdraw);
        // The amount checks run in order: empty, below the 5-yuan minimum, then above the balance.
        // 4.99 fails the minimum, and 10.01 exceeds the 10.00 balance by one cent.
        assertEquals("请输入提现金额", toastAfter(button));
        amount.setText("4.99");
        assertEquals("最低提现金额5元", toastAfter(button));
        amount.setText("10.01");
        assertEquals("输入金额不可大于可提现金额", toastAfter(button));
        assertFalse(withdraw.isFinishing());

        // Changing the account: a wrong code, then no name.
        click(withdraw.findViewById(R.id.tv_edit_name));
        Intent asked = shadowOf(withdraw).getNextStartedActivity();
        // Editing sends KEY_TYPE false, and the form opens filled in with the bound account.
        assertFalse(asked.getBundleExtra("data").getBoolean("KEY_TYPE"));
        EditZfbActivity edit = Robolectric.buildActivity(EditZfbActivity.class, asked).setup().get();
        assertEquals("lisi@example.com", text(edit, R.id.edt_account));
        submit(edit, "李四", "lisi2@example.com", "000000");
        // A wrong code shows an error toast and keeps the form open.
        waitToast("验证码错误");
        assertFalse(edit.isFinishing());
        type(edit, R.id.edt_name, "");
        // The toast is read right after the click without waiting, so the empty name is caught
        // before any request.
        assertEquals("真实姓名不能为空", toastAfter(edit.findViewById(R.id.btn_submit)));
    }

    @Test
    public void noWithdrawalsYet() {
        signInAs("13966000403", "1");
        WithdrawRecordActivity records = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        // With no withdrawals, lt_no_data shows instead of the srlt list.
        waitUntil(() -> records.findViewById(R.id.lt_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, records.findViewById(R.id.srlt).getVisibility());
    }
}
