/*
 * Integer constants keyed by screen and service names, all distinct values between 123020 and
 * 123049. They are not declared in numeric order: HomeActivity is listed fifth but holds the
 * lowest value.
 */
package com.quararix.mk.manage.common.bean;

public class BuglyBean {
    //登录
    public static final int LaunchActivity = 123022;
    public static final int UpgradeDialogActiviy = 123023;
    public static final int LoginActivity = 123024;
    public static final int ForgetPasswordActivity = 123026;
    public static final int HomeActivity = 123020;
    public static final int BookingOrderListActivity = 123030;
    public static final int SettingActivity = 123031;
    public static final int PersonalInfomationActivity = 123032;
    public static final int MyCarActivity = 123033;
    public static final int RobOrderSuccessActivity = 123034;
    public static final int BookingOrderRemindActivity = 123035;
    public static final int FeedBackActivity = 123039;
    public static final int BookingOrderDetailActivity = 123041;
    public static final int MyOrderListActivity = 123043;
    public static final int OrderMessageListActivity = 123044;
    public static final int OrderMessageDetailListActivity = 123045;
    /**
     * Declared after the 12304x values even though its value, 123029, is lower than
     * BookingOrderListActivity's 123030; when adding a constant, check the whole list for
     * collisions, since declaration order gives no hint of the next free value.
     */
    public static final int OrderServiceActivity = 123029;
    public static final int StatusTestActivity = 123047;
    public static final int IFlytekSpeechService = 123048;
    public static final int BaiduSpeechService = 123049;
}
