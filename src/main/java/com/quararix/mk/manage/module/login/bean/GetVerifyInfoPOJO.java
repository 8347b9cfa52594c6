/*
 * Carries one VerifyInfoBean as data on top of BasePOJO; data stays null until setData is called.
 */
package com.quararix.mk.manage.module.login.bean;

import com.quararix.mk.manage.common.bean.BasePOJO;

public class GetVerifyInfoPOJO extends BasePOJO {
    private VerifyInfoBean data;

    public VerifyInfoBean getData() {
        return data;
    }

    public void setData(VerifyInfoBean data) {
        this.data = data;
    }
}
