/*
 * Declares a fragment view and presenter pair for a paged list of AccountDetailBean entries, with
 * start, refresh and loadMore on both sides.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewFragment;
import com.zennonor.www.bean.AccountDetailBean;

import java.util.List;

public interface CanWithdrawDetailContract {
    interface View extends IBaseViewFragment {
        void startRefresh();

        void refresh(List<AccountDetailBean> fansList, boolean hasMoreData);

        /**
         * Receives only the hasMoreData flag and no list of new items.
         */
        void loadMore(boolean hasMoreData);
    }

    interface Presenter extends IBasePresenter {
        void start();

        void refresh();

        void loadMore();
    }
}
