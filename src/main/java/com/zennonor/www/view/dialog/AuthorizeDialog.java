package com.zennonor.www.view.dialog;

import android.content.Context;

/**
 * Taobao authorisation prompt. Each state sets its own text; its confirm button reports the
 * state's position to the listener: 1 ready, 2 cancelled, 3 network error, 4 failed.
 */
public class AuthorizeDialog extends CommonDialog {

    private OnAuthorizeClickListener onAuthorizeClickListener;

    public AuthorizeDialog(Context context) {
        super(context);
    }

    public void setOnAuthorizeClickListener(OnAuthorizeClickListener onAuthorizeClickListener) {
        this.onAuthorizeClickListener = onAuthorizeClickListener;
    }

    public void setReadyAuthorize() {
        setState("淘宝授权", "分享和购买淘宝商品需要先完成淘宝授权", "去授权", 1);
    }

    public void setCancelAuthorize() {
        setState("授权未完成", "您取消了淘宝授权，完成授权后才能继续", "重新授权", 2);
    }

    public void setNetErrorAuthorize() {
        setState("授权失败", "网络异常，请检查网络后重试", "重新授权", 3);
    }

    public void setFaileAuthorize(String msg) {
        setState("授权失败", msg, "重新授权", 4);
    }

    private void setState(String title, String content, String confirm, int position) {
        setTitle(title);
        setContent(content);
        setLeftButton("取消", null);
        setRightButton(confirm, null);
        // Dismissed before the listener runs, so a state the listener shows at once stays open.
        getBtn_right().setOnClickListener(v -> {
            dismiss();
            if (onAuthorizeClickListener != null) {
                onAuthorizeClickListener.onAuthorizeClick(position);
            }
        });
    }

    public interface OnAuthorizeClickListener {
        void onAuthorizeClick(int position);
    }
}
