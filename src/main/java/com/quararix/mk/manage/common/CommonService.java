/*
 * Singleton with no state of its own: getInstance returns the one instance held by a nested holder
 * class, which the JVM initializes once on first access.
 */
package com.quararix.mk.manage.common;

public class CommonService {

    private CommonService() {
        //使用懒汉式不会有线程安全问题, getInstance时才会被初始化
    }

    public static CommonService getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private static class SingletonInstance {
        private static final CommonService INSTANCE = new CommonService();
    }
}
