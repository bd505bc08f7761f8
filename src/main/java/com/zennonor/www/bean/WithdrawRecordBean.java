/*
 * One withdrawal record with date, money, status and type, all as String values; status and type
 * are not validated here.
 */
package com.zennonor.www.bean;

public class WithdrawRecordBean {

    private String createData;
    private String money;
    private String status;
    private String type;

    public String getCreateData() {
        return createData;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }
}
