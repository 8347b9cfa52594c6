/*
 * Screen where the user types a new password twice and sends it by one of two requests. The
 * authCode extra, read in initData, picks the mode: empty means the set-password call, and
 * otherwise the reset call using the code and the phone number extra. okAction validates locally,
 * shows the progress dialog and then enqueues the chosen call. On success it posts an update event
 * and then either opens home or verification, or empties the stored token and password and opens
 * login. Every callback returns early once the activity is finishing.
 */
package com.quararix.mk.manage.module.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.bean.BasePOJO;
import com.quararix.mk.manage.common.eventbus.EventBusItem;
import com.quararix.mk.manage.common.http.MKCallback;
import com.quararix.mk.manage.common.http.MKClient;
import com.quararix.mk.manage.common.util.ActivityUtils;
import com.quararix.mk.manage.common.util.CommonConstant;
import com.quararix.mk.manage.common.util.DESUtils;
import com.quararix.mk.manage.common.util.MMKVManager;
import com.quararix.mk.manage.common.util.ProgressDialogUtil;
import com.quararix.mk.manage.common.util.ToastUtil;
import com.quararix.mk.manage.common.util.Utils;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity;
import com.quararix.mk.manage.module.login.bean.SetPasswordParamsBean;
import com.quararix.mk.manage.module.login.bean.UpdatePasswordParamsBean;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 类: SettingPasswordActivity <br>
 * 描述: 设置密码activity <br>
 * authCode为空：刚注册完（已保存token），设置登录密码，成功后进入首页或信息认证；
 * authCode不为空：忘记/重置/修改密码时已校验过的短信验证码，凭它重置密码，成功后回到登录页。
 */
public class SettingPasswordActivity extends BaseToolbarStatusbarActivity {

    @BindView(R.id.et_password)
    EditText mPasswordEt;
    @BindView(R.id.et_confirmpassword)
    EditText mConfirmPasswordEt;

    /**
     * Empty selects set-password mode. Any other value is encrypted and sent as the verify code.
     */
    private String mAuthCode;
    /**
     * Read only in reset mode, where it is encrypted into the request's phone field.
     */
    private String mPhoneNumber;

    private ProgressDialogUtil mProgressDialogUtil;

    /**
     * initData reads both extras back, and an empty or null authCode selects set-password mode.
     */
    public static void runActivity(Activity activity, String authCode, String phoneNumber) {
        Intent intent = new Intent(activity, SettingPasswordActivity.class);
        intent.putExtra(CommonConstant.EXTRA_AUTHCODE, authCode);
        intent.putExtra(CommonConstant.EXTRA_PHONENUMBER, phoneNumber);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returns no presenter, because requests are made directly from this activity.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settingpassword;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        mAuthCode = getIntent().getStringExtra(CommonConstant.EXTRA_AUTHCODE);
        mPhoneNumber = getIntent().getStringExtra(CommonConstant.EXTRA_PHONENUMBER);
        mProgressDialogUtil = new ProgressDialogUtil(this);
        // Uses the same check as okAction, so the toolbar title always matches the request that
        // will be sent.
        if (Utils.isEmpty(mAuthCode)) {
            initToolBar(getString(R.string.login_setting_password_title));
        } else {
            initToolBar(getString(R.string.reset_password));
        }
    }

    @OnClick(R.id.btn_ok)
    void okAction() {
        String password = String.valueOf(mPasswordEt.getText());
        String confirmPassword = String.valueOf(mConfirmPasswordEt.getText());
        // Checks run in order and stop at the first failure: empty, then length, then mismatch.
        if (Utils.isEmpty(password)) {
            ToastUtil.showShortToast(this, getString(R.string.tip_nopassword));
            return;
        } else if (password.length() < 6 || password.length() > 10) {
            ToastUtil.showShortToast(this, getString(R.string.tip_password_lenght_error));
            return;
        }
        // Runs only after the length check, so a short password reports the length error even if
        // the two fields differ.
        if (!password.equals(confirmPassword)) {
            ToastUtil.showShortToast(this, getString(R.string.login_tip_password_notsame));
            return;
        }
        // The keyboard is hidden and the dialog shown only after all checks pass, so rejected
        // input leaves the keyboard up.
        Utils.hideSoftKeyb(this, mPasswordEt);
        mProgressDialogUtil.showProgressDialog();
        Call<BasePOJO> call;
        if (Utils.isEmpty(mAuthCode)) {
            // 注册后设置密码（凭token）
            SetPasswordParamsBean setPasswordParamsBean = new SetPasswordParamsBean();
            // This body carries no phone or code, only the encrypted password and appId 5.
            setPasswordParamsBean.setPassword(DESUtils.encrypt(password));
            setPasswordParamsBean.setAppId(5);
            call = MKClient.getDownloadService().setPassword(TAG, setPasswordParamsBean);
        } else {
            // 凭短信验证码重置密码
            UpdatePasswordParamsBean updatePasswordParamsBean = new UpdatePasswordParamsBean();
            // All three strings go through DESUtils.encrypt before going into the body.
            updatePasswordParamsBean.setPhone(DESUtils.encrypt(mPhoneNumber));
            updatePasswordParamsBean.setVerifyCode(DESUtils.encrypt(mAuthCode));
            updatePasswordParamsBean.setPassword(DESUtils.encrypt(password));
            updatePasswordParamsBean.setAppId(5);
            call = MKClient.getDownloadService().setPasswordByVerifyCode(TAG, updatePasswordParamsBean);
        }
        // Both branches end in one Call<BasePOJO>, so the same callback handles either request.
        call.enqueue(new MKCallback<BasePOJO>() {
            @Override
            public void onSuccess(BasePOJO basePOJO) {
                // The activity may have been finished while the request ran. Returning here avoids
                // posting, navigating or toasting from it.
                if (isFinishing()) return;
                // Posted in both modes before navigating, and subscribers must match this exact
                // string.
                EventBus.getDefault().post(new EventBusItem<>("com.quararix.mk.manageupdatepassword_success"));
                // 注册后进入首页或信息认证，重置后回到登录
                if (Utils.isEmpty(mAuthCode)) {
                    ActivityUtils.openHomeOrInfoVerify(SettingPasswordActivity.this);
                } else {
                    // 旧密码和登录态作废，与退出登录一样清掉token
                    MMKVManager.get().encode("token", "").encode("login_password", "");
                    // Runs after the token and login_password entries are overwritten with empty
                    // strings.
                    LoginActivity.runActivity(SettingPasswordActivity.this);
                }
            }

            @Override
            public void onFail(String errorInfo, int code) {
                if (isFinishing()) return;
                // Shows the error text as received and leaves both fields filled, so the user can
                // retry.
                ToastUtil.showShortToast(SettingPasswordActivity.this, errorInfo);
            }

            @Override
            public void onComplete() {
                if (isFinishing()) return;
                // The dialog opened before enqueue is closed only here, not in onSuccess or
                // onFail.
                mProgressDialogUtil.closeProgressDialog();
            }
        });
    }
}
