/*
 * Declares a fragment view and presenter pair for a paged NoviceCircleOfFriendBean list, plus
 * addShareNum, which takes an item id.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewFragment;
import com.zennonor.www.bean.NoviceCircleOfFriendBean;

import java.util.List;

public interface NoviceCircleOfFriendsContract {
    interface View extends IBaseViewFragment{
        void startRefresh();
        void showRefresh(List<NoviceCircleOfFriendBean>list, boolean hasMoreData);
        void showLoadMore(boolean hasMoreData);
    }
    interface Presenter extends IBasePresenter{
        void start();
        void refresh();
        void loadMore();
        /**
         * This is the only member here that takes an argument, an item id as a string.
         */
        void addShareNum(String id);
    }
}
