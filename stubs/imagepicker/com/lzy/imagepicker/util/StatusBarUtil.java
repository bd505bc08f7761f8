// Stands in for lzy ImagePicker's StatusBarUtil: lets the page draw under a see-through status bar
// and pushes the given view down by the status bar's height.
package com.lzy.imagepicker.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class StatusBarUtil {
    /** Views already pushed down: callers repeat the call (e.g. while scrolling). */
    private static final Set<View> OFFSET_VIEWS = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    /**
     * @param statusBarAlpha opacity (0-255) of the status bar's own tint: white behind dark icons, else black
     * @param needOffsetView view moved below the status bar, or null
     * @param darkFont       dark status bar icons and text
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView, boolean darkFont) {
        if (Build.VERSION.SDK_INT < 21) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont && Build.VERSION.SDK_INT >= 23) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
        int tint = darkFont ? 255 : 0;
        window.setStatusBarColor(Color.argb(statusBarAlpha, tint, tint, tint));
        if (needOffsetView != null && OFFSET_VIEWS.add(needOffsetView)) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            lp.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(lp);
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
