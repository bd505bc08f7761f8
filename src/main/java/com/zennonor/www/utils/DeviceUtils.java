/*
 * Reads this app's version from the package manager and checks whether another package is
 * installed.
 */
package com.zennonor.www.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class DeviceUtils {

    public static boolean checkHasInstalledApp(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when no package with that name is
            // installed, and that gives false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The version code as a string ("0" if unknown); callers parse it with Integer.parseInt.
     */
    public static String getCurrentAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "0" : String.valueOf(info.versionCode);
    }

    /**
     * The version name, "" if unknown.
     */
    public static String getCurrentAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * Returns null when the app's own package cannot be found. Both version getters map that null
     * to their defaults.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
