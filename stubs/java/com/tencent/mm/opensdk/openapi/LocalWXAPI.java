/*
 * Part of the stand-in for the WeChat OpenSDK (WeChat sign-in; the SDK talks to the WeChat app,
 * which is not here). It answers a sign-in request (SendAuth.Req) as WeChat does after the user
 * agrees: it starts the app's <package>.wxapi.WXEntryActivity with an intent carrying the answer
 * (a fresh code, the request's state and transaction), and handleIntent turns that intent back
 * into a SendAuth.Resp for the handler. Other requests are refused.
 */
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

class LocalWXAPI implements IWXAPI {

    private static final String EXTRA_COMMAND = "standin_wxapi_command";
    private static final String EXTRA_APP_ID = "standin_wxapi_app_id";
    private static final String EXTRA_CODE = "standin_wxapi_code";
    private static final String EXTRA_STATE = "standin_wxapi_state";
    private static final String EXTRA_TRANSACTION = "standin_wxapi_transaction";
    private static final String COMMAND_SENDAUTH_RESP = "sendauth_resp";

    private final Context mContext;
    private String mAppId;
    private boolean mRegistered;

    LocalWXAPI(Context context, String appId) {
        mContext = context;
        mAppId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        mAppId = appId;
        mRegistered = true;
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (!mRegistered || mContext == null || !(req instanceof SendAuth.Req)) {
            return false;
        }
        SendAuth.Req authReq = (SendAuth.Req) req;
        if (TextUtils.isEmpty(authReq.scope)) {
            return false;
        }
        String packageName = mContext.getPackageName();
        Intent answer = new Intent();
        answer.setClassName(packageName, packageName + ".wxapi.WXEntryActivity");
        answer.putExtra(EXTRA_COMMAND, COMMAND_SENDAUTH_RESP);
        answer.putExtra(EXTRA_APP_ID, mAppId);
        answer.putExtra(EXTRA_CODE, UUID.randomUUID().toString().replace("-", ""));
        answer.putExtra(EXTRA_STATE, authReq.state);
        answer.putExtra(EXTRA_TRANSACTION, authReq.transaction);
        if (!(mContext instanceof Activity)) {
            answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(answer);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null
                || !COMMAND_SENDAUTH_RESP.equals(intent.getStringExtra(EXTRA_COMMAND))) {
            return false;
        }
        // An answer meant for another app id is not ours to read.
        if (mAppId != null && !mAppId.equals(intent.getStringExtra(EXTRA_APP_ID))) {
            return false;
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = intent.getStringExtra(EXTRA_CODE);
        resp.state = intent.getStringExtra(EXTRA_STATE);
        resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        handler.onResp(resp);
        return true;
    }
}
