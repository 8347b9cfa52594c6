/*
 * Wraps a result whose data is a DataBean holding a staff number, an authorisation flag and a URL
 * string, with plain accessors and no logic.
 */
package com.quararix.mk.manage.module.login.bean;

import com.quararix.mk.manage.common.bean.BasePOJO;

public class SubmitCheckPOJO extends BasePOJO {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is a non-static inner class, so each instance is tied to an enclosing
     * SubmitCheckPOJO and is built with outer.new DataBean().
     */
    public class DataBean {

        /**
         * isStaff is an int, not a boolean; it reads 0 until set, and any int value is accepted.
         */
        private int isStaff;
        private boolean submitAuth;
        private String recommendUrl;

        public int getIsStaff() {
            return isStaff;
        }

        public void setIsStaff(int isStaff) {
            this.isStaff = isStaff;
        }

        /**
         * Uses the is-prefix accessor form for a boolean; it returns false until setSubmitAuth is
         * called.
         */
        public boolean isSubmitAuth() {
            return submitAuth;
        }

        public void setSubmitAuth(boolean submitAuth) {
            this.submitAuth = submitAuth;
        }

        public String getRecommendUrl() {
            return recommendUrl;
        }

        public void setRecommendUrl(String recommendUrl) {
            this.recommendUrl = recommendUrl;
        }
    }
}
