/*
 * Declares the view and presenter interfaces for a platform goods search, with refresh, load-more
 * and sorted requests and callbacks that take a next-page flag and goods lists.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewFragment;
import com.zennonor.www.bean.GoodsBean;

import java.util.List;

public interface SearchPlatformContract {
    interface View extends IBaseViewFragment {
        void showRefresh(boolean hasNext, List<GoodsBean> goodsBeanList);
        void showLoadMore(boolean hasNext);
        void showSort(boolean hasNext, List<GoodsBean> goodsBeanList);
    }
    interface Presenter extends IBasePresenter {
        void refresh();
        void loadMoreGoods();
        /**
         * Unlike the all-network search contract, this presenter has no coupon-filtered refresh.
         */
        void refreshSort(String userContent, String searchGoodsType);
    }
}
