/*
 * Has no setters, so key and value are fixed once constructed.
 */
package com.quararix.mk.manage.module.login.bean;

/**
 * 下拉选择项：key为显示的文字，value为提交的值（只有key的项value为null）
 */
public class PullDownBean {

    private String key;
    private Integer value;

    public PullDownBean(String key, int value) {
        this.key = key;
        this.value = value;
    }

    /**
     * value stays null here, so unboxing getValue() to an int would throw NullPointerException.
     */
    public PullDownBean(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public Integer getValue() {
        return value;
    }
}
