/*
 * Holds one order row as seventeen text fields covering item details, several price and commission
 * amounts, a status value and four time values. Each field has a plain getter and setter with no
 * checks, conversion or cross-field rules, and stays null until set. Since every amount is text,
 * any total or comparison has to parse the values first.
 */
package com.zennonor.www.bean;

public class OrderCompanyBean {

    private String zeroReturnMoney;
    /**
     * isZeroBy is a String rather than a boolean, so a check must compare text;
     * Boolean.parseBoolean gives true only for "true" in any letter case and false for anything
     * else, null included.
     */
    private String isZeroBy;
    private String tradeId;
    private String itemTitle;
    private String imgUrl;
    /**
     * payPrice and payPricePredict are set separately; nothing in this class derives one from the
     * other.
     */
    private String payPrice;
    private String payPricePredict;
    private String alipayTotalPrice;
    private String alipayPredict;
    private String royalty;
    private String dimensionMoney;
    private String deductCommission;
    /**
     * tkStatus is raw text with no mapping here, so compare it with equals rather than ==, because
     * two equal strings need not be the same object.
     */
    private String tkStatus;
    /**
     * The time values are text, so comparing them as strings orders them correctly only when every
     * value has the same fixed-width layout.
     */
    private String createTime;
    private String earningTime;
    /**
     * Either refund time stays null when it is never set.
     */
    private String tkRefundTime;
    private String tkRefundSuitTime;

    public String getZeroReturnMoney() {
        return zeroReturnMoney;
    }

    public void setZeroReturnMoney(String zeroReturnMoney) {
        this.zeroReturnMoney = zeroReturnMoney;
    }

    public String getIsZeroBy() {
        return isZeroBy;
    }

    public void setIsZeroBy(String isZeroBy) {
        this.isZeroBy = isZeroBy;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getPayPricePredict() {
        return payPricePredict;
    }

    public void setPayPricePredict(String payPricePredict) {
        this.payPricePredict = payPricePredict;
    }

    public String getAlipayTotalPrice() {
        return alipayTotalPrice;
    }

    public void setAlipayTotalPrice(String alipayTotalPrice) {
        this.alipayTotalPrice = alipayTotalPrice;
    }

    public String getAlipayPredict() {
        return alipayPredict;
    }

    public void setAlipayPredict(String alipayPredict) {
        this.alipayPredict = alipayPredict;
    }

    public String getRoyalty() {
        return royalty;
    }

    public void setRoyalty(String royalty) {
        this.royalty = royalty;
    }

    public String getDimensionMoney() {
        return dimensionMoney;
    }

    public void setDimensionMoney(String dimensionMoney) {
        this.dimensionMoney = dimensionMoney;
    }

    public String getDeductCommission() {
        return deductCommission;
    }

    public void setDeductCommission(String deductCommission) {
        this.deductCommission = deductCommission;
    }

    public String getTkStatus() {
        return tkStatus;
    }

    public void setTkStatus(String tkStatus) {
        this.tkStatus = tkStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEarningTime() {
        return earningTime;
    }

    public void setEarningTime(String earningTime) {
        this.earningTime = earningTime;
    }

    public String getTkRefundTime() {
        return tkRefundTime;
    }

    public void setTkRefundTime(String tkRefundTime) {
        this.tkRefundTime = tkRefundTime;
    }

    public String getTkRefundSuitTime() {
        return tkRefundSuitTime;
    }

    public void setTkRefundSuitTime(String tkRefundSuitTime) {
        this.tkRefundSuitTime = tkRefundSuitTime;
    }
}
