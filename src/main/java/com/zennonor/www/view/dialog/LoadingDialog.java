/*
 * Shows the loading layout in a fixed square window, 50 dp a side converted to pixels by dp2px,
 * which touches outside the window do not dismiss.
 */
package com.zennonor.www.view.dialog;

import android.app.Dialog;
import android.content.Context;

import com.zennonor.www.R;
import com.zennonor.www.utils.CommonUiTools;

/**
 * 加载loading
 *
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.style_loading_dialog);
        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.layout_loading);
        getWindow().setLayout(CommonUiTools.dp2px(context, 50.0F), CommonUiTools.dp2px(context, 50.0F));
        setCanceledOnTouchOutside(false);
    }

}
