/*
 * Shows a full-width bottom sheet with two choice buttons and a cancel button, and the labels of
 * the two choice buttons depend on the type passed in, TYPE_GENDER or TYPE_IMG. The constructor
 * sets the layout, binds the views and then labels the buttons. A tap on either choice calls the
 * matching listener method and dismisses.
 */
package com.zennonor.www.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennonor.www.R;

public class InfoEditDialog extends Dialog {
    public final static String TYPE_IMG = "TYPE_IMG";
    public final static String TYPE_GENDER = "TYPE_GENDER";
    @BindView(R.id.btn_1)
    Button btn1;
    @BindView(R.id.btn_2)
    Button btn2;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    private Context context;
    private String type;
    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public InfoEditDialog(@NonNull Context context, String type) {
        super(context, R.style.style_common_dialog);
        this.context = context;
        this.type = type;
        setContentView(R.layout.dialog_info_edit);
        init();
        // setUi must run after init, because it writes to the buttons that ButterKnife.bind fills
        // in.
        setUi();
    }

    private void setUi() {
        // A type other than the two constants matches no case and keeps the labels from the
        // layout.
        switch (type) {
            case TYPE_GENDER:
                btn1.setText("男");
                btn2.setText("女");
                break;
            case TYPE_IMG:
                btn1.setText("图库");
                btn2.setText("拍照");
                break;
        }
    }

    private void init() {
        ButterKnife.bind(this);
        setCancelable(true);
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = display.getWidth();
        getWindow().setAttributes(params);
    }

    @OnClick({R.id.btn_1, R.id.btn_2, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_1:
                // With no listener set, the choice buttons do nothing and the dialog stays open;
                // only cancel always closes it.
                if (onSelectListener != null) {
                    onSelectListener.onSelect1();
                    dismiss();
                }
                break;
            case R.id.btn_2:
                if (onSelectListener != null) {
                    onSelectListener.onSelect2();
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * onSelect1 and onSelect2 belong to the first and second buttons, whose meaning depends on the
     * type.
     */
    public interface OnSelectListener {
        void onSelect1();

        void onSelect2();
    }
}
