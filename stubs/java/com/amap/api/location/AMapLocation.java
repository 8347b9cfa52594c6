package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's location result (the SDK needs a device and native code).
 * Error code 0 means the city and region code (adCode) are set; any other code comes with an
 * error info saying why there is no location.
 */
public class AMapLocation {

    private int errorCode;
    private String errorInfo;
    private String city;
    private String adCode;

    /** A located position: error code 0. */
    AMapLocation(String city, String adCode) {
        this.errorCode = 0;
        this.errorInfo = "success";
        this.city = city;
        this.adCode = adCode;
    }

    /** No position: a non-zero error code and the reason. */
    AMapLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.city = "";
        this.adCode = "";
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }
}
