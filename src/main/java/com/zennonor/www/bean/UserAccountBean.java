/*
 * Wraps an account summary and a user object so both travel together. The outer class and its
 * nested account class both implement Serializable, so the pair can go through Java serialization
 * as long as every object they reference can too. The account part keeps each amount, forecast and
 * count as text, as the sample above shows, so no arithmetic or formatting happens here. Nothing
 * links the account's userId to the user object; a caller that needs the two to agree has to check
 * this itself.
 */
package com.zennonor.www.bean;

import java.io.Serializable;

public class UserAccountBean implements Serializable{


    /**
     * account : {"forecastYesterday":"0.64","userId":"10","thisMonthUpgradeEstimatedEarnings":"","forecastSettlementMonth":"0.64","promotionCommission":"","userType":"2","zeroBuyWaitingReturnMoney":"","luckyCoin":"0.0","upgradePrediction":"","forecastToday":"0.00","deductionMoney":"0.0","zeroBuyExpectedReturnMoney":"0.0","lastMonthEstimate":"0","upgradeReward":"","totalMoney":"0.64","balance":"0.00"}
     */

    private AccountBean account;
    /**
     * Serializing this bean also serializes the object held here, so when it is non-null its class
     * must be serializable, or writeObject throws NotSerializableException.
     */
    private UserInfoBean user;

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    /**
     * Returns the stored account object itself, or null before setAccount has run.
     */
    public AccountBean getAccount() {
        return account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    /**
     * Every field of AccountBean is a String, and strings are serializable, so an AccountBean can
     * also be serialized on its own.
     */
    public static class AccountBean implements Serializable {
        /**
         * forecastYesterday : 0.64
         * userId : 10
         * thisMonthUpgradeEstimatedEarnings :
         * forecastSettlementMonth : 0.64
         * promotionCommission :
         * userType : 2
         * zeroBuyWaitingReturnMoney :
         * luckyCoin : 0.0
         * upgradePrediction :
         * forecastToday : 0.00
         * deductionMoney : 0.0
         * zeroBuyExpectedReturnMoney : 0.0
         * lastMonthEstimate : 0
         * upgradeReward :
         * totalMoney : 0.64
         * balance : 0.00
         */

        private String forecastYesterday;
        /**
         * userId and userType are text, "10" and "2" in the sample; compare them with equals, or
         * use Integer.parseInt first, which throws on null or non-numeric text.
         */
        private String userId;
        private String thisMonthUpgradeEstimatedEarnings;
        private String forecastSettlementMonth;
        private String promotionCommission;//推广佣金
        private String userType;
        private String zeroBuyWaitingReturnMoney;
        /**
         * luckyCoin and deductionMoney read "0.0" in the sample while balance reads "0.00", so the
         * number of decimals differs between fields; to show them side by side, parse to
         * BigDecimal and set a scale, as new BigDecimal("0.0").setScale(2) gives 0.00.
         */
        private String luckyCoin;
        private String upgradePrediction;//升级预估
        private String forecastToday;
        private String deductionMoney;
        private String zeroBuyExpectedReturnMoney;
        private String lastMonthEstimate;
        private String upgradeReward;
        /**
         * totalMoney is stored as given and not computed here; in the sample it equals
         * forecastYesterday at 0.64, but no code keeps the two equal.
         */
        private String totalMoney;
        private String balance;
        /**
         * forecastMonth is not in the sample above, so it stays null whenever nothing sets it.
         */
        private String forecastMonth;

        public String getThisMonthUpgradeEstimatedEarnings() {
            return thisMonthUpgradeEstimatedEarnings;
        }

        public void setThisMonthUpgradeEstimatedEarnings(String thisMonthUpgradeEstimatedEarnings) {
            this.thisMonthUpgradeEstimatedEarnings = thisMonthUpgradeEstimatedEarnings;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getLuckyCoin() {
            return luckyCoin;
        }

        public void setLuckyCoin(String luckyCoin) {
            this.luckyCoin = luckyCoin;
        }

        public String getDeductionMoney() {
            return deductionMoney;
        }

        public void setDeductionMoney(String deductionMoney) {
            this.deductionMoney = deductionMoney;
        }

        public String getForecastToday() {
            return forecastToday;
        }

        public void setForecastToday(String forecastToday) {
            this.forecastToday = forecastToday;
        }

        public String getForecastYesterday() {
            return forecastYesterday;
        }

        public void setForecastYesterday(String forecastYesterday) {
            this.forecastYesterday = forecastYesterday;
        }

        public String getForecastMonth() {
            return forecastMonth;
        }

        public void setForecastMonth(String forecastMonth) {
            this.forecastMonth = forecastMonth;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getLastMonthEstimate() {
            return lastMonthEstimate;
        }

        public void setLastMonthEstimate(String lastMonthEstimate) {
            this.lastMonthEstimate = lastMonthEstimate;
        }

        public String getForecastSettlementMonth() {
            return forecastSettlementMonth;
        }

        public void setForecastSettlementMonth(String forecastSettlementMonth) {
            this.forecastSettlementMonth = forecastSettlementMonth;
        }

        public String getZeroBuyExpectedReturnMoney() {
            return zeroBuyExpectedReturnMoney;
        }

        public void setZeroBuyExpectedReturnMoney(String zeroBuyExpectedReturnMoney) {
            this.zeroBuyExpectedReturnMoney = zeroBuyExpectedReturnMoney;
        }

        public String getZeroBuyWaitingReturnMoney() {
            return zeroBuyWaitingReturnMoney;
        }

        public void setZeroBuyWaitingReturnMoney(String zeroBuyWaitingReturnMoney) {
            this.zeroBuyWaitingReturnMoney = zeroBuyWaitingReturnMoney;
        }

        public String getUpgradePrediction() {
            return upgradePrediction;
        }

        public void setUpgradePrediction(String upgradePrediction) {
            this.upgradePrediction = upgradePrediction;
        }

        public String getPromotionCommission() {
            return promotionCommission;
        }

        public void setPromotionCommission(String promotionCommission) {
            this.promotionCommission = promotionCommission;
        }

        public String getUpgradeReward() {
            return upgradeReward;
        }

        /**
         * Like every setter in this class, this stores the value as given, with no trimming or
         * numeric check.
         */
        public void setUpgradeReward(String upgradeReward) {
            this.upgradeReward = upgradeReward;
        }
    }
}
