/*
 * Wraps a wallet detail reply: the BasePOJO fields plus one WalletDetailBean, along with three int
 * constants 0, 1 and 2 named for the all, income and withdraw types.
 */
package com.quararix.mk.manage.module.wallet.bean;

import com.quararix.mk.manage.common.bean.BasePOJO;

public class WalletDetailPOJO extends BasePOJO {

    public static int TYPE_ALL = 0;
    public static int TYPE_INCOME = 1;
    public static int TYPE_WITHDRAW = 2;

    private WalletDetailBean data;

    public WalletDetailBean getData() {
        return data;
    }

    public void setData(WalletDetailBean data) {
        this.data = data;
    }
}
