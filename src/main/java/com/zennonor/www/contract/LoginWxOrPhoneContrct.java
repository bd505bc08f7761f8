/*
 * Declares an activity view and presenter pair in which wxLogin takes a code and the view either
 * reports loginSuccess or is sent on to login or phone binding.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewActivity;
import com.zennonor.www.bean.UserInfoBean;

public interface LoginWxOrPhoneContrct {
    interface View extends IBaseViewActivity{
        void loginSuccess();
        /**
         * The flag and the UserInfoBean, named openid here, arrive together.
         */
        void goLoginOrBindPhone(boolean isLoginFirst, UserInfoBean openid);
    }
    interface Presenter extends IBasePresenter{
        void wxLogin(String code);
    }
}
