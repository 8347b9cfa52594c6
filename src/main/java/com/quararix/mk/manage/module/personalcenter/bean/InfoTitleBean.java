/*
 * Holds one list group heading; the constructor sets the title, and there is no setter to change
 * it afterwards.
 */
package com.quararix.mk.manage.module.personalcenter.bean;

/**
 * 个人资料列表中的分组标题，如“身份信息”、“驾驶信息”
 */
public class InfoTitleBean {

    private String title;

    public InfoTitleBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
