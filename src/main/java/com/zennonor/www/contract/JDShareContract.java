/*
 * Declares an activity view and presenter pair in which getShareCodeImg has view counterparts
 * setImgInfo, which takes a list of ShareImgBean, and setTextInfo, which takes a URL.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewActivity;
import com.zennonor.www.bean.ShareImgBean;

import java.util.List;

public interface JDShareContract {
    interface View extends IBaseViewActivity{
        void setImgInfo(List<ShareImgBean>shareImgList);
        void setTextInfo(String url);
    }
    interface Presenter extends IBasePresenter{
        void getShareCodeImg();
    }
}
