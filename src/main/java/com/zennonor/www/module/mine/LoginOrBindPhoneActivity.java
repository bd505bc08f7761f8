/*
 * Lets the user sign in with a phone number and verification code, or attach a phone number to an
 * account passed in through the intent, and runs a sixty-second resend countdown on the verify
 * button. Clicks are checked locally and then passed to LoginPresenter. The presenter answers
 * through verifyCodeSended, which starts the countdown, and through loginSuccess, which broadcasts
 * a profile refresh and closes the screen. A Timer thread posts a tick message each second to
 * WeakHandler, which calls back into the activity on the thread that created it, so the button is
 * only changed there.
 */
package com.zennonor.www.module.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.imagepicker.util.StatusBarUtil;
import com.zennonor.www.R;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.bean.UserInfoBean;
import com.zennonor.www.contract.LoginContract;
import com.zennonor.www.presenter.LoginPresenter;
import com.zennonor.www.utils.BroadcastUtils;
import com.zennonor.www.utils.StringUtils;
import com.zennonor.www.view.TopBar;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class LoginOrBindPhoneActivity extends BaseActivity implements LoginContract.View {
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.edt_phone_num)
    EditText edtPhoneNum;
    @BindView(R.id.edt_verify_code)
    EditText edtVerifyCode;
    @BindView(R.id.btn_verify)
    Button btnVerify;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Message code for one countdown tick; handleResult ignores any other code.
     */
    private final int MSG_COUNT_DOWN = 0;
    private WeakHandler mHandler;
    /**
     * Seconds still to show. countDown sets it to 60 and setCountDownUi lowers it by one per tick.
     */
    private int countDownTime;
    private Timer timer;
    private LoginPresenter loginPresenter;

    private void handleResult( Message msg ) {
        if ( msg.what == MSG_COUNT_DOWN ) {
            setCountDownUi();
        }
    }

    /**
     * Static nested class that holds the activity only weakly, so pending tick messages do not
     * keep a destroyed activity reachable. It is created in onCreate on the main thread and
     * delivers its messages there.
     */
    public static class WeakHandler extends Handler {
        private WeakReference<LoginOrBindPhoneActivity> refreence;

        public WeakHandler( LoginOrBindPhoneActivity activity ) {
            refreence = new WeakReference<LoginOrBindPhoneActivity>(activity);
        }

        @Override
        public void handleMessage( Message msg ) {
            super.handleMessage(msg);
            LoginOrBindPhoneActivity activity = refreence.get();
            if ( activity != null ) {
                activity.handleResult(msg);
            }
        }
    }

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_bind_phone, BasePageSet.NO_TOPBAR_DEFAULT_PAGE);
        mHandler = new WeakHandler(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, topBar, false);
        topBar.setOnTopbarClickListener(this);
    }

    @Override
    protected IBasePresenter initPresenter() {
        // The bind flag and user info come from the bundle written by
        // LoginWxOrPhoneActivity.goLoginOrBindPhone. The user info is read only when binding;
        // otherwise the presenter gets null.
        boolean isBind = getIntentData().getBoolean("KEY_IS_BING");
        UserInfoBean userInfoBean = null;
        if ( isBind ) {
            userInfoBean = ((UserInfoBean) getIntentData().getSerializable("KEY_USER_INFO"));
        }
        loginPresenter = new LoginPresenter(this, isBind, userInfoBean);
        return loginPresenter;
    }

    @OnClick({ R.id.btn_verify, R.id.btn_login })
    public void onViewClicked( View view ) {
        switch ( view.getId() ) {
            case R.id.btn_verify:
                // The verify button needs only a valid phone number. Focus moves to the code field
                // before the request so the user can type the code next. The countdown starts
                // later, when the presenter calls verifyCodeSended.
                boolean b = checkVerifyCodeInput();
                if ( !b ) return;
                edtVerifyCode.requestFocus();
                loginPresenter.getVerify(edtPhoneNum.getText().toString().trim());

                break;
            case R.id.btn_login:
                if ( checkLoginInput() ) {
                    loginPresenter.login(edtPhoneNum.getText().toString().trim(), edtVerifyCode.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown must not tick on for a closed screen, whose weak reference may be gone.
        if ( timer != null ) {
            timer.cancel();
        }
        if ( mHandler != null ) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void verifyCodeSended() {
        countDown();
    }

    @Override
    public void loginSuccess() {
        toast("登录成功");
        BroadcastUtils.sendUpdateMine(this);
        finish();
    }

    /**
     * Locks the verify button and starts a Timer whose first tick fires at once and then every
     * 1000 ms. Any earlier timer is cancelled so that two never tick together. The Timer thread
     * only posts a message and leaves the view changes to the handler.
     */
    private void countDown() {
        btnVerify.setClickable(false);
        btnVerify.setText("60S");
        countDownTime = 60;
        if ( timer != null ) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                mHandler.sendEmptyMessage(MSG_COUNT_DOWN);
            }
        }, 0, 1000);
    }

    /**
     * Runs once per tick on the handler's thread. Ticks at 0 s, 1 s … 59 s show 60S down to 1S,
     * each leaving countDownTime one lower. The tick at 60 s finds 0, stops the timer and restores
     * the button's text and clickability.
     */
    private void setCountDownUi() {
        if ( countDownTime == 0 ) {
            timer.cancel();
            btnVerify.setClickable(true);
            btnVerify.setText("获取验证码");
            return;
        }
        btnVerify.setText(countDownTime-- + "S");
    }


    /**
     * Checks only the phone number. A number that is blank after trimming, or that
     * StringUtils.checkPhoneNum rejects, shows a toast and returns false.
     */
    private boolean checkVerifyCodeInput() {
        String phoneNum = edtPhoneNum.getText().toString();
        String verifyCode = edtVerifyCode.getText().toString();
        if ( TextUtils.isEmpty(phoneNum.trim()) ) {
            toast("请输入手机号");
            return false;
        }

        if ( !StringUtils.checkPhoneNum(phoneNum) ) {
            toast("手机号输入不正确");
            return false;
        }

        return true;
    }

    /**
     * Checks the phone for emptiness, then the code for emptiness, then the phone's format, and
     * toasts the first failure. The code's format is not checked here.
     */
    private boolean checkLoginInput() {
        String phoneNum = edtPhoneNum.getText().toString();
        String verifyCode = edtVerifyCode.getText().toString();


        if ( TextUtils.isEmpty(phoneNum.trim()) ) {
            toast("请输入手机号");
            return false;
        }
        if ( TextUtils.isEmpty(verifyCode.trim()) ) {
            toast("请输入验证码");
            return false;
        }

        if ( !StringUtils.checkPhoneNum(phoneNum) ) {
            toast("手机号输入不正确");
            return false;
        }

        return true;
    }
}
