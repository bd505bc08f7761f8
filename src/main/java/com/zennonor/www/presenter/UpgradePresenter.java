/*
 * Requests payment order information for an apply type and passes the server's result to the view
 * as a string. A progress dialog is shown before the request and dismissed first in the callback,
 * whether or not the request succeeded.
 */
package com.zennonor.www.presenter;

import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.contract.UpgradeContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

public class UpgradePresenter extends BasePresenter implements UpgradeContract.Prensenter {


    UpgradeContract.View view;
    public UpgradePresenter(IBaseView presenterView) {
        super(presenterView);
        this.view = (UpgradeContract.View)presenterView;
    }


    @Override
    public void getOrderInfo(String type) {
        view.showNetDialog();
        RequestParams params = new RequestParams(UrlConfig.URL_GET_AILPAY_PAY_INFO);
        params.add("applyType",type);
        // No result type is passed here; the result reaches view.pay only through toString.
        startRequest(params, null,new ResponseListener(){

            @Override
            public void onRefresh(ResultData resultData) {

                view.dismissNetDialog();
                if (handlerRequestErr(resultData)) {
                    view.pay(resultData.getResult().toString());
                }
            }
        });
    }
}
