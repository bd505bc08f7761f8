/*
 * Builds a 50dp row in code, holding a spinner and a status label, and acts as
 * SmartRefreshLayout's footer by returning itself from getView. The refresh layout calls
 * setNoMoreData to switch between the loading state and the finished state.
 */
package com.zennonor.www.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.zennonor.www.utils.CommonUiTools;

/**
 * The app-wide load-more footer of SmartRefreshLayout: a small spinner with "正在加载...", or
 * "没有更多了" once the list has no more data.
 */
public class CommonFooterView extends LinearLayout implements RefreshFooter {

    private ProgressBar progressBar;
    private TextView tvStatus;

    public CommonFooterView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Converted from dp so the footer is 50dp high on every screen density; it is used as both
        // the minimum height and the layout height.
        int height = CommonUiTools.dp2px(context, 50);
        setMinimumHeight(height);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));

        progressBar = new ProgressBar(context);
        int size = CommonUiTools.dp2px(context, 18);
        LayoutParams params = new LayoutParams(size, size);
        // The 8dp right margin sits between the 18dp spinner and the label.
        params.rightMargin = CommonUiTools.dp2px(context, 8);
        addView(progressBar, params);

        tvStatus = new TextView(context);
        tvStatus.setTextColor(Color.parseColor("#999999"));
        tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addView(tvStatus);
        // Starts in the loading state, so the label is never blank before the refresh layout first
        // calls setNoMoreData.
        setNoMoreData(false);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        // GONE rather than INVISIBLE, so the "no more" text is centred alone without the spinner's
        // space beside it.
        progressBar.setVisibility(noMoreData ? GONE : VISIBLE);
        tvStatus.setText(noMoreData ? "没有更多了" : "正在加载...");
    }
}
