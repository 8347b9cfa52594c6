/*
 * Keeps the running Application in a static field so code without a Context can reach it, and
 * initializes MMKV during startup; getInstance returns null until onCreate has run.
 */
package com.quararix.mk.manage;

import com.tencent.mmkv.MMKV;

/**
 * 应用入口，保存全局实例并初始化MMKV
 */
public class MKApplication extends BaseApplication {

    private static MKApplication instance;

    public static MKApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
    }
}
