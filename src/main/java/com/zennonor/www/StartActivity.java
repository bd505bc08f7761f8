/*
 * Runs the launch screen. It asks for external storage write permission, exits the app if refused,
 * and otherwise waits 2 seconds before asking the presenter for a newer version. The presenter
 * answers through setUpdateUi, which either goes on to the guide or main screen or shows an update
 * dialog. That dialog's buttons start a download, exit the app or continue to the main screen,
 * depending on whether the update is forced.
 */
package com.zennonor.www;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;

import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.MyApplication;
import com.zennonor.www.bean.VersionBean;
import com.zennonor.www.contract.StartContract;
import com.zennonor.www.module.home.GuideActivity;
import com.zennonor.www.presenter.StartPresenter;
import com.zennonor.www.utils.DeviceUtils;
import com.zennonor.www.utils.cache.ShareData;
import com.zennonor.www.view.dialog.CommonDialog;
import com.zennonor.www.view.dialog.DownLoadDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class StartActivity extends BaseActivity implements StartContract.View {
    StartPresenter presenter;
    final RxPermissions rxPermissions = new RxPermissions(this);

    /**
     * Used only for postDelayed; its handleMessage adds nothing to the default.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start, BaseActivity.BasePageSet.NO_TOPBAR_DEFAULT_PAGE);
        setNoShowSearchDialog();
        // From API 28 the window goes fullscreen and may draw into the display cutout on the short
        // edges.
        if (Build.VERSION.SDK_INT >= 28) {//Android 9.0以上
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            // 设置应用窗口在耳朵屏区域显示
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    protected void initView() {
        // granted is true only when the permission is given, and a refusal quits the whole app
        // through exitSystem.
        rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(granted -> {
            if (granted) {
                // The 2000 ms delay keeps the start screen visible before the version check;
                // presenter comes from initPresenter.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getNewVersion();
                    }
                }, 2000);
            } else {
                MyApplication.getApplication().exitSystem();
            }
        });
    }

    @Override
    protected IBasePresenter initPresenter() {
        presenter = new StartPresenter(this);
        return presenter;
    }

    @Override
    public void setUpdateUi(boolean isUpdate, VersionBean versionBean, boolean isForce) {
        // With no update, the guide opens when the stored IS_OPEN_GUIDE value differs from the
        // running version name. For example, stored 1.0 with running 1.1 opens the guide, while a
        // match goes straight to MainActivity.
        if (!isUpdate) {
            String vc = ShareData.getShareStringData("IS_OPEN_GUIDE");
            if (!vc.equals(DeviceUtils.getCurrentAppVersionName(this))) {
                goPage(GuideActivity.class);
            } else {
                goPage(MainActivity.class);
            }
        } else {
            showUpdate(versionBean, isForce);
        }
    }

    private void showUpdate(VersionBean versionBean, boolean isForce) {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setContent("版本号:" + versionBean.getVersionName() +
                "\n更新内容:\n" + versionBean.getUpdateInfor());
        // Left confirms and starts the download. Right cancels, which exits for a forced update
        // and otherwise moves on to MainActivity.
        commonDialog.setLeftButton("确定", new CommonDialog.CallBackListener() {
            @Override
            public void callBack() {
                downLoad(versionBean, isForce);
            }
        });
        commonDialog.setRightButton("取消", new CommonDialog.CallBackListener() {
            @Override
            public void callBack() {
                if (isForce) {
                    MyApplication.getApplication().exitSystem();
                } else {
                    goPage(MainActivity.class);
                }
            }
        });
        commonDialog.show();
    }

    private void downLoad(VersionBean versionBean, boolean isForce) {
        DownLoadDialog downLoadDialog = new DownLoadDialog(this, versionBean, isForce);
        // The download dialog reports back with a force flag: true exits the app and false opens
        // MainActivity.
        downLoadDialog.setmDownloadRightClick(force -> {
            if (force) {
                MyApplication.getApplication().exitSystem();
            } else {
                goPage(MainActivity.class);
            }
        });
        downLoadDialog.show();
    }
}
