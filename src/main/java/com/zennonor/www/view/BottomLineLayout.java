/*
 * A RelativeLayout that adds a full-width, 0.5dp divider line pinned to its bottom edge while it
 * is being constructed. Each constructor stores the context and builds the line, so the setters
 * can later recolor, hide or inset it.
 */
package com.zennonor.www.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zennonor.www.R;
import com.zennonor.www.utils.CommonUiTools;

public class BottomLineLayout extends RelativeLayout {
    private View lineView;
    private Context context;

    public BottomLineLayout(Context context) {
        super(context);
        this.context = context;
        initBottomLine();
    }

    public BottomLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initBottomLine();
    }

    public BottomLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initBottomLine();
    }


    private void initBottomLine() {
        lineView = new View(context);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, CommonUiTools.dp2px(context, 0.5f));
        params.addRule(ALIGN_PARENT_BOTTOM);
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F5F7FA));
        lineView.setLayoutParams(params);

        // The line is added during construction, before any children declared in XML, so later
        // children that overlap it draw on top.
        addView(lineView);
    }


    /**
     * Takes a resolved color value, not a color resource id.
     */
    public void setLineBackground(int color) {
        lineView.setBackgroundColor(color);
    }

    public void setLineVisibility(int visibility) {
        lineView.setVisibility(visibility);
    }

    public void setLineSpacing(float spacing) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, CommonUiTools.dp2px(context, 0.5f));
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.setMargins(CommonUiTools.dp2px(context, spacing), 0, CommonUiTools.dp2px(context, spacing), 0);
        lineView.setLayoutParams(params);
    }


}
