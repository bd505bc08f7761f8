/*
 * Loads the detail of one goods item, then uses that loaded bean for two follow-up actions:
 * fetching a coupon link and opening the share page. getDetail has to succeed before getCoupon or
 * goShare, because both read goodsDetailBean, which stays null until then. setShare switches the
 * isShare flag from "0" to "1" for every later coupon request, and nothing here switches it back.
 */
package com.zennonor.www.presenter;

import android.os.Bundle;

import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.GoodsDetailBean;
import com.zennonor.www.contract.JDGoodsDetailContract;
import com.zennonor.www.module.home.JDShareActivity;
import com.zennonor.www.net.HttpType;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

public class JDGoodsDetailPresenter extends BasePresenter implements JDGoodsDetailContract.Presenter {

    JDGoodsDetailContract.View view;
    private GoodsDetailBean goodsDetailBean;
    private String isShare="0";

    public JDGoodsDetailPresenter(IBaseView view) {
        super(view);
        this.view=(JDGoodsDetailContract.View)view;
    }
    @Override
    public void getDetail(String id) {
        RequestParams params=new RequestParams(UrlConfig.URL_JD_GOODS_DETAIL);
        params.add("id", id);
        startRequest(params, GoodsDetailBean.class, new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                if(handlerRequestErr(data)){
                    goodsDetailBean=(GoodsDetailBean) data.getResult();
                    view.showDetail(goodsDetailBean);
                }
            }
        });
    }

    @Override
    public void getCoupon() {
        view.showNetDialog();
        RequestParams params=new RequestParams(UrlConfig.URL_JD_GET_COUPON);
        params.setHttpType(HttpType.POST);
        params.add("isShare", isShare);
        // This line throws NullPointerException if getCoupon runs before a successful getDetail.
        params.add("itemid", goodsDetailBean.getItemid());
        startRequest(params, null, new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                view.dismissNetDialog();
                // The two-argument check with false runs first. When it returns false, the
                // one-argument check runs on the same response.
                if(handlerRequestErr(data,false)){
                    String getUrl=(String)data.getResult();
                    view.goJDCoupon(getUrl);
                }else{
                    handlerRequestErr(data);
                }

            }
        });
    }

    @Override
    public void setShare() {
        isShare="1";
    }

    @Override
    public void goShare() {
        Bundle bundle=new Bundle();
        // The bean is stored under the key "KEY_DETIAL", spelled exactly this way, so the share
        // page has to read that same key.
        bundle.putSerializable("KEY_DETIAL", goodsDetailBean);
        view.goPage(JDShareActivity.class, bundle);
    }

}
