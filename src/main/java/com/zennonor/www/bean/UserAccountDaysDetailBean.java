/*
 * Holds one order count and two revenue estimates as text with plain accessors; it has the same
 * three fields as each group in the business account detail bean but is a separate type with no
 * link to it.
 */
package com.zennonor.www.bean;

public class UserAccountDaysDetailBean {

    /**
     * orderNum :
     * settlementEstimatedRevenue :
     * payEstimatedRevenue :
     */

    private String orderNum;
    /**
     * Each value is null until set and must be parsed before any arithmetic.
     */
    private String settlementEstimatedRevenue;
    private String payEstimatedRevenue;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getSettlementEstimatedRevenue() {
        return settlementEstimatedRevenue;
    }

    public void setSettlementEstimatedRevenue(String settlementEstimatedRevenue) {
        this.settlementEstimatedRevenue = settlementEstimatedRevenue;
    }

    public String getPayEstimatedRevenue() {
        return payEstimatedRevenue;
    }

    public void setPayEstimatedRevenue(String payEstimatedRevenue) {
        this.payEstimatedRevenue = payEstimatedRevenue;
    }
}
