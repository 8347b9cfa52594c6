/*
 * Declares a type with no fields, methods or state.
 */
package com.quararix.mk.manage.module.home.bean;

public class EmptyDataBean {

}
