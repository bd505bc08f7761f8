/*
 * Loads the banner category list for the activity, once per presenter instance. A successful,
 * non-empty response is cached in classifyList and handed to the view's initUi.
 */
package com.zennonor.www.presenter;

import com.google.gson.reflect.TypeToken;
import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.ClassifyBean;
import com.zennonor.www.contract.BannerClassifyActivityContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;

public class BannerClassifyListActivityPresenter extends BasePresenter implements BannerClassifyActivityContract.Presenter {

    private List<ClassifyBean> classifyList = new ArrayList<>();

    private BannerClassifyActivityContract.View view;

    public BannerClassifyListActivityPresenter(IBaseView view) {
        super(view);
        this.view = (BannerClassifyActivityContract.View) view;
    }

    @Override
    public void loadClassify() {
        // A filled cache skips the request, so repeated calls do not duplicate entries.
        if (!classifyList.isEmpty())
            return;
        RequestParams requestParams = new RequestParams(UrlConfig.URL_HOME_CLASSIFY);
        startRequest(requestParams, new TypeToken<List<ClassifyBean>>() {
        }.getType(), resultData -> {
            if (handlerRequestErr(resultData)) {
                List<ClassifyBean> result = (List<ClassifyBean>) resultData.getResult();
                // A null or empty result leaves the cache empty and skips initUi, so the next call
                // tries again.
                if (result == null || result.isEmpty())
                    return;
                classifyList.addAll(result);
                view.initUi(classifyList);
            }
        });
    }
}
