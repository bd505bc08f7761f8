/*
 * Bridges JavaScript in a WebView to the hosting BaseActivity. jsCall reads the "type" field of a
 * JSON body and handles a fixed set of commands itself, such as closing the page, returning the
 * login token or opening a goods detail page. Any other type is passed to the subclass through
 * call, and call's return value goes back to the script.
 */
package com.zennonor.www.base;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.lzy.imagepicker.util.StatusBarUtil;
import com.zennonor.www.module.home.AllGoodsDetailActivity;
import com.zennonor.www.utils.BroadcastUtils;
import com.zennonor.www.utils.Constants;
import com.zennonor.www.utils.GsonUtil;
import com.zennonor.www.utils.LogUtils;
import com.zennonor.www.utils.UserUtils;

public abstract class JsToNative implements Constants.JsType {

    private BaseActivity activity;

    public JsToNative(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs when page scripts call this object after it is added as a WebView JavaScript interface.
     * WebView invokes it on a background thread, so UI work is posted with runOnUiThread and the
     * method returns at once.
     */
    @JavascriptInterface
    public  String jsCall(String body) {
        LogUtils.e("交互--- " + body);
        String type = GsonUtil.getStringFromJson(body, "type");
        switch (type) {
            case "finish":
                activity.runOnUiThread(() -> activity.finish());
                return "";
            case "tokenInvalid" :
                activity.runOnUiThread(() -> activity.showLoginErrDialog());
                return "";
            case "token":
                // Answered synchronously, so the script gets the token itself as the call's return
                // value instead of an empty string.
                return UserUtils.getToken();
            case "fullScreen":
                final String color = GsonUtil.getStringFromJson(body, "data");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.topBar!= null){
                            activity.topBar.setVisibility(View.GONE);
                        }
                        // The last argument is true only when data is exactly "black". Calling
                        // equals on the literal also keeps a missing colour from throwing.
                        StatusBarUtil.setTranslucentForImageView(activity, 0, null,"black".equals(color));
                    }
                });
                return "";
            case "detailsId":
                final String id = GsonUtil.getStringFromJson(body, "data");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        bundle.putString(Ikeys.KEY_ID,  id);
                        activity.goPage(AllGoodsDetailActivity.class, bundle);
                    }
                });

                return  "";
            case "newWindow":
                String url = GsonUtil.getStringFromJson(body, "data");
                activity.goWebPage("", url);
                return "";
            case "successTrial":
                activity.runOnUiThread(() -> {
                    BroadcastUtils.sendUpdateMine(activity);
                    activity.finish();
                });
                return "";
            case "toast":
                String msg = GsonUtil.getStringFromJson(body, "data");
                activity.runOnUiThread(() -> activity.toast(msg));
                return "";
        }
        // Reached only when type matched none of the cases above; the subclass decides both the
        // action and the string returned.
        return call(body);
    }

    protected abstract String call(String body);

}
