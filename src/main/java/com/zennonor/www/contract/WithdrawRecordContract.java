/*
 * Declares a record list contract whose presenter has separate refresh and load-more requests for
 * withdraw and bounty records, and whose view receives pages of WithdrawRecordBean.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewFragment;
import com.zennonor.www.bean.WithdrawRecordBean;

import java.util.List;

public interface WithdrawRecordContract {
    interface View extends IBaseViewFragment {
        /**
         * Both withdraw and bounty refreshes report through this one callback, so the call alone
         * does not tell the view which kind arrived.
         */
        void showRefresh(List<WithdrawRecordBean> recordBeanList, boolean hasNext);
        void showLoadMore(boolean hasNext);
    }
    interface Presenter extends IBasePresenter {
        void refreshWithdraw();
        void refreshBounty();
        void loadMoreWithdraw();
        void loadMoreBounty();
    }
}
