package com.amap.api.maps.model;

/**
 * Stand-in for the AMap 3D map SDK's MyLocationStyle, the settings of the my-location layer. It
 * keeps the location refresh interval it is given so that it can be read back.
 */
public class MyLocationStyle {

    /**
     * Refresh interval in milliseconds, 1000 until set.
     */
    private long mInterval = 1000;

    public MyLocationStyle() {
    }

    public MyLocationStyle interval(long interval) {
        mInterval = interval;
        return this;
    }

    public long getInterval() {
        return mInterval;
    }
}
