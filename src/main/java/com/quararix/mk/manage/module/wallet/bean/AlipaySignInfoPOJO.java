/*
 * Response wrapper that adds a nested data object to BasePOJO. That object's only field is the
 * sign string, which is kept as received. Either level stays null until it is set.
 */
package com.quararix.mk.manage.module.wallet.bean;

import com.quararix.mk.manage.common.bean.BasePOJO;

/**
 * 支付宝授权登录所需的签名串
 */
public class AlipaySignInfoPOJO extends BasePOJO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String sign;

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
