/*
 * Request body asking for an SMS code: the phone number as given and an int app id that is 0
 * unless set.
 */
package com.quararix.mk.manage.module.login.bean;

/**
 * 发送短信验证码请求参数
 */
public class SendcaptchaParamsBean {

    private String phone;
    private int appId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }
}
