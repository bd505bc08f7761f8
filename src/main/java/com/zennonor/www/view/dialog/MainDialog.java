/*
 * Shows a title and a message in a window seven tenths of the screen wide. The cancel button
 * dismisses it, and callers supply the positive button's action through setPosiBtn. The
 * constructor sets the layout before binding, since binding looks the views up in that layout, and
 * then fills both texts.
 */
package com.zennonor.www.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennonor.www.R;

/**
 * (基本样式对话框)
 *
 */

public class MainDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_search)
    TextView btnPositve;

    private Context context;


    public MainDialog(Context context, String title, String content) {
        super(context, R.style.style_common_dialog);
        this.context = context;
        setContentView(R.layout.dialog_main);
        ButterKnife.bind(this);
        tvTitle.setText(title);
        tvContent.setText(content);
        WindowManager windowManager = getWindow().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // Multiplies before dividing so integer math keeps precision: a 1080-pixel-wide screen
        // gives 7560 / 10 = 756 pixels, and the height follows the content.
        getWindow().setLayout(width * 7 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setTitle(String text){
        tvTitle.setText(text);
    }

    public void setContent(String text){
        tvContent.setText(text);
    }

    public void setPosiBtnText(String text){
        btnPositve.setText(text);
    }

    /**
     * Replaces any earlier listener on the positive button. The wrapper always dismisses first and
     * then calls onClickListener only when it is not null, so passing null gives a plain close
     * button.
     */
    public void setPosiBtn(String text, final View.OnClickListener onClickListener) {
        btnPositve.setText(text);
        btnPositve.setOnClickListener(v -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        });
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClicked() {
        dismiss();
    }

}
