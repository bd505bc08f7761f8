/*
 * Posts a card number and password to the recharge endpoint, showing the network dialog while the
 * request runs. It tells the view of success only when handlerRequestErr accepts the response.
 */
package com.zennonor.www.presenter;

import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.contract.RechargeContract;
import com.zennonor.www.net.HttpType;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

public class RechargePresenter extends BasePresenter implements RechargeContract.Presenter {
    RechargeContract.View view;
    public RechargePresenter(IBaseView view) {
        super(view);
        this.view= (RechargeContract.View) view;
    }

    @Override
    public void recharge(String cardNum,String password) {
        view.showNetDialog();
        RequestParams params=new RequestParams(UrlConfig.URL_RECHARGE);
        params.setHttpType(HttpType.POST);
        params.add("cardNumber",cardNum);
        params.add("password",password);
        startRequest(params,null, new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                view.dismissNetDialog();
                // When handlerRequestErr returns false, the dialog is dismissed and nothing else
                // happens, so rechargeSuccess is not called.
                if(handlerRequestErr(data)) {
                    view.rechargeSuccess();
                }
            }
        });
    }
}
