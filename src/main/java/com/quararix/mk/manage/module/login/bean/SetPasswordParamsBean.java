/*
 * Request body holding a password string exactly as set and an int app id. SettingPasswordActivity
 * fills it with DESUtils.encrypt output and appId 5.
 */
package com.quararix.mk.manage.module.login.bean;

/**
 * 登录后设置密码请求参数（密码为DES加密）
 */
public class SetPasswordParamsBean {

    private String password;
    private int appId;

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
