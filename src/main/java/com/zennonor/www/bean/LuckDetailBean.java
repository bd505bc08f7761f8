/*
 * Holds one lucky-coin history entry as four text fields: a creation value, a title, a coin amount
 * and a type, each with a plain getter and setter.
 */
package com.zennonor.www.bean;

/**
 * 幸运金币明细
 */

public class LuckDetailBean {

    private String createData;
    private String title;
    /**
     * The coin amount is text, so a value such as "0.0" must be parsed before it can be compared
     * or summed.
     */
    private String luckyCoin;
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

    public String getLuckyCoin() {
        return luckyCoin;
    }

    public void setLuckyCoin(String luckyCoin) {
        this.luckyCoin = luckyCoin;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
