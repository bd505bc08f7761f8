/*
 * Declares a fragment view and presenter pair for a paged friend list in which a refresh delivers
 * the whole FriendBean along with its ListBean entries.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewFragment;
import com.zennonor.www.bean.FriendBean;

import java.util.List;

public interface MyFriendContract {
    interface View extends IBaseViewFragment{
        void showRefresh(FriendBean friendBean, List<FriendBean.ListBean>list,boolean hasMoreData);
        void showLoadMore(boolean hasMoreData);
    }
    interface Presenter extends IBasePresenter{
        void refresh();
        void loadMore();
    }
}
