/*
 * Declares an activity view and presenter pair: the view takes banner and classify lists, while
 * the presenter declares only getClassify.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewActivity;
import com.zennonor.www.bean.ClassifyBean;
import com.zennonor.www.bean.HomeBannerBean;

import java.util.List;

public interface JdGoodsContract {
    interface View extends IBaseViewActivity{
        void showBanner(List<HomeBannerBean> list);
        void showClassify(List<ClassifyBean> list);
    }
    interface Presenter extends IBasePresenter{
        void getClassify();
    }
}
