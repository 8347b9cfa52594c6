/*
 * Response wrapper whose data payload is the login module's SubmitVerifyInfoParams type, on top of
 * the BasePOJO base type.
 */
package com.quararix.mk.manage.common.bean;

import com.quararix.mk.manage.module.login.bean.SubmitVerifyInfoParams;

public class DriverInfoPOJO extends BasePOJO {

    private SubmitVerifyInfoParams data;

    public SubmitVerifyInfoParams getData() {
        return data;
    }

    public void setData(SubmitVerifyInfoParams data) {
        this.data = data;
    }
}
