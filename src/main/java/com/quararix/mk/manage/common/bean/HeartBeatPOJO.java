/*
 * Response wrapper whose data payload carries two int flags, nightStatus and rushStatus.
 */
package com.quararix.mk.manage.common.bean;

public class HeartBeatPOJO extends BasePOJO {
    private HeartBeatBean data;

    public HeartBeatBean getData() {
        return data;
    }

    public void setData(HeartBeatBean data) {
        this.data = data;
    }

    /**
     * Inner, non-static class, so creating one needs an enclosing HeartBeatPOJO; its is-prefixed
     * getters return the stored int rather than a boolean, so callers compare values instead of
     * testing truth.
     */
    public class HeartBeatBean {
        private int nightStatus;
        private int rushStatus;

        public int isNightStatus() {
            return nightStatus;
        }

        public void setNightStatus(int nightStatus) {
            this.nightStatus = nightStatus;
        }

        public int isRushStatus() {
            return rushStatus;
        }

        public void setRushStatus(int rushStatus) {
            this.rushStatus = rushStatus;
        }
    }
}
