/*
 * Pairs a licence row type code from 1 to 5 with its display text; the source-retained @ItemType
 * annotation lets lint reject other ints where a type is passed, stored or returned.
 */
package com.quararix.mk.manage.module.personalcenter.bean;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DrivingLicenceItemBean {
    public static final int NAME = 1;
    public static final int TYPE = 2;
    public static final int CARDNO = 3;
    public static final int START_TIME = 4;
    public static final int EXPIRY_DATE = 5;

    @IntDef({NAME, TYPE, CARDNO, START_TIME, EXPIRY_DATE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {}

    @ItemType
    private int mType;
    private String message;

    public DrivingLicenceItemBean(@ItemType int type, String message) {
        this.mType = type;
        this.message = message;
    }

    @ItemType
    public int getType() {
        return mType;
    }

    /**
     * Lint alone checks the annotation; at runtime any int is stored.
     */
    public void setType(@ItemType int type) {
        mType = type;
    }

}
