/*
 * Request body for logging in. The two strings are stored exactly as passed, and no encryption or
 * checking happens in this class.
 */
package com.quararix.mk.manage.module.login.bean;

/**
 * 登录请求参数（账号、密码为DES加密）
 */
public class LoginParams {

    private String username;
    private String password;
    /**
     * categoryId and appId are plain ints, so each is sent as 0 unless set.
     */
    private int categoryId;
    private int appId;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }
}
