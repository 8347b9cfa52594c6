/*
 * Wraps a channel list reply: the BasePOJO fields plus a list of PayChannelBean entries, which
 * stays null until set.
 */
package com.quararix.mk.manage.module.wallet.bean;

import com.quararix.mk.manage.common.bean.BasePOJO;

import java.util.ArrayList;

public class PayChannelPOJO extends BasePOJO {

    private ArrayList<PayChannelBean> data;

    public ArrayList<PayChannelBean> getData() {
        return data;
    }

    public void setData(ArrayList<PayChannelBean> data) {
        this.data = data;
    }


}
