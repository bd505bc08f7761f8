/*
 * Fetches the category list once and hands it to the bound view. classifyList acts as a cache:
 * once it holds any entry, later calls to loadClassify return without a request.
 */
package com.zennonor.www.presenter;

import com.google.gson.reflect.TypeToken;
import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.ClassifyBean;
import com.zennonor.www.contract.ShippingContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class ShippingPresenter extends BasePresenter implements ShippingContract.Presenter {

    private ShippingContract.View view;

    private List<ClassifyBean> classifyList=new ArrayList<>();

    public ShippingPresenter(IBaseView IBaseView) {
        super(IBaseView);
        this.view= (ShippingContract.View) IBaseView;
    }

    @Override
    public void loadClassify() {
        // A failed or empty response leaves the list empty, so the next call tries the request
        // again.
        if (!classifyList.isEmpty()) {
            return;
        }

        RequestParams params = new RequestParams(UrlConfig.URL_HOME_CLASSIFY);
        startRequest(params, new TypeToken<List<ClassifyBean>>() {
        }.getType(), new ResponseListener() {

            @Override
            public void onRefresh(ResultData resultData) {

                if (handlerRequestErr(resultData)) {
                    List<ClassifyBean> list = (List<ClassifyBean>) resultData.getResult();
                    // A null or empty result adds nothing and leaves the view untouched.
                    if (list==null||list.isEmpty()) return;
                    classifyList.addAll(list);

                    // The view gets the cached list object itself.
                    view.initUi(classifyList);
                }

            }
        });
    }
}
