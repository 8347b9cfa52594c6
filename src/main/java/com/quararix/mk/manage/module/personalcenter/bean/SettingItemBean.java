/*
 * Identifies one settings row by a type code from 1 to 6 and carries nothing else; @ItemType,
 * retained only in source, lets lint warn when an int outside those six constants is passed to the
 * constructor or setter or compared with getType.
 */
package com.quararix.mk.manage.module.personalcenter.bean;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*
1 密码修改
2 计价规则
3 意见反馈
4 关于车点点
5 导航
6 护航录音
 */
public class SettingItemBean {

    /**
     * 密码修改
     */
    public static final int UPDATEPASSWORD = 1;
    /**
     * 计价规则
     */
    public static final int PRICERULE = 2;
    /**
     * 意见反馈
     */
    public static final int FEEDBACK = 3;
    /**
     * 关于车点点
     */
    public static final int ABOUT = 4;
    /**
     * 导航
     */
    public static final int NAVIGATION = 5;
    /**
     * 护航录音
     */
    public static final int RECORD = 6;

    @IntDef({UPDATEPASSWORD, PRICERULE, FEEDBACK, ABOUT, NAVIGATION,RECORD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
    }


    /**
     * Only lint checks this; at runtime any int is stored.
     */
    @ItemType
    private int mType;


    public SettingItemBean(@ItemType int type) {
        this.mType = type;
    }

    @ItemType
    public int getType() {
        return mType;
    }

    public void setType(@ItemType int type) {
        mType = type;
    }

}
