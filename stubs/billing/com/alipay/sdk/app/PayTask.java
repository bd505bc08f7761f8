// Stand-in for the Alipay payment SDK's PayTask: no payment service can be had here, so every
// order is answered as unpaid ("4000", payment not completed). Call it off the main thread, as
// the real one.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "no payment service here");
        result.put("result", "");
        return result;
    }
}
