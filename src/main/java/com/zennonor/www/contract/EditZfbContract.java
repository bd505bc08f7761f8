/*
 * Declares an activity view and presenter pair in which getVerify takes a phone number and editZfb
 * takes an account, a name and a verify code, with editSuccess and verifyCodeSended on the view.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewActivity;

public interface EditZfbContract {
    interface View extends IBaseViewActivity{
        void editSuccess();
        void verifyCodeSended();
    }
    interface Presenter extends IBasePresenter{
        void editZfb(String zfbAccount, String zfbName, String verifyCode);
        void getVerify(String phone);
    }
}
