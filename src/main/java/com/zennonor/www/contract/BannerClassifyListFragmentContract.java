/*
 * Declares a fragment view and presenter pair for a paged goods list with side banners: the
 * presenter offers refresh, loadMore and sortGoods, and the view offers showRefresh, showLoadMore,
 * showSortGoods and loadError.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewFragment;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.bean.HomeBannerBean;

import java.util.List;

public interface BannerClassifyListFragmentContract {
    interface View extends IBaseViewFragment {
        /**
         * One call hands over the banners and the goods page together.
         */
        void showRefresh(boolean isFresh, List<HomeBannerBean> sideBanner, List<GoodsBean> list, boolean hasMoreData);

        void loadError();

        void showLoadMore(boolean hasMoreData);

        void showSortGoods();
    }

    interface Presenter extends IBasePresenter {
        void refresh();

        void loadMore();

        /**
         * Price bounds are strings, so parsing and empty bounds are up to the implementation.
         */
        void sortGoods(String min, String max);
    }
}
