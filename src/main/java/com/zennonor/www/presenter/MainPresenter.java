/*
 * Fetches the main-screen dialog content each time getDialogData is called. It hands the view
 * either the parsed MainDialogBean or an error signal, and a Gson TypeToken fixes the type the
 * response is parsed into.
 */
package com.zennonor.www.presenter;

import com.google.gson.reflect.TypeToken;
import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.MainDialogBean;
import com.zennonor.www.contract.MainContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

public class MainPresenter extends BasePresenter implements MainContract.Presenter {

    private MainContract.View view;

    public MainPresenter(IBaseView view) {
        super(view);
        this.view = (MainContract.View) view;
    }


    @Override
    public void getDialogData() {
        startRequest(new RequestParams(UrlConfig.URL_MAIN_DIALOG), new TypeToken<MainDialogBean>() {
        }.getType(), data -> {
            // Exactly one of the two view callbacks runs for each response, so the view always
            // hears back whether or not the request was accepted.
            if (handlerRequestErr(data)) {
                MainDialogBean result = (MainDialogBean) data.getResult();
                view.onMainDialogSuccess(result);
            } else {
                view.onMainDialogError();
            }
        });
    }


}
