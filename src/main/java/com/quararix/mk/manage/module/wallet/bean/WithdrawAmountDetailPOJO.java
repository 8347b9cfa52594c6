/*
 * Wraps the wallet amount reply that WalletService.getWithdrawAmountDetail delivers to its
 * callback: the BasePOJO fields plus one DataBean holding six amounts.
 */
package com.quararix.mk.manage.module.wallet.bean;

import com.quararix.mk.manage.common.bean.BasePOJO;

public class WithdrawAmountDetailPOJO extends BasePOJO{


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without an enclosing POJO, unlike
     * CanWithdrawPOJO.DataBean.
     */
    public static class DataBean {

        /**
         * Every amount is kept as the received string, not as a number. Callers must parse it
         * before adding or comparing, and nothing here checks that the history parts add up to the
         * total.
         */
        private String balanceAmount;//可提现余额，单位：元
        private String historyTotalAmount;//历史总收入，单位：元
        private String historyOrderAmount;//历史订单收入，单位：元
        private String historyOutCostAmount;//历史外派费，单位：元
        private String historyAwardAmount;//历史奖励，单位：元
        private String historyWithdrawAmount;//历史已提现,单位：元

        /**
         * Plain accessors with no null handling: each getter returns null when its amount was
         * never set.
         */
        public String getHistoryWithdrawAmount() {
            return historyWithdrawAmount;
        }

        public void setHistoryWithdrawAmount(String historyWithdrawAmount) {
            this.historyWithdrawAmount = historyWithdrawAmount;
        }

        public String getBalanceAmount() {
            return balanceAmount;
        }

        public void setBalanceAmount(String balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        public String getHistoryTotalAmount() {
            return historyTotalAmount;
        }

        public void setHistoryTotalAmount(String historyTotalAmount) {
            this.historyTotalAmount = historyTotalAmount;
        }

        public String getHistoryOrderAmount() {
            return historyOrderAmount;
        }

        public void setHistoryOrderAmount(String historyOrderAmount) {
            this.historyOrderAmount = historyOrderAmount;
        }

        public String getHistoryOutCostAmount() {
            return historyOutCostAmount;
        }

        public void setHistoryOutCostAmount(String historyOutCostAmount) {
            this.historyOutCostAmount = historyOutCostAmount;
        }

        public String getHistoryAwardAmount() {
            return historyAwardAmount;
        }

        public void setHistoryAwardAmount(String historyAwardAmount) {
            this.historyAwardAmount = historyAwardAmount;
        }
    }
}
