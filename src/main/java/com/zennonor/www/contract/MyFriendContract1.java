/*
 * Declares the same friend list pair as MyFriendContract, plus start on the presenter and
 * startRefresh on the view.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewFragment;
import com.zennonor.www.bean.FriendBean;

import java.util.List;

public interface MyFriendContract1 {
    interface View extends IBaseViewFragment{
        void startRefresh();
        /**
         * The FriendBean is passed together with its item list and the hasMoreData flag.
         */
        void showRefresh(FriendBean friendBean, List<FriendBean.ListBean>list, boolean hasMoreData);
        void showLoadMore(boolean hasMoreData);
    }
    interface Presenter extends IBasePresenter{
        void start();
        void refresh();
        void loadMore();
    }
}
