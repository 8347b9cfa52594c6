/*
 * Sends the wallet's withdrawal-account requests and passes each reply to the attached
 * IWithdrawTypeView. Each of the five public methods enqueues one call on MKClient's download
 * service tagged with TAG. Its callback sends a success to a matching view method, or sends the
 * error message to a matching failure method. Every callback first checks isViewAttached(), so a
 * reply that arrives after the view has detached is dropped, and every onComplete is empty. The
 * presenter keeps no state of its own, so the calls can be made in any order and can overlap.
 */
package com.quararix.mk.manage.module.wallet.presenter;

import com.quararix.mk.manage.common.bean.BasePOJO;
import com.quararix.mk.manage.common.http.MKCallback;
import com.quararix.mk.manage.common.http.MKClient;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.wallet.bean.AlipaySignInfoPOJO;
import com.quararix.mk.manage.module.wallet.bean.BindParams;
import com.quararix.mk.manage.module.wallet.bean.PayChannelPOJO;
import com.quararix.mk.manage.module.wallet.bean.WithdrawBindPOJO;
import com.quararix.mk.manage.module.wallet.view.IWithdrawTypeView;

public class WithdrawTypePresenter extends BasePresenter<IWithdrawTypeView> {

    public void getWithdrawTypeInfo() {
        // The PayChannelPOJO goes to the view exactly as received. Nothing here reads or checks
        // its fields, so deciding what an empty channel list means is left to the view.
        MKClient.getDownloadService().getPayChannel(TAG).enqueue(new MKCallback<PayChannelPOJO>() {
            @Override
            public void onSuccess(PayChannelPOJO obj) {
                // This guard stops a late reply from reaching a view that is no longer attached.
                // The same guard opens every callback in this class, on both the success and the
                // failure side.
                if (!isViewAttached()) {
                    return;
                }

                mView.getWithdrawTypeInfoSuccess(obj);
            }

            @Override
            public void onFail(String errorMsg, int code) {
                if (!isViewAttached()) {
                    return;
                }

                // Only the message reaches the view. The numeric code is dropped, as it is in
                // every onFail of this presenter.
                mView.getWithdrawTypeInfoFailed(errorMsg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getAlipaySignInfo(String type) {
        // type is the only argument sent besides TAG. The sign info that comes back goes to the
        // view untouched, for it to use in the next step.
        MKClient.getDownloadService().getAlipaySignInfo(TAG, type).enqueue(new MKCallback<AlipaySignInfoPOJO>() {
            @Override
            public void onSuccess(AlipaySignInfoPOJO obj) {
                if (!isViewAttached()) {
                    return;
                }

                mView.getAlipaySignInfoSuccess(obj);
            }

            @Override
            public void onFail(String errorMsg, int code) {
                if (!isViewAttached()) {
                    return;
                }

                mView.getAlipaySignInfoFailed(errorMsg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * authCode and payChannel go out together in one BindParams body.
     */
    public void bindWithdrawType(String authCode, String payChannel) {
        // The request body is built fresh on each call, so two quick binds never share one
        // BindParams object.
        BindParams param = new BindParams(authCode, payChannel);
        MKClient.getDownloadService().bindWithdrawType(TAG, param).enqueue(new MKCallback<WithdrawBindPOJO>() {
            @Override
            public void onSuccess(WithdrawBindPOJO obj) {
                if (!isViewAttached()) {
                    return;
                }

                mView.bindWithdrawTypeSuccess(obj);
            }

            @Override
            public void onFail(String errorMsg, int code) {
                if (!isViewAttached()) {
                    return;
                }

                mView.bindWithdrawTypeFailed(errorMsg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The reply body is not read. Success tells the view only that the default-channel request for
     * type came back without failing.
     */
    public void setFirstPayChannel(String type) {
        MKClient.getDownloadService().setDefaultPayChannel(TAG, type).enqueue(new MKCallback<BasePOJO>() {
            @Override
            public void onSuccess(BasePOJO obj) {
                if (!isViewAttached()) {
                    return;
                }

                mView.setFirstPayChannelSuccess();
            }

            @Override
            public void onFail(String errorMsg, int code) {
                if (!isViewAttached()) {
                    return;
                }

                mView.setFirstPayChannelFailed(errorMsg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void unbindPayChannel(String type) {
        // As with setFirstPayChannel, success passes no data on. The view learns only that the
        // unbind for type did not fail.
        MKClient.getDownloadService().unbindPayChannle(TAG, type).enqueue(new MKCallback<BasePOJO>() {
            @Override
            public void onSuccess(BasePOJO obj) {
                if (!isViewAttached()) {
                    return;
                }

                mView.unbindPayChannelSuccess();
            }

            @Override
            public void onFail(String errorMsg, int code) {
                if (!isViewAttached()) {
                    return;
                }

                mView.unbindPayChannelFailed(errorMsg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
