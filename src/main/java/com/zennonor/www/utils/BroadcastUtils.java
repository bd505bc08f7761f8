package com.zennonor.www.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Local broadcasts the app's own screens listen for.
 */
public class BroadcastUtils {

    /**
     * User info changed: MainActivity refreshes home, mine and upgrade.
     */
    public static void sendUpdateMine(Context context) {
        send(context, new Intent("com.zennonor.www.update_user_info"));
    }

    public static void sendRefreshAccount(Context context) {
        send(context, new Intent("com.zennonor.www.refresh_user_account"));
    }

    public static void sendChangeOrderType(Context context) {
        send(context, new Intent("com.zennonor.www.change_order_type"));
    }

    /**
     * code: 0 done, -2 cancelled, anything else failed.
     */
    public static void sendShareWxCode(Context context, int code) {
        Intent intent = new Intent("com.zennonor.www.share_wx_result");
        intent.putExtra("KEY_CODE", code);
        send(context, intent);
    }

    private static void send(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
