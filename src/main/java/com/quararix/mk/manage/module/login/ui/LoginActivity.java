/*
 * Runs the phone-number sign-in screen, which switches between a password login mode and an SMS
 * registration mode, with the mIsLogin flag choosing which fields are shown, what enables the main
 * button and whether action() calls login() or register(). Requests go through LoginPresenter, and
 * its results come back through the ILoginView callbacks, which close the progress dialog, save
 * the token, phone number and password through MMKVManager, and open the next screen. The shared
 * field mPhoneNo is set by the text watcher and again before each request, and the success and
 * failure callbacks read it when they save it. Requesting an SMS code starts a one-second
 * countdown on a scheduled executor that is reset when it reaches zero or when the request fails.
 */
package com.quararix.mk.manage.module.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.bean.BasePOJO;
import com.quararix.mk.manage.common.bean.LoginBean;
import com.quararix.mk.manage.common.bean.LoginInfoPOJO;
import com.quararix.mk.manage.common.eventbus.EventBusItem;
import com.quararix.mk.manage.common.http.EnvironmentConfig;
import com.quararix.mk.manage.common.http.MKClient;
import com.quararix.mk.manage.common.util.ActivityUtils;
import com.quararix.mk.manage.common.util.CommonConstant;
import com.quararix.mk.manage.common.util.DialogUtil;
import com.quararix.mk.manage.common.util.MMKVManager;
import com.quararix.mk.manage.common.util.ProgressDialogUtil;
import com.quararix.mk.manage.common.util.ToastNewUitl;
import com.quararix.mk.manage.common.util.ToastUtil;
import com.quararix.mk.manage.common.util.Utils;
import com.quararix.mk.manage.module.base.ui.BaseActivity;
import com.quararix.mk.manage.module.base.ui.CommonWebViewActivity;
import com.quararix.mk.manage.module.login.bean.CaptchaPOJO;
import com.quararix.mk.manage.module.login.bean.GetVerifyCodeParamsBean;
import com.quararix.mk.manage.module.login.bean.RegisterPOJO;
import com.quararix.mk.manage.module.login.bean.RegisterParamsBean;
import com.quararix.mk.manage.module.login.presenter.LoginPresenter;
import com.quararix.mk.manage.module.login.view.ILoginView;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginView {
    @BindView(R.id.iv_logo)
    ImageView mLogoIv;
    @BindView(R.id.tv_logintitle)
    TextView mLoginTitleTv;
    @BindView(R.id.view_login_divider)
    View mLoginDividerView;
    @BindView(R.id.tv_registertitle)
    TextView mRegisterTitleTv;
    @BindView(R.id.view_register_divider)
    View mRegisterDividerView;
    @BindView(R.id.iv_clearphonenumer)
    ImageView mClearIv;
    @BindView(R.id.et_password)
    EditText mPasswordEt;
    @BindView(R.id.et_verifycode)
    EditText mVerifyCodeEt;
    @BindView(R.id.et_phonenno)
    EditText mPhoneNoEt;
    @BindView(R.id.tv_btn)
    TextView mBtnTv;
    @BindView(R.id.rl_password)
    RelativeLayout mPasswordLayout;
    @BindView(R.id.rl_rememberpassword)
    RelativeLayout mRememberPasswordLayout;
    @BindView(R.id.iv_showpassword)
    ImageView mShowPassword;
    @BindView(R.id.tv_rememberpassword)
    TextView mRememberPasswordTv;
    @BindView(R.id.rl_verifycode)
    RelativeLayout mVerifyCodeLayout;
    @BindView(R.id.rl_btn)
    RelativeLayout mBtnLayout;
    @BindView(R.id.tv_forgetpassword)
    TextView mForgetPasswordTv;
    @BindView(R.id.rl_imagecode)
    RelativeLayout mImagecodeLayout;
    @BindView(R.id.et_imagecode)
    EditText mImageCodeEt;
    @BindView(R.id.iv_imagecode)
    ImageView mImageCodeIv;
    @BindView(R.id.tv_getverifycode)
    TextView mGetVerifyCodeTv;
    @BindView(R.id.scroll_view)
    NestedScrollView mNestedScrollView;

    /**
     * Whether the password field shows plain text; showOrHidePassword flips it and picks the
     * matching icon and transformation.
     */
    private boolean showPassword = false;
    private ProgressDialogUtil mProgressDialogUtil;
    /**
     * Defaults to true, but initData overwrites it from storage and every call to
     * showRememberPasswordUI saves it back, so the choice survives restarts.
     */
    private boolean mIsRememberPassword = true;//记住密码
    /**
     * True for password login and false for registration; updateUI and action() both branch on it.
     */
    private boolean mIsLogin = true;//是否登录界面

    /**
     * Last phone number read from the input; loginSuccess, loginFailed and registerSuccess save
     * this value rather than reading the field again.
     */
    private String mPhoneNo;
    /**
     * Last visible window frame seen by the layout listener, kept so the margin is only recomputed
     * when the frame actually changes.
     */
    private Rect mRect;

    /**
     * 获取验证码等待
     */
    private ScheduledExecutorService mWaitService;
    /**
     * Seconds left in the SMS countdown; each tick lowers it by one and initGetVerifyCodeTv puts
     * it back to the start value.
     */
    private int mWaitTime = CommonConstant.PHONECAPTCHA_TIME;

    /**
     * Opens the login screen with a slide animation and finishes the calling activity, so Back
     * does not return to it.
     */
    public static void runActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The executor exists only after an SMS code was requested; shutting it down stops ticks
        // that would otherwise keep firing after the screen is gone.
        if (mWaitService != null) {
            mWaitService.shutdown();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusItem item) {
        // An update-password success event clears the password field, so an outdated remembered
        // password is not submitted.
        if ("com.quararix.mk.manageupdatepassword_success".equals(item.getEventType())) {
            // The field is null-checked because the event can arrive when no view is bound.
            if (mPasswordEt != null) {
                mPasswordEt.setText("");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        updateScrollView();
    }

    @Override
    public void initData() {
        // Fills the phone field with the last saved number, which also triggers onPhoneNoChange
        // and sets mPhoneNo and the clear icon.
        mPhoneNoEt.setText(MMKVManager.get().decodeString("driver_phoneno"));
        mProgressDialogUtil = new ProgressDialogUtil(this);
        //密码记忆
        mIsRememberPassword = MMKVManager.get().decodeBool("remember_password", true);
        if (mIsRememberPassword) {
            // The saved password is filled in only when remembering is on; loginSuccess saves an
            // empty string otherwise, so this can also fill an empty value.
            mPasswordEt.setText(MMKVManager.get().decodeString("login_password"));
        }
        // A captcha image is fetched at once even in login mode, so it is ready if the user
        // switches to registration.
        mPresenter.getImageCaptcha();

        showLoginUI();
        // Calling this also writes the loaded flag back to storage, which saves the default of
        // true on first launch.
        showRememberPasswordUI();
    }

    /*******************************************************************
     * btn listener
     *******************************************************************/

    /**
     * 账号登录切入
     */
    @OnClick(R.id.tv_logintitle)
    void showLoginUI() {
        // Login mode shows the password and remember-password rows and hides the image-captcha and
        // SMS rows; showRegisterUI does the reverse, and both end with updateUI because the fields
        // needed to enable the button have changed.
        mIsLogin = true;
        mBtnTv.setText(getString(R.string.verify_login));
        mLoginTitleTv.setTextColor(ContextCompat.getColor(this, R.color.black_262f52));
        mRegisterTitleTv.setTextColor(ContextCompat.getColor(this, R.color.gray_b9c1cc));
        mLoginDividerView.setVisibility(View.VISIBLE);
        mRegisterDividerView.setVisibility(View.GONE);
        mPasswordLayout.setVisibility(View.VISIBLE);
        mRememberPasswordLayout.setVisibility(View.VISIBLE);
        mImagecodeLayout.setVisibility(View.GONE);
        mVerifyCodeLayout.setVisibility(View.GONE);
        updateUI();
    }

    /**
     * 注册登录切入
     */
    @OnClick(R.id.tv_registertitle)
    void showRegisterUI() {
        mIsLogin = false;
        mBtnTv.setText(getString(R.string.verify_register));
        mLoginTitleTv.setTextColor(ContextCompat.getColor(this, R.color.gray_b9c1cc));
        mRegisterTitleTv.setTextColor(ContextCompat.getColor(this, R.color.black_262f52));
        mLoginDividerView.setVisibility(View.GONE);
        mRegisterDividerView.setVisibility(View.VISIBLE);
        mPasswordLayout.setVisibility(View.GONE);
        mRememberPasswordLayout.setVisibility(View.GONE);
        mImagecodeLayout.setVisibility(View.VISIBLE);
        mVerifyCodeLayout.setVisibility(View.VISIBLE);
        updateUI();
    }

    @OnTextChanged(value = {R.id.et_password, R.id.et_verifycode,R.id.et_imagecode},
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onPasswordChange(CharSequence s) {
        updateUI();
    }


    @OnTextChanged(value = R.id.et_phonenno, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onPhoneNoChange(CharSequence s) {
        // Keeps mPhoneNo in step with every edit and shows the clear icon only while the field has
        // text.
        mPhoneNo = String.valueOf(s);
        if (mPhoneNo.length() > 0) {
            mClearIv.setVisibility(View.VISIBLE);
        } else {
            mClearIv.setVisibility(View.GONE);
        }
        updateUI();
    }

    /**
     * 更新界面
     */
    private void updateUI() {
        // The button is enabled only when the current mode's required fields are non-empty: phone
        // and password for login, or phone, image captcha and SMS code for registration. The logo
        // turns gray while it is disabled, and format checks are left to action() and its helpers.
        if (mIsLogin) {
            if (!Utils.isEmpty(mPhoneNoEt.getText().toString()) && !Utils.isEmpty(mPasswordEt.getText().toString())) {
                mBtnLayout.setEnabled(true);
                mLogoIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_loginlogo));
            } else {
                mBtnLayout.setEnabled(false);
                mLogoIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_loginlogo_gray));
            }
        } else {
            if (!Utils.isEmpty(mPhoneNoEt.getText().toString())&&!Utils.isEmpty(mImageCodeEt.getText().toString()) && !Utils.isEmpty(mVerifyCodeEt.getText().toString())) {
                mBtnLayout.setEnabled(true);
                mLogoIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_loginlogo));
            } else {
                mBtnLayout.setEnabled(false);
                mLogoIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_loginlogo_gray));
            }
        }
    }

    /**
     * 记住密码状态切换
     */
    @OnClick(R.id.tv_rememberpassword)
    void onRememberPasswordStatusChange() {
        // Flips the remember-password choice; showRememberPasswordUI saves it and redraws the
        // checkbox.
        mIsRememberPassword = !mIsRememberPassword;
        showRememberPasswordUI();
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.tv_getverifycode)
    void geVerifycode() {
        // Checks phone, then length, then captcha and stops at the first failure, so only one
        // toast shows; for example a 10-digit number gets the phone-error message even if the
        // captcha is empty.
        mPhoneNo = Objects.requireNonNull(mPhoneNoEt.getText()).toString();
        String captcha = Objects.requireNonNull(mImageCodeEt.getText()).toString();
        if (Utils.isEmpty(mPhoneNo)) {
            ToastNewUitl.showLong(getString(R.string.tip_nophonenumber));
            return;
        } else if (mPhoneNo.length() != 11) {
            ToastNewUitl.showLong(getString(R.string.tip_phonenumber_error));
            return;
        } else if (Utils.isEmpty(captcha)) {
            ToastNewUitl.showLong(getString(R.string.tip_nocapthcha));
            return;
        }

        // The countdown starts before the request is sent, which disables the button at once and
        // blocks repeat taps; getVerifyCodeFailed resets it if the request fails.
        waitTime();
        GetVerifyCodeParamsBean bean = new GetVerifyCodeParamsBean();
        bean.setPhone(mPhoneNo);
        bean.setCaptcha(captcha);
        mPresenter.getVerifyCodeNew(bean);

    }
    /**
     * 刷新验证码
     */
    @OnClick(R.id.iv_imagecode)
    void refreshCaptcha(){
        // Tapping the captcha image, or the refresh icon shown after a failed load, requests a new
        // captcha.
        mPresenter.getImageCaptcha();
    }

    /**
     * 获取验证码的间隔时间
     */
    private void waitTime() {
        // Each call creates a new single-thread executor that ticks every second starting with no
        // delay, so the first tick happens at once. With a start value of 3, the label shows 2,
        // then 1, and the third tick reaches zero and resets.
        mGetVerifyCodeTv.setEnabled(false);
        mWaitService = Executors.newSingleThreadScheduledExecutor();
        mWaitService.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                // The tick runs on the executor's thread, so it is posted to the UI thread where
                // the views and mWaitTime are changed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 倒计时已重置（如获取失败）后，已排队的一次计时不再生效
                        if (isFinishing() || mWaitService.isShutdown()) {
                            return;
                        }
                        mWaitTime--;
                        if (mWaitTime == 0) {
                            initGetVerifyCodeTv();
                        } else {
                            mGetVerifyCodeTv.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.gray_888888));
                            mGetVerifyCodeTv.setText(String.format(getString(R.string.residue_time), String.valueOf(mWaitTime)));
                        }
                    }
                });
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    /**
     * Ends the countdown: restores the start value, label, color and enabled state, and shuts the
     * executor down so the guard in the tick skips any tick already queued.
     */
    private void initGetVerifyCodeTv() {
        mWaitTime = CommonConstant.PHONECAPTCHA_TIME;
        mGetVerifyCodeTv.setTextColor(ContextCompat.getColor(this, R.color.black_262f52));
        mGetVerifyCodeTv.setText(getString(R.string.get_authcode));
        mGetVerifyCodeTv.setEnabled(true);
        mWaitService.shutdown();
    }

    /**
     * 采用行为：
     * 1、登录
     * 2、注册
     */
    @OnClick(R.id.rl_btn)
    void action() {
        // The phone number is checked here for both modes before the mode-specific checks; it must
        // have exactly 11 characters.
        mPhoneNo = String.valueOf(mPhoneNoEt.getText());
        if (Utils.isEmpty(mPhoneNo)) {
            ToastUtil.showShortToast(this, getString(R.string.tip_nophonenumber));
            return;
        } else if (mPhoneNo.length() != 11) {
            ToastUtil.showShortToast(this, getString(R.string.tip_phonenumber_error));
            return;
        }
        if (mIsLogin) {
            login();
        } else {
            register();
        }
    }

    /**
     * 登录
     */
    private void login() {
        // The password must be 6 to 10 characters inclusive; for example 5 or 11 characters are
        // rejected before any request is made.
        String password = String.valueOf(mPasswordEt.getText());
        if (Utils.isEmpty(password)) {
            ToastUtil.showShortToast(this, getString(R.string.tip_nopassword));
            return;
        } else if (password.length() < 6 || password.length() > 10) {
            ToastUtil.showShortToast(this, getString(R.string.tip_password_lenght_error));
            return;
        }
        // The keyboard is hidden before the progress dialog appears; the dialog is closed again in
        // loginSuccess or loginFailed.
        Utils.hideSoftKeyb(this, mPasswordEt);
        mPresenter.login(mPhoneNo, password);
        mProgressDialogUtil.showProgressDialog();
    }

    /**
     * 注册
     */
    private void register() {
        // Only a non-empty SMS code is checked here, because action() has already checked the
        // phone number.
        String verifyCode = mVerifyCodeEt.getText().toString();
        if (Utils.isEmpty(verifyCode)) {
            ToastUtil.showShortToast(this, getString(R.string.tip_authcode_error));
            return;
        }
        mProgressDialogUtil.showProgressDialog();

        RegisterParamsBean bean = new RegisterParamsBean();
        bean.setSmsCode(verifyCode);
        bean.setUsername(mPhoneNo);
        // Register type and app id are fixed values passed to the presenter unchanged.
        bean.setRegisterType(1);
        bean.setAppId(5);
        mPresenter.register(bean);
    }

    /**
     * 登录成功
     */
    @Override
    public void loginSuccess(LoginInfoPOJO pojo) {

        // The dialog is closed first so it does not stay open if the response has no data.
        mProgressDialogUtil.closeProgressDialog();

        LoginBean loginBean = pojo.getData();
        if (loginBean != null) {
            // Saves the token and phone number, and the password only when remembering is on;
            // otherwise an empty string replaces any earlier saved password.
            MMKVManager.get().encode("token", loginBean.getAccessToken())
                    .encode("driver_phoneno", mPhoneNo)
                    .encode("login_password", mIsRememberPassword ? String.valueOf(mPasswordEt.getText()) : "");
            // If the response has no data, nothing is saved and the user stays on this screen.
            ActivityUtils.openHomeOrInfoVerify(this);
        }
    }

    @Override
    public void getVerifyCodeSuccess(BasePOJO basePOJO) {
    }


    @Override
    public void loginFailed(String message, int errorCode) {
        mProgressDialogUtil.closeProgressDialog();
        // One error code flags this as a recommended driver, saves the phone number and sends the
        // user to reset the password; the common error code shows a dialog, and any other code
        // just shows the message as a toast.
        if (MKClient.CODE_NEED_UPDATEPASSWORD == errorCode) {
            //需要初始化密码
            MMKVManager.get()
                    .encode("recommend_driver", true)
                    .encode("driver_phoneno", mPhoneNo);
            ForgetPasswordActivity.runActivity(this, getString(R.string.reset_password));
        } else if (MKClient.CODE_COMMON_ERROR == errorCode) {
            DialogUtil.showNotLoginDialog(this, message);
        } else {
            ToastUtil.showShortToast(this, message);
        }
    }

    /**
     * 获取图片验证码
     */
    @Override
    public void getImageCaptchaSuccess(CaptchaPOJO captchaPOJO) {
        if (captchaPOJO != null && captchaPOJO.getData() != null) {
            // The captcha arrives as Base64 text and is decoded into bytes, and only a non-empty
            // result is decoded into a bitmap.
            byte[] bytes = Base64.decode(captchaPOJO.getData().getImgBase64().getBytes(), Base64.DEFAULT);
            //对解码后的字节数组进行校验
            if(bytes != null && bytes.length > 0) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                mImageCodeIv.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void getImageCaptchaFailed(String msg) {
        // Shows a refresh icon in place of the captcha; tapping it calls refreshCaptcha.
        mImageCodeIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_refresh2));
    }

    @Override
    public void registerSuccess(RegisterPOJO registerPOJO) {
        mProgressDialogUtil.closeProgressDialog();
        //注册成功，去设置密码
        if (registerPOJO.getData() != null) {
            // The token is saved only when the response has data, while the phone number and the
            // cleared password are saved in every case before moving on to set a password.
            MMKVManager.get().encode("token", registerPOJO.getData().getToken());
        }
        MMKVManager.get().encode("driver_phoneno", mPhoneNo)
                .encode("login_password", "");
        // The first argument is an empty string and the saved phone number is passed on to the
        // password-setting screen.
        SettingPasswordActivity.runActivity(this, "", mPhoneNo);

    }

    @Override
    public void registerFailed(String msg) {
        mProgressDialogUtil.closeProgressDialog();
        ToastNewUitl.showLong(msg);
    }

    @Override
    public void getVerifyCodeFailed(String msg) {
        ToastNewUitl.showLong(msg);
        // Resets the countdown right away, so the user can request another code without waiting.
        initGetVerifyCodeTv();
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.tv_forgetpassword)
    void forgetPassword() {
        ForgetPasswordActivity.runActivity(this, getString(R.string.forget_password_title));
    }

    /**
     * 去用户服务协议界面
     */
    @OnClick(R.id.tv_user_agreement)
    void gotoUserAgreement() {

        CommonWebViewActivity.runActivity(this,
                EnvironmentConfig.get().h5Url("driverProtocol"),
                getString(R.string.user_agreement_title));
    }

    @OnClick(R.id.iv_clearphonenumer)
    void clearPhoneNumber() {
        // Setting empty text triggers onPhoneNoChange, which hides the clear icon and disables the
        // button.
        mPhoneNoEt.setText("");
    }

    @OnClick(R.id.iv_showpassword)
    void showOrHidePassword() {
        showPassword = !showPassword;
        if (showPassword) {
            mShowPassword.setImageResource(R.drawable.ic_showpassword);
            mPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mShowPassword.setImageResource(R.drawable.ic_hidepassword);
            mPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the transformation changes.
        mPasswordEt.setSelection(mPasswordEt.length());
    }

    /*******************************************************************
     * UI Logic
     *******************************************************************/


    /**
     * 更新记住密码
     */
    private void showRememberPasswordUI() {
        // The flag is saved on every call, so toggling and initial display both leave storage
        // matching the checkbox.
        MMKVManager.get().encode("remember_password", mIsRememberPassword);
        if (mIsRememberPassword) {
            mRememberPasswordTv.setTextColor(ContextCompat.getColor(this, R.color.black_262f52));
            mRememberPasswordTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_select), null, null, null);
        } else {
            mRememberPasswordTv.setTextColor(ContextCompat.getColor(this, R.color.gray_b9c1cc));
            mRememberPasswordTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_unselect), null, null, null);
        }
    }


    /**
     * 软键盘弹出时，按可见区域调整滚动视图的底部边距
     */
    private void updateScrollView() {
        // Listens to every layout pass of the window, including those caused by the soft keyboard
        // opening or closing.
        mNestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visibleRect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleRect);
                // Work is done only when the visible frame differs from the last one seen;
                // otherwise the requestLayout below would trigger another layout pass and the
                // listener would run again for nothing.
                if (mRect == null || (mRect.left != visibleRect.left || mRect.top != visibleRect.top ||
                        mRect.right != visibleRect.right || mRect.bottom != visibleRect.bottom)) {
                    mRect = visibleRect;
                    // The bottom margin is the screen height minus the visible bottom; for example
                    // a 2400 px screen with the keyboard raising the bottom to 1500 gives a 900 px
                    // margin, and a bottom of 2400 gives 0.
                    int heightDiff = getResources().getDisplayMetrics().heightPixels - visibleRect.bottom;
                    Log.i("devuser", "visibleRect.bottom=" + visibleRect.bottom);

                    // The cast requires the scroll view's parent to lay it out with FrameLayout
                    // parameters; the margin then lifts the scroll view's bottom above the
                    // keyboard so its content can scroll into view.
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mNestedScrollView.getLayoutParams();
                    lp.setMargins(0, 0, 0, heightDiff);
                    mNestedScrollView.requestLayout();
                }
            }
        });
    }
}
