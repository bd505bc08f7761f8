/*
 * Handles OkHttp callbacks by turning a failed call or a JSON response body into a ResultData.
 * Both onFailure and onResponse end in onData, which wraps the listener and data in a map. onData
 * posts that map to one static main-looper Handler, which calls onRefresh on the main thread. The
 * Type given to the constructor decides whether "result" is parsed by Gson or kept as its raw JSON
 * text.
 */
package com.zennonor.www.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.zennonor.www.utils.GsonUtil;
import com.zennonor.www.utils.LogUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class MyHandler extends BaseHandler implements Callback {
    private static final int REFRESH = 1;

    /**
     * This Handler is static and bound to the main looper, so every instance shares it and
     * onRefresh runs on the main thread, whichever thread delivered the network callback.
     */
    protected static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESH) {
                // The keys read here must match the ones onData puts.
                Map<String, Object> map = (Map<String, Object>) msg.obj;
                ResponseListener mListener = (ResponseListener) map.get("listener");
                ResultData data = (ResultData) map.get("data");
                mListener.onRefresh(data);
            }
        }
    };

    public Handler getHandler() {
        return handler;
    }

    /**
     * When this is null, "result" is stored as its raw text and not converted.
     */
    private Type type;// 回掉类型

    public MyHandler(Type type) {
        this.type = type;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Logging happens before the cancel check, so a cancelled call's error is still logged but
        // never delivered.
        LogUtils.e(e);
        if (isCancel())
            return;
        ResultData data = new ResultData();
        // The exception class picks the code, for example a SocketTimeoutException gives "-103".
        data.setC( getErrCode(e));
        onData(data);
    }

    @Override
    public void onResponse(Call call, Response response2) throws IOException {
        if (isCancel())
            return;
        // A body read failure is delivered as a failure of the call, with its network error code.
        String result;
        try {
            result = response2.body().string();
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        ResultData data = new ResultData();
        try {
            LogUtils.e("\n返回数据::" + "\nHTTP_CODE:" + response2.code()
                    + "\n返回json:" + result);
            // A body that is not a JSON object throws here, and the catch below marks the data as
            // JSON_ERR.
            JSONObject response = new JSONObject(result);
            // optString gives "" for a missing key, so c and i are never null.
            String c = response.optString("c");
            String i = response.optString("i");

            // A missing or non-numeric total becomes 0.
            data.setTotal(response.optInt("total"));
            data.setC( c);
            data.setI( i);
            // With interception on, a c of "1" is delivered at once with only c, i and total set,
            // so i skips the normalisation below.
            if (this.isIntercept && "1".equals(c)) {
                onData(data);
                return;
            } else {
                // An absent or literal "null" i becomes "", so listeners can show it without a
                // null check.
                if (TextUtils.isEmpty(data.getI()) || data.getI().equals("null"))
                    data.setI( "");
                // getString also returns nested objects and arrays as their JSON text, which is
                // what Gson parses below.
                if (response.has("result") && !TextUtils.isEmpty(response.getString("result"))) {
                    if (type != null) {
                        // A JSON null reads back as the string "null", and the result is then left
                        // unset.
                        if (!"null".equals(response.getString("result")))
                            data.setResult( GsonUtil.fromJson(
                                    response.getString("result"), type));
                    } else
                        data.setResult( response.getString("result"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a Gson mismatch with the Type, replaces c with JSON_ERR.
            // Values set before the failure stay set.
            data.setC( ErrorCode.JSON_ERR);
        }
        // Reached on every path except interception and a failed body read, which have already
        // delivered or handed off.
        onData(data);
    }

    protected void onData(ResultData data) {
        // Without a listener, the result is dropped and no message is posted.
        if (listener != null) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("listener", listener);
            map.put("data", data);
            map.put("call", call);
            handler.sendMessage(handler.obtainMessage(REFRESH, map));
        }
    }

    /**
     * ConnectException is a SocketException, so both give CONNECT_ERR. Timeouts and unknown hosts
     * are not SocketExceptions, and they map to their own codes. Any other Throwable gives
     * SYSTEM_ERR.
     */
    public String getErrCode(Throwable e) {
        if (e instanceof SocketTimeoutException)
            return ErrorCode.SOCKET_TIME_OUT;
        else if (e instanceof UnknownHostException)
            return ErrorCode.UNKNOW_HOST_ERR;
        else if ( e instanceof ConnectException)
            return ErrorCode.CONNECT_ERR;
        else if (e instanceof SocketException)
            return ErrorCode.CONNECT_ERR;
        else
            return ErrorCode.SYSTEM_ERR;
    }
}
