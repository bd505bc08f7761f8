/*
 * Declares a share screen's contract: the presenter has one request for share code images, and the
 * view receives a list of image beans plus a store name and description.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewActivity;
import com.zennonor.www.bean.ShareImgBean;

import java.util.List;

public interface ShareContract {
    interface View extends IBaseViewActivity{
        void setImgInfo(List<ShareImgBean> listBeans);
        void setTextInfo(String storeName, String desc);
    }

    interface Presenter extends IBasePresenter{
        void getShareCodeImg();
    }
}
