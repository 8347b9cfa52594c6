/*
 * Stand-in for the WeChat OpenSDK's SendAuth (WeChat sign-in; the SDK talks to the WeChat app,
 * which is not here): the sign-in request and WeChat's answer carrying the auth code.
 */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        /** What the app asks to be allowed, e.g. "snsapi_userinfo"; must not be empty. */
        public String scope;
        /** Handed back unchanged in the response. */
        public String state;
    }

    public static class Resp extends BaseResp {
        /** The auth code the app's server exchanges for the user's WeChat identity. */
        public String code;
        /** The state of the request this answers. */
        public String state;
    }
}
