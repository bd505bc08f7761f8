/*
 * Loads withdrawal account information and submits withdrawal requests. getWithdrawInfo fetches a
 * WithdrawInfoBean and shows it. withdraw posts the name, account and amount, shows a progress
 * dialog while the request runs and tells the view on success.
 */
package com.zennonor.www.presenter;

import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.WithdrawInfoBean;
import com.zennonor.www.contract.WithdrawContract;
import com.zennonor.www.net.HttpType;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

public class WithdrawPresenter extends BasePresenter implements WithdrawContract.Presenter {

    WithdrawContract.View view;
    public WithdrawPresenter(IBaseView presenterView) {
        super(presenterView);
        this.view = (WithdrawContract.View) presenterView;
    }


    @Override
    public void getWithdrawInfo() {
        RequestParams params = new RequestParams(UrlConfig.URL_WITHDRAW_INFO);
        startRequest(params,WithdrawInfoBean.class,new ResponseListener(){
            @Override
            public void onRefresh(ResultData resultData) {
                if (handlerRequestErr(resultData)) {
                    WithdrawInfoBean info = (WithdrawInfoBean) resultData.getResult();
                    view.showWithdrawUi(info);
                }
            }
        });
    }

    @Override
    public void withdraw(String name, String weixin, String money) {
        view.showNetDialog();
        RequestParams params = new RequestParams(UrlConfig.URL_WITHDRAW);
        // The submission is sent as POST, while the info request sets no HTTP type.
        params.setHttpType(HttpType.POST);
        params.add("name",name);
        // The weixin argument is sent as the accountNumber field.
        params.add("accountNumber",weixin);
        params.add("money",money);
        startRequest(params,null,new ResponseListener() {
            @Override
            public void onRefresh(ResultData resultData) {
                // The dialog is dismissed before the error check, so it also closes on failure.
                view.dismissNetDialog();
                if (handlerRequestErr(resultData)) {
                    view.withdrawSuccess();
                }
            }
        });
    }
}
