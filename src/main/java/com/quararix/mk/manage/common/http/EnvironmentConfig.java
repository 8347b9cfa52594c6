package com.quararix.mk.manage.common.http;

/**
 * EnvironmentConfig 描述：
 */
public class EnvironmentConfig {
    /**
     * 设置环境：pre 预发、test 测试、release 正式
     */
    public static final String PRE = "pre";
    public static final String TEST = "test";
    public static final String RELEASE = "release";

    public static final String DEV = "dev";

    private String baseUrl;
    private String baseH5Url;
    private String baseMarketingH5Url;

    // 订单协议
    public final static String H5_USERPROTOCOL = "driverProtocol";
    // 常用问题
    public final static String H5_GRADEQUERY = "gradeQuery";
    // 关于我们
    public final static String H5_ABOUT = "about";

    // 费用标准
    public final static String H5_PRICE_RULE = "driverValuation";
    // 用户充值
    public final static String H5_USERRECHARGE = "userRecharge";

    // 司机反馈
    public final static String H5_DRIVERREFLECT = "renterReflect";
    // 记录归还协议
    public final static String H5_RECORDPROTOCOL = "recordProtocol";
    // 拉车管理
    public final static String H5_PULLDRIVER = "PullDriver";

    private static EnvironmentConfig instance;

    /**
     * Returns the single shared instance. init() runs on every call, so the three base URLs are
     * assigned again each time, always to the same values.
     */
    public static EnvironmentConfig get() {
        if (instance == null) {
            synchronized (EnvironmentConfig.class) {
                if (instance == null) {
                    instance = new EnvironmentConfig();
                }
            }
        }

        instance.init();
        return instance;
    }

    private EnvironmentConfig() {
    }

    private void init() {
        // Retrofit needs the base URL to end in '/'. The relative paths in IDownloadService are
        // appended to it.
        // -Dmk.api.baseUrl points the app at another server, such as the local stand-in.
        baseUrl             = System.getProperty("mk.api.baseUrl", "https://api.app.example/");
        baseH5Url           = "https://rest-h5.app.example/#/";
        baseMarketingH5Url  = "https://marketing.app.example/";
    }

    public String baseUrl() {
        return baseUrl;
    }

    /**
     * This is plain concatenation, so h5Url(H5_ABOUT) gives the H5 base followed by "about", which
     * lands after the "#/".
     */
    public String h5Url(String api) {
        return baseH5Url + api;
    }

    public String marketingH5Url(String api) {
        return baseMarketingH5Url + api;
    }
}
