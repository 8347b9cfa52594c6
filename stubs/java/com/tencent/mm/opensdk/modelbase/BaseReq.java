/*
 * Stand-in for the WeChat OpenSDK's BaseReq (WeChat sign-in; the SDK talks to the WeChat app,
 * which is not here): the common part of a request sent to WeChat.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    /** Set by the caller; WeChat hands it back unchanged in the response. */
    public String transaction;
}
