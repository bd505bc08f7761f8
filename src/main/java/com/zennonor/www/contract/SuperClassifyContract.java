/*
 * Declares the view and presenter for a classification screen that loads classification data,
 * records a clicked position and opens a second-level list from a position.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewFragment;
import com.zennonor.www.bean.OneTwoClassifyBean;

import java.util.List;

public interface SuperClassifyContract {
    interface View extends IBaseViewFragment {
        void showData(List<OneTwoClassifyBean> datas, boolean hasNext);
        /**
         * Receives a category id and name together with that category's list of second-level
         * entries.
         */
        void showPostionData(String categoryId, String categoryName, List<OneTwoClassifyBean.ListBean> twoClassify);
    }

    interface Presenter extends IBasePresenter {
        void loadData();
        //记录点击位置
        void recordPostion(int position);
        //传入位置跳转二级界面
        void goSecondList(int preSecPosition);
    }
}
