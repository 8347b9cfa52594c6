/*
 * Wraps the withdraw info reply that WalletService.getWithdrawInfo delivers: the BasePOJO fields
 * plus a canWithdraw value and the list of withdraw channels.
 */
package com.quararix.mk.manage.module.wallet.bean;

import com.quararix.mk.manage.common.bean.BasePOJO;

import java.util.ArrayList;

public class WithdrawInfoPOJO extends BasePOJO{


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A String here, while CanWithdrawPOJO holds canWithdraw as an int, so the two cannot be
         * compared directly.
         */
        private String canWithdraw;
        private ArrayList<PayChannelBean> withdrawWayList;

        public String getCanWithdraw() {
            return canWithdraw;
        }

        public void setCanWithdraw(String canWithdraw) {
            this.canWithdraw = canWithdraw;
        }

        public ArrayList<PayChannelBean> getWithdrawWayList() {
            return withdrawWayList;
        }

        public void setWithdrawWayList(ArrayList<PayChannelBean> withdrawWayList) {
            this.withdrawWayList = withdrawWayList;
        }
    }

}
