/*
 * getClassify chains two requests: first the banner list with type 2, then the category list. The
 * category request is issued from inside the banner callback, so banners always resolve before
 * categories are fetched. Each result goes to its own view method.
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

/**
 * Description :拼多多首页
 */
public class PddGoodsPresenter extends BasePresenter implements JdGoodsContract.Presenter {


    JdGoodsContract.View view;

    private List<ClassifyBean> list;

    public PddGoodsPresenter(IBaseView view) {
        super(view);
        this.view = (JdGoodsContract.View) view;
    }

    @Override
    public void getClassify() {
        getBanner();
    }

    private void getBanner() {
        RequestParams param = new RequestParams(UrlConfig.URL_JD_PDD_BANNER);
        param.add("type", "2");//京东 1  拼多多2
        startRequest(param, new TypeToken<List<HomeBannerBean>>() {
        }.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                // This uses the two-argument handlerRequestErr. A rejected banner response just
                // skips showBanner.
                if (handlerRequestErr(data, false)) {
                    List<HomeBannerBean> bannerList = (List<HomeBannerBean>) data.getResult();
                    view.showBanner(bannerList);
                }
                // Called outside the if, so categories are fetched even when the banner request
                // fails.
                getClassifyInfo();
            }
        });
    }

    private void getClassifyInfo() {
        startRequest(new RequestParams(UrlConfig.URL_PDD_CLASSIFY), new TypeToken<List<ClassifyBean>>() {
        }.getType(), new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                if (handlerRequestErr(data)) {
                    list = (List<ClassifyBean>) data.getResult();
                }
                // list stays null until a category response is accepted, and a later rejection
                // keeps the previous list. Either way, showClassify receives that value.
                view.showClassify(list);
            }
        });
    }

}
