/*
 * Declares a fragment view and presenter pair for a paged OrderBean list, with start, refresh and
 * loadMore on the presenter.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewFragment;
import com.zennonor.www.bean.OrderBean;

import java.util.List;

public interface MyOrderContract {
    interface View extends IBaseViewFragment{
        void startRefresh();
        void showRefresh(List<OrderBean>list, boolean hasMoreData);
        /**
         * Receives only the hasMoreData flag and no list of new items.
         */
        void showLoadMore(boolean hasMoreData);
    }
    interface Presenter extends IBasePresenter{
        void start();
        void refresh();
        void loadMore();
    }
}
