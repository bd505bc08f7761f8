/*
 * Lets the user bind or change an Alipay account. The form is filled from intent extras, and the
 * presenter is asked to send a verification code to the stored phone number. Once the presenter
 * reports the code as sent, a 60-second countdown runs on the code button: a Timer thread posts a
 * message each second to WeakHandler, which calls back into the activity to update the button.
 * Submit checks that name, account and code are non-empty before passing them to the presenter,
 * and a reported success sets RESULT_OK and closes the screen.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennonor.www.R;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.contract.EditZfbContract;
import com.zennonor.www.presenter.EditZfbPresenter;
import com.zennonor.www.utils.UserUtils;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class EditZfbActivity extends BaseActivity implements EditZfbContract.View {

    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edt_verify)
    EditText edtVerify;
    @BindView(R.id.btn_verify)
    Button btnVerify;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private EditZfbPresenter presenter;
    /**
     * Chooses bind or edit mode. It is read from KEY_TYPE in setData and read again by editSuccess
     * to pick the success toast.
     */
    boolean isAdd;

    private Timer timer;
    /**
     * Seconds still to show on the code button. countDown sets it to 60 and each setCountDownUi
     * tick lowers it by one.
     */
    private int countDownTime;
    private final int MSG_COUNT_DOWN = 0;
    /**
     * Built in onCreate on the thread that runs it, so Timer ticks reach the views only through
     * this handler's message queue.
     */
    private WeakHandler mHandler;

    // 防止handler 持有activity 引起的内存泄露问题
    public static class WeakHandler extends Handler {
        private WeakReference<EditZfbActivity> refreence;

        public WeakHandler(EditZfbActivity activity) {
            refreence = new WeakReference<EditZfbActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The activity may already have been collected; the tick is then dropped.
            EditZfbActivity activity = refreence.get();
            if (activity != null) {
                activity.handleResult(msg);
            }
        }
    }

    private void handleResult(Message msg) {
        if (msg.what == MSG_COUNT_DOWN) {
            setCountDownUi();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_zfb);

        mHandler = new WeakHandler(this);
    }

    @Override
    protected void onDestroy() {
        // Stops future ticks and drops queued ones, so no message reaches views after the activity
        // is gone.
        if (timer != null) {
            timer.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        setBlackFontStatus(R.color.white);
        ButterKnife.bind(this);
        tvPhone.setText(UserUtils.getPhone());

        setData();
    }

    private void setData() {
        // In edit mode the current name and account are prefilled from the extras; in bind mode
        // the fields start empty.
        isAdd = getIntentData().getBoolean("KEY_TYPE");
        if (isAdd) {
            topBar.setTitle("绑定支付宝账号");
        } else {
            topBar.setTitle("修改支付宝账号");
            edtName.setText(getBundleStr("KEY_NAME"));
            edtAccount.setText(getBundleStr("KEY_ACCOUNT"));
        }
    }

    @Override
    protected IBasePresenter initPresenter() {
        presenter = new EditZfbPresenter(this);
        return presenter;
    }

    @OnClick({R.id.btn_verify, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_verify:
                presenter.getVerify(UserUtils.getPhone());
                break;
            case R.id.btn_submit:
                // The trimmed values sent here are the same ones checkInput tested. An empty field
                // stops the submit with a toast for the first missing one, checked in the order
                // name, account, code.
                if (checkInput()) {
                    presenter.editZfb(edtName.getText().toString().trim(), edtAccount.getText().toString().trim(),
                            edtVerify.getText().toString().trim());
                }
                break;
        }
    }

    private boolean checkInput() {
        String username = edtName.getText().toString().trim();
        String account = edtAccount.getText().toString().trim();
        String code = edtVerify.getText().toString().trim();

        if (TextUtils.isEmpty(username)) {
            toast("真实姓名不能为空");
            return false;
        }
        if (TextUtils.isEmpty(account)) {
            toast("支付宝账号不能为空");
            return false;
        }
        if (TextUtils.isEmpty(code)) {
            toast("验证码不能为空");
            return false;
        }
        return true;
    }

    @Override
    public void verifyCodeSended() {
        // The countdown starts only after the presenter confirms the code was sent, so a failed
        // request leaves the button usable.
        countDown();
    }

    @Override
    public void editSuccess() {
        toast(isAdd ? "绑定支付宝成功" : "修改支付宝成功");

        setResult(RESULT_OK);

        finish();

    }

    private void countDown() {
        // Disabled at once, so the code cannot be requested again while counting down.
        btnVerify.setClickable(false);
        btnVerify.setText("60S");

        countDownTime = 60;

        // Cancels any earlier timer, so two timers never lower the same counter twice a second.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // First tick at delay 0, then every 1000 ms. It runs on the Timer thread, so it only posts
        // a message.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(MSG_COUNT_DOWN);
            }
        }, 0, 1000);
    }

    private void setCountDownUi() {
        // Worked trace: the first tick shows "60S" and leaves 59, tick 60 shows "1S" and leaves 0,
        // and tick 61 lands here and restores the button.
        if (countDownTime == 0) {
            timer.cancel();
            btnVerify.setClickable(true);
            btnVerify.setText("获取验证码");
        } else {
            // Post-decrement shows the current value and then lowers it, so "60S" is shown twice:
            // once by countDown and once by the first tick.
            btnVerify.setText((countDownTime--) + "S");

        }
    }
}
