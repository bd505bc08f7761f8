// Stand-in for SmartRefreshLayout 1.x: a small working replacement written from this app's calls.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.support.v4.widget.CircularProgressDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** A header with a spinning circle, turning while the refresh runs. */
public class MaterialHeader extends FrameLayout implements RefreshHeader {

    private final CircularProgressDrawable progress;

    public MaterialHeader(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (60 * density));
        progress = new CircularProgressDrawable(context);
        progress.setStyle(CircularProgressDrawable.DEFAULT);
        progress.setColorSchemeColors(0xFFFF5A00);
        // A still arc shows while the header is pulled; it turns once the refresh starts.
        progress.setStartEndTrim(0f, 0.75f);
        ImageView circle = new ImageView(context);
        circle.setImageDrawable(progress);
        addView(circle, new LayoutParams((int) (40 * density), (int) (40 * density), Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            progress.start();
        } else {
            progress.stop();
        }
    }
}
