/*
 * Declares a screen contract whose presenter has one request to load classifications and whose
 * view receives them as a ClassifyBean list.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewFragment;
import com.zennonor.www.bean.ClassifyBean;

import java.util.List;

public interface ShippingContract {
    interface View extends IBaseViewFragment {
        void initUi(List<ClassifyBean> classifyBeanList);
    }
    interface Presenter extends IBasePresenter {
        void loadClassify();
    }
}
