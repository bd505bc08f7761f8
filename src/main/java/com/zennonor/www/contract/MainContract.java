/*
 * Declares an activity view and presenter pair: getDialogData on the presenter, answered by
 * onMainDialogSuccess with a MainDialogBean or by onMainDialogError.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewActivity;
import com.zennonor.www.bean.MainDialogBean;

public interface MainContract {

    interface View extends IBaseViewActivity{
        void onMainDialogSuccess(MainDialogBean info);
        void onMainDialogError();
    }
    interface Presenter extends IBasePresenter{
        void getDialogData();
    }
}
