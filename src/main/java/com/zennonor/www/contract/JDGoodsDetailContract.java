/*
 * Declares an activity view and presenter pair for a goods detail loaded by id, with share steps
 * and a coupon step whose URL goes to goJDCoupon.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewActivity;
import com.zennonor.www.bean.GoodsDetailBean;

public interface JDGoodsDetailContract {
    interface View extends IBaseViewActivity{
        void showDetail(GoodsDetailBean detailinfo);
        void goJDCoupon(String couponUrl);
    }
    interface Presenter extends IBasePresenter{
        void getDetail(String id);
        void goShare();
        void setShare();
        void getCoupon();
    }
}
