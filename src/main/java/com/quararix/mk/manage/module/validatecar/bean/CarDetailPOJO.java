/*
 * Wraps one car detail as the data part of a reply, beside the fields inherited from BasePOJO.
 */
package com.quararix.mk.manage.module.validatecar.bean;

import com.quararix.mk.manage.common.bean.BasePOJO;

public class CarDetailPOJO extends BasePOJO {

    private CarDetailBean data;

    public CarDetailBean getData() {
        return data;
    }

    public void setData(CarDetailBean data) {
        this.data = data;
    }
}
