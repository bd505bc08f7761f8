/*
 * Loads the first-level category list for the home screen in one request on each refresh call. It
 * hands the list to initUi, or calls loadError when the response is rejected.
 */
package com.zennonor.www.presenter;

import com.google.gson.reflect.TypeToken;
import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.ClassifyBean;
import com.zennonor.www.bean.HomeBannerBean;
import com.zennonor.www.contract.HomeContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页本地分类的逻辑处理
 */
public class HomePresenter extends BasePresenter implements HomeContract.Presenter {

    private List<HomeBannerBean> bannerBeanList=new ArrayList<>();
    private HomeContract.View view;

    public HomePresenter(IBaseView view) {
        super(view);
        this.view=(HomeContract.View)view;
    }

    @Override
    public void refresh() {
        getBanner();
    }

    //获取一级分类
    private void getBanner() {
        RequestParams params=new RequestParams(UrlConfig.URL_HOME_CLASSIFY);
        startRequest(params, new TypeToken<List<ClassifyBean>>(){}.getType(), result -> {
            // On every response the view receives either the category list or an error signal,
            // never both and never neither.
            if(handlerRequestErr(result)){
                List<ClassifyBean> list=(List<ClassifyBean>)result.getResult();
                view.initUi(list);
            }else{
                view.loadError();
            }
        });
    }
}
