/*
 * Identifies one row of a personal-information list by a type code from 1 to 14 and carries no
 * other data; each constant's doc names what the row holds, and @ItemType, kept only in source,
 * lets lint flag values outside that set.
 */
package com.quararix.mk.manage.module.personalcenter.bean;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PersonalInformationItemBean {

    /**
     * 头像
     */
    public static final int AVATAR = 1;

    /**
     * 姓名
     */
    public static final int NAME = 2;
    /**
     * 身份证
     */
    public static final int IDENTITY_CARD = 3;
    /**
     * 驾驶证有效期
     */
    public static final int DRIVER_CARD_DATE = 4;
    /**
     * 联系电话
     */
    public static final int PHONENO = 5;
    /**
     * 车牌号
     */
    public static final int CAR_NO = 6;
    /**
     * 车型
     */
    public static final int CAR_TYPE = 7;
    /**
     * 过户车
     */
    public static final int CAR_HOLDER = 8;
    /**
     * 行驶证有效期
     */
    public static final int DRIVING_LICENSE_DATE = 9;
    /**
     * 运营公司
     */
    public static final int COMPANY = 10;
    /**
     * 邀请城市
     */
    public static final int CITY = 11;
    /**
     * 身份证信息
     */
    public static final int IDENTITY_CARD_INFO = 12;
    /**
     * 驾驶证信息
     */
    public static final int DRIVING_LICENCE_INFO = 13;
    /**
     * 二维码
     */
    public static final int QR_CODE = 14;

    // 声明自定义注解
    @IntDef({AVATAR, NAME, IDENTITY_CARD, DRIVER_CARD_DATE, PHONENO, CAR_NO,
            CAR_TYPE, CAR_HOLDER, DRIVING_LICENSE_DATE, COMPANY, CITY, IDENTITY_CARD_INFO, DRIVING_LICENCE_INFO,
            QR_CODE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
    }

    /**
     * The constants are distinct and consecutive, so a switch on getType can cover them with one
     * case each; nothing stops an out-of-range int at runtime.
     */
    @ItemType
    private int mType;


    public PersonalInformationItemBean(@ItemType int type) {
        this.mType = type;
    }

    @ItemType
    public int getType() {
        return mType;
    }

    /**
     * Changing the type turns the same object into a different kind of row, so a list that holds
     * it must rebind it to show the change.
     */
    public void setType(@ItemType int type) {
        mType = type;
    }

}
