package com.quararix.mk.manage.module.personalcenter.bean;

import com.quararix.mk.manage.common.bean.BasePOJO;

/*
   {
    "errCode": 0,
    "errInfo": "success",    "entryCost": 2,
    "data": {
    "licenseType": "A2",
    "licenseYears": 24,
    "licenseIssueDate": "2015-02-12",
    "licenseExpireDate": "2035-02-12"
  }
}
 */
public class DrivingLicenceInfoPOJO extends BasePOJO{

    /**
     * errCode : 0
     * errInfo : success
     * entryCost : 2
     * data : {"licenseType":"A2","licenseYears":24,"licenseIssueDate":"2015-02-12","licenseExpireDate":"2035-02-12"}
     */

    private DrivingLicenceInfoBean data;

    /**
     * Returns the licence details inside the response, or null unless data was set.
     */
    public DrivingLicenceInfoBean getData() {
        return data;
    }

    public void setData(DrivingLicenceInfoBean data) {
        this.data = data;
    }

}
