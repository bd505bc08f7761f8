/*
 * Declares a goods list contract whose presenter refreshes, loads more and initializes data, and
 * whose view receives goods plus a next-page flag.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewFragment;
import com.zennonor.www.bean.GoodsBean;

import java.util.List;

public interface ShippingChildContract {
    interface View extends IBaseViewFragment {
        void initUi(List<GoodsBean> goodsBeanList, boolean hasNextPage);
        void showMore(boolean hasNextPage);
    }
    interface Presenter extends IBasePresenter {
        void refresh(boolean needSaveList);
        void loadMore();
        /**
         * refresh and loadMore take no category or type arguments, so only this method receives
         * these two strings.
         */
        void initData(String categoryType, String searchGoodsType);
    }
}
