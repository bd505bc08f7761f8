/*
 * Withdrawal account data: account number, name, balance and pending balance. All are String
 * values read through getters and null until set reflectively.
 */
package com.zennonor.www.bean;

public class WithdrawInfoBean {

    private String accountNumber;
    private String balance;
    private String checkPendingBalance;
    private String name;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBalance() {
        return balance;
    }

    public String getCheckPendingBalance() {
        return checkPendingBalance;
    }

    public String getName() {
        return name;
    }
}
