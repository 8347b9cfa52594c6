package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's client options (the SDK needs a device and native code).
 * Only the once-location switch the app sets is kept.
 */
public class AMapLocationClientOption {

    private boolean onceLocation;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }
}
