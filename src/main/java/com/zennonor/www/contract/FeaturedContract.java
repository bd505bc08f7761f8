/*
 * Declares a fragment view and presenter pair for a screen built from several banner groups and
 * two goods lists, with paging and price sorting that report a LoadStatus back to the view.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewFragment;
import com.zennonor.www.bean.GoodsBean;
import com.zennonor.www.bean.HomeBannerBean;
import com.zennonor.www.loadmore.LoadStatus;

import java.util.List;

public interface FeaturedContract {
    interface View extends IBaseViewFragment{
        /**
         * Four banner lists, two goods lists and a LoadStatus arrive in one call, so every section
         * is filled at the same time.
         */
        void initUi(List<HomeBannerBean> topBanner,List<HomeBannerBean> bigBanner,List<HomeBannerBean> secondBanner, List<HomeBannerBean> sideBanner,List<GoodsBean> oneSixGoodsList,List<GoodsBean> goodsList, LoadStatus loadStatus);
        void showMoreGoods(LoadStatus loadStatus);
        /**
         * Like showMoreGoods, it receives only a LoadStatus and no goods list.
         */
        void showSortGoods(LoadStatus loadStatus);
    }
    interface Presenter extends IBasePresenter{
        void refresh();
        void loadMoreGoods();
        /**
         * Price bounds are strings, as in CommonClassifyContract.refreshSort.
         */
        void refreshSort(String sortMinPrice, String sortMaxPrice);

    }
}
