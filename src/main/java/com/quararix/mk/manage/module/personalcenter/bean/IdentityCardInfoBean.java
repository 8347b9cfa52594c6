package com.quararix.mk.manage.module.personalcenter.bean;

import com.google.gson.annotations.SerializedName;

/*
    "gender": "男",
    "nation": "汉族",
    "DateOfBirth": "1979-02-24"
 */

/**
 * 身份证识别结果，IdentityCardInfoPOJO 的 data
 */
public class IdentityCardInfoBean {

    /**
     * gender : 男
     * nation : 汉族
     * DateOfBirth : 1979-02-24
     */

    private String gender;
    private String nation;
    /**
     * The server writes this key with a capital D.
     */
    @SerializedName("DateOfBirth")
    private String dateOfBirth;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }
}
