/*
 * Shows a share sheet anchored to the bottom and as wide as the display, with a close icon and
 * three actions reported through OnNoviceShareListener. Clicks on all four views arrive at
 * onViewClicked. Close always dismisses, while each action calls its listener method and then
 * dismisses.
 */
package com.zennonor.www.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennonor.www.R;

public class NoviceCircleOfFriendsShareDialog extends Dialog {

    @BindView(R.id.ic_close)
    ImageView icClose;
    @BindView(R.id.tv_wx_friend)
    TextView tvWxFriend;
    @BindView(R.id.tv_wx_moments)
    TextView tvWxMoments;
    @BindView(R.id.tv_save_img)
    TextView tvSaveImg;


    /**
     * Null until setOnNoviceShareListener is called, and while it is null the three action views
     * do nothing and the sheet stays open.
     */
    private OnNoviceShareListener onNoviceShareListener;

    /**
     * onShareFriend serves tv_wx_friend, onShareMoments serves tv_wx_moments and onSaveImg serves
     * tv_save_img.
     */
    public interface OnNoviceShareListener {
        public void onShareFriend();

        public void onShareMoments();

        public void onSaveImg();
    }

    public void setOnNoviceShareListener(OnNoviceShareListener onNoviceShareListener) {
        this.onNoviceShareListener = onNoviceShareListener;
    }


    public NoviceCircleOfFriendsShareDialog(Context context) {
        super(context, R.style.style_common_dialog);
        // The layout must be set before init binds the views, since binding searches this layout.
        setContentView(R.layout.dialog_huicircle_share);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager manager = window.getWindowManager();
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // Only the width changes, and the height keeps the window's existing attribute value.
        params.width = display.getWidth();
        window.setAttributes(params);
    }

    @OnClick({R.id.ic_close, R.id.tv_wx_friend, R.id.tv_wx_moments, R.id.tv_save_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_close:
                dismiss();
                break;
            case R.id.tv_wx_friend:
                // The listener runs before dismiss, so while it runs the sheet is still showing.
                if (onNoviceShareListener != null) {
                    onNoviceShareListener.onShareFriend();
                    dismiss();
                }
                break;
            case R.id.tv_wx_moments:
                if (onNoviceShareListener != null) {
                    onNoviceShareListener.onShareMoments();
                    dismiss();
                }
                break;
            case R.id.tv_save_img:
                if (onNoviceShareListener != null) {
                    onNoviceShareListener.onSaveImg();
                    dismiss();
                }
                break;
        }
    }


}
