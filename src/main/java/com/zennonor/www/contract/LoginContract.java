/*
 * Declares an activity view and presenter pair for login by phone, in which getVerify comes before
 * login and each has its own success callback.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewActivity;

public interface LoginContract {
    interface View extends IBaseViewActivity{

        void verifyCodeSended();
        void loginSuccess();
    }

    interface Presenter extends IBasePresenter{

        void getVerify(String phone);
        void login(String phone, String vaildtor);
    }
}
