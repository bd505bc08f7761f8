/*
 * Screen that the WeChat SDK opens with a result. onCreate passes the launching intent to
 * IWXAPI.handleIntent, which dispatches it to this handler, and then closes the activity. A
 * successful login sends its auth code as a local broadcast. Every response that is not a login
 * response is passed on through BroadcastUtils.sendShareWxCode with its error code.
 */
package com.zennonor.www.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zennonor.www.utils.BroadcastUtils;

/**
 * WeChat's callback screen: a login's auth code goes out as com.zennonor.www.login_wx_result
 * (String KEY_CODE), a share's result as com.zennonor.www.share_wx_result (int KEY_CODE).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.handleIntent(getIntent(), this);
        // The activity finishes right after handling the intent, so it never shows a screen of its
        // own.
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // A failed or cancelled login sends no broadcast, so login receivers hear nothing in
            // that case.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Intent intent = new Intent("com.zennonor.www.login_wx_result");
                intent.putExtra("KEY_CODE", ((SendAuth.Resp) resp).code);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
        } else {
            // The share result is reported with its error code whether it succeeded or not.
            BroadcastUtils.sendShareWxCode(this, resp.errCode);
        }
    }
}
