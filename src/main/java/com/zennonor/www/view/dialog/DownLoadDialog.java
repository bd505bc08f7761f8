/*
 * Downloads an app update package and hands it to the system installer, showing progress in a
 * non-cancelable dialog built from the given version data. show() opens the dialog and starts the
 * download at once. The download listener updates the bar on progress. On failure it switches to a
 * state with retry and exit controls, and on success it starts the install screen and closes the
 * dialog. Each download attempt sets the path field, and the success handler reads it. The right
 * control closes the dialog and reports the forced flag to the listener set through
 * setmDownloadRightClick.
 */
package com.zennonor.www.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennonor.www.R;
import com.zennonor.www.bean.VersionBean;
import com.zennonor.www.net.download.OkHttpDownListener;
import com.zennonor.www.net.download.OkHttpDownLoad;
import com.zennonor.www.utils.FileUtils;

import java.io.File;
import java.io.IOException;

public class DownLoadDialog implements View.OnClickListener {

    private TextView mTvDownloadGuide;
    private ProgressBar mProgressBar;
    private TextView mTvProgressBar;
    private TextView mTvDownlodLeft;
    private TextView mTvDownlodRight;
    private RelativeLayout mRltDownloadBtn;
    private VersionBean mVersionBean;
    private Dialog mDialog;
    private Context mContext;
    /**
     * Picks the right control's label and is handed to the right-click listener when that control
     * is tapped.
     */
    private boolean isForce;
    private String path;
    private DownloadRightClick mDownloadRightClick;

    public interface DownloadRightClick {
        void onRightClick(boolean isForce);
    }

    public DownLoadDialog(Context context, VersionBean versionBean, boolean isForce) {
        mContext = context;
        mVersionBean = versionBean;
        this.isForce = isForce;
        View inflate = LayoutInflater.from(context).inflate(R.layout.download_dialog, null);
        mTvDownloadGuide = inflate.findViewById(R.id.tv_download_guide);
        mProgressBar = inflate.findViewById(R.id.pg_download_progressBar);
        mTvProgressBar = inflate.findViewById(R.id.tv_progress);
        mTvDownlodLeft = inflate.findViewById(R.id.tv_downlod_left);
        mTvDownlodLeft.setOnClickListener(this);
        mTvDownlodRight = inflate.findViewById(R.id.tv_download_right);
        mTvDownlodRight.setOnClickListener(this);
        mRltDownloadBtn = inflate.findViewById(R.id.rlt_download_btn);
        if (isForce) {
            mTvDownlodRight.setText("退出");
        } else {
            mTvDownlodRight.setText("取消");
        }
        mDialog = new Dialog(context, R.style.style_common_dialog);
        mDialog.setContentView(inflate);
        // Back presses and outside touches cannot close the dialog, so it closes only through the
        // right control, a successful download or dismiss().
        mDialog.setCancelable(false);
        Display display = mDialog.getWindow().getWindowManager().getDefaultDisplay();
        // The width is four fifths of the display width in integer math, for example 1080 * 4 / 5
        // = 864 px.
        mDialog.getWindow().setLayout(display.getWidth() * 4 / 5, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        mDialog.show();
        startDownLoad();
    }

    private void startDownLoad() {
        // The file name comes from the version name, so each version downloads to its own file;
        // path is rebuilt on every attempt, including retries.
        String fileName = "HLB_" + mVersionBean.getVersionName() + ".apk";
        path = FileUtils.APK_PATH + fileName;
        // A version name with a path separator would place the file outside the download
        // directory, so the download is refused and the failure UI is shown instead.
        if (!isInsideApkDir(fileName)) {
            setOnFailureUi();
            return;
        }
        OkHttpDownLoad.getInstance().startDownload(mVersionBean.getDownloadUrl(), FileUtils.APK_PATH, fileName, new OkHttpDownListener() {
            @Override
            public void onFailure() {
                setOnFailureUi();

            }

            @Override
            public void onProcess(int process) {
                changeProgress(process);
            }

            @Override
            public void onSuccess() {
                installApk(new File(path));
                mDialog.dismiss();
            }
        });
    }

    /**
     * Resolves the directory and the file to canonical paths and accepts the name only if the
     * file's parent is that directory: HLB_1.2.apk passes, while HLB_a/b.apk resolves into a
     * subdirectory and fails; an I/O error while resolving also returns false.
     */
    private static boolean isInsideApkDir(String fileName) {
        try {
            File base = new File(FileUtils.APK_PATH).getCanonicalFile();
            File target = new File(base, fileName).getCanonicalFile();
            return base.equals(target.getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    private void installApk(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because mContext need not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From Android N on, a plain file URI cannot be handed to another app, so a FileProvider
        // content URI with a read grant is used; the authority string must match the provider
        // declared for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext, "com.zennonor.www.fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }

    private void changeProgress(int progress) {
        mProgressBar.setProgress(progress);
        mTvProgressBar.setText(progress + "%");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_downlod_left:
                //重新尝试
                retry();
                break;
            case R.id.tv_download_right:
                //退出
                mDialog.dismiss();
                mDownloadRightClick.onRightClick(isForce);
                break;
        }
    }

    /**
     * Hides the retry and exit row before restarting, so the row reappears only if this attempt
     * fails again.
     */
    private void retry() {
        mTvDownloadGuide.setText("下载中");
        mRltDownloadBtn.setVisibility(View.GONE);
        startDownLoad();
    }

    /**
     * Also resets the bar and its text to 0, so a retry starts from an empty bar.
     */
    private void setOnFailureUi() {
        mTvDownloadGuide.setText("下载失败");
        mRltDownloadBtn.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(0);
        mTvProgressBar.setText("0%");
    }

    public DownloadRightClick getmDownloadRightClick() {
        return mDownloadRightClick;
    }

    public void setmDownloadRightClick(DownloadRightClick mDownloadRightClick) {
        this.mDownloadRightClick = mDownloadRightClick;
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
