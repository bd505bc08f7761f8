/*
 * Holds one deduction record as five text fields with plain getters and setters and no other
 * logic; each field is null until set.
 */
package com.zennonor.www.bean;

public class DeductionBean {

    private String createData;
    private String title;
    /**
     * The amount is text, so parse it before summing, for example new BigDecimal("1.50").add(new
     * BigDecimal("2.00")) gives 3.50 with no rounding drift.
     */
    private String deductionMoney;
    private String rechargeCardId;
    private String type;

    public String getCreateData() {
        return createData;
    }

    public void setCreateData(String createData) {
        this.createData = createData;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDeductionMoney() {
        return deductionMoney;
    }

    public void setDeductionMoney(String deductionMoney) {
        this.deductionMoney = deductionMoney;
    }

    public String getRechargeCardId() {
        return rechargeCardId;
    }

    public void setRechargeCardId(String rechargeCardId) {
        this.rechargeCardId = rechargeCardId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
