/*
 * Exchanges a Wx authorization code for a session. The response leads to one of three outcomes.
 * Success stores the user and notifies the view. The ERROR_NEED_BIND_PHONE code shows a toast and
 * sends the view to the bind-phone screen. Any other failure goes through the one-argument error
 * check.
 */
package com.zennonor.www.presenter;

import com.zennonor.www.base.BasePresenter;
import com.zennonor.www.base.IBaseView;
import com.zennonor.www.bean.UserInfoBean;
import com.zennonor.www.contract.LoginWxOrPhoneContrct;
import com.zennonor.www.net.ErrorCode;
import com.zennonor.www.net.RequestParams;
import com.zennonor.www.net.ResponseListener;
import com.zennonor.www.net.ResultData;
import com.zennonor.www.net.UrlConfig;
import com.zennonor.www.utils.UserUtils;
import com.zennonor.www.utils.cache.ShareData;

public class LoginWxOrPhonePresenter extends BasePresenter implements LoginWxOrPhoneContrct.Presenter{
    LoginWxOrPhoneContrct.View view;

    public LoginWxOrPhonePresenter(IBaseView view) {
        super(view);
        this.view=(LoginWxOrPhoneContrct.View)view;
    }

    @Override
    public void wxLogin(String wxCode) {
        view.showNetDialog();
        RequestParams params=new RequestParams(UrlConfig.URL_WX_LOGIN);
        params.add("code", wxCode);
        params.add("pushNumber",ShareData.getShareStringData("KEY_PUSH_ID"));
        startRequest(params, UserInfoBean.class, new ResponseListener() {
            @Override
            public void onRefresh(ResultData data) {
                view.dismissNetDialog();

                // When this check with false fails, the code is compared with
                // ERROR_NEED_BIND_PHONE first. Only if it does not match does the one-argument
                // check run on the same response.
                if(handlerRequestErr(data,false)){
                    UserUtils.saveUserInfo((UserInfoBean)data.getResult());
                    view.loginSuccess();
                }else if(ErrorCode.ERROR_NEED_BIND_PHONE.equals(data.getC())){
                    // no phone bound to this WeChat account yet
                    UserInfoBean weChatInfo=(UserInfoBean)data.getResult();
                    view.toast("请绑定手机号");
                    // Passes true along with the profile taken from the result of the error
                    // response.
                    view.goLoginOrBindPhone(true,weChatInfo);
                }else {
                    handlerRequestErr(data);
                }
            }
        });
    }
}
