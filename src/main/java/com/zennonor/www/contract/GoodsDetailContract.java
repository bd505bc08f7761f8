/*
 * Declares an activity view and presenter pair with the same members as AllGoodsDetailContract:
 * loading a detail by id, share and coupon steps, and a login check plus a code-based login with a
 * matching failure dialog.
 */
package com.zennonor.www.contract;

import com.zennonor.www.base.IBasePresenter;
import com.zennonor.www.base.IBaseViewActivity;
import com.zennonor.www.bean.GoodsDetailBean;

public interface GoodsDetailContract {
    interface View extends IBaseViewActivity{
        void showDetail(GoodsDetailBean detailinfo);
        void goTaobaoCoupon(String couponUrl);
        void goTaobaoLogin();
        void showAuthorizeFaileDialog(String msg);
    }
    interface Presenter extends IBasePresenter{
        void getDetail(String id);
        void goShare();
        void setShare();
        void getCoupon();
        void isTaobaoLogin();
        void taobaoLogin(String code);
    }
}
