/*
 * Request body carrying the phone number and the typed image captcha. Both are stored exactly as
 * given, with no checks or encoding here.
 */
package com.quararix.mk.manage.module.login.bean;

/**
 * 获取短信验证码请求参数（需先填写图形验证码）
 */
public class GetVerifyCodeParamsBean {

    private String phone;
    private String captcha;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
