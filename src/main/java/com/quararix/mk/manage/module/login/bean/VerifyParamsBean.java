/*
 * Request body for checking an SMS code: phone, code and an int app id, stored as set with no
 * checks. appId is sent as 0 unless set.
 */
package com.quararix.mk.manage.module.login.bean;

/**
 * 校验短信验证码请求参数（手机号、验证码为DES加密）
 */
public class VerifyParamsBean {

    private String phone;
    private String verifyCode;
    private int appId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }
}
