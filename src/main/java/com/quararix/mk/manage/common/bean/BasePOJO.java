/*
 * Common envelope for server replies; typed responses extend it and add their own data field.
 */
package com.quararix.mk.manage.common.bean;

/**
 * 服务端返回的公共结构 {"errCode": 0, "errInfo": "success", "data": …}，errCode为0表示成功
 */
public class BasePOJO {

    /**
     * Gson binds by field name, so the JSON keys errCode and errInfo land here even though the
     * accessors are named getCode and getMessage.
     */
    private int errCode;
    private String errInfo;

    public BasePOJO() {
    }

    /**
     * A body with no errCode key keeps the int default 0 and therefore counts as success.
     */
    public boolean isSuccess() {
        return errCode == 0;
    }

    public int getCode() {
        return errCode;
    }

    public void setCode(int errCode) {
        this.errCode = errCode;
    }

    public String getMessage() {
        return errInfo;
    }

    public void setMessage(String errInfo) {
        this.errInfo = errInfo;
    }
}
