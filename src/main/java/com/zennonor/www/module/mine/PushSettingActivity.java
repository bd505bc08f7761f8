/*
 * Shows a push-settings screen with one switch. The switch starts from UserUtils.getIsPush(), and
 * each user toggle is handed to PushSettingPresenter.setPushStatus. The contract callback
 * setBtnStatus moves the switch through setCheckedNoEvent rather than setChecked. When the screen
 * opens, it also checks whether the system allows notifications for the app. If it does not, a
 * dialog offers to open the app's system settings page.
 */
package com.zennonor.www.module.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennonor.www.R;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.contract.PushSettingContract;
import com.zennonor.www.presenter.PushSettingPresenter;
import com.zennonor.www.utils.UserUtils;
import com.zennonor.www.view.SwitchButton;
import com.zennonor.www.view.dialog.CommonDialog;

public class PushSettingActivity extends BaseActivity implements PushSettingContract.View {
    @BindView(R.id.sbtn_taobao)
    SwitchButton sbtnTaobao;
    /**
     * Created in initPresenter and used by the switch listener; it stays null until then.
     */
    PushSettingPresenter pushSettingPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_setting);
    }

    @Override
    protected void initView() {
        setBlackFontStatus(R.color.white);
        // Binding must happen before sbtnTaobao is used below, otherwise the field is still null.
        ButterKnife.bind(this);
        topBar.setTitle("推送设置");
        // Only the exact string "1" turns the switch on. null or any other value leaves it off.
        sbtnTaobao.setChecked("1".equals(UserUtils.getIsPush()));
        // The listener is attached after the initial setChecked, so restoring the saved state does
        // not call the presenter.
        sbtnTaobao.setOnCheckedChangeListener((buttonView, isChecked) -> {
            pushSettingPresenter.setPushStatus(isChecked);

        });

        setNotificationInspect();
    }

    // 通知未开启时提示跳转到应用设置页开启
    private void setNotificationInspect() {
        // Any exception while checking or showing the dialog is swallowed, and the screen simply
        // opens without the prompt.
        try {
            NotificationManagerCompat notification = NotificationManagerCompat.from(this);
            boolean isOpened = notification.areNotificationsEnabled();
            if (!isOpened) {
                CommonDialog commonDialog = new CommonDialog(this);
                commonDialog.setContent(getResources().getString(R.string.app_name)+ "检测到您的通知功能没有开启,是否开启？");
                commonDialog.setLeftButton("确定", new CommonDialog.CallBackListener() {
                    @Override
                    public void callBack() {
                        Intent intent = new Intent();
                        // FLAG_ACTIVITY_NEW_TASK together with a package: URI for this app opens
                        // its system app-details page.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
                // The cancel callback is empty, so choosing it does nothing beyond what
                // CommonDialog itself does.
                commonDialog.setRightButton("取消", new CommonDialog.CallBackListener() {
                    @Override
                    public void callBack() {

                    }
                });
                commonDialog.show();
            }
        } catch (Exception e) {

        }

    }

    @Override
    protected IBasePresenter initPresenter() {
        pushSettingPresenter = new PushSettingPresenter(this);
        return pushSettingPresenter;
    }

    @Override
    public void setBtnStatus(boolean isChecked) {
        // Updates the switch through setCheckedNoEvent, unlike the setChecked used in initView.
        sbtnTaobao.setCheckedNoEvent(isChecked);
    }
}
