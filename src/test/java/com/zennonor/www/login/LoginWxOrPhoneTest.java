/*
 * Drives the WeChat-or-phone login screen under Robolectric and checks where each outcome leads.
 * Each test opens the screen through open(), which keeps its controller so closeAll() can pause,
 * stop and destroy it, and weChatAnswers() then plays WeChat's reply by starting WXEntryActivity
 * with a SendAuth response. The tests cover a WeChat client that refuses to send, a first WeChat
 * login routed to phone binding, a second login of the same code that signs in at once, a
 * cancelled reply that changes nothing, and the agreement and phone buttons. Results are read from
 * toasts, started intents, UserUtils and the SMS codes StubServer records.
 */
package com.zennonor.www.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zennonor.www.AppTest;
import com.zennonor.www.CommonWebActivity;
import com.zennonor.www.R;
import com.zennonor.www.bean.UserInfoBean;
import com.zennonor.www.module.mine.LoginOrBindPhoneActivity;
import com.zennonor.www.module.mine.LoginWxOrPhoneActivity;
import com.zennonor.www.net.H5Config;
import com.zennonor.www.stub.server.StubServer;
import com.zennonor.www.utils.UserUtils;
import com.zennonor.www.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing WeChat or phone login, and binding a phone to a new WeChat user.
 */
public class LoginWxOrPhoneTest extends AppTest {

    @Test
    public void weChatButtonHandsTheAuthRequestToWeChat() {
        LoginWxOrPhoneActivity login = open();
        click(login.findViewById(R.id.btn_login_wx));
        // With no WeChat package installed, the click produces only the install prompt toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // A WeChat package is present, but not the genuine app: the SDK refuses to send, the screen waits.
        installWeChat();
        // Resetting makes the null check below concern only this second click.
        ShadowToast.reset();
        click(login.findViewById(R.id.btn_login_wx));
        assertNull(ShadowToast.getTextOfLatestToast());
        // No activity is started, so the screen has not handed control anywhere.
        assertNull(shadowOf(login).getNextStartedActivity());
        // The SDK's refusal leaves a trace only in its log tag, so the log is the one place the
        // attempt can be seen.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.contains("sendReq failed")));
        assertFalse(login.isFinishing());
    }

    @Test
    public void newWeChatUserIsSentToPhoneBinding() {
        LoginWxOrPhoneActivity login = open();
        // A successful reply with a code this test alone uses; the screen reacts asynchronously
        // and finishes once the server has answered.
        weChatAnswers("wx-new-13951001001", BaseResp.ErrCode.ERR_OK);
        waitUntil(login::isFinishing);

        assertEquals("请绑定手机号", ShadowToast.getTextOfLatestToast());
        // opened() returns the intent of the screen started next, here the one the login screen
        // hands the WeChat user to.
        Intent next = opened(login, LoginOrBindPhoneActivity.class);
        Bundle data = next.getBundleExtra("data");
        // KEY_IS_BING true puts LoginOrBindPhoneActivity in binding mode; the phone button in
        // phoneLoginAndPrivacyPage sends it false.
        assertTrue(data.getBoolean("KEY_IS_BING"));
        UserInfoBean wx = (UserInfoBean) data.getSerializable("KEY_USER_INFO");
        assertTrue(wx.getOpenId().startsWith("wx"));
        // The WeChat user is not signed in until a phone is bound.
        assertFalse(UserUtils.isLogin());
    }

    @Test
    public void boundWeChatUserSignsIn() {
        // The same code is answered twice, so the second login finds the identity the first one
        // bound.
        String code = "wx-bound-13951001002";
        LoginWxOrPhoneActivity login = open();
        weChatAnswers(code, BaseResp.ErrCode.ERR_OK);
        waitUntil(login::isFinishing);
        // The binding intent is taken before closeAll() destroys this login screen, so later
        // WeChat answers reach only the screen opened afterwards.
        Intent bind = shadowOf(login).getNextStartedActivity();
        closeAll();
        // The nickname carried from WeChat, compared after binding with the signed-in user's
        // nickname.
        String nick = ((UserInfoBean) bind.getBundleExtra("data").getSerializable("KEY_USER_INFO")).getNickName();

        // The binding screen asks for a phone and its SMS code.
        ActivityController<LoginOrBindPhoneActivity> bindPage = Robolectric.buildActivity(LoginOrBindPhoneActivity.class, bind).setup();
        // The binding screen is built from the captured intent, so it receives the WeChat user
        // bundle.
        LoginOrBindPhoneActivity phone = bindPage.get();
        type(phone, R.id.edt_phone_num, "13951001002");
        click(phone.findViewById(R.id.btn_verify));
        // The SMS code is issued asynchronously; waiting until StubServer records one for this
        // phone makes it readable below.
        waitUntil(() -> StubServer.lastSmsCode("13951001002") != null);
        // A wrong code first: the server rejects it and the user stays signed out.
        type(phone, R.id.edt_verify_code, "000000");
        click(phone.findViewById(R.id.btn_login));
        waitToast("验证码错误");
        assertFalse(UserUtils.isLogin());
        // The code StubServer actually sent for this phone.
        type(phone, R.id.edt_verify_code, StubServer.lastSmsCode("13951001002"));
        click(phone.findViewById(R.id.btn_login));
        // The binding screen finishes on success, after UserUtils has been filled.
        waitUntil(phone::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13951001002", UserUtils.getPhone());
        // The WeChat nickname survives the binding rather than being replaced.
        assertEquals(nick, UserUtils.getNick());
        // Destroying the binding page before the second login keeps it out of the rest of the
        // test.
        bindPage.pause().stop().destroy();

        // The next WeChat login of this identity signs in at once.
        UserUtils.loginOut();
        // Resetting makes the toast check below belong to the second login only.
        ShadowToast.reset();
        LoginWxOrPhoneActivity again = open();
        weChatAnswers(code, BaseResp.ErrCode.ERR_OK);
        waitUntil(again::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // No screen is started: the bound identity signs in directly.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals("13951001002", UserUtils.getPhone());
    }

    @Test
    public void cancelledWeChatAuthLeavesTheScreenWaiting() {
        LoginWxOrPhoneActivity login = open();
        weChatAnswers("wx-cancel-13951001003", BaseResp.ErrCode.ERR_USER_CANCEL);
        // Idling the main looper runs any posted work, so the checks below show that nothing
        // reacted to the cancel.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(login.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtils.isLogin());
    }

    @Test
    public void phoneLoginAndPrivacyPage() {
        LoginWxOrPhoneActivity login = open();
        click(login.findViewById(R.id.tv_agreement));
        // The agreement link opens the common web screen with a title and URL in its "data"
        // bundle.
        Intent web = opened(login, CommonWebActivity.class);
        assertEquals("隐私协议", web.getBundleExtra("data").getString("key_topbar_title"));
        assertEquals(H5Config.H5_AGREEMENT, web.getBundleExtra("data").getString("key_web_url"));

        click(login.findViewById(R.id.btn_login_phone));
        // The phone button opens the same LoginOrBindPhoneActivity as binding, but in login mode.
        Intent phone = opened(login, LoginOrBindPhoneActivity.class);
        assertFalse(phone.getBundleExtra("data").getBoolean("KEY_IS_BING"));
        // Unlike the refused WeChat attempt, this choice finishes the login screen.
        assertTrue(login.isFinishing());
    }

    /**
     * Controllers of every login screen this test opened, in order; closeAll() destroys and then
     * forgets them.
     */
    private final List<ActivityController<LoginWxOrPhoneActivity>> opened = new ArrayList<>();

    /**
     * setup() takes the activity through create, start and resume; the new controller goes last in
     * the list, so the one just added is returned.
     */
    private LoginWxOrPhoneActivity open() {
        opened.add(Robolectric.buildActivity(LoginWxOrPhoneActivity.class).setup());
        return opened.get(opened.size() - 1).get();
    }

    /** Closed screens are destroyed, as on a phone, so their WeChat result receivers go. */
    @After
    public void closeAll() {
        // Lifecycle order is pause, stop, destroy; clearing the list afterwards lets closeAll()
        // run mid-test and again after the test without destroying a screen twice.
        for (ActivityController<LoginWxOrPhoneActivity> page : opened) page.pause().stop().destroy();
        opened.clear();
    }

    /**
     * WeChat's answer to the auth request, delivered as the WeChat app does: it starts
     * wxapi.WXEntryActivity with the response bundle and the message extras the SDK's handleIntent
     * checks (token, content, SDK version, package and the checksum over them, made by the SDK's
     * own checksum function).
     */
    private static void weChatAnswers(String code, int errCode) {
        // The response carries the error code and auth code; toBundle() writes its fields into the
        // bundle that becomes the intent's extras.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The version, content and package below feed both the extras and the checksum call, so
        // they must be the same values in both places.
        int sdkVersion = 0x27000d00;
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        // setup() runs WXEntryActivity's creation at once, where it handles the intent; the login
        // screen reacts afterwards, which is why callers wait.
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }
}
