/*
 * Request body holding the third-party authorization code and the payment channel. The constructor
 * sets both values and the setters can replace them. No value is checked, so null or empty strings
 * pass through unchanged.
 */
package com.quararix.mk.manage.module.wallet.bean;

/**
 * 绑定提现账户请求参数：第三方授权码与支付渠道
 */
public class BindParams {

    private String authCode;
    private String payChannel;

    public BindParams(String authCode, String payChannel) {
        this.authCode = authCode;
        this.payChannel = payChannel;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }
}
