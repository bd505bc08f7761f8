/*
 * Declares an activity view and presenter pair for profile settings (avatar, gender, version check
 * and logout), whose Presenter type extends IBaseView.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBaseView;
import com.zennonor.www.base.IBaseViewActivity;
import com.zennonor.www.bean.VersionBean;

public interface PersonInfoContract {
    interface View extends IBaseViewActivity{
        void showAvatar(String url);
        void showGender(String gender);
        /**
         * Receives the two flags needUpdate and isNewVersion along with a VersionBean.
         */
        void setUpdateUi(boolean needUpdate, VersionBean versionBean, boolean isNewVersion);
    }
    interface Presenter extends IBaseView{
        void uploadHeader(String str1,String str2);
        void editGender(String gender);
        void getNewVersion();
        void loginOut();
    }
}
