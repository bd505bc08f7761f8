/*
 * Declares an upgrade screen's contract: the presenter requests order information for a service
 * id, and the view receives an order info string through pay.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewFragment;

public interface UpgradeContract {
    interface View extends IBaseViewFragment {
        void pay(String orderInfo);
    }

    interface Prensenter extends IBasePresenter {
        void getOrderInfo(String serviceId);
    }
}
