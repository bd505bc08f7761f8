package com.zennonor.www.start;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zennonor.www.AppTest;
import com.zennonor.www.MainActivity;
import com.zennonor.www.R;
import com.zennonor.www.StartActivity;
import com.zennonor.www.module.home.GuideActivity;
import com.zennonor.www.utils.FileUtils;
import com.zennonor.www.utils.cache.ShareData;
import com.zennonor.www.view.dialog.CommonDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launch, its version check against the stand-in, and the update it may offer.
 */
public class StartActivityTest extends AppTest {
    private StartActivity start;

    @After
    public void noNewerVersion() {
        server.setVersion("1", "1", "1.0");
    }

    private StartActivity launch() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return start;
    }

    /** Launches with the stand-in offering version 1.1 (code 2); the update prompt that comes. */
    private CommonDialog prompt(String forceCode) {
        server.setVersion("2", forceCode, "1.1");
        launch();
        return latestDialog(CommonDialog.class);
    }

    /** Clicks 确定 on the prompt; the download dialog, once its download has failed. */
    private Dialog failedDownload(String forceCode) {
        File apk = new File(FileUtils.APK_PATH, "HLB_1.1.apk");
        apk.delete();
        assertTrue(apk.mkdirs());
        try {
            prompt(forceCode).getBtn_left().performClick();
            Dialog download = ShadowDialog.getLatestDialog();
            waitUntil(() -> "下载失败".equals(text(download, R.id.tv_download_guide)));
            assertEquals(View.VISIBLE, download.findViewById(R.id.rlt_download_btn).getVisibility());
            return download;
        } finally {
            apk.delete();
        }
    }

    @Test
    public void noNewerVersionOpensTheGuideOnAFirstRunElseMain() {
        next(launch(), GuideActivity.class);
        ShareData.setShareStringData("IS_OPEN_GUIDE", "1.0");
        next(launch(), MainActivity.class);
    }

    @Test
    public void optionalUpdateDownloadsTheApkAndOffersToInstallIt() throws Exception {
        File apk = new File(FileUtils.APK_PATH, "HLB_1.1.apk");
        apk.delete();
        CommonDialog prompt = prompt("1");
        assertEquals("版本号:1.1\n更新内容:\n1. 修复已知问题\n2. 优化体验", prompt.getTv_content().getText().toString());
        assertEquals("确定", prompt.getBtn_left().getText().toString());
        prompt.getBtn_left().performClick();
        Dialog download = ShadowDialog.getLatestDialog();
        Intent install = next(start);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.zennonor.www.fileprovider", install.getData().getAuthority());
        assertEquals("PK", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.ISO_8859_1).substring(0, 2));
        assertFalse(download.isShowing());
    }

    @Test
    public void optionalUpdateCancelledOpensMain() {
        CommonDialog prompt = prompt("1");
        assertEquals("取消", prompt.getBtn_right().getText().toString());
        prompt.getBtn_right().performClick();
        next(start, MainActivity.class);
    }

    @Test
    public void forcedUpdateCancelledExits() {
        CommonDialog prompt = prompt("2");
        expectExit(() -> prompt.getBtn_right().performClick());
        assertTrue(start.isFinishing());
    }

    @Test
    public void failedDownloadRetries() {
        Dialog download = failedDownload("1");
        assertEquals("重试", text(download, R.id.tv_downlod_left));
        download.findViewById(R.id.tv_downlod_left).performClick();
        assertEquals(View.GONE, download.findViewById(R.id.rlt_download_btn).getVisibility());
        assertEquals(Intent.ACTION_VIEW, next(start).getAction());
    }

    @Test
    public void failedDownloadRightButtonOpensMainOrExitsWhenForced() {
        Dialog download = failedDownload("1");
        assertEquals("取消", text(download, R.id.tv_download_right));
        download.findViewById(R.id.tv_download_right).performClick();
        next(start, MainActivity.class);

        Dialog forced = failedDownload("2");
        assertEquals("退出", text(forced, R.id.tv_download_right));
        expectExit(() -> forced.findViewById(R.id.tv_download_right).performClick());
    }
}
