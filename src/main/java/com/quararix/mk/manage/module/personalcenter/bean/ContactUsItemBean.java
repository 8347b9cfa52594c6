/*
 * Describes one row of a contact list as a type code from 1 to 5 plus its text; the @ItemType
 * annotation is kept only in source and lets lint flag any int outside the five constants where a
 * type is passed or returned.
 */
package com.quararix.mk.manage.module.personalcenter.bean;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ContactUsItemBean {

    public static final int CUSTOMER = 1;
    public static final int URL = 2;
    public static final int QQ = 3;
    public static final int WECHAT = 4;
    public static final int ADDRESS = 5;

    @IntDef({CUSTOMER, URL, QQ, WECHAT, ADDRESS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
    }

    public ContactUsItemBean(@ItemType int type, String message) {
        this.mType = type;
        this.message = message;
    }

    /**
     * Nothing enforces the range at runtime; setType accepts any int.
     */
    @ItemType
    private int mType;

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @ItemType
    public int getType() {
        return mType;
    }

    public void setType(@ItemType int type) {
        mType = type;
    }

}
