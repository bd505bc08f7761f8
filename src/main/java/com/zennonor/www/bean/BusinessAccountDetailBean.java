/*
 * Carries one result of order counts and revenue estimates, split into five groups that each hold
 * the same three text fields: an order count, a settlement estimate and a payment estimate. The
 * outer object only keeps references to the five nested objects, read and written through plain
 * accessors with no checks and no derived values. A group stays null until its setter runs, so a
 * reader must null-check the group before asking for any of its fields. No field is shared between
 * groups, and the order in which setters are called does not matter.
 */
package com.zennonor.www.bean;

public class BusinessAccountDetailBean {

    /**
     * tbResult : {"orderNum":"","settlementEstimatedRevenue":"","payEstimatedRevenue":""}
     * jdResult : {"orderNum":"","settlementEstimatedRevenue":"","payEstimatedRevenue":""}
     * pddResult : {"orderNum":"","settlementEstimatedRevenue":"","payEstimatedRevenue":""}
     * zeroResult : {"orderNum":"","settlementEstimatedRevenue":"","payEstimatedRevenue":""}
     */

    private TbResultBean tbResult;
    private JdResultBean jdResult;
    private PddResultBean pddResult;
    private ZeroResultBean zeroResult;
    /**
     * levelUpResult has the same three-field shape as the four groups in the sample above, though
     * the sample leaves it out; when nothing sets it, this reference stays null.
     */
    private LevelUpResultBean levelUpResult;

    /**
     * Returns the stored object itself rather than a copy, so a change made through the result
     * also shows up in this bean.
     */
    public LevelUpResultBean getLevelUpResult() {
        return levelUpResult;
    }

    public void setLevelUpResult(LevelUpResultBean levelUpResult) {
        this.levelUpResult = levelUpResult;
    }

    /**
     * Like every getter in this class, this returns null until the matching setter has been
     * called.
     */
    public TbResultBean getTbResult() {
        return tbResult;
    }

    /**
     * Stores the given object as it is; passing null clears the group again.
     */
    public void setTbResult(TbResultBean tbResult) {
        this.tbResult = tbResult;
    }

    public JdResultBean getJdResult() {
        return jdResult;
    }

    public void setJdResult(JdResultBean jdResult) {
        this.jdResult = jdResult;
    }

    public PddResultBean getPddResult() {
        return pddResult;
    }

    public void setPddResult(PddResultBean pddResult) {
        this.pddResult = pddResult;
    }

    public ZeroResultBean getZeroResult() {
        return zeroResult;
    }

    public void setZeroResult(ZeroResultBean zeroResult) {
        this.zeroResult = zeroResult;
    }

    /**
     * Each nested group keeps its three values as strings, so a count such as "12" or an amount
     * such as "3.50" stays exactly as supplied and must be parsed before any arithmetic;
     * Integer.parseInt or new BigDecimal throw on null or non-numeric text.
     */
    public static class TbResultBean {
        /**
         * orderNum :
         * settlementEstimatedRevenue :
         * payEstimatedRevenue :
         */

        private String orderNum;
        /**
         * The two estimates are held independently; nothing here keeps either one in step with the
         * other or with the order count.
         */
        private String settlementEstimatedRevenue;
        private String payEstimatedRevenue;

        /**
         * Returns the stored text with no trimming or conversion.
         */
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

    /**
     * JdResultBean matches TbResultBean field for field but is a separate type, so a value of one
     * cannot be passed where the other is expected; code that treats all groups alike has to copy
     * fields across or repeat itself per type.
     */
    public static class JdResultBean {
        /**
         * orderNum :
         * settlementEstimatedRevenue :
         * payEstimatedRevenue :
         */

        private String orderNum;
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

    /**
     * PddResultBean has the same three string fields and the same plain accessors as the other
     * groups, with null as the starting value of each.
     */
    public static class PddResultBean {
        /**
         * orderNum :
         * settlementEstimatedRevenue :
         * payEstimatedRevenue :
         */

        private String orderNum;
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

    /**
     * ZeroResultBean repeats the same three-field layout; a change to one group's fields does not
     * carry over to the others.
     */
    public static class ZeroResultBean {
        /**
         * orderNum :
         * settlementEstimatedRevenue :
         * payEstimatedRevenue :
         */

        private String orderNum;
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

    /**
     * LevelUpResultBean has the same layout again and is reached only through the levelUpResult
     * field of the outer class.
     */
    public static class LevelUpResultBean {
        /**
         * orderNum :
         * settlementEstimatedRevenue :
         * payEstimatedRevenue :
         */

        private String orderNum;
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

        /**
         * Like every setter here, this stores the value as given, with no numeric check.
         */
        public void setPayEstimatedRevenue(String payEstimatedRevenue) {
            this.payEstimatedRevenue = payEstimatedRevenue;
        }
    }
}
