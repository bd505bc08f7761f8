package com.zennonor.www.net;

import okhttp3.Call;

/**
 * State shared by the request callbacks: who gets the result, the call it belongs to, and whether
 * the page that asked for it has gone (then the result is dropped).
 */
public class BaseHandler {
    protected ResponseListener listener;
    protected Call call;
    protected boolean isIntercept;
    private volatile boolean cancel;

    public void setListener(ResponseListener listener) {
        this.listener = listener;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public void cancel() {
        cancel = true;
    }

    public boolean isCancel() {
        return cancel;
    }
}
