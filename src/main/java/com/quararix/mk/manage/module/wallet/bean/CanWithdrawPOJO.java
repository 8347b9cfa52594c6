/*
 * Holds the withdraw summary reply: the BasePOJO fields plus a data object. That object has the
 * total, unrecorded income and balance amounts as strings, a canWithdraw flag as an int, and an
 * unrecorded-income notice.
 */
package com.quararix.mk.manage.module.wallet.bean;

import com.quararix.mk.manage.common.bean.BasePOJO;

public class CanWithdrawPOJO extends BasePOJO{


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * An inner class rather than a static one, so every DataBean instance belongs to an enclosing
     * CanWithdrawPOJO.
     */
    public class DataBean {

        private String totalAmount;
        private String unrecordedIncomeAmount;
        private String balanceAmount;
        /**
         * Held as an int here, whereas WithdrawInfoPOJO keeps its canWithdraw as a String.
         */
        private int canWithdraw;
        private String unrecordedIncomeNotice = "";

        public String getUnrecordedIncomeNotice() {
            // Replaces a null notice with the empty string and keeps that value, so this getter
            // never returns null, even after setUnrecordedIncomeNotice(null).
            if (unrecordedIncomeNotice == null){
                unrecordedIncomeNotice = "";
            }
            return unrecordedIncomeNotice;
        }

        public void setUnrecordedIncomeNotice(String unrecordedIncomeNotice) {
            this.unrecordedIncomeNotice = unrecordedIncomeNotice;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getUnrecordedIncomeAmount() {
            return unrecordedIncomeAmount;
        }

        public void setUnrecordedIncomeAmount(String unrecordedIncomeAmount) {
            this.unrecordedIncomeAmount = unrecordedIncomeAmount;
        }

        public String getBalanceAmount() {
            return balanceAmount;
        }

        public void setBalanceAmount(String balanceAmount) {
            this.balanceAmount = balanceAmount;
        }

        public int getCanWithdraw() {
            return canWithdraw;
        }

        public void setCanWithdraw(int canWithdraw) {
            this.canWithdraw = canWithdraw;
        }
    }
}
