/*
 * Starts the WeChat login authorization used to bind a withdrawal account. The result arrives
 * asynchronously through another Activity, not as a return value.
 */
package com.quararix.mk.manage.common.util;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 第三方授权工具
 */
public class PayUtils {

    /**
     * 微信开放平台申请的AppID，WXEntryActivity回调时也用它
     */
    public static final String WX_APP_ID = "wx5d3b8a1c0e7f2946";

    /**
     * 微信授权登录，获取绑定提现账户用的code。
     * 微信回调 {@link com.quararix.mk.manage.wxapi.WXEntryActivity}，由它通过EventBus发出
     * "com.quararix.mk.managewx_code" 事件，eventObj为code
     */
    public static void doWXVerify(Activity activity) {
        // The true argument asks the SDK to check the app signature. registerApp has to run before
        // sendReq so the request is accepted.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for user-info permission rather than the silent base scope.
        req.scope = "snsapi_userinfo";
        // 回调时原样带回，用于区分本次请求
        req.state = "withdraw_bind_" + System.currentTimeMillis();
        // The boolean result of sendReq is not checked.
        api.sendReq(req);
    }
}
