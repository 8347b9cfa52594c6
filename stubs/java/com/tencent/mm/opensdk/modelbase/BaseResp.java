/*
 * Stand-in for the WeChat OpenSDK's BaseResp (WeChat sign-in; the SDK talks to the WeChat app,
 * which is not here): the common part of WeChat's answer to a request.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    /** The transaction of the request this answers. */
    public String transaction;
}
