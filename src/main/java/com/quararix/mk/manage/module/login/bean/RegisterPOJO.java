/*
 * Registration response: BasePOJO's fields plus a data object carrying one token string. getData()
 * returns null when the body has no data, so check it before reading the token.
 */
package com.quararix.mk.manage.module.login.bean;

import com.quararix.mk.manage.common.bean.BasePOJO;

/**
 * 注册返回的token
 */
public class RegisterPOJO extends BasePOJO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
