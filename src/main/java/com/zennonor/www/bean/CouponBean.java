package com.zennonor.www.bean;

public class CouponBean {

    private String couponmoney;
    private String couponstarttime;
    private String couponendtime;
    private String itempic;
    private String jumpUrl;

    public String getCouponmoney() {
        return couponmoney;
    }

    public String getCouponstarttime() {
        return couponstarttime;
    }

    public String getCouponendtime() {
        return couponendtime;
    }

    public String getItempic() {
        return itempic;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
