/*
 * Runs the login screen's network calls: login, registration, an image captcha and a verification
 * code. Each method builds or receives a request object and enqueues it on MKClient's download
 * service with the inherited TAG. It then routes the MKCallback result to the matching ILoginView
 * success or failure method. Results are dropped when the view is no longer attached. The
 * presenter keeps no state between calls, so it imposes no call order itself.
 */
package com.quararix.mk.manage.module.login.presenter;

import com.quararix.mk.manage.common.bean.BasePOJO;
import com.quararix.mk.manage.common.bean.LoginInfoPOJO;
import com.quararix.mk.manage.common.http.MKCallback;
import com.quararix.mk.manage.common.http.MKClient;
import com.quararix.mk.manage.common.util.DESUtils;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.login.bean.CaptchaPOJO;
import com.quararix.mk.manage.module.login.bean.GetVerifyCodeParamsBean;
import com.quararix.mk.manage.module.login.bean.LoginParams;
import com.quararix.mk.manage.module.login.bean.RegisterPOJO;
import com.quararix.mk.manage.module.login.bean.RegisterParamsBean;
import com.quararix.mk.manage.module.login.view.ILoginView;

public class LoginPresenter extends BasePresenter<ILoginView> {

    public void login(String userName, String password) {

        // Both credentials go through DESUtils.encrypt, and only the encrypted strings are put
        // into LoginParams.
        String userNameEncrypt = DESUtils.encrypt(userName);
        String passwordEncrypt = DESUtils.encrypt(password);

        LoginParams loginParams = new LoginParams();
        loginParams.setUsername(userNameEncrypt);
        loginParams.setPassword(passwordEncrypt);
        // Category id 1 and app id 5 are hard-coded, so every login sends the same pair whatever
        // the user.
        loginParams.setCategoryId(1);
        loginParams.setAppId(5);

        MKClient.getDownloadService().login(TAG, loginParams).enqueue(new MKCallback<LoginInfoPOJO>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(LoginInfoPOJO loginInfoPOJO) {
                if (!isViewAttached()) {
                    return;
                }
                // The presenter keeps nothing from the response; the whole POJO goes to the view.
                mView.loginSuccess(loginInfoPOJO);
            }

            @Override
            public void onFail(String errorMsg, int code) {
                if (!isViewAttached()) {
                    return;
                }
                // Login failures pass both message and code, whereas register, captcha and
                // verify-code failures pass only the message.
                mView.loginFailed(errorMsg, code);
            }
        });

    }

    public void register(RegisterParamsBean registerParamsBean) {

        // The bean is sent as given, with no DESUtils step, unlike login's credentials.
        MKClient.getDownloadService().register(TAG, registerParamsBean).enqueue(new MKCallback<RegisterPOJO>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(RegisterPOJO registerPOJO) {
                if (!isViewAttached()) {
                    return;
                }
                mView.registerSuccess(registerPOJO);
            }

            @Override
            public void onFail(String errorMsg, int code) {
                if (!isViewAttached()) {
                    return;
                }
                mView.registerFailed(errorMsg);
            }
        });
    }

    /**
     * Takes no parameters; each call sends one captcha request and forwards the CaptchaPOJO to the
     * view on success.
     */
    public void getImageCaptcha() {
        MKClient.getDownloadService().getCaptcha(TAG).enqueue(new MKCallback<CaptchaPOJO>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(CaptchaPOJO captchaPOJO) {
                if (!isViewAttached()) {
                    return;
                }
                mView.getImageCaptchaSuccess(captchaPOJO);
            }

            @Override
            public void onFail(String errorMsg, int code) {
                if (!isViewAttached()) {
                    return;
                }
                mView.getImageCaptchaFailed(errorMsg);
            }
        });
    }

    public void getVerifyCodeNew(GetVerifyCodeParamsBean getVerifyCodeParamsBean) {
        // Success carries only a BasePOJO, which is forwarded unchanged to the view.
        MKClient.getDownloadService().getVerifyCodeNew(TAG, getVerifyCodeParamsBean).enqueue(new MKCallback<BasePOJO>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(BasePOJO basePOJO) {
                if (!isViewAttached()) {
                    return;
                }
                mView.getVerifyCodeSuccess(basePOJO);
            }

            @Override
            public void onFail(String errorMsg, int code) {
                if (!isViewAttached()) {
                    return;
                }
                mView.getVerifyCodeFailed(errorMsg);
            }
        });
    }
}
