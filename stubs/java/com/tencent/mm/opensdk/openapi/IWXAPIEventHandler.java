/*
 * Stand-in for the WeChat OpenSDK's IWXAPIEventHandler (WeChat sign-in; the SDK talks to the
 * WeChat app, which is not here): receives what IWXAPI.handleIntent reads from WeChat's call-back.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
