/*
 * Shows a full-width bottom sheet with a close icon, two share actions and a save-image action for
 * one circle item. The constructor sets the item, and show(bean) can replace it, so one dialog can
 * be reused. Each action passes the current item to the listener and then dismisses, but only when
 * a listener is set.
 */
package com.zennonor.www.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennonor.www.R;
import com.zennonor.www.bean.HuiCircleBean;

public class HuiCircleShareDialog extends Dialog {
    @BindView(R.id.ic_close)
    ImageView icClose;
    @BindView(R.id.tv_wx_friend)
    TextView tvWxFriend;
    @BindView(R.id.tv_wx_moments)
    TextView tvWxMoments;
    @BindView(R.id.tv_save_img)
    TextView tvSaveImg;
    /**
     * May be null, in which case only the close icon does anything.
     */
    private OnHuiCircleShareListener onHuiCircleShareListener;
    private HuiCircleBean.ListBean bean;

    public void setOnHuiCircleShareListener(OnHuiCircleShareListener onHuiCircleShareListener) {
        this.onHuiCircleShareListener = onHuiCircleShareListener;
    }

    public HuiCircleShareDialog(Context context,HuiCircleBean.ListBean bean) {
        super(context, R.style.style_common_dialog);
        setContentView(R.layout.dialog_huicircle_share);
        this.bean = bean;
        init();
    }

    private void init() {
        // Binding has to follow setContentView, because the bound fields are looked up in the
        // already inflated content.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is set to the display width and the gravity to bottom, so the dialog spans the
        // lower edge of the screen.
        params.width = display.getWidth();
        getWindow().setAttributes(params);
    }

    @OnClick({R.id.ic_close, R.id.tv_wx_friend, R.id.tv_wx_moments, R.id.tv_save_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_close:
                dismiss();
                break;
            case R.id.tv_wx_friend:
                // Without a listener the tap neither shares nor dismisses, and the dialog stays
                // open.
                if (onHuiCircleShareListener != null) {
                    onHuiCircleShareListener.onShareFriend(bean);
                    dismiss();
                }
                break;
            case R.id.tv_wx_moments:
                if (onHuiCircleShareListener != null) {
                    onHuiCircleShareListener.onShareMoments(bean);
                    dismiss();
                }
                break;
            case R.id.tv_save_img:
                if (onHuiCircleShareListener != null) {
                    onHuiCircleShareListener.onSaveImg(bean);
                    dismiss();
                }
                break;
        }
    }

    public interface OnHuiCircleShareListener {
        void onShareFriend(HuiCircleBean.ListBean bean);

        void onShareMoments(HuiCircleBean.ListBean bean);

        void onSaveImg(HuiCircleBean.ListBean bean);
    }

    public void show(HuiCircleBean.ListBean bean) {
        // Replaces the item before showing, so later taps report this item rather than the one
        // given to the constructor.
        this.bean = bean;
        show();
    }
}
