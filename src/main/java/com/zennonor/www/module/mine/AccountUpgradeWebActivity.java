/*
 * onCreate sets the web layout and loads the key_web_url extra into wvCommon. That call relies on
 * initView having already found the view and attached the jsToNative bridge. Pay requests go from
 * the page to UpgradeJsToNative.call and then presenter.getOrderInfo; pay takes an order string,
 * runs the payment and finishes the screen on success. Image requests go from call to the picker,
 * then onActivityResult, presenter.uploadImg and finally uploadSuccess.
 */
package com.zennonor.www.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alipay.sdk.app.PayTask;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zennonor.www.R;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.JsToNative;
import com.zennonor.www.contract.AccountUpgradeContract;
import com.zennonor.www.presenter.AccountUpgradePresenter;
import com.zennonor.www.utils.BroadcastUtils;
import com.zennonor.www.utils.GsonUtil;
import com.zennonor.www.view.CustomWebView;

import java.util.ArrayList;

/**
 * The business upgrade application page (key_web_url). Its JS bridge asks for an order ("pay",
 * apply type in "data") and for an image ("uploadImg"): the picked image is compressed and
 * uploaded by AccountUpgradePresenter, and its URL handed back to the page's uploadSuccess(url).
 */
public class AccountUpgradeWebActivity extends BaseActivity implements AccountUpgradeContract.View {
    /**
     * Tags the picker launch so that onActivityResult handles only its own result.
     */
    private static final int REQUEST_CODE_SELECT = 100;
    private CustomWebView wvCommon;
    private AccountUpgradePresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        wvCommon.getmWebView().loadUrl(getBundleStr("key_web_url"));
    }

    @Override
    protected void initView() {
        setBlackFontStatus(R.color.white);
        wvCommon = findViewById(R.id.wv_common);
        wvCommon.setTopBar(topBar);
        wvCommon.getmWebView().addJavascriptInterface(new UpgradeJsToNative(this), "jsToNative");
    }

    @Override
    protected IBasePresenter initPresenter() {
        presenter = new AccountUpgradePresenter(this);
        return presenter;
    }

    @Override
    public void pay(String orderInfo) {
        // payV2 blocks until the payment flow ends, so it runs off the main thread and the result
        // is handled back on the UI thread.
        new Thread(() -> {
            String status = new PayTask(this).payV2(orderInfo, true).get("resultStatus");
            runOnUiThread(() -> {
                // Only "9000" counts as paid. Any other status, including null when the result map
                // lacks resultStatus, shows the not-finished toast and keeps the page open.
                if ("9000".equals(status)) {
                    toast("支付成功");
                    BroadcastUtils.sendUpdateMine(this);
                    finish();
                } else {
                    toast("支付未完成");
                }
            });
        }).start();
    }

    @Override
    public void uploadSuccess(String path) {
        // Calls the page's uploadSuccess function with the path as a single-quoted string
        // argument; the null callback discards the script's return value.
        wvCommon.getmWebView().evaluateJavascript("uploadSuccess('" + path + "')", null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT && resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // Only the first picked image is uploaded, matching the select limit of 1 set before
            // the picker opened.
            presenter.uploadImg(this, images.get(0).path);
        }
    }

    class UpgradeJsToNative extends JsToNative {

        UpgradeJsToNative(BaseActivity activity) {
            super(activity);
        }

        @Override
        protected String call(String body) {
            switch (GsonUtil.getStringFromJson(body, "type")) {
                case "pay":
                    String applyType = GsonUtil.getStringFromJson(body, "data");
                    runOnUiThread(() -> presenter.getOrderInfo(applyType));
                    break;
                case "uploadImg":
                    runOnUiThread(() -> {
                        ImagePicker.getInstance().setSelectLimit(1);
                        startActivityForResult(new Intent(AccountUpgradeWebActivity.this, ImageGridActivity.class), REQUEST_CODE_SELECT);
                    });
                    break;
            }
            return "";
        }
    }
}
