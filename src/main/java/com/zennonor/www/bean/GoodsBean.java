/*
 * Read-only record of one goods item. Every price, sale, coupon and rate value is kept as a
 * String, so callers must parse it before any arithmetic. It has only getters and no constructor,
 * so each field stays null unless it is filled reflectively.
 */
package com.zennonor.www.bean;

public class GoodsBean {

    private String couponmoney;
    private String itemendprice;
    private String itemid;
    private String itempic;
    private String itemprice;
    private String itemsale;
    private String itemtitle;
    /**
     * productId is kept apart from itemid, and nothing here ties the two together.
     */
    private String productId;
    private String shoptype;
    private String tkrates;

    public String getCouponmoney() {
        return couponmoney;
    }

    public String getItemendprice() {
        return itemendprice;
    }

    public String getItemid() {
        return itemid;
    }

    public String getItempic() {
        return itempic;
    }

    public String getItemprice() {
        return itemprice;
    }

    public String getItemsale() {
        return itemsale;
    }

    public String getItemtitle() {
        return itemtitle;
    }

    public String getProductId() {
        return productId;
    }

    public String getShoptype() {
        return shoptype;
    }

    public String getTkrates() {
        return tkrates;
    }
}
