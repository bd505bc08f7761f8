/*
 * A PopupWindow listing four order filters as text rows. The rows are rebuilt on every show so the
 * highlight matches the title passed in. Tapping a row dismisses the popup, then reports its title
 * and code. TITLES and CODES are parallel arrays matched by index.
 */
package com.zennonor.www.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zennonor.www.R;
import com.zennonor.www.utils.CommonUiTools;

/**
 * Drop-down under the page title that picks which orders to list. The chosen entry's title and
 * its orderType code ("0" all, "1" Taobao, "2" JD, "3" Pinduoduo) go to the listener.
 */
public class SelectOrderPopup extends PopupWindow {

    private static final String[] TITLES = {"全部订单", "淘宝订单", "京东订单", "拼多多订单"};
    /**
     * Must keep the same order and length as TITLES; an entry added to one needs its partner at
     * the same index in the other.
     */
    private static final String[] CODES = {"0", "1", "2", "3"};

    private Context context;
    private LinearLayout container;
    private OnSelectOrderListener onSelectOrderListener;

    public SelectOrderPopup(Context context) {
        super(context);
        this.context = context;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        setContentView(container);
        setWidth(CommonUiTools.dp2px(context, 140));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with outside-touchable lets a tap outside close the
        // popup, and focusable lets the back key close it too.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnSelectOrderListener(OnSelectOrderListener onSelectOrderListener) {
        this.onSelectOrderListener = onSelectOrderListener;
    }

    /**
     * Shows the entries below anchor, centred on it, with the one titled currentTitle highlighted.
     */
    public void show(View anchor, String currentTitle) {
        // A currentTitle that matches no entry leaves every row in the plain colour.
        container.removeAllViews();
        int height = CommonUiTools.dp2px(context, 44);
        for (int i = 0; i < TITLES.length; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setText(TITLES[i]);
            tv.setTextColor(ContextCompat.getColor(context,
                    TITLES[i].equals(currentTitle) ? R.color.color_FF5A00 : R.color.color_333333));
            final String title = TITLES[i];
            final String code = CODES[i];
            tv.setOnClickListener(v -> {
                // Dismissing first means the popup is already gone when the listener runs.
                dismiss();
                if (onSelectOrderListener != null) {
                    onSelectOrderListener.onSelectOreder(title, code);
                }
            });
            container.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        // The x offset (anchor width - popup width) / 2 centres the popup under the anchor; for a
        // 300px anchor and a 420px popup it is -60.
        showAsDropDown(anchor, (anchor.getWidth() - getWidth()) / 2, 0);
    }

    public interface OnSelectOrderListener {
        void onSelectOreder(String title, String code);
    }
}
