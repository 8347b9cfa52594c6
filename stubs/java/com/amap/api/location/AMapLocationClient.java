package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap location SDK's client (the SDK needs a device, its location services and
 * native code, none of which exist here). startLocation() reports the position a setting gives:
 * the Java system properties "amap.city" (city name) and "amap.adCode" (region code). When
 * neither is set it reports a location with a non-zero error code and an error info. As with the
 * real client, the report reaches the listener later, on the main thread. The position is fixed,
 * so one report is made per startLocation() whether or not the option asks for a single location.
 */
public class AMapLocationClient {

    private static final String PROPERTY_CITY = "amap.city";
    private static final String PROPERTY_ADCODE = "amap.adCode";

    // 定位失败：没有可用的定位来源
    private static final int ERROR_CODE_NO_SOURCE = 13;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        String city = System.getProperty(PROPERTY_CITY);
        String adCode = System.getProperty(PROPERTY_ADCODE);
        final AMapLocation location;
        if (isEmpty(city) && isEmpty(adCode)) {
            location = new AMapLocation(ERROR_CODE_NO_SOURCE,
                    "定位失败：没有可用的定位来源（未设置 " + PROPERTY_CITY + " / " + PROPERTY_ADCODE + "）");
        } else {
            location = new AMapLocation(city == null ? "" : city, adCode == null ? "" : adCode);
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onLocationChanged(location);
                }
            }
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
