/*
 * Describes one withdraw channel: which channel it is, its description, the account name, whether
 * it is bound and whether it is the default. It implements Serializable so instances can go
 * through Java serialization.
 */
package com.quararix.mk.manage.module.wallet.bean;

import java.io.Serializable;

public class PayChannelBean implements Serializable {

    /**
     * Fixed version id; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 3136392904289456433L;
    /**
     * Channel codes to compare with getPayChannel(); only these two channel values have constants
     * here.
     */
    public final static String PAYCHANNEL_ALIPAY = "ALIPAY";
    public final static String PAYCHANNEL_WXPAY = "WECHATPAY";
    /**
     * 默认方式wxpay 1为默认方式 0 非默认方式
     */
    private int defaultPayChannel;
    /**
     * 是否已绑定 0 未绑定 1 已绑定
     */
    private int hasBind;

    /**
     * 提现渠道 ALIPAY 支付宝提现 WECHATPAY 微信提现 BANKPAY银行卡提现
     */
    private String payChannel;
    /**
     * 提现渠道描述
     */
    private String payChannelDesc;
    /**
     * 用户名 或 账号
     */
    private String username;

    public int getDefaultPayChannel() {
        return defaultPayChannel;
    }

    public void setDefaultPayChannel(int defaultPayChannel) {
        this.defaultPayChannel = defaultPayChannel;
    }

    public int getHasBind() {
        return hasBind;
    }

    public void setHasBind(int hasBind) {
        this.hasBind = hasBind;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getPayChannelDesc() {
        return payChannelDesc;
    }

    public void setPayChannelDesc(String payChannelDesc) {
        this.payChannelDesc = payChannelDesc;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
