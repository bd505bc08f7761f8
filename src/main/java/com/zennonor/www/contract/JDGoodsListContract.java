/*
 * Declares a fragment view and presenter pair for a paged GoodsBean list, with start, refresh and
 * loadMore on the presenter and matching view callbacks.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewFragment;
import com.zennonor.www.bean.GoodsBean;

import java.util.List;

public interface JDGoodsListContract {
    interface View extends IBaseViewFragment{
        void startRefresh();
        void showRefresh(List<GoodsBean>goodsList, boolean hasMoreData);
        /**
         * Only the hasMoreData flag is passed on load more.
         */
        void showLoadMore(boolean hasMoreData);
    }
    interface Presenter extends IBasePresenter{
        void start();
        void refresh();
        void loadMore();
    }
}
