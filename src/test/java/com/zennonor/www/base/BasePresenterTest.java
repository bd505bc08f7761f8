/*
 * Checks how BasePresenter.handlerRequestErr reports reply codes on a live GuideActivity, using
 * ResultData objects with only their c and i fields set. The first test covers success, silenced
 * failures and the toast text expected for each error code. The second sets an expired token;
 * after MainActivity starts, it expects a CommonDialog whose left button signs the user out and
 * opens LoginWxOrPhoneActivity.
 */
package com.zennonor.www.base;

import com.zennonor.www.AppTest;
import com.zennonor.www.MainActivity;
import com.zennonor.www.module.home.GuideActivity;
import com.zennonor.www.module.mine.LoginWxOrPhoneActivity;
import com.zennonor.www.net.ErrorCode;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.utils.UserUtils;
import com.zennonor.www.view.dialog.CommonDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * BasePresenter's handling of reply codes: what the page tells the user for each.
 */
public class BasePresenterTest extends AppTest {

    /**
     * The reply gets code c and message i; every other field keeps the ResultData default.
     */
    private static ResultData reply(String c, String i) {
        ResultData data = new ResultData();
        data.setC(c);
        data.setI(i);
        return data;
    }

    @Test
    public void failedRepliesAreToldAsTheirCodeSays() {
        GuideActivity page = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The subclass is empty, so only the handling inherited from BasePresenter is exercised.
        BasePresenter presenter = new BasePresenter(page) {
        };
        // SUCCESS returns true. The two-argument calls with false return false, and the toast
        // count check shows they stay silent, even for the login-expired code.
        assertTrue(presenter.handlerRequestErr(reply(ErrorCode.SUCCESS, "")));
        assertFalse(presenter.handlerRequestErr(reply("0", "验证码错误"), false));
        assertFalse(presenter.handlerRequestErr(reply(ErrorCode.ERROR_LOGIN_AGAIN, ""), false));
        assertEquals(0, ShadowToast.shownToastCount());

        // Each pair is a code and the toast expected for it. For code "0" the reply's own message
        // is shown; the timeout, connection, host, JSON and system codes show their fixed texts
        // even though the reply carries a message.
        String[][] told = {{"0", "验证码错误"}, {ErrorCode.SOCKET_TIME_OUT, "网络连接超时，请稍后重试"},
                {ErrorCode.CONNECT_ERR, "网络连接失败，请检查网络"}, {ErrorCode.UNKNOW_HOST_ERR, "网络连接失败，请检查网络"},
                {ErrorCode.JSON_ERR, "数据解析异常"}, {ErrorCode.SYSTEM_ERR, "网络异常，请稍后重试"}};
        for (String[] code : told) {
            assertFalse(presenter.handlerRequestErr(reply(code[0], "验证码错误")));
            assertEquals(code[1], ShadowToast.getTextOfLatestToast());
        }
        // Code "0" with an empty message returns false without a toast, so the total stays at
        // told.length, six, one per loop pass; no dialog was shown for any of these codes.
        assertFalse(presenter.handlerRequestErr(reply("0", "")));
        assertEquals(told.length, ShadowToast.shownToastCount());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void expiredLoginBringsTheDialogThatSignsOut() {
        // The token is set before MainActivity is built; the test then expects the login-expired
        // dialog right after setup.
        UserUtils.setToken("expired-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonDialog dialog = latestDialog(CommonDialog.class);
        assertEquals("登录已过期，请重新登录", dialog.getTv_content().getText().toString());
        assertEquals("取消", dialog.getBtn_right().getText().toString());
        assertEquals("重新登录", dialog.getBtn_left().getText().toString());
        // The left button carries the re-login label; clicking it must clear the login state and
        // start LoginWxOrPhoneActivity.
        dialog.getBtn_left().performClick();
        assertFalse(UserUtils.isLogin());
        opened(main, LoginWxOrPhoneActivity.class);
    }
}
