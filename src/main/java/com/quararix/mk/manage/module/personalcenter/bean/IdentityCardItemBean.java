/*
 * Pairs an identity-card row type, one of seven codes from 1 to 7, with its text; the source-only
 * @ItemType annotation lets lint flag other ints passed to the constructor or setter.
 */
package com.quararix.mk.manage.module.personalcenter.bean;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IdentityCardItemBean {
    public static final int NAME = 1;
    public static final int GENDER = 2;
    public static final int NATION = 3;
    public static final int DATE_OF_BIRTH = 4;
    public static final int ADDRESS = 5;
    public static final int CARDNO = 6;
    public static final int EXPIRY_DATE = 7;

    @IntDef({NAME, GENDER, NATION, DATE_OF_BIRTH, ADDRESS, CARDNO, EXPIRY_DATE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {}

    @ItemType
    private int mType;

    public IdentityCardItemBean(@ItemType int type, String message) {
        this.mType = type;
        this.message = message;
    }

    /**
     * Declared after the constructor that assigns it; with no initializer, its position has no
     * effect on what the constructor stores.
     */
    private String message;

    @ItemType
    public int getType() {
        return mType;
    }

    public void setType(@ItemType int type) {
        mType = type;
    }

}
