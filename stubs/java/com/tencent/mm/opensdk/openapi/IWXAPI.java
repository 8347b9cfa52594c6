/*
 * Stand-in for the WeChat OpenSDK's IWXAPI (WeChat sign-in; the SDK talks to the WeChat app,
 * which is not here): the app's handle on WeChat, made by WXAPIFactory.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    /** Registers the app id with WeChat; requests are refused before it. */
    boolean registerApp(String appId);

    /** Sends a request to WeChat; false when it is refused. */
    boolean sendReq(BaseReq req);

    /** Reads WeChat's call-back intent and hands the answer to the handler; false when the intent is not one. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
