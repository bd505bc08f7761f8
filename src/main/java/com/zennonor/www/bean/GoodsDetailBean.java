/*
 * Serializable detail record for one goods item, so it can be put whole into an Intent or Bundle
 * as a Serializable extra. All fields, including coupon times and prices, are Strings exposed only
 * through getters, so each stays null unless it is filled reflectively.
 */
package com.zennonor.www.bean;

import java.io.Serializable;

/**
 * smallImgUrl holds several image URLs joined by '|'.
 */
public class GoodsDetailBean implements Serializable {

    /**
     * Coupon start and end times are raw strings; no format or parsing is imposed here.
     */
    private String couponendtime;
    private String couponmoney;
    private String couponstarttime;
    private String detailImgUrl;
    private String guideArticle;
    private String itemdesc;
    private String itemendprice;
    private String itemid;
    private String itemprice;
    private String itemsale;
    private String itemshorttitle;
    private String itemtitle;
    private String shoptype;
    /**
     * String.split takes a regex, so splitting this value needs the bar escaped as "\\|"; a bare
     * "|" splits between every character.
     */
    private String smallImgUrl;

    public String getCouponendtime() {
        return couponendtime;
    }

    public String getCouponmoney() {
        return couponmoney;
    }

    public String getCouponstarttime() {
        return couponstarttime;
    }

    public String getDetailImgUrl() {
        return detailImgUrl;
    }

    public String getGuideArticle() {
        return guideArticle;
    }

    public String getItemdesc() {
        return itemdesc;
    }

    public String getItemendprice() {
        return itemendprice;
    }

    public String getItemid() {
        return itemid;
    }

    public String getItemprice() {
        return itemprice;
    }

    public String getItemsale() {
        return itemsale;
    }

    public String getItemshorttitle() {
        return itemshorttitle;
    }

    public String getItemtitle() {
        return itemtitle;
    }

    public String getShoptype() {
        return shoptype;
    }

    public String getSmallImgUrl() {
        return smallImgUrl;
    }
}
