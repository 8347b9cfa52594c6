/*
 * Tags a personal-center item with one of eight int type codes, 1 through 8.
 */
package com.quararix.mk.manage.module.home.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PersonalCenterItemBean {

    public static final int INFORMATION = 1;
    public static final int ORDER = 2;
    public static final int CAR = 3;
    public static final int STATUS_TEST = 4;
    public static final int GRADE = 5;
    public static final int CUSTOMER = 6;
    public static final int SETTING = 7;
    public static final int WALLET = 8;

    /**
     * SOURCE retention drops the annotation at compile time, and it names no allowed values, so
     * any int is still accepted at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {

    }
    @ItemType
    private int mType;

    public PersonalCenterItemBean(int type) {
        mType = type;
    }

    @ItemType
    public int getType() {
        return mType;
    }

    public void setType(@ItemType int type) {
        mType = type;
    }
}
