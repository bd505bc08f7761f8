/*
 * Declares a fragment view and presenter pair for a withdrawable balance, shaped like
 * BusinessAccountContract except that day details come as UserAccountDaysDetailBean.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewFragment;
import com.zennonor.www.bean.UserAccountBean;
import com.zennonor.www.bean.UserAccountDaysDetailBean;

public interface CanWithdrawContract {
    interface View extends IBaseViewFragment {
        void showBalance(UserAccountBean.AccountBean balance);

        void showBalanceDays(UserAccountDaysDetailBean days);
    }

    interface Presenter extends IBasePresenter {
        void getAccountBalance();

        /**
         * Takes the same time string and isFresh flag as the business account variant.
         */
        void getAccountBalanceDays(String time, boolean isFresh);
    }
}
