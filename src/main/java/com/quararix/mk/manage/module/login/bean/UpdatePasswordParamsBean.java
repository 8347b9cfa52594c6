/*
 * Request body for resetting a password with an SMS code: phone, code, new password and app id.
 * The strings are stored exactly as set. SettingPasswordActivity passes each one through
 * DESUtils.encrypt first and sets appId to 5.
 */
package com.quararix.mk.manage.module.login.bean;

/**
 * 凭短信验证码重置密码请求参数（手机号、验证码、密码为DES加密）
 */
public class UpdatePasswordParamsBean {

    private String phone;
    private String verifyCode;
    private String password;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }
}
