/*
 * Shows a title with cancel and search buttons in a window seven tenths of the screen wide. Search
 * opens SearchResultActivity with the title text as the KEY_ID extra and then dismisses, while
 * cancel only dismisses.
 */
package com.zennonor.www.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennonor.www.R;
import com.zennonor.www.module.home.SearchResultActivity;

public class TitleSearchDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_search)
    TextView btnSearch;

    /**
     * Kept from the constructor to start the search activity, and it is the context the dialog was
     * created with.
     */
    private Context context;


    public TitleSearchDialog(Context context, String title) {
        super(context, R.style.style_common_dialog);
        this.context = context;
        setContentView(R.layout.dialog_title_search);
        ButterKnife.bind(this);
        tvTitle.setText(title);
        WindowManager windowManager = getWindow().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // Integer math multiplies first: a 720-pixel-wide screen gives 5040 / 10 = 504 pixels.
        getWindow().setLayout(width * 7 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setTitle(String text) {
        tvTitle.setText(text);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_search:
                Intent intent = new Intent(context, SearchResultActivity.class);
                // Reads the text at click time, so a title changed by setTitle is the one that
                // gets searched.
                intent.putExtra("KEY_ID",tvTitle.getText().toString());
                context.startActivity(intent);
                dismiss();
                break;
        }
    }


}
