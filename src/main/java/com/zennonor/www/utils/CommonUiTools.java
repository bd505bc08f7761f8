/*
 * Small UI helpers: dp to pixel conversion and short toasts.
 */
package com.zennonor.www.utils;

import android.content.Context;
import android.widget.Toast;

public class CommonUiTools {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 1dp at density 2.625 gives 3.125, which the cast
        // makes 3.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
