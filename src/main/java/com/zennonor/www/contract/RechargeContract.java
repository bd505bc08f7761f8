/*
 * Declares an activity view and presenter pair: recharge takes an amount and a pay type, both as
 * strings, and the view has rechargeSuccess.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewActivity;

public interface RechargeContract {
    interface View extends IBaseViewActivity{
        void rechargeSuccess();
    }
    interface Presenter extends IBasePresenter{
        void recharge(String rechargeMoney,String payType);
    }
}
