/*
 * Declares a fragment view and presenter pair: refresh on the presenter, and initUi with a
 * classify list or loadError on the view.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewFragment;
import com.zennonor.www.bean.ClassifyBean;

import java.util.List;

public interface HomeContract {
    interface View extends IBaseViewFragment{
        void initUi(List<ClassifyBean> classifyList);
        void loadError();
    }
    interface Presenter extends IBasePresenter{
        void refresh();
    }
}
