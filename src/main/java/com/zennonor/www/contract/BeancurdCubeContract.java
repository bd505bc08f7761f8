/*
 * Declares a fragment view and presenter pair for a banner-topped, paged and price-sortable goods
 * list, with refresh, loadMore and sortGoods on the presenter and the matching show callbacks plus
 * loadError on the view.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewFragment;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.bean.HomeBannerBean;

import java.util.List;

public interface BeancurdCubeContract {
    interface View extends IBaseViewFragment {
        /**
         * Banners, goods and the hasMoreData flag arrive in a single call.
         */
        void showRefresh(boolean isFresh, List<HomeBannerBean> homeBannerBeans, List<GoodsBean> goodsList, boolean hasMoreData);

        void loadError();

        void showLoadMore(boolean hasMoreData);

        void showSortGoods();
    }

    interface Presenter extends IBasePresenter {
        void refresh();

        void loadMore();

        /**
         * Bounds are passed as strings, not parsed numbers.
         */
        void sortGoods(String minPrice, String maxPrice);
    }
}
