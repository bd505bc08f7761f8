/*
 * Declares a fragment view and presenter pair for a paged list of LuckDetailBean entries.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewFragment;
import com.zennonor.www.bean.LuckDetailBean;

import java.util.List;

public interface LuckDetailContract {
    interface View extends IBaseViewFragment{
        void loadMore(boolean hasMoreData);
        void refresh(List<LuckDetailBean> list, boolean hasMoreData);
    }
    interface Presenter extends IBasePresenter{
        void loadMore();
        /**
         * refresh takes the two flags isFresh and isShowLoading, while loadMore takes none.
         */
        void refresh(boolean isFresh, boolean isShowLoading);
    }
}
