/*
 * Backs the goods detail screen: getDetail fetches the item and keeps it in goodsDetailBean.
 * getCoupon reads the item id from it and goShare puts it in the bundle for ShareActivity, so both
 * expect a successful getDetail first. Coupon requests carry the isShare flag, which setShare
 * switches to "1" for the rest of this presenter's life. getCoupon and isTaobaoLogin send the view
 * to login on the need-login error code instead of the general error handling, and taobaoLogin
 * posts the code obtained from that login.
 */
package com.zennonor.www.presenter;

import android.os.Bundle;

import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.GoodsDetailBean;
import com.zennonor.www.contract.GoodsDetailContract;
import com.zennonor.www.module.home.ShareActivity;
import com.zennonor.www.net.ErrorCode;
import com.zennonor.www.net.HttpType;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;

/**
 * 商品详情的逻辑处理
 */

public class GoodsDetailPresenter extends BasePresenter implements GoodsDetailContract.Presenter {

    private GoodsDetailContract.View view;
    private GoodsDetailBean goodsDetailBean;
    private String isShare="0";//进入优惠券页面时，此优惠券证明是否是分享而来，0否优惠券，1分享优惠券，默认点击优惠券


    public GoodsDetailPresenter(IBaseView view) {
        super(view);
        this.view=(GoodsDetailContract.View)view;
    }

    @Override
    public void getDetail(String id) {
        RequestParams params=new RequestParams(UrlConfig.URL_GOODS_DETAIL);
        params.add("id",id);
        startRequest(params, GoodsDetailBean.class, new ResponseListener() {
            @Override
            public void onRefresh(ResultData result) {
                if (handlerRequestErr(result)){
                    // The fetched detail is stored before the view shows it, because the later
                    // coupon and share calls read it.
                    goodsDetailBean=(GoodsDetailBean)result.getResult();
                    view.showDetail(goodsDetailBean);
                }

            }
        });
    }

    @Override
    public void getCoupon() {
        view.showNetDialog();
        RequestParams params=new RequestParams(UrlConfig.URL_GET_COUPON);
        params.setHttpType(HttpType.POST);
        params.add("isShare",isShare);
        params.add("itemid",goodsDetailBean.getItemid());//itemid
        startRequest(params, null, new ResponseListener() {
            @Override
            public void onRefresh(ResultData result) {
                view.dismissNetDialog();
                // Checked with the two-argument form first so the need-login code can be routed
                // separately; any other failure then goes through the one-argument
                // handlerRequestErr.
                if(handlerRequestErr(result,false)){
                    String link=(String)result.getResult();
                    view.goTaobaoCoupon(link);
                }else{
                    if (ErrorCode.ERROR_NEED_TAOBAO_LOGIN.equals(result.getC())) {
                            view.goTaobaoLogin();
                    }else{
                        handlerRequestErr(result);
                    }
                }
            }
        });
    }

    @Override
    public void setShare() {
        // Never reset to "0" within this presenter, so every later coupon request is sent with
        // isShare "1".
        isShare="1";
    }

    @Override
    public void goShare() {
        Bundle bundle=new Bundle();
        bundle.putSerializable("KEY_DETIAL",goodsDetailBean);
        view.goPage(ShareActivity.class,bundle);
    }

    @Override
    public void taobaoLogin(String code) {
        view.showNetDialog();
        RequestParams params=new RequestParams(UrlConfig.URL_TB_LOGIN);
        params.setHttpType(HttpType.POST);
        params.add("code",code);
        startRequest(params, null, new ResponseListener() {
            @Override
            public void onRefresh(ResultData result) {
                view.dismissNetDialog();
                // This code is tested before handlerRequestErr, so it shows the dialog with
                // result.getI() and never reaches the general error handling.
                if (ErrorCode.ERROR_TAOBAO_AUTHORIZE_FAILE.equals(result.getC())) {//如果已经授权，提示解绑弹窗
                    view.showAuthorizeFaileDialog(result.getI());
                }else{
                    if(handlerRequestErr(result)){
                        view.toast("授权成功");
                    }
                }
            }
        });
    }

    @Override
    public void isTaobaoLogin() {
        view.showNetDialog();
        RequestParams params=new RequestParams(UrlConfig.URL_IS_NEED_TAOBAO_LOGIN);
        startRequest(params, null, new ResponseListener() {
            @Override
            public void onRefresh(ResultData result) {
                view.dismissNetDialog();
                // An accepted result opens the share page directly, building the bundle from the
                // detail fetched earlier.
                if(handlerRequestErr(result,false)){
                    goShare();
                }else{
                    if (ErrorCode.ERROR_NEED_TAOBAO_LOGIN.equals(result.getC())) {
                            view.goTaobaoLogin();
                    }else{
                        handlerRequestErr(result);
                    }
                }
            }
        });
    }
}
