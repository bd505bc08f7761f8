/*
 * Declares a fragment view and presenter pair for a paged OrderCompanyBean list; the view also
 * provides getOrderType.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewFragment;
import com.zennonor.www.bean.OrderCompanyBean;

import java.util.List;

public interface MyOrderCompanyContract {
    interface View extends IBaseViewFragment{
        void startRefresh();
        void showRefresh(List<OrderCompanyBean>list, boolean hasMoreData);
        void showLoadMore(boolean hasMoreData);
        /**
         * MyOrderCompanyPresenter reads this on every refresh and loadMore request, so changing it
         * affects the next page fetched.
         */
        String getOrderType();
    }
    interface Presenter extends IBasePresenter{
        void start();
        void refresh();
        void loadMore();
    }
}
