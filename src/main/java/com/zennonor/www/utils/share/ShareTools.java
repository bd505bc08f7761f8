package com.zennonor.www.utils.share;

import android.content.Context;
import android.widget.Toast;

import com.zennonor.www.utils.DeviceUtils;

public class ShareTools {

    public static final String WX_PACKAGE = "com.tencent.mm";

    /**
     * True if WeChat is installed; otherwise tells the user so and returns false.
     */
    public static boolean isInstallWx(Context context) {
        if (DeviceUtils.checkHasInstalledApp(context, WX_PACKAGE)) {
            return true;
        }
        Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
        return false;
    }
}
