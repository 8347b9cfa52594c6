/*
 * Holds shared constants: two speech channel ids, timing values, a customer phone number, extra
 * key strings and an animation duration.
 */
package com.quararix.mk.manage.common.util;

public class CommonConstant {
    public static final int SPEECHCHANNEL_IFLYTEK = 1;
    public static final int SPEECHCHANNEL_BAIDU = 2;
    /**
     * In milliseconds: 2 * 1000 is 2000.
     */
    public static final int TWO_SECOND = 2 * 1000;
    public static final int PHONECAPTCHA_TIME = 60;
    public static final String CUSTOMER_PHONENUMBER = "400-000-0000";

    /**
     * These key strings are shared so that sender and receiver use the same names.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_PHONENUMBER = "phonenumber";
    public static final String EXTRA_AUTHCODE = "authcode";
    public static final String EXTRA_PHOTOTYPE = "phototype";
    public static final String EXTRA_CAROPENID = "caropenid";
    public static final String EXTRA_CANWITHDRAWAMOUNT = "canwithdrawamount";
    public static final String EXTRA_WALLET_TYPE = "wallet_type";

    public static final int PERSONALCENTER_ANIMATION_TIME = 300;
}
