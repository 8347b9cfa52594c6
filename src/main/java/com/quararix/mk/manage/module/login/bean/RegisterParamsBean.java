/*
 * Request body for registering: a username, the SMS code, a register type and an app id, all
 * stored as given with no checks.
 */
package com.quararix.mk.manage.module.login.bean;

/**
 * 注册请求参数
 */
public class RegisterParamsBean {

    private String username;
    private String smsCode;
    /**
     * registerType and appId are ints, so any left unset are sent as 0.
     */
    private int registerType;
    private int appId;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public int getRegisterType() {
        return registerType;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }
}
