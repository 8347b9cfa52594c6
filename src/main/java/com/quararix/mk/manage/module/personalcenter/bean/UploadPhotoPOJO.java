/*
 * Response to a photo upload: it inherits the base response fields from BasePOJO and adds a data
 * PhotoBean holding the uploaded image's id and url.
 */
package com.quararix.mk.manage.module.personalcenter.bean;

import com.quararix.mk.manage.common.bean.BasePOJO;
import com.quararix.mk.manage.module.validatecar.bean.PhotoBean;

public class UploadPhotoPOJO extends BasePOJO {

    /**
     * errCode : 0
     * errInfo : success
     * data : {"id":11,"url":"<图片地址>"}
     */

    private PhotoBean data;

    public PhotoBean getData() {
        return data;
    }

    public void setData(PhotoBean data) {
        this.data = data;
    }

}
