/*
 * Shows a centered confirmation dialog with an optional title, a message, a left button that is
 * always shown and a right button that appears only when it gets a label. The full constructor
 * first chains to the one-argument constructor, which inflates the layout and looks up the views,
 * so every setter can rely on the views existing. A click on either button runs the callback
 * stored by that button's setter, if there is one, and then dismisses the dialog. show() adds a
 * minimum content height when the title is hidden.
 */
package com.zennonor.www.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennonor.www.R;
import com.zennonor.www.utils.CommonUiTools;

public class CommonDialog extends Dialog implements View.OnClickListener {
    private TextView tv_title;
    private TextView tv_content;
    private Button btn_left;
    private Button btn_right;
    /**
     * Callbacks that onClick runs before dismissing; a null value means the button only closes the
     * dialog.
     */
    private CallBackListener mLeftCallBack;
    private CallBackListener mRightCallBack;
    private View line;

    private Context mContext;

    /**
     * Delegates view setup to the one-argument constructor first, because each setter below writes
     * to views that initView looks up.
     */
    public CommonDialog(Context context, CharSequence title, String content,
                        String leftStr, String rightStr, CallBackListener leftListener,
                        CallBackListener rightListener) {
        this(context);
        setTitle(title);
        setContent(content);
        setLeftButton(leftStr, leftListener);
        setRightButton(rightStr, rightListener);
    }

    public CommonDialog(Context context) {
        super(context, R.style.style_common_dialog);
        mContext = context;
        setContentView(R.layout.common_dialog);
        initView();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        // The window takes 85 percent of the display width, truncated to int, so a 1080 px wide
        // display gives 918 px; the height follows the content.
        getWindow().setLayout(((int) (display.getWidth() * 0.85)), LinearLayout.LayoutParams.WRAP_CONTENT);
    }


    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        btn_left = findViewById(R.id.btn_left);
        btn_right = findViewById(R.id.btn_right);

        line = findViewById(R.id.line);
        btn_right.setOnClickListener(this);
        btn_left.setOnClickListener(this);


        // The right button and its divider start hidden, so a dialog built with the one-argument
        // constructor shows only the left button until setRightButton gets a non-empty label.
        line.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Each branch calls its callback before dismiss(), so the callback runs while the dialog
        // is still showing; clicks on other views do nothing.
        switch (v.getId()) {
            case R.id.btn_left:
                if (mLeftCallBack != null) {
                    mLeftCallBack.callBack();
                }
                dismiss();
                break;
            case R.id.btn_right:
                if (mRightCallBack != null) {
                    mRightCallBack.callBack();
                }
                dismiss();
                break;
        }
    }

    @Override
    public void setTitle(CharSequence text) {
        setTitle(text, 0);
    }

    public void setTitle(CharSequence text, int color) {
        // An empty or null title hides the title view entirely, and show() later checks that
        // visibility.
        if (TextUtils.isEmpty(text)) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(text);
        }
        // A color of 0 means keep the current color, since 0 is never a valid resource id; any
        // other value is looked up as a color resource id.
        if (color != 0) {
            tv_title.setTextColor(mContext.getResources().getColor(color));
        }
    }

    public void setContent(String content) {
        setContent(content, 0);
    }

    public void setContent(String content, int color) {
        if (null == content) {
            content = "";
        }
        tv_content.setText(content);
        if (color != 0) {
            tv_content.setTextColor(mContext.getResources().getColor(color));
        }
    }

    public void setLeftButton(String content, CallBackListener leftListener) {
        setLeftButton(content, 0, leftListener);
    }

    public void setLeftButton(String content, int color, CallBackListener leftListener) {
        // Only null falls back to the default label; an empty string leaves the button visible
        // with no text.
        if (null == content) {
            content = "取消";
        }
        btn_left.setText(content);
        if (color != 0) {
            btn_left.setTextColor(mContext.getResources().getColor(color));
        }
        mLeftCallBack = leftListener;
    }

    public void setRightButton(String content, CallBackListener rightListener) {
        setRightButton(content, 0, rightListener);
    }

    public void setRightButton(String content, int color, CallBackListener rightListener) {
        // An empty or null label hides the button and its divider and keeps any earlier right
        // callback; a non-empty label shows both and replaces the callback.
        if (TextUtils.isEmpty(content)) {
            line.setVisibility(View.GONE);
            btn_right.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
            btn_right.setVisibility(View.VISIBLE);
            btn_right.setText(content);
            if (color != 0) {
                btn_right.setTextColor(mContext.getResources().getColor(color));
            }
            mRightCallBack = rightListener;

        }
    }


    /**
     * Sets the layout gravity of the content text.
     *
     * @param gravity
     */
    public void setContentGravity(int gravity) {
        // Changes the existing params object in place; the cast requires the content view's parent
        // to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_content.getLayoutParams();
        layoutParams.gravity = gravity;
    }

    @Override
    public void show() {
        // When the title is hidden, the content gets a minimum height of 50 dp, converted to
        // pixels for the current density, before the window is shown.
        if (tv_title.getVisibility() != View.VISIBLE) {
            tv_content.setMinHeight(CommonUiTools.dp2px(mContext, 50.0F));
        }
        super.show();
    }

    public TextView getContentTextView() {
        return tv_content;
    }


    public TextView getTv_title() {
        return tv_title;
    }

    public TextView getTv_content() {
        return tv_content;
    }

    public Button getBtn_right() {
        return btn_right;
    }

    public Button getBtn_left() {
        return btn_left;
    }

    /**
     * One no-argument callback type serves both buttons; the dialog dismisses itself after calling
     * it.
     */
    public interface CallBackListener {
        void callBack();
    }
}
