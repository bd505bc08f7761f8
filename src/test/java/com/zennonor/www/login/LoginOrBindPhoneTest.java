/*
 * Logs in by phone number and SMS code on LoginOrBindPhoneActivity, against the stub server.
 * phoneLogin() builds the page's intent with KEY_IS_BING set to false. The happy path requests a
 * code and watches the countdown on the verify button. It then types the code the stub issued and
 * checks that the user is logged in. The other test checks the local refusals and a wrong code.
 */
package com.zennonor.www.login;

import android.content.Intent;
import android.os.Bundle;

import com.zennonor.www.AppTest;
import com.zennonor.www.R;
import com.zennonor.www.module.mine.LoginOrBindPhoneActivity;
import com.zennonor.www.stub.server.StubServer;
import com.zennonor.www.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Phone login with an SMS code.
 */
public class LoginOrBindPhoneTest extends AppTest {

    @Test
    public void phoneLoginWithSmsCode() {
        ActivityController<LoginOrBindPhoneActivity> controller = Robolectric.buildActivity(LoginOrBindPhoneActivity.class, phoneLogin()).setup();
        LoginOrBindPhoneActivity page = controller.get();
        type(page, R.id.edt_phone_num, "13951002001");
        click(page.findViewById(R.id.btn_verify));
        // After a code is requested, the verify button shows a countdown starting at "60S" and
        // cannot be tapped. The wait for "59S" shows the count is running.
        waitUntil(() -> "60S".equals(text(page, R.id.btn_verify)));
        assertFalse(page.findViewById(R.id.btn_verify).isClickable());
        waitUntil(() -> "59S".equals(text(page, R.id.btn_verify)));

        // The code is the one the stub server recorded for this number.
        type(page, R.id.edt_verify_code, StubServer.lastSmsCode("13951002001"));
        click(page.findViewById(R.id.btn_login));
        waitUntil(page::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(UserUtils.isLogin());
        assertEquals("13951002001", UserUtils.getPhone());
        // The finished activity is run through its remaining pause, stop and destroy steps.
        controller.pause().stop().destroy();
    }

    @Test
    public void emptyOrWrongPhoneOrCodeIsRefused() {
        LoginOrBindPhoneActivity page = Robolectric.buildActivity(LoginOrBindPhoneActivity.class, phoneLogin()).setup().get();
        click(page.findViewById(R.id.btn_verify));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(page, R.id.edt_phone_num, "12951002002");
        click(page.findViewById(R.id.btn_verify));
        assertEquals("手机号输入不正确", ShadowToast.getTextOfLatestToast());
        // A number starting "12" is refused on the device, so no code is ever issued for it.
        assertNull(StubServer.lastSmsCode("12951002002"));

        type(page, R.id.edt_phone_num, "13951002002");
        click(page.findViewById(R.id.btn_login));
        // Login without a code is refused before any request is made.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(page, R.id.edt_verify_code, "123456");
        click(page.findViewById(R.id.btn_login));
        // Any code is wrong here because none was requested for this number. The page stays open
        // and nobody is logged in.
        waitToast("验证码错误");
        assertFalse(page.isFinishing());
        assertFalse(UserUtils.isLogin());
    }

    private static Intent phoneLogin() {
        Bundle data = new Bundle();
        // The tests in this class open the page with KEY_IS_BING set to false.
        data.putBoolean("KEY_IS_BING", false);
        return pageIntent(LoginOrBindPhoneActivity.class, data);
    }
}
