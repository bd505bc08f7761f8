/*
 * Declares a fragment view and presenter pair whose Presenter type extends IBaseView; loadAccountC
 * is answered by showAccountC with an account bean.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBaseView;
import com.zennonor.www.base.IBaseViewFragment;
import com.zennonor.www.bean.UserAccountBean;

public interface MineContract {
    interface View extends IBaseViewFragment{
        void showAccountC(UserAccountBean.AccountBean accountBean);
    }
    interface Presenter extends IBaseView {
        void loadAccountC();
    }
}
