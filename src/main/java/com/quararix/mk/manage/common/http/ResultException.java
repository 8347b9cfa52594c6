/*
 * Carries a server error code and message out of the response converter. It extends IOException so
 * that it can be thrown from Converter.convert.
 */
package com.quararix.mk.manage.common.http;

import java.io.IOException;

/**
 * 服务端返回的错误，由MyGsonConverterFactory抛出，在MKCallback.onFailure中处理
 */
public class ResultException extends IOException {

    private int errCode;
    private String errMsg;

    public ResultException(int errCode, String errMsg) {
        // Passing errMsg to super makes getMessage return the same text as getErrMsg.
        super(errMsg);
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
