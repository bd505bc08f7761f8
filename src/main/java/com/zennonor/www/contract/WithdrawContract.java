/*
 * Declares a withdrawal screen's contract: the presenter loads withdrawal info and submits a
 * withdrawal with number, account and user name strings; the view shows the loaded bean or reports
 * success.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewActivity;
import com.zennonor.www.bean.WithdrawInfoBean;

public interface WithdrawContract {
    interface View extends IBaseViewActivity {
        void showWithdrawUi(WithdrawInfoBean bean);
        void withdrawSuccess();
    }
    interface Presenter extends IBasePresenter {
        void getWithdrawInfo();
        void withdraw(String number, String account, String userName);
    }
}
