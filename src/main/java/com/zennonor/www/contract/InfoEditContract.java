/*
 * Declares an activity view and presenter pair that passes one info string each way: editUserInfo
 * on the presenter and showInfo on the view.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewActivity;

public interface InfoEditContract {
    interface View extends IBaseViewActivity{
        void showInfo(String info);
    }
    interface Presenter extends IBasePresenter{
        void editUserInfo(String info);
    }
}
