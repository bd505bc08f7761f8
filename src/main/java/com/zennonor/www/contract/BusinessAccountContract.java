/*
 * Declares a fragment view and presenter pair for a business account: two presenter getters line
 * up by name with the view's showBalance and showBalanceDays.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewFragment;
import com.zennonor.www.bean.BusinessAccountDetailBean;
import com.zennonor.www.bean.UserAccountBean;

public interface BusinessAccountContract {
    interface View extends IBaseViewFragment {
        void showBalance(UserAccountBean.AccountBean balance);

        void showBalanceDays(BusinessAccountDetailBean days);
    }

    interface Presenter extends IBasePresenter {
        void getAccountBalance();

        /**
         * The caller supplies time as a string, along with an isFresh flag for this request.
         */
        void getAccountBalanceDays(String time, boolean isFresh);
    }
}
