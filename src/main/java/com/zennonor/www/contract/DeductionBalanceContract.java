/*
 * Declares a fragment view and presenter pair in which a refresh delivers an account, a coupon
 * list and an isHasVoucher flag together, while loadMore reports only hasMoreData.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewFragment;
import com.zennonor.www.bean.CouponBean;
import com.zennonor.www.bean.UserAccountBean;

import java.util.List;

public interface DeductionBalanceContract {
    interface View extends IBaseViewFragment{
        void showRefresh(UserAccountBean.AccountBean accountBean, List<CouponBean> list, boolean isHasVoucher);
        void showLoadMore(boolean hasMoreData);
    }
    interface Presenter extends IBasePresenter{
        void refresh();
        void loadMore();
    }
}
