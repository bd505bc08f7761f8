package com.zennonor.www.base;

import android.text.TextUtils;

import com.zennonor.www.net.BaseHandler;
import com.zennonor.www.net.ErrorCode;
import com.zennonor.www.net.MyHandler;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.utils.UserUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Sends a presenter's requests and checks the replies. Results reach the listener on the main
 * thread; once the page has gone (cancelRequests) pending results are dropped.
 */
public abstract class BasePresenter implements IBasePresenter {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    private IBaseView baseView;
    private final List<BaseHandler> handlers = new ArrayList<>();

    public BasePresenter(IBaseView view) {
        this.baseView = view;
    }

    /**
     * type is the class or TypeToken type the result is parsed into, or null to keep the raw
     * String. listener may be null.
     */
    protected void startRequest(RequestParams params, Type type, ResponseListener listener) {
        MyHandler handler = new MyHandler(type);
        handler.setListener(data -> {
            synchronized (handlers) {
                handlers.remove(handler);
            }
            if (listener != null && !handler.isCancel()) {
                listener.onRefresh(data);
            }
        });
        Call call = CLIENT.newCall(buildRequest(params));
        handler.setCall(call);
        synchronized (handlers) {
            handlers.add(handler);
        }
        call.enqueue(handler);
    }

    private static Request buildRequest(RequestParams params) {
        Request.Builder builder = new Request.Builder();
        Map<String, String> map = params.getParams();
        switch (params.getHttpType()) {
            case POST:
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
                builder.url(params.getUrl()).post(form.build());
                break;
            case POSTJSON:
                builder.url(params.getUrl()).post(RequestBody.create(JSON, new JSONObject(map).toString()));
                break;
            case UPLOAD:
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    multipart.addFormDataPart(params.getFormName(), entry.getKey(),
                            RequestBody.create(STREAM, new File(entry.getValue())));
                }
                builder.url(params.getUrl()).post(multipart.build());
                break;
            default:
                HttpUrl.Builder url = HttpUrl.parse(params.getUrl()).newBuilder();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    url.addQueryParameter(entry.getKey(), entry.getValue());
                }
                builder.url(url.build());
                break;
        }
        String token = UserUtils.getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        return builder.build();
    }

    /**
     * Drops the results of every request still pending; the page calls it when it goes away.
     */
    void cancelRequests() {
        synchronized (handlers) {
            for (BaseHandler handler : handlers) {
                handler.cancel();
            }
            handlers.clear();
        }
    }

    /**
     * True iff the reply succeeded. Otherwise the user is told why: the login-expired dialog for
     * ERROR_LOGIN_AGAIN, a network message for the local (negative) codes, else the server's
     * message.
     */
    protected boolean handlerRequestErr(ResultData data) {
        return handlerRequestErr(data, true);
    }

    /**
     * With showToast false it only answers, and the caller looks at getC() itself.
     */
    protected boolean handlerRequestErr(ResultData data, boolean showToast) {
        String c = data.getC();
        if (ErrorCode.SUCCESS.equals(c)) {
            return true;
        }
        if (!showToast || !(baseView instanceof IBaseViewFragment)) {
            return false;
        }
        IBaseViewFragment page = (IBaseViewFragment) baseView;
        if (ErrorCode.ERROR_LOGIN_AGAIN.equals(c)) {
            page.showLoginErrDialog();
            return false;
        }
        String msg = data.getI();
        switch (c) {
            case ErrorCode.SOCKET_TIME_OUT:
                msg = "网络连接超时，请稍后重试";
                break;
            case ErrorCode.CONNECT_ERR:
            case ErrorCode.UNKNOW_HOST_ERR:
                msg = "网络连接失败，请检查网络";
                break;
            case ErrorCode.JSON_ERR:
                msg = "数据解析异常";
                break;
            case ErrorCode.SYSTEM_ERR:
                msg = "网络异常，请稍后重试";
                break;
        }
        if (!TextUtils.isEmpty(msg)) {
            page.toast(msg);
        }
        return false;
    }
}
