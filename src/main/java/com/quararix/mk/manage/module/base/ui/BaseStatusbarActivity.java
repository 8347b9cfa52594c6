/*
 * Activity base that, right after the parent's onCreate, styles the status bar with UltimateBarX:
 * it sets a drawable resource as the bar's background and fits content to the window, so content
 * is laid out below the bar.
 */
package com.quararix.mk.manage.module.base.ui;

import android.os.Bundle;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.view.IBaseView;
import com.zackratos.ultimatebarx.library.UltimateBarX;

/**
 * 自定义stausbar的的base页面
 * 使用UltimateBarX
 */
public abstract class BaseStatusbarActivity<P extends BasePresenter> extends BaseActivity<P> implements IBaseView{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //修改status bar样式
        UltimateBarX.with(this)
                .fitWindow(true)
                .drawableRes(R.drawable.shape_gradient_252b37_374158)
                .applyStatusBar();
    }
}
