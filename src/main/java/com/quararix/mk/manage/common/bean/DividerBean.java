package com.quararix.mk.manage.common.bean;

/**
 * @Description: 分割线 不需要显示任何内容的一些分割Bean, 用来对布局进行垂直边距的分割等操作
 * <p>
 */
public class DividerBean {
}
