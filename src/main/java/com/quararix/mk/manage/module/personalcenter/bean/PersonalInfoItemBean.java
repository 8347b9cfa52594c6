/*
 * Row model for the profile list: the constructor fixes all four values and the class offers only
 * getters. Changing a row therefore means creating a new instance. Null title or value strings are
 * stored as given, so the code that shows a row must handle them.
 */
package com.quararix.mk.manage.module.personalcenter.bean;

/**
 * 个人资料列表中的一行：标题、内容，是否必填（标题前显示星号），是否可点击（显示箭头，点击查看照片）
 */
public class PersonalInfoItemBean {

    /**
     * 是否必填
     */
    private boolean isMust;
    private String title;
    private String value;
    /**
     * 是否可点击
     */
    private boolean canClick;

    public PersonalInfoItemBean(boolean isMust, String title, String value, boolean canClick) {
        this.isMust = isMust;
        this.title = title;
        this.value = value;
        this.canClick = canClick;
    }

    public boolean isMust() {
        return isMust;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isCanClick() {
        return canClick;
    }
}
