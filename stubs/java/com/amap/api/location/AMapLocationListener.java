package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's listener (the SDK needs a device and native code). It is
 * told each location the client reports, on the main thread.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation aMapLocation);
}
