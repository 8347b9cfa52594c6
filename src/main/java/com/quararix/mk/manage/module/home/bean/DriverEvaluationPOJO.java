/*
 * Wraps a DriverEvaluationInfoBean as the data payload of a BasePOJO response; getData returns
 * null until set.
 */
package com.quararix.mk.manage.module.home.bean;

import com.quararix.mk.manage.common.bean.BasePOJO;

public class DriverEvaluationPOJO extends BasePOJO {

    private DriverEvaluationInfoBean data;

    public DriverEvaluationInfoBean getData() {
        return data;
    }

    public void setData(DriverEvaluationInfoBean data) {
        this.data = data;
    }
}
