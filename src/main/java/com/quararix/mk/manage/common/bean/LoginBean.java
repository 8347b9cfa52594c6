/*
 * Payload of a login reply; Gson fills accessToken from the JSON key of the same name.
 */
package com.quararix.mk.manage.common.bean;

/**
 * 登录返回的数据
 */
public class LoginBean {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
