/*
 * Declares the view and presenter interfaces for an all-network goods search: the presenter has
 * requests for refresh, load-more, sorted and coupon-filtered results, and the view has callbacks
 * that take a next-page flag and goods lists.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewFragment;
import com.zennonor.www.bean.GoodsBean;

import java.util.List;

public interface SearchAllNetworkContract {
    interface View extends IBaseViewFragment {
        void showRefresh(boolean hasNext, List<GoodsBean> goodsBeanList);
        /**
         * Receives only the next-page flag, not the newly loaded goods.
         */
        void showLoadMore(boolean hasNext);
        void showSort(boolean hasNext, List<GoodsBean> goodsBeanList);
    }
    interface Presenter extends IBasePresenter {
        void refresh();
        void loadMoreGoods();
        void refreshSort(String userContent, String searchGoodsType);
        void refreshHasCoupon(String userContent);
    }
}
