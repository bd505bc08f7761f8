package com.zennonor.www.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String key/value storage in the app's SharedPreferences. init(Context) must run first
 * (MyApplication.onCreate).
 */
public class ShareData {

    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("share_data", Context.MODE_PRIVATE);
    }

    /**
     * The stored value, "" when the key is absent. Never null.
     */
    public static String getShareStringData(String key) {
        return sp.getString(key, "");
    }

    /**
     * A null value removes the key.
     */
    public static void setShareStringData(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
