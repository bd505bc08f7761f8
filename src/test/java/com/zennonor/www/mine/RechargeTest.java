/*
 * Tests RechargeActivity's card form against the test server. submit fills both fields, clears
 * recorded toasts and waits for the next one, so each call returns only the message its own click
 * caused. One test redeems a card and then tries the same card again; the other covers blank
 * fields and a wrong password.
 */
package com.zennonor.www.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.zennonor.www.R;
import com.zennonor.www.module.mine.RechargeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Recharging a member card (RechargeActivity). */
public class RechargeTest extends MineTest {

    private static String submit(RechargeActivity recharge, String card, String password) {
        type(recharge, R.id.edt_account, card);
        type(recharge, R.id.edt_pwd, password);
        // Without the reset, a toast from an earlier submit would satisfy the wait at once.
        ShadowToast.reset();
        click(recharge.findViewById(R.id.btn_recharge));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void cardCreditsTheBalanceOnce() {
        signInAs("13966000301", "1");
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // A one-element array lets the anonymous receiver count while the local variable stays
        // effectively final.
        int[] refreshes = {0};
        // Listens on the local broadcast used for account refreshes; exactly one must arrive for a
        // successful recharge.
        LocalBroadcastManager.getInstance(recharge).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshes[0]++;
            }
        }, new IntentFilter("com.zennonor.www.refresh_user_account"));

        assertEquals("充值成功", submit(recharge, "8800000000000001", "123456"));
        // The card field groups the digits in fours as they are typed.
        assertEquals("8800 0000 0000 0001", text(recharge, R.id.edt_account));
        assertEquals(1, refreshes[0]);
        // A successful recharge finishes the activity.
        assertEquals(true, recharge.isFinishing());
        // The server's balance confirms the credit: 50.00.
        assertEquals("50.00", post("/zennoNorApi/getUserCashWithdrawalInfo").getAsJsonObject("result").get("balance").getAsString());

        RechargeActivity again = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // The same card a second time is refused, and the form stays open.
        assertEquals("该卡已被使用", submit(again, "8800000000000001", "123456"));
        assertFalse(again.isFinishing());
    }

    @Test
    public void emptyFieldsAndAWrongPassword() {
        signInAs("13966000302", "1");
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // A lone space is refused as an empty account.
        assertEquals("请输入账户", submit(recharge, " ", "123456"));
        assertEquals("请输入密码", submit(recharge, "8800000000000002", ""));
        assertEquals("卡号或密码错误", submit(recharge, "8800000000000002", "000000"));
        assertFalse(recharge.isFinishing());
    }
}
