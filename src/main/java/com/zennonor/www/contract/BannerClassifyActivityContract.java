/*
 * Declares an activity view and presenter pair: loadClassify on the presenter has its counterpart
 * in initUi on the view, which takes the list of classify entries.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewActivity;
import com.zennonor.www.bean.ClassifyBean;

import java.util.List;

public interface BannerClassifyActivityContract {
    interface View extends IBaseViewActivity {
        void initUi(List<ClassifyBean> classifyList);
    }

    interface Presenter extends IBasePresenter {
        void loadClassify();
    }
}
