/*
 * Drives the forgot-password screen: it loads an image captcha, asks the server to text a code to
 * an 11-digit phone number, and checks the entered code before opening SettingPasswordActivity
 * with the phone number and code. Taps and text changes arrive through ButterKnife bindings, and
 * network calls go through MKClient, whose MKCallback results are ignored once the activity is
 * finishing. A single-thread scheduled executor in mWaitService counts down the resend button once
 * a second, and initGetPhoneCaptchaTv resets that countdown and stops the executor. The OK button
 * starts disabled and is enabled when PhoneCaptchaView reports a finished code.
 */
package com.quararix.mk.manage.module.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.bean.BasePOJO;
import com.quararix.mk.manage.common.http.MKCallback;
import com.quararix.mk.manage.common.http.MKClient;
import com.quararix.mk.manage.common.util.CommonConstant;
import com.quararix.mk.manage.common.util.DESUtils;
import com.quararix.mk.manage.common.util.ToastNewUitl;
import com.quararix.mk.manage.common.util.ToastUtil;
import com.quararix.mk.manage.common.util.Utils;
import com.quararix.mk.manage.common.view.PhoneCaptchaView;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity;
import com.quararix.mk.manage.module.login.bean.CaptchaPOJO;
import com.quararix.mk.manage.module.login.bean.GetVerifyCodeParamsBean;
import com.quararix.mk.manage.module.login.bean.VerifyParamsBean;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 类: ForgetPasswordActivity <br>
 * 描述: 忘记密码activity <br>
 */
public class ForgetPasswordActivity extends BaseToolbarStatusbarActivity {

    @BindView(R.id.et_phonenno)
    EditText mPhonenoEt;
    @BindView(R.id.tv_getphonecaptcha)
    TextView mGetPhoneCaptchaTv;
    @BindView(R.id.et_imagecaptcha)
    EditText mImageCaptchaEt;
    @BindView(R.id.iv_imagecaptcha)
    ImageView mImageCaptchaIv;
    @BindView(R.id.btn_ok)
    Button mOkButton;
    @BindView(R.id.iv_clearimagecaptcha)
    ImageView mClearImageCaptchaIv;
    @BindView(R.id.iv_clearphoneno)
    ImageView mClearPhonenoIv;
    @BindView(R.id.view_phonecaptcha)
    PhoneCaptchaView mPhoneCaptchaView;
    @BindView(R.id.view_imagecaptcha_divider)
    View mImageCaptchaDividerView;
    @BindView(R.id.view_phoneno_divider)
    View mPhonenoDividerView;
    /**
     * Runs the resend countdown; a new executor is created for each request that passes
     * validation, and it is shut down on reset or in onDestroy.
     */
    private ScheduledExecutorService mWaitService;

    /**
     * Code typed into PhoneCaptchaView, stored only when the view reports completion and cleared
     * again when the server rejects it; okAction reads this value, not the view.
     */
    private String mPhoneCaptcha = "";
    /**
     * Seconds left before a new code may be requested; each tick lowers it on the UI thread, and
     * initGetPhoneCaptchaTv restores CommonConstant.PHONECAPTCHA_TIME.
     */
    private int mWaitTime = CommonConstant.PHONECAPTCHA_TIME;

    private String mTitle = "";

    /**
     * Passes the toolbar title under the "title" extra, which initData reads back, and applies a
     * right-in/left-out slide.
     */
    public static void runActivity(Activity activity, String title) {
        Intent intent = new Intent(activity, ForgetPasswordActivity.class);
        intent.putExtra("title", title);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpassword;
    }

    /**
     * Once the code view reports a complete entry, the code is saved and the OK button becomes
     * usable.
     */
    @Override
    protected void initView() {
        mPhoneCaptchaView.setOnCodeFinishListener(new PhoneCaptchaView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                mPhoneCaptcha = content;
                enableButton();
            }
        });
    }

    /**
     * Order matters: the title is read before the toolbar is built, the OK button is disabled
     * before any code exists, and the first image captcha is requested as soon as the screen
     * opens.
     */
    @Override
    public void initData() {
        mTitle = getIntent().getStringExtra("title");
        initToolBar(mTitle);
        disableButton();
        getCaptcha();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops pending countdown ticks for the destroyed activity; the executor exists only after
        // a code request passed validation, hence the null check.
        if (mWaitService != null) {
            mWaitService.shutdown();
        }
    }

    @OnClick(R.id.iv_clearimagecaptcha)
    void clearImageCaptcha() {
        mImageCaptchaEt.setText("");
    }

    @OnClick(R.id.iv_clearphoneno)
    void clearPhoneno() {
        mPhonenoEt.setText("");
    }

    /**
     * Shows the clear icon and a dark divider while the field has text, and hides the icon with a
     * light divider when it is empty; the phone field handler below works the same way.
     */
    @OnTextChanged(value = R.id.et_imagecaptcha, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onImageCaptchaAfterTextChange(CharSequence s) {
        String content = mImageCaptchaEt.getText().toString();
        if (Utils.isEmpty(content)) {
            mClearImageCaptchaIv.setVisibility(View.GONE);
            mImageCaptchaDividerView.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_edf1f7));
        } else {
            mClearImageCaptchaIv.setVisibility(View.VISIBLE);
            mImageCaptchaDividerView.setBackgroundColor(ContextCompat.getColor(this, R.color.black_262f52));
        }
    }

    @OnTextChanged(value = R.id.et_phonenno, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onPhonenoAfterTextChange(CharSequence s) {
        String content = mPhonenoEt.getText().toString();
        if (Utils.isEmpty(content)) {
            mClearPhonenoIv.setVisibility(View.GONE);
            mPhonenoDividerView.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_edf1f7));
        } else {
            mClearPhonenoIv.setVisibility(View.VISIBLE);
            mPhonenoDividerView.setBackgroundColor(ContextCompat.getColor(this, R.color.black_262f52));
        }
    }

    @OnClick({R.id.iv_imagecaptcha, R.id.tv_refresh})
    void refreshCaptcha() {
        getCaptcha();
    }

    /**
     * Fetches a new image captcha; the image view is disabled while the request runs so taps on it
     * start no second request, and onComplete enables it again.
     */
    void getCaptcha() {
        mImageCaptchaIv.setEnabled(false);
        MKClient.getDownloadService().getCaptcha(TAG).enqueue(new MKCallback<CaptchaPOJO>() {
            @Override
            public void onSuccess(CaptchaPOJO response) {
                if (isFinishing()) return;
                // The image arrives as Base64 text, decoded to bytes and then to a Bitmap; nothing
                // changes if the response or its data is null or decodes to no bytes.
                if (response != null && response.getData() != null) {
                    byte[] bytes = Base64.decode(response.getData().getImgBase64().getBytes(), Base64.DEFAULT);
                    if (bytes != null && bytes.length > 0) {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        mImageCaptchaIv.setImageBitmap(bitmap);
                    }
                }
            }

            @Override
            public void onFail(String errorInfo, int code) {
                if (isFinishing()) return;
                // The view then shows a refresh icon, and tapping it still calls refreshCaptcha.
                mImageCaptchaIv.setImageDrawable(ContextCompat.getDrawable(ForgetPasswordActivity.this, R.drawable.ic_refresh2));
            }

            @Override
            public void onComplete() {
                if (isFinishing()) return;
                mImageCaptchaIv.setEnabled(true);
            }
        });
    }

    /**
     * Checks input in a fixed order (phone present, exactly 11 characters, image captcha present)
     * and stops at the first failure with a toast. For example, a 10-digit number shows the phone
     * error even when the captcha is also empty.
     */
    @OnClick(R.id.tv_getphonecaptcha)
    void getPhoneCaptcha() {
        String phoneNumber = Objects.requireNonNull(mPhonenoEt.getText()).toString();
        String captcha = Objects.requireNonNull(mImageCaptchaEt.getText()).toString();
        if (Utils.isEmpty(phoneNumber)) {
            ToastNewUitl.showLong(getString(R.string.tip_nophonenumber));
            return;
        }
        if (phoneNumber.length() != 11) {
            ToastNewUitl.showLong(getString(R.string.tip_phonenumber_error));
            return;
        }
        if (Utils.isEmpty(captcha)) {
            ToastNewUitl.showLong(getString(R.string.tip_nocapthcha));
            return;
        }

        // The countdown starts before the request is sent, so the button is disabled at once and
        // cannot fire a duplicate request while this one is pending; a failed request resets it in
        // onFail.
        waitTime();

        GetVerifyCodeParamsBean getVerifyCodeParamsBean = new GetVerifyCodeParamsBean();
        getVerifyCodeParamsBean.setPhone(phoneNumber);
        getVerifyCodeParamsBean.setCaptcha(captcha);
        MKClient.getDownloadService().getVerifyCodeNew(TAG, getVerifyCodeParamsBean).enqueue(new MKCallback<BasePOJO>() {
            @Override
            public void onSuccess(BasePOJO response) {
                if (isFinishing()) return;
                if (mPhoneCaptchaView != null) {
                    mPhoneCaptchaView.requestFocus();
                }
            }

            @Override
            public void onFail(String errorInfo, int code) {
                if (isFinishing()) return;
                ToastNewUitl.showLong(errorInfo);
                initGetPhoneCaptchaTv();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Validates the phone the same way as getPhoneCaptcha and requires a saved code of at least
     * six characters, then sends both through DESUtils.encrypt for checking. On success the
     * unencrypted code and phone number go to SettingPasswordActivity.
     */
    @OnClick(R.id.btn_ok)
    void okAction() {
        String phoneNumber = mPhonenoEt.getText().toString();
        if (Utils.isEmpty(phoneNumber)) {
            ToastUtil.showShortToast(this, getString(R.string.tip_nophonenumber));
            return;
        }
        if (phoneNumber.length() != 11) {
            ToastUtil.showShortToast(this, getString(R.string.tip_phonenumber_error));
            return;
        }
        if (Utils.isEmpty(mPhoneCaptcha) || mPhoneCaptcha.length() < 6) {
            ToastUtil.showShortToast(this, getString(R.string.tip_authcode_error));
            return;
        }
        VerifyParamsBean verifyParamsBean = new VerifyParamsBean();
        verifyParamsBean.setPhone(DESUtils.encrypt(phoneNumber));
        verifyParamsBean.setVerifyCode(DESUtils.encrypt(mPhoneCaptcha));
        verifyParamsBean.setAppId(5);

        MKClient.getDownloadService().checkVerifyCode(TAG, verifyParamsBean).enqueue(new MKCallback<BasePOJO>() {
            @Override
            public void onSuccess(BasePOJO basePOJO) {
                if (isFinishing()) return;
                SettingPasswordActivity.runActivity(ForgetPasswordActivity.this, mPhoneCaptcha, phoneNumber);
            }

            @Override
            public void onFail(String errorInfo, int code) {
                if (isFinishing()) return;
                // After a rejected code, each EditText inside the code view is emptied from last
                // to first, focus returns to it and the saved code is cleared, so okAction fails
                // its length check until a new complete code is entered.
                if (mPhoneCaptchaView != null && mPhoneCaptchaView.getChildCount() > 1) {
                    for (int i = mPhoneCaptchaView.getChildCount() - 1; i >= 0; i--) {
                        if (mPhoneCaptchaView.getChildAt(i) instanceof EditText) {
                            ((EditText) mPhoneCaptchaView.getChildAt(i)).setText("");
                        }
                    }
                    mPhoneCaptchaView.requestFocus();
                    mPhoneCaptcha = "";
                }
                ToastUtil.showShortToast(ForgetPasswordActivity.this, errorInfo);
            }

            @Override
            public void onComplete() {
            }
        });

    }

    private void enableButton() {
        mOkButton.setEnabled(true);
        mOkButton.setBackgroundResource(R.drawable.shape_262f52_22);
    }

    private void disableButton() {
        mOkButton.setEnabled(false);
        mOkButton.setBackgroundResource(R.drawable.shape_cbcdd1_22);
    }

    /**
     * Ticks every second with no initial delay, posting each tick to the UI thread because it
     * changes views. With a starting value of 60, the label shows 59 at once and the 60th tick
     * reaches zero and calls initGetPhoneCaptchaTv.
     */
    private void waitTime() {
        mGetPhoneCaptchaTv.setEnabled(false);
        mWaitService = Executors.newSingleThreadScheduledExecutor();
        mWaitService.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 倒计时已重置（如获取失败）后，已排队的一次计时不再生效
                        if (isFinishing() || mWaitService.isShutdown()) return;
                        mWaitTime--;
                        if (mWaitTime == 0) {
                            initGetPhoneCaptchaTv();
                        } else {
                            mGetPhoneCaptchaTv.setBackground(ContextCompat.getDrawable(ForgetPasswordActivity.this, R.drawable.shape_cbcdd1_22));
                            mGetPhoneCaptchaTv.setText(String.format(getString(R.string.residue_time), String.valueOf(mWaitTime)));
                        }
                    }
                });
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    /**
     * Restores the full wait time and the active look and text of the request button, then shuts
     * the executor down; ticks already posted check isShutdown and do nothing.
     */
    private void initGetPhoneCaptchaTv() {
        mWaitTime = CommonConstant.PHONECAPTCHA_TIME;
        mGetPhoneCaptchaTv.setBackground(ContextCompat.getDrawable(ForgetPasswordActivity.this, R.drawable.shape_262f52_22));
        mGetPhoneCaptchaTv.setText(getString(R.string.get_authcode));
        mGetPhoneCaptchaTv.setEnabled(true);
        mWaitService.shutdown();
    }
}
