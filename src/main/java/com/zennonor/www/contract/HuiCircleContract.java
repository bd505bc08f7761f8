/*
 * Declares a fragment view and presenter pair for a paged list of HuiCircleBean.ListBean items,
 * plus per-item actions that copy text or show a share.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewFragment;
import com.zennonor.www.bean.HuiCircleBean;

import java.util.List;

public interface HuiCircleContract {
    interface View extends IBaseViewFragment{
        void startRefresh();
        void showRefresh(List<HuiCircleBean.ListBean>list, boolean hasMoreData);
        void copyComment(String content);
        void showShare(HuiCircleBean.ListBean listBean);
        void showLoadMore(boolean hasMoreData);
    }
    interface Presenter extends IBasePresenter{
        void start();
        void refresh();
        void loadMore();
        /**
         * getTKL and getShareUrl each act on one list item, while the view's copyComment takes
         * text and showShare takes an item.
         */
        void getTKL(HuiCircleBean.ListBean listBean);
        void getShareUrl(HuiCircleBean.ListBean listBean);
    }
}
