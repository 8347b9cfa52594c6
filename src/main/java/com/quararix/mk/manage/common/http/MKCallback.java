/*
 * Maps Retrofit's two callback paths onto three abstract hooks. onComplete runs first on every
 * outcome, then exactly one of onSuccess or onFail is called.
 */
package com.quararix.mk.manage.common.http;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.bean.BasePOJO;
import com.quararix.mk.manage.common.eventbus.EventBusItem;
import com.quararix.mk.manage.common.util.ResUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * MKCallback 描述：
 */
public abstract class MKCallback<T extends BasePOJO> implements Callback<T> {
    public MKCallback() {
    }

    public abstract void onSuccess(T pojo);

    public abstract void onFail(String msg, int errCode);

    public abstract void onComplete();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onComplete();

        T bean = response.body();
        if (bean != null) {
            if (response.isSuccessful()) {
                // A 2xx reply can still fail. The decoded bean's own success flag decides, and a
                // failure passes the bean's message and code on.
                if (bean.isSuccess()) {
                    onSuccess(bean);
                } else {
                    onFail(bean.getMessage(), bean.getCode());
                }
            } else {
                onFail(bean.getMessage(), bean.getCode());
            }
        } else {
            // Retrofit leaves body null for non-2xx replies. Those replies and empty bodies both
            // report the generic network tip with code 0.
            onFail(ResUtil.getString(R.string.tip_network_failed), 0);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onComplete();

        String errMsg = ResUtil.getString(R.string.tip_network_failed);
        int code = 0;
        if (t instanceof ResultException) {
            // A token-expiry code also posts the token_expire event on the default EventBus before
            // onFail is called.
            if (((ResultException) t).getErrCode() == MKClient.CODE_TOKEN_EXPIRE) {
                // token过期
                EventBus.getDefault().post(new EventBusItem<>("com.quararix.mk.managetoken_expire"));
            }

            errMsg = ((ResultException) t).getErrMsg();
            code = ((ResultException) t).getErrCode();
        }
        onFail(errMsg, code);
    }
}
