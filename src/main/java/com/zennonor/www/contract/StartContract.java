/*
 * Declares the start screen's contract: the presenter has a request for the newest version, and
 * the view receives an update flag, a VersionBean and a second update flag.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewActivity;
import com.zennonor.www.bean.VersionBean;

public interface StartContract {
    interface View extends IBaseViewActivity {
        //更新对话框界面
        void setUpdateUi(boolean updateStatus, VersionBean bean, boolean isUpdate);
    }
    interface Presenter extends IBasePresenter {
        void getNewVersion();
    }
}
