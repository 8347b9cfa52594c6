/*
 * Names one car by open id and one licence image type to delete. Both must be given to the only
 * constructor, while the setters still allow later changes.
 */
package com.quararix.mk.manage.module.validatecar.bean;

public class DeleteLicenseParams {
    private String wmsCarOpenId;
    private int licenseImageType;

    public DeleteLicenseParams(String wmsCarOpenId, int licenseImageType) {
        this.wmsCarOpenId = wmsCarOpenId;
        this.licenseImageType = licenseImageType;
    }

    public String getWmsCarOpenId() {
        return wmsCarOpenId;
    }

    public void setWmsCarOpenId(String wmsCarOpenId) {
        this.wmsCarOpenId = wmsCarOpenId;
    }

    public int getLicenseImageType() {
        return licenseImageType;
    }

    public void setLicenseImageType(int licenseImageType) {
        this.licenseImageType = licenseImageType;
    }
}
