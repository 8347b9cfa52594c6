/*
 * Carries a work-status update response: a BasePOJO whose data holds service, duty and go-home
 * status codes as ints. Three constants name the codes 1, 2 and 3, but nothing in the class checks
 * the fields against them.
 */
package com.quararix.mk.manage.module.home.bean;

import com.quararix.mk.manage.common.bean.BasePOJO;

public class WorkStatusUpdatePOJO extends BasePOJO {

    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;

    private WorkStatusBean data;

    public WorkStatusBean getData() {
        return data;
    }

    public void setData(WorkStatusBean data) {
        this.data = data;
    }

    public class WorkStatusBean {

        /**
         * All three codes read 0 until a setter runs, and 0 matches none of the constants.
         */
        private int serviceStatus;
        private int dutyStatus;
        private int goHomeStatus;

        public int getServiceStatus() {
            return serviceStatus;
        }

        public void setServiceStatus(int serviceStatus) {
            this.serviceStatus = serviceStatus;
        }

        public int getDutyStatus() {
            return dutyStatus;
        }

        public void setDutyStatus(int dutyStatus) {
            this.dutyStatus = dutyStatus;
        }

        public int getGoHomeStatus() {
            return goHomeStatus;
        }

        public void setGoHomeStatus(int goHomeStatus) {
            this.goHomeStatus = goHomeStatus;
        }
    }
}
