/*
 * Stand-in for the WeChat OpenSDK's WXAPIFactory (WeChat sign-in; the SDK talks to the WeChat
 * app, which is not here): makes the IWXAPI, here the local one that answers as WeChat does.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    private WXAPIFactory() {
    }

    /** checkSignature has the real SDK check WeChat's signature; the stand-in has nothing to check. */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new LocalWXAPI(context, appId);
    }
}
