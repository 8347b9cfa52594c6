package com.quararix.mk.manage.module.personalcenter.bean;

import com.quararix.mk.manage.common.bean.BasePOJO;

/*
  {
    "errCode": 0,
    "errInfo": "success",
    "entryCost":1,
    "data": {
        "gender": "男",
        "nation": "汉族",
        "DateOfBirth": "1979-02-24"
    }
}
 */
public class IdentityCardInfoPOJO extends BasePOJO{

    /**
     * errCode : 0
     * errInfo : success
     * entryCost : 1
     * data : {"gender":"男","nation":"汉族","DateOfBirth":"1979-02-24"}
     */

    private IdentityCardInfoBean data;

    /**
     * Returns the identity card details inside the response, or null unless data was set.
     */
    public IdentityCardInfoBean getData() {
        return data;
    }

    public void setData(IdentityCardInfoBean data) {
        this.data = data;
    }

}
