/*
 * Backs the goods detail screen and keeps the loaded GoodsDetailBean as shared state. getDetail
 * stores that bean, and getCoupon and goShare read it, so a detail must have loaded before either
 * runs. isShare starts as "0" and becomes "1" once setShare is called. Nothing here resets it, so
 * every later coupon request sends "1". Both getCoupon and isTaobaoLogin branch three ways on the
 * response: success, the need-Taobao-login code which opens the login, and any other error, which
 * goes through the standard error handling. taobaoLogin sends the returned code to the server and
 * treats an authorization failure separately.
 */
package com.zennonor.www.presenter;

import android.os.Bundle;

import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.GoodsDetailBean;
import com.zennonor.www.contract.AllGoodsDetailContract;
import com.zennonor.www.module.home.ShareActivity;
import com.zennonor.www.net.ErrorCode;
import com.zennonor.www.net.HttpType;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

public class AllGoodsDetialPresenter extends BasePresenter implements AllGoodsDetailContract.Presenter {

    private AllGoodsDetailContract.View view;
    /**
     * Null until getDetail succeeds. getCoupon dereferences it, so it depends on an earlier
     * successful load.
     */
    private GoodsDetailBean goodsDetailBean;
    private String isShare = "0";

    public AllGoodsDetialPresenter(IBaseView view) {
        super(view);
        this.view = (AllGoodsDetailContract.View) view;
    }

    @Override
    public void getDetail(String id) {
        RequestParams params = new RequestParams(UrlConfig.URL_GOODS_DETAIL_ALL);
        params.add("id", id);
        startRequest(params, GoodsDetailBean.class, new ResponseListener() {
            @Override
            public void onRefresh(ResultData resultData) {
                if (handlerRequestErr(resultData)) {
                    goodsDetailBean = (GoodsDetailBean) resultData.getResult();
                    view.showDetail(goodsDetailBean);
                }

            }
        });
    }

    @Override
    public void getCoupon() {
        view.showNetDialog();
        RequestParams params = new RequestParams(UrlConfig.URL_GET_COUPON);
        params.setHttpType(HttpType.POST);
        params.add("isShare", isShare);
        params.add("itemid", goodsDetailBean.getItemid());
        startRequest(params, null, new ResponseListener() {
            @Override
            public void onRefresh(ResultData resultData) {
                view.dismissNetDialog();
                // The check passes false so errors are not handled yet. The login-needed code can
                // then take its own path, and only other errors fall through to the one-argument
                // form.
                if (handlerRequestErr(resultData, false)) {
                    String url = (String) resultData.getResult();
                    view.goTaobaoCoupon(url);
                } else if (ErrorCode.ERROR_NEED_TAOBAO_LOGIN.equals(resultData.getC())) {
                    view.goTaobaoLogin();
                } else { // 普通消息通知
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
        // The bean is passed to ShareActivity under the key "KEY_DETIAL", which the receiving
        // screen must use as written.
        bundle.putSerializable("KEY_DETIAL", goodsDetailBean);
        view.goPage(ShareActivity.class,bundle);
    }

    @Override
    public void taobaoLogin(String code) {
        view.showNetDialog();
        RequestParams params = new RequestParams(UrlConfig.URL_TB_LOGIN);
        params.setHttpType(HttpType.POST);
        params.add("code", code);
        startRequest(params, null, new ResponseListener() {
            @Override
            public void onRefresh(ResultData resultData) {
                view.dismissNetDialog();
                // The authorization failure code is checked before handlerRequestErr, so it gets
                // its own dialog built from getI() instead of the generic error path.
                if (ErrorCode.ERROR_TAOBAO_AUTHORIZE_FAILE.equals(resultData.getC())) {
                    view.showAuthorizeFaileDialog(resultData.getI());
                } else if (handlerRequestErr(resultData)) {
                    view.toast("授权成功");
                }
            }
        });
    }

    @Override
    public void isTaobaoLogin() {
        view.showNetDialog();
        RequestParams params = new RequestParams(UrlConfig.URL_IS_NEED_TAOBAO_LOGIN);
        startRequest(params, null, new ResponseListener() {
            @Override
            public void onRefresh(ResultData resultData) {
                view.dismissNetDialog();
                if (handlerRequestErr(resultData, false)) {
                    // A success response here means no Taobao login is required, so it goes
                    // straight to sharing.
                    goShare();
                } else if (ErrorCode.ERROR_NEED_TAOBAO_LOGIN.equals(resultData.getC())) { // 跳转授权页面
                    view.goTaobaoLogin();
                } else { // 普通消息通知
                    handlerRequestErr(resultData);
                }
            }
        });
    }
}
