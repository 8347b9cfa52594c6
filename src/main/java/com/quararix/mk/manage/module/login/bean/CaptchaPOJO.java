/*
 * Response wrapper that adds a data object to BasePOJO's fields. The captcha image text is in
 * data.imgBase64, and the caller must decode it before display.
 */
package com.quararix.mk.manage.module.login.bean;

import com.quararix.mk.manage.common.bean.BasePOJO;

/**
 * 图形验证码，imgBase64为PNG图片的Base64
 */
public class CaptchaPOJO extends BasePOJO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String imgBase64;

        public String getImgBase64() {
            return imgBase64;
        }

        public void setImgBase64(String imgBase64) {
            this.imgBase64 = imgBase64;
        }
    }
}
