/*
 * Wraps a bind reply: the BasePOJO fields plus a list of PayChannelBean entries, the same shape as
 * PayChannelPOJO.
 */
package com.quararix.mk.manage.module.wallet.bean;

import com.quararix.mk.manage.common.bean.BasePOJO;

import java.util.ArrayList;

public class WithdrawBindPOJO extends BasePOJO{


    private ArrayList<PayChannelBean> data;


    public ArrayList<PayChannelBean> getData() {
        return data;
    }

    public void setData(ArrayList<PayChannelBean> data) {
        this.data = data;
    }

}
