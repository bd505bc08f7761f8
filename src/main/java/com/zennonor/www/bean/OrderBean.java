/*
 * Read-only record of one order row. Money values such as payPrice, commission, deduction and
 * return amounts are Strings, and isZeroBy and tkStatus are String values whose contents are not
 * checked here.
 */
package com.zennonor.www.bean;

public class OrderBean {

    private String businessCommission;
    private String createTime;
    private String deductionMoney;
    private String imgUrl;
    private String isZeroBy;
    private String itemTitle;
    private String luckyCoin;
    private String payPrice;
    private String tkStatus;
    /**
     * tradeId is the only identifier field; nothing here enforces uniqueness across OrderBean
     * objects.
     */
    private String tradeId;
    private String zeroReturnMoney;

    public String getBusinessCommission() {
        return businessCommission;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeductionMoney() {
        return deductionMoney;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsZeroBy() {
        return isZeroBy;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public String getLuckyCoin() {
        return luckyCoin;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getTkStatus() {
        return tkStatus;
    }

    public String getTradeId() {
        return tradeId;
    }

    public String getZeroReturnMoney() {
        return zeroReturnMoney;
    }
}
