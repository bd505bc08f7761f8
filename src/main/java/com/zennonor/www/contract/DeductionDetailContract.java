/*
 * Declares a fragment view and presenter pair for a paged list of DeductionBean entries.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewFragment;
import com.zennonor.www.bean.DeductionBean;

import java.util.List;

public interface DeductionDetailContract {
    interface View extends IBaseViewFragment{
        void loadMore(boolean hasMoreData);
        void refresh(List<DeductionBean> list, boolean hasMoreData);
    }
    interface Presenter extends IBasePresenter{
        void loadMore();
        /**
         * Unlike loadMore, refresh takes two flags, isFresh and isShowLoading, that the caller
         * sets on each call.
         */
        void refresh(boolean isFresh, boolean isShowLoading);
    }
}
