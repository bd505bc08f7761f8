/*
 * Handles phone verification in one of two modes fixed at construction: plain phone login, or
 * binding a phone to an account whose profile is held in bean. getVerify requests a code whose
 * type depends on the mode. login then sends the phone and code to either the login or the bind
 * endpoint. Both paths save the returned user info and notify the view on success. Every request
 * shows a busy dialog and dismisses it when the response arrives.
 */
package com.zennonor.www.presenter;

import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.UserInfoBean;
import com.zennonor.www.contract.LoginContract;
import com.zennonor.www.net.HttpType;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;
import com.zennonor.www.utils.UserUtils;
import com.zennonor.www.utils.cache.ShareData;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {
    /**
     * These two values are sent as the type of the verify-code request. Which one goes out depends
     * only on isBind.
     */
    private final String TYPE_LOGIN_REGISTER="1";
    private final String TYPE_LOGIN_BIND="3";
    private LoginContract.View view;
    private boolean isBind;
    /**
     * bean is read only in bind mode, where each of its profile fields is copied into the bind
     * request. It therefore has to be non-null whenever isBind is true.
     */
    private UserInfoBean bean;
    public LoginPresenter(IBaseView view,boolean isBind,UserInfoBean bean) {
        super(view);
        this.view=(LoginContract.View)view;
        this.isBind=isBind;
        this.bean=bean;
    }

    @Override
    public void getVerify(String phone) {
        view.showNetDialog();
        RequestParams params=new RequestParams(UrlConfig.URL_GET_VERIFY_CODE);
        // Sends TYPE_LOGIN_BIND to sendMsg in bind mode, otherwise TYPE_LOGIN_REGISTER.
        params.add("type", isBind?TYPE_LOGIN_BIND:TYPE_LOGIN_REGISTER);
        params.add("phone", phone);
        startRequest(params, null, data -> {
            view.dismissNetDialog();
            if(handlerRequestErr(data)){
                view.verifyCodeSended();
            }
        });

      }

    @Override
    public void login(String phone, String verifyCode) {
       // The same login call serves both modes. The caller never picks the endpoint; isBind does.
       if(isBind){
           bindPhone(phone,verifyCode);
       }else{
           loginPhone(phone,verifyCode);
       }
    }


    private void loginPhone(String phone, String verifyCode) {
        view.showNetDialog();
        RequestParams params=new RequestParams(UrlConfig.URL_LOGIN);
        params.setHttpType(HttpType.POST);
        params.add("code", verifyCode);
        params.add("phone",phone);
        // The push id stored under "KEY_PUSH_ID" is sent with both the login request and the bind
        // request.
        params.add("pushNumber",ShareData.getShareStringData("KEY_PUSH_ID"));
        startRequest(params, UserInfoBean.class, data -> {
            view.dismissNetDialog();
            if(handlerRequestErr(data)){
                UserUtils.saveUserInfo((UserInfoBean)data.getResult());
                view.loginSuccess();
            }
        });

    }

    private void bindPhone(String phone, String verifyCode) {
        view.showNetDialog();
        RequestParams params=new RequestParams(UrlConfig.URL_WX_BIND_PHONE);
        params.setHttpType(HttpType.POST);
        params.add("code", verifyCode);
        params.add("phone",phone);
        params.add("openId", bean.getOpenId());
        params.add("avatarUrl", bean.getAvatarUrl());
        params.add("nickName", bean.getNickName());
        params.add("gender", bean.getGender());
        params.add("city", bean.getCity());
        params.add("country", bean.getCountry());
        params.add("province", bean.getProvince());
        params.add("language", bean.getLanguage());
        params.add("pushNumber",ShareData.getShareStringData("KEY_PUSH_ID"));
        startRequest(params, UserInfoBean.class, new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                view.dismissNetDialog();
                if(handlerRequestErr(data)){
                    // The user info is saved before loginSuccess, so it is already stored when the
                    // view reacts.
                    UserUtils.saveUserInfo((UserInfoBean)data.getResult());
                    view.loginSuccess();
                }
            }
        });
    }

}
