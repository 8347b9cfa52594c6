/*
 * Login reply: errCode and errInfo come from BasePOJO, and the data object holds the token.
 */
package com.quararix.mk.manage.common.bean;

public class LoginInfoPOJO extends BasePOJO {

    private LoginBean data;

    public LoginBean getData() {
        return data;
    }

    public void setData(LoginBean data) {
        this.data = data;
    }
}
