/*
 * Declares an activity view and presenter pair that passes one push on/off flag each way.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewActivity;

public interface PushSettingContract {
    interface View extends IBaseViewActivity{
        void setBtnStatus(boolean isOpen);
    }
    interface Presenter extends IBasePresenter{
        void setPushStatus(boolean isOpen);
    }
}
