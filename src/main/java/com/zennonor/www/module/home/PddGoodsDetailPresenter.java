/*
 * Loads one goods item by id, keeps the result in goodsDetailBean and reports it to the view.
 * getCoupon and goShare read that cached bean, so they need getDetail to have succeeded first.
 * setShare, called after a successful share, switches the isShare value sent with later coupon
 * requests from "0" to "1".
 */
package com.zennonor.www.module.home;

import android.os.Bundle;

import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.GoodsDetailBean;
import com.zennonor.www.contract.JDGoodsDetailContract;
import com.zennonor.www.net.HttpType;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

public class PddGoodsDetailPresenter extends BasePresenter implements JDGoodsDetailContract.Presenter {

    JDGoodsDetailContract.View view;
    private GoodsDetailBean goodsDetailBean;
    /**
     * Starts at "0" and changes only to "1", in setShare; it is not reset when the activity
     * closes.
     */
    private String isShare = "0";

    public PddGoodsDetailPresenter(IBaseView view) {
        super(view);
        this.view = (JDGoodsDetailContract.View) view;
    }

    @Override
    public void getDetail(String id) {
        RequestParams params = new RequestParams(UrlConfig.URL_PDD_GOODS_DETAIL);
        params.add("id", id);
        startRequest(params, GoodsDetailBean.class, new ResponseListener() {
            @Override
            public void onRefresh(ResultData resultData) {
                if (handlerRequestErr(resultData)) {
                    // Cached so that getCoupon and goShare can use it later.
                    goodsDetailBean = (GoodsDetailBean) resultData.getResult();
                    view.showDetail(goodsDetailBean);
                }
            }
        });
    }

    @Override
    public void getCoupon() {
        view.showNetDialog();
        RequestParams params = new RequestParams(UrlConfig.URL_PDD_GET_COUPON);
        params.setHttpType(HttpType.POST);
        params.add("isShare", isShare);
        params.add("itemid", goodsDetailBean.getItemid());
        startRequest(params, null, new ResponseListener() {
            @Override
            public void onRefresh(ResultData resultData) {
                view.dismissNetDialog();
                // The two-argument check is tried first; if it fails, the one-argument form that
                // getDetail uses runs on the same result.
                if (handlerRequestErr(resultData, false)) {
                    String url = (String) resultData.getResult();
                    view.goJDCoupon(url);
                } else {
                    handlerRequestErr(resultData);
                }
            }
        });
    }

    @Override
    public void setShare() {
        isShare = "1";
    }

    @Override
    public void goShare() {
        Bundle bundle = new Bundle();
        // The share page must read the bean under this exact key, spelled as written.
        bundle.putSerializable("KEY_DETIAL", goodsDetailBean);
        view.goPage(PddShareActivity.class, bundle);
    }


}
