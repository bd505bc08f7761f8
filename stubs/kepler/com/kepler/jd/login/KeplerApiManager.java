// Stands in for JD Kepler's KeplerApiManager. JD's app and services can't be had here: init needs
// nothing, and opening a page reports that there is no JD app, so the caller hands the URL to a browser.
package com.kepler.jd.login;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
    /** OpenAppAction statuses: opening started; no JD app, so the page is for a browser. */
    private static final int STATUS_START = 1;
    private static final int STATUS_NO_JD_APP = 3;
    private static final KeplerApiManager WEB_VIEW_SERVICE = new KeplerApiManager();

    public static void asyncInitSdk(Application application, String appKey, String appSecret, AsyncInitListener listener) {
        listener.onSuccess();
    }

    public static KeplerApiManager getWebViewService() {
        return WEB_VIEW_SERVICE;
    }

    public KelperTask openAppWebViewPage(Activity activity, String url, KeplerAttachParameter parameter, OpenAppAction action) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> action.onStatus(STATUS_START, url));
        main.post(() -> action.onStatus(STATUS_NO_JD_APP, url));
        return new KelperTask();
    }
}
