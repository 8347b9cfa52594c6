/*
 * Invisible activity that receives WeChat callbacks. Both onCreate and onNewIntent pass the intent
 * to the SDK, which calls onReq or onResp. Every path ends in finish(), so the activity never
 * stays open. Only an auth response produces output: its code is posted on the default EventBus
 * for whichever screen is listening.
 */
package com.quararix.mk.manage.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quararix.mk.manage.common.eventbus.EventBusItem;
import com.quararix.mk.manage.common.util.PayUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页面（微信按 包名.wxapi.WXEntryActivity 回调），无界面：
 * 把intent交给微信SDK解析，授权结果的code通过EventBus发给绑定页面，然后关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mWXAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is created once per instance and reused by onNewIntent. Its app id comes
        // from PayUtils.
        mWXAPI = WXAPIFactory.createWXAPI(this, PayUtils.WX_APP_ID, true);
        // 不是微信的回调，直接关闭
        if (!mWXAPI.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the latest callback rather than the one that
        // first created the activity.
        setIntent(intent);
        if (!mWXAPI.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not acted on; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 微信授权登录的结果，code在取消或拒绝时为空
        if (baseResp instanceof SendAuth.Resp) {
            String code = ((SendAuth.Resp) baseResp).code;
            // The code is posted even when it is empty or null, so the receiver sees cancellations
            // and denials as well as successes.
            EventBus.getDefault().post(new EventBusItem<>("com.quararix.mk.managewx_code", code));
        }
        finish();
    }
}
