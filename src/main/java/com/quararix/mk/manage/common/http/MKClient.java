/*
 * Builds one shared OkHttpClient and one IDownloadService, each created lazily with double-checked
 * locking on MKClient, and cancels calls by tag. Each request first passes the application
 * interceptor, which adds common token and device headers and moves HTTP_HEADER_TAG into the
 * request tag. It then passes the network logging interceptor, which prints headers and bodies
 * through HttpLogger. getDownloadService builds on getHttpClient, so both cancel methods act on
 * the same dispatcher that carries every service call.
 */
package com.quararix.mk.manage.common.http;

import com.quararix.mk.manage.common.util.DESUtils;
import com.quararix.mk.manage.common.util.LogUtil;
import com.quararix.mk.manage.common.util.MMKVManager;
import com.quararix.mk.manage.common.util.Utils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * MKClient 描述：
 */
public class MKClient {
    /**
     * This header name is only used inside the app. Service methods carry it, cancelRequest
     * matches on it, and the interceptor strips it before the request is sent.
     */
    public static final String HTTP_HEADER_TAG = "HTTP_HEADER_TAG";

    /**
     * token过期错误码
     */
    public static int CODE_TOKEN_EXPIRE = 500210;
    /**
     * 登录错误次数过多错误码
     */
    public static int CODE_COMMON_ERROR = 100001;
    /**
     * 需要修改密码
     */
    public static int CODE_NEED_UPDATEPASSWORD = 500229;

    /**
     * The value is in seconds and is applied separately to connect, write and read. A single call
     * can therefore run past 20 s in total.
     */
    private static final int DEFAULT_TIMEOUT = 20;

    private static final String CONTENT_TYPE = "application/x-www-form-urlencoded";

    private static OkHttpClient sOkHttpClient;
    private static IDownloadService sDownloadService;

    public static OkHttpClient getHttpClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(
                new HttpLogger());
        // BODY level logs request and response lines, headers and full bodies. Only the token
        // header value is hidden.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // 日志中不输出token
        httpLoggingInterceptor.redactHeader("token");

        if (sOkHttpClient == null) {
            synchronized (MKClient.class) {
                if (sOkHttpClient == null) {

                    OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
                    builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

                    // As a network interceptor it runs after the application interceptor. The logs
                    // therefore show the added headers and no HTTP_HEADER_TAG.
                    builder.addNetworkInterceptor(httpLoggingInterceptor);
                    builder.addInterceptor(interceptor);
                    sOkHttpClient = builder.build();
                }
            }
        }

        return sOkHttpClient;
    }

    public static IDownloadService getDownloadService() {
        if (sDownloadService == null) {
            synchronized (MKClient.class) {
                if (sDownloadService == null) {
                    // Retrofit tries converters in order: scalars handles String and primitive
                    // types, and any other type goes to MyGsonConverterFactory. The base URL is
                    // read only when the service is first built, so a later value of
                    // mk.api.baseUrl does not reach this cached service.
                    sDownloadService = new Retrofit.Builder()
                            .baseUrl(EnvironmentConfig.get().baseUrl())
                            .client(getHttpClient())
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(MyGsonConverterFactory.create())
                            .build()
                            .create(IDownloadService.class);
                }
            }
        }

        return sDownloadService;
    }

    /**
     * 根据header的tag取消特定网络请求
     */
    public static void cancelRequest(String tag) {
        OkHttpClient okHttpClient = getHttpClient();
        // Both dispatcher lists are copies, so cancelling calls while iterating is allowed. tag
        // must be non-null. Calls are matched by their own request's HTTP_HEADER_TAG header, as the
        // interceptor sets the tag only on the request it sends on.
        List<Call> runningCalls = okHttpClient.dispatcher().runningCalls();
        List<Call> queueCalls = okHttpClient.dispatcher().queuedCalls();
        // Each running call whose tag matches is cancelled. The isCanceled check skips calls that
        // are already cancelled.
        for (Call call : runningCalls) {
            if (tag.equals(call.request().header(HTTP_HEADER_TAG))) {
                if (!call.isCanceled()) {
                    call.cancel();
                }
            }
        }
        // Queued calls are matched the same way, so a tagged call that has not started is dropped
        // before it runs.
        for (Call call : queueCalls) {
            if (tag.equals(call.request().header(HTTP_HEADER_TAG))) {
                if (!call.isCanceled()) {
                    call.cancel();
                }
            }
        }
    }

    /**
     * 取消所有网络请求
     */
    public static void cancelAllRequest() {
        OkHttpClient okHttpClient = getHttpClient();
        // Cancels every queued and running call on the shared client, whatever its tag.
        okHttpClient.dispatcher().cancelAll();
    }


    private static final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // The token is read on every request. A value saved after login is used by the next
            // call without rebuilding the client.
            String token = MMKVManager.get().decodeString("token");
            String brand = Utils.getDeviceType();

            // IMEI, IMSI and MAC go through DESUtils.encrypt before being sent. Brand and the
            // version strings are sent as returned.
            String imei = DESUtils.encrypt(Utils.getIMEI());
            String imsi = DESUtils.encrypt(Utils.getIMSI());
            String macAddr = DESUtils.encrypt(Utils.getMacAddr());
            String deviceVersion = Utils.getDeviceVersion();
            String version = Utils.getVersionName();
            String channel = "";

            // addHeader appends rather than replaces, so a header of the same name already on the
            // request is sent alongside the added one.
            Request request = chain.request();
            // 公共请求头；HTTP_HEADER_TAG头转为请求tag，不发给服务器
            Request updateRequest = request.newBuilder()
                    .addHeader("Content-Type", CONTENT_TYPE)
                    .addHeader("token", token)
                    .addHeader("mobile-brand", brand)
                    .addHeader("mobile-imei", imei)
                    .addHeader("mobile-imsi", imsi)
                    .addHeader("mobile-mac", macAddr)
                    .addHeader("os-platform", "android")
                    .addHeader("os-version", deviceVersion)
                    .addHeader("app-version", version)
                    .addHeader("app-channel-num", channel)
                    .tag(request.header(HTTP_HEADER_TAG))
                    .removeHeader(HTTP_HEADER_TAG)
                    .build();

            return chain.proceed(updateRequest);
        }
    };

    /**
     * Http请求日志
     */
    public static class HttpLogger implements HttpLoggingInterceptor.Logger {

        @Override
        public void log(String message) {
            try {
                // nextValue reads only the first JSON value. When it is an object, the whole
                // message is parsed again and printed with four-space indents.
                Object json = new JSONTokener(message).nextValue();
                if (json instanceof JSONObject) {
                    JSONObject obj = new JSONObject(message);
                    LogUtil.i("httplogger", obj.toString(4));
                } else {
                    // Any other value, such as an array or a bare word from a header line, is
                    // logged unchanged.
                    LogUtil.i("httplogger", message);
                }
            } catch (JSONException e) {
                // Text that cannot be parsed at all is also logged unchanged, so no log line is
                // lost.
                LogUtil.i("httplogger", message);
            }

        }
    }
}
