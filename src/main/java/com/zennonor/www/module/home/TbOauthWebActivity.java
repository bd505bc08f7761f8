/*
 * Opens the URL passed in the bundle inside the embedded web view through the AlibcTrade SDK and
 * adds a JavaScript bridge named "jsToNative" to that page. When the page sends a message of type
 * "taobaoCode", its code is stored and the activity closes. The back key, the top-left button and
 * the top-right button also lead to close(), which returns the stored code under "KEY_CODE" with
 * RESULT_OK. Closing before any code arrives returns "-1". In onCreate, getData must run before
 * initView and load, because they read title and url.
 */
package com.zennonor.www.module.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.zennonor.www.R;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.JsToNative;
import com.zennonor.www.utils.Constants;
import com.zennonor.www.utils.GsonUtil;
import com.zennonor.www.view.CustomWebView;

public class TbOauthWebActivity extends BaseActivity implements Constants.JsType {

    @BindView(R.id.wv_common)
    CustomWebView wvCommon;
    private String url, title;
    /**
     * Value returned to the caller when the page never sends a code, so a result of "-1" means no
     * code was received.
     */
    private String code = "-1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        setNoShowSearchDialog();
        getData();
        initView();
        // load() uses wvCommon, so it has to run after initView has bound the views.
        load();
    }

    private void load() {
        //打开外部链接
        AlibcTrade.openByUrl(this, "", url, wvCommon.getmWebView(), new WebViewClient(), new WebChromeClient(), null, null, null, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                toast("打开成功");
            }

            @Override
            public void onFailure(int i, String s) {
                toast("打开失败");
            }
        });
    }

    private void getData() {
        url = getBundleStr("key_web_url");
        title = getBundleStr("key_topbar_title");
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setBlackFontStatus(R.color.white);
        topBar.setTitle(title);
        topBar.setLineVisible(false);
        topBar.setRightImage(R.drawable.ic_close);
        topBar.setRightVisible(true);
        topBar.setVisibility(View.INVISIBLE);
        // Page scripts reach TbOauthJsToNativie under the global name "jsToNative".
        wvCommon.getmWebView().addJavascriptInterface(new TbOauthJsToNativie(this), "jsToNative");
        wvCommon.setTopBar(topBar);
    }

    public class TbOauthJsToNativie extends JsToNative {

        public TbOauthJsToNativie(BaseActivity context) {
            super(context);
        }

        @Override
        protected String call(String json) {
            // Only the "taobaoCode" type has an effect; any other type is ignored and gets an
            // empty string back.
            switch (GsonUtil.getStringFromJson(json, "type")) {
                case "taobaoCode":
                    code = GsonUtil.getStringFromJson(json, "code");
                    // close() is posted to the UI thread so that setResult and finish run there,
                    // whatever thread the bridge call arrives on.
                    runOnUiThread(() -> close());
                    break;
            }
            return "";
        }
    }

    @Override
    public void OnTopLeftClick() {
        close();
    }

    @Override
    public void OnTopRightClick() {
        super.OnTopRightClick();
        close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never steps through the web view's history; it always ends the activity with the
        // current code.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // History and cache are cleared, with disk files included, so later web views do not reuse
        // pages from this session.
        wvCommon.getmWebView().clearHistory();
        wvCommon.getmWebView().clearCache(true);
    }

    @Override
    protected IBasePresenter initPresenter() {
        return null;
    }

    /**
     * Every exit path ends here, and the result is always RESULT_OK, so the caller must check
     * whether KEY_CODE is still "-1".
     */
    private void close() {
        Intent intent = new Intent();
        intent.putExtra("KEY_CODE", code);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
