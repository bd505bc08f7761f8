/*
 * Declares a fragment view and presenter pair for classify entries above a paged, price-sortable
 * goods list; each goods callback carries a LoadStatus.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewFragment;
import com.zennonor.www.bean.ClassifyBean;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.loadmore.LoadStatus;

import java.util.List;

public interface CommonClassifyContract {
    interface View extends IBaseViewFragment {
        /**
         * Classify entries, the first goods page and its LoadStatus arrive together.
         */
        void initUi(List<ClassifyBean> classifyList, List<GoodsBean> goodsList, LoadStatus loadStatus);

        void showMoreGoods(LoadStatus loadStatus);

        void showSortGoods(LoadStatus loadStatus);

        void loadError();
    }

    interface Presenter extends IBasePresenter {
        /**
         * The caller picks useCache on each refresh.
         */
        void refresh(boolean useCache);

        void loadMoreGoods();

        /**
         * Min and max price bounds are strings, as in FeaturedContract.refreshSort.
         */
        void refreshSort(String sortMinPrice, String sortMaxPrice);
    }
}
