/*
 * Entry screen for signing in with WeChat or switching to phone sign-in, with a link to the
 * privacy agreement page. onCreate creates the WeChat API handle and registers a local broadcast
 * receiver. A WeChat click sends an authorization request, and the resulting code, when it arrives
 * as a local broadcast, goes to LoginWxOrPhonePresenter.wxLogin. The presenter then calls
 * loginSuccess or goLoginOrBindPhone. The latter, like the phone button, opens
 * LoginOrBindPhoneActivity with a bind flag and closes this screen. The receiver is unregistered
 * in onDestroy.
 */
package com.zennonor.www.module.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.util.StatusBarUtil;
import com.zennonor.www.R;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.UserInfoBean;
import com.zennonor.www.contract.LoginWxOrPhoneContrct;
import com.zennonor.www.net.H5Config;
import com.zennonor.www.presenter.LoginWxOrPhonePresenter;
import com.zennonor.www.utils.BroadcastUtils;
import com.zennonor.www.utils.share.ShareTools;
import com.zennonor.www.view.TopBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginWxOrPhoneActivity extends BaseActivity implements LoginWxOrPhoneContrct.View {


    @BindView(R.id.btn_login_wx)
    Button btnLoginWx;
    @BindView(R.id.btn_login_phone)
    Button btnLoginPhone;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    private LoginWxOrPhonePresenter presenter;
    private LoginReceiver loginReceiver;
    private IWXAPI wxApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_wx_with_phone, BasePageSet.NO_TOPBAR_DEFAULT_PAGE);
        initWx();
        setReceiver();
    }

    /**
     * Registers with the app-local LocalBroadcastManager for the single WeChat result action.
     * onDestroy must unregister this same instance.
     */
    private void setReceiver() {
        if (loginReceiver == null) {
            loginReceiver = new LoginReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zennonor.www.login_wx_result");
        LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, filter);
    }


    /**
     * Inner, non-static class so that it can reach presenter. The code extra is forwarded as it
     * is; getStringExtra gives null if the extra is absent.
     */
    class LoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.zennonor.www.login_wx_result":
                    if (intent != null) {
                        String code = intent.getStringExtra("KEY_CODE");
                        presenter.wxLogin(code);
                    }
                    break;
            }
        }
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, topBar, false);
        topBar.setOnTopbarClickListener(this);
    }

    private void initWx() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
    }

    @Override
    protected IBasePresenter initPresenter() {
        presenter = new LoginWxOrPhonePresenter(this);
        return presenter;
    }

    @OnClick({R.id.btn_login_wx, R.id.btn_login_phone, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                goWebPage("隐私协议",H5Config.H5_AGREEMENT);
                break;
            case R.id.btn_login_wx:
                // Nothing happens unless ShareTools.isInstallWx reports the app as installed.
                if (ShareTools.isInstallWx(this)) {
                    wxLogin();
                }
                break;
            case R.id.btn_login_phone:
                goLoginOrBindPhone(false, null);
                break;
        }
    }

    /**
     * Asks for the snsapi_userinfo scope. The state field carries the current time in milliseconds
     * as a decimal string.
     */
    private void wxLogin() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = System.currentTimeMillis() + "";
        wxApi.sendReq(req);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
        }
    }

    @Override
    public void loginSuccess() {
        toast("登录成功");
        BroadcastUtils.sendUpdateMine(this);
        finish();
    }

    @Override
    public void goLoginOrBindPhone(boolean isBind, UserInfoBean userInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_IS_BING", isBind);
        if (isBind) {
            bundle.putSerializable("KEY_USER_INFO", userInfoBean);
        }
        goPage(LoginOrBindPhoneActivity.class, bundle);
        finish();
    }
}
