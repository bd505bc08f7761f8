/*
 * Declares an activity view and presenter pair: the presenter requests order info for a pay type
 * or uploads a file, and the view exposes pay and upload-success callbacks.
 */
package com.zennonor.www.contract;

import android.app.Activity;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewActivity;

public interface AccountUpgradeContract {
    interface View extends IBaseViewActivity{
        void pay(String orderInfo);

        void uploadSuccess(String path);
    }
    interface Prensenter extends IBasePresenter{
        void getOrderInfo(String payType);
        void uploadImg(Activity activity, String filePath);
    }
}
