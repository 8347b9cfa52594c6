package com.quararix.mk.manage.module.base.view;

/**
 * MVP中View的基础接口
 */
public interface IBaseView {
}
