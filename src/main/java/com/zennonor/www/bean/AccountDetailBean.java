package com.zennonor.www.bean;

public class AccountDetailBean {

    private String addFlag;
    private String balance;
    private String createTime;
    private String money;
    private String title;

    public String getAddFlag() {
        return addFlag;
    }

    public String getBalance() {
        return balance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMoney() {
        return money;
    }

    public String getTitle() {
        return title;
    }
}
