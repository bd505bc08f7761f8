/*
 * Declares a fragment view and presenter pair: getAccountLucky on the presenter and showLucky,
 * which takes an account bean, on the view.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewFragment;
import com.zennonor.www.bean.UserAccountBean;

public interface LuckyBalanceContract {
    interface View extends IBaseViewFragment{
        void showLucky(UserAccountBean.AccountBean accountBean);
    }
    interface Presenter extends IBasePresenter{
        void getAccountLucky();
    }
}
