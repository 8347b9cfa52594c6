/*
 * Holds an int status meant to be one of the three constants 1 to 3, though the constructor and
 * setter accept any int.
 */
package com.quararix.mk.manage.common.bean;

public class LoadingMoreBean {

    public int status;

    public static final int LOADING_MORE = 1;
    public static final int LOADING_MORE_FAILED = 2;
    public static final int LOADING_MORE_END = 3;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public LoadingMoreBean(int status) {
        this.status = status;
    }

    /**
     * Equality ignores status: new LoadingMoreBean(1).equals(new LoadingMoreBean(3)) is true,
     * while null or any other type gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LoadingMoreBean) {
            return true;
        }
        return false;
    }
}
