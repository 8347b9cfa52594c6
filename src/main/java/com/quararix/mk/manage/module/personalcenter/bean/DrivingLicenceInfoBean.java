/*
 * Plain data holder for the driving-licence details that arrive as the data part of a response,
 * with one getter and setter per field and no logic or validation.
 */
package com.quararix.mk.manage.module.personalcenter.bean;

/*
    "licenseType": "A2",
    "licenseYears": 24,
    "licenseIssueDate": "2015-02-12",
    "licenseExpireDate": "2035-02-12"
 */

public class DrivingLicenceInfoBean {

    /**
     * licenseType : A2
     * licenseYears : 24
     * licenseIssueDate : 2015-02-12
     * licenseExpireDate : 2035-02-12
     */

    private String licenseNo;
    private String licenseType;
    /**
     * Primitive int, so an absent value reads as 0 rather than null.
     */
    private int licenseYears;
    /**
     * Dates are kept as text in the yyyy-MM-dd form of the sample, so no parsing or time-zone
     * handling happens here.
     */
    private String licenseIssueDate;
    private String licenseExpireDate;
    /**
     * licenseNo and name are not in the sample payload; they stay null until set.
     */
    private String name;

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    public int getLicenseYears() {
        return licenseYears;
    }

    public void setLicenseYears(int licenseYears) {
        this.licenseYears = licenseYears;
    }

    public String getLicenseIssueDate() {
        return licenseIssueDate;
    }

    public void setLicenseIssueDate(String licenseIssueDate) {
        this.licenseIssueDate = licenseIssueDate;
    }

    public String getLicenseExpireDate() {
        return licenseExpireDate;
    }

    public void setLicenseExpireDate(String licenseExpireDate) {
        this.licenseExpireDate = licenseExpireDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
