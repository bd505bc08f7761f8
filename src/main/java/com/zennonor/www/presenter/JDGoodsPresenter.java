/*
 * Loads the banner and then the category list, chaining the two requests so that the category
 * request starts only after the banner response arrives. getClassify is the only entry point, and
 * both steps are private helpers.
 */
package com.zennonor.www.presenter;

import com.google.gson.reflect.TypeToken;
import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.ClassifyBean;
import com.zennonor.www.bean.HomeBannerBean;
import com.zennonor.www.contract.JdGoodsContract;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

import java.util.List;

public class JDGoodsPresenter extends BasePresenter implements JdGoodsContract.Presenter {

    JdGoodsContract.View view;
    private List<ClassifyBean>list;

    public JDGoodsPresenter(IBaseView view) {
        super(view);
        this.view=(JdGoodsContract.View)view;
    }

    @Override
    public void getClassify() {
        getBanner();
    }

    private void getBanner(){
        RequestParams params=new RequestParams(UrlConfig.URL_JD_PDD_BANNER);
        params.add("type", "1");
        startRequest(params, new TypeToken<List<HomeBannerBean>>(){}.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                // A failed banner response skips only showBanner. getClassifyInfo still runs
                // either way.
                if(handlerRequestErr(data,false)){
                    List<HomeBannerBean> result=(List<HomeBannerBean>) data.getResult();
                    view.showBanner(result);
                }
                getClassifyInfo();
            }
        });

    }

    private void getClassifyInfo(){
        RequestParams params=new RequestParams(UrlConfig.URL_JD_CLASSIFY);
        startRequest(params, new TypeToken<List<ClassifyBean>>(){}.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                if(handlerRequestErr(data)){
                    // On failure the list field keeps its previous value. showClassify then
                    // receives the last successful list, or null if no request has succeeded yet.
                    JDGoodsPresenter.this.list =(List<ClassifyBean>) data.getResult();
                }
                view.showClassify(JDGoodsPresenter.this.list);
            }
        });
    }

}
