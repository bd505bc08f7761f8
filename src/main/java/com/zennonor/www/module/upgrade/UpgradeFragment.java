/*
 * Hosts a web page and turns the page's payment requests into an Alipay payment. The page script
 * calls the bridge; a "pay" message makes UpgradePresenter fetch order info for the apply type.
 * The presenter hands that order back through pay, which runs PayTask and reports the outcome. The
 * page URL comes from the "bundle_url" argument, which must be set before the view is created.
 */
package com.zennonor.www.module.upgrade;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.sdk.app.PayTask;
import com.zennonor.www.R;
import com.zennonor.www.base.BaseActivity;
import com.zennonor.www.base.BaseFragment;
import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.JsToNative;
import com.zennonor.www.contract.UpgradeContract;
import com.zennonor.www.presenter.UpgradePresenter;
import com.zennonor.www.utils.BroadcastUtils;
import com.zennonor.www.utils.GsonUtil;
import com.zennonor.www.view.CustomWebView;

/**
 * MainActivity's upgrade tab: the membership page from the argument "bundle_url". The page asks
 * for an order through the JS bridge ("pay" with the apply type in "data"); the order goes to
 * UpgradePresenter and then to the payment service.
 */
public class UpgradeFragment extends BaseFragment implements UpgradeContract.View {
    private CustomWebView wvCommon;
    private UpgradePresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_common_web, null);
        initView(view);
        return view;
    }

    @Override
    protected void initView(View view) {
        wvCommon = view.findViewById(R.id.wv_common);
        // "jsToNative" is the object name the page script calls, and the bridge needs the hosting
        // activity as a BaseActivity.
        wvCommon.getmWebView().addJavascriptInterface(new UpgradeJsToNative((BaseActivity) getActivity()), "jsToNative");
        wvCommon.getmWebView().loadUrl(getArguments().getString("bundle_url"));
    }

    @Override
    protected IBasePresenter initPresenter() {
        presenter = new UpgradePresenter(this);
        return presenter;
    }

    /**
     * The signed-in user changed: the page shows that user's state, so it loads again.
     */
    public void refreshUi() {
        // wvCommon is null until the view has been created, so a refresh before then does nothing.
        if (wvCommon != null) {
            wvCommon.getmWebView().reload();
        }
    }

    @Override
    public void pay(String orderInfo) {
        // payV2 blocks until the payment UI returns, so it runs off the main thread. The toast and
        // the broadcast are posted back to the UI thread.
        new Thread(() -> {
            String status = new PayTask(getActivity()).payV2(orderInfo, true).get("resultStatus");
            getActivity().runOnUiThread(() -> {
                // Only a resultStatus of "9000" counts as success. Any other status, or a missing
                // one, reports the payment as not completed.
                if ("9000".equals(status)) {
                    toast("支付成功");
                    // Tells MainActivity to refresh the user-info screens after a successful
                    // payment, this upgrade page included.
                    BroadcastUtils.sendUpdateMine(getActivity());
                } else {
                    toast("支付未完成");
                }
            });
        }).start();
    }

    class UpgradeJsToNative extends JsToNative {

        UpgradeJsToNative(BaseActivity activity) {
            super(activity);
        }

        @Override
        protected String call(String body) {
            // Only "pay" messages are acted on, and every call returns an empty string to the
            // page. The presenter is driven from the UI thread, not from the thread that delivered
            // the bridge call.
            if ("pay".equals(GsonUtil.getStringFromJson(body, "type"))) {
                String applyType = GsonUtil.getStringFromJson(body, "data");
                getActivity().runOnUiThread(() -> presenter.getOrderInfo(applyType));
            }
            return "";
        }
    }
}
