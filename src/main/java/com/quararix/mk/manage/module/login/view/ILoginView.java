/*
 * Callbacks a login screen implements to receive the results of four requests (login, verify code,
 * image captcha and registration), each as a success method with the parsed response or a failure
 * method with a message.
 */
package com.quararix.mk.manage.module.login.view;

import com.quararix.mk.manage.common.bean.BasePOJO;
import com.quararix.mk.manage.common.bean.LoginInfoPOJO;
import com.quararix.mk.manage.module.base.view.IBaseView;
import com.quararix.mk.manage.module.login.bean.CaptchaPOJO;
import com.quararix.mk.manage.module.login.bean.RegisterPOJO;

public interface ILoginView extends IBaseView{

    void loginSuccess(LoginInfoPOJO data);

    /**
     * Login failure is the only failure here that carries a numeric error code as well as the
     * message.
     */
    void loginFailed(String errInfo, int errCode);

    void getVerifyCodeSuccess(BasePOJO verifyCodePOJO);

    void getVerifyCodeFailed(String errInfo);

    void getImageCaptchaSuccess(CaptchaPOJO captchaPOJO);

    void getImageCaptchaFailed(String message);

    void registerSuccess(RegisterPOJO registerPOJO);

    void registerFailed(String message);
}
