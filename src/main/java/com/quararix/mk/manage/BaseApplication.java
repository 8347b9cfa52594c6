/*
 * Abstract application base that, after the framework's own startup in onCreate, installs MultiDex
 * so classes beyond the first dex file can load.
 */
package com.quararix.mk.manage;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

/**
 * 应用基类，用来承载应用初始化操作
 */
public abstract class BaseApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        MultiDex.install(this);
    }
}
