/*
 * Title-and-message pair for one list row. Both values are set by the constructor, have no
 * setters, and are stored as given, nulls included.
 */
package com.quararix.mk.manage.module.personalcenter.bean;

/**
 * 标题加一段文字的行
 */
public class TextItemBean {

    private String title;
    private String message;

    public TextItemBean(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
