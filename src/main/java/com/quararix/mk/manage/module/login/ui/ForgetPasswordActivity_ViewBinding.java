/*
 * Connects ForgetPasswordActivity to its layout: each bound field is looked up in the source view
 * and cast to its declared type, click targets get debounced listeners that call the activity's
 * handler methods, and the two edit fields get TextWatchers that forward afterTextChanged. Every
 * view that received a listener is kept in a field so unbind can detach it. unbind clears the
 * activity's view fields, removes each listener and then lets the parent binding clean up its own
 * part; it may be called only once.
 */
package com.quararix.mk.manage.module.login.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.view.PhoneCaptchaView;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity_ViewBinding;

public class ForgetPasswordActivity_ViewBinding extends BaseToolbarStatusbarActivity_ViewBinding {
    /**
     * Activity whose fields are filled; unbind sets it to null, which marks the binding as
     * cleared.
     */
    private ForgetPasswordActivity target;

    /**
     * Views holding a listener or watcher, kept only so unbind can remove what was attached; the
     * divider views and the code view get no listener and are not kept.
     */
    private View okView;
    private TextWatcher phonenoTextWatcher;
    private View phonenoView;
    private View getPhoneCaptchaView;
    private TextWatcher imageCaptchaEtTextWatcher;
    private View imageCaptchaEtView;
    private View imageCaptchaIvView;
    private View clearImageCaptchaView;
    private View clearPhonenoView;
    private View refreshView;

    /**
     * Uses the window's decor view as the root, so each id is searched across the whole activity
     * window.
     */
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * super runs first so the parent binding sets up its views before this class binds the
     * screen's own. The description strings passed to the Utils lookups name the field and method
     * involved and appear in the error ButterKnife raises when an id is missing or has the wrong
     * type.
     */
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        // Bound as a field only; its completion listener is set in the activity's initView.
        target.mPhoneCaptchaView = Utils.findRequiredViewAsType(source, R.id.view_phonecaptcha, "field 'mPhoneCaptchaView'", PhoneCaptchaView.class);
        View okViewOne = Utils.findRequiredView(source, R.id.btn_ok, "field 'mOkButton' and method 'okAction'");
        target.mOkButton = Utils.castView(okViewOne, R.id.btn_ok, "field 'mOkButton'", Button.class);
        okView = okViewOne;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap on OK normally calls okAction once.
        okViewOne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.okAction();
            }
        });

        View phonenoEtView = Utils.findRequiredView(source, R.id.et_phonenno, "field 'mPhonenoEt' and method 'onPhonenoAfterTextChange'");
        target.mPhonenoEt = Utils.castView(phonenoEtView, R.id.et_phonenno, "field 'mPhonenoEt'", EditText.class);
        phonenoView = phonenoEtView;
        // Only afterTextChanged forwards to the activity, casting the Editable to the CharSequence
        // parameter that onPhonenoAfterTextChange declares.
        phonenoTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onPhonenoAfterTextChange(Utils.castParam(s, "afterTextChanged", 0, "onPhonenoAfterTextChange", 0, CharSequence.class));
            }
        };
        ((TextView) phonenoEtView).addTextChangedListener(phonenoTextWatcher);

        View getPhoneCaptchaViewOne = Utils.findRequiredView(source, R.id.tv_getphonecaptcha, "field 'mGetPhoneCaptchaTv' and method 'getPhoneCaptcha'");
        target.mGetPhoneCaptchaTv = Utils.castView(getPhoneCaptchaViewOne, R.id.tv_getphonecaptcha, "field 'mGetPhoneCaptchaTv'", TextView.class);
        getPhoneCaptchaView = getPhoneCaptchaViewOne;
        getPhoneCaptchaViewOne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getPhoneCaptcha();
            }
        });

        View imageCaptchaEtViewOne = Utils.findRequiredView(source, R.id.et_imagecaptcha, "field 'mImageCaptchaEt' and method 'onImageCaptchaAfterTextChange'");
        target.mImageCaptchaEt = Utils.castView(imageCaptchaEtViewOne, R.id.et_imagecaptcha, "field 'mImageCaptchaEt'", EditText.class);
        imageCaptchaEtView = imageCaptchaEtViewOne;
        imageCaptchaEtTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onImageCaptchaAfterTextChange(Utils.castParam(s, "afterTextChanged", 0, "onImageCaptchaAfterTextChange", 0, CharSequence.class));
            }
        };
        ((TextView) imageCaptchaEtViewOne).addTextChangedListener(imageCaptchaEtTextWatcher);

        // The captcha image is both a field and a click target for refreshCaptcha; tv_refresh
        // below calls the same method but has no field.
        View imageCaptchaIvViewOne = Utils.findRequiredView(source, R.id.iv_imagecaptcha, "field 'mImageCaptchaIv' and method 'refreshCaptcha'");
        target.mImageCaptchaIv = Utils.castView(imageCaptchaIvViewOne, R.id.iv_imagecaptcha, "field 'mImageCaptchaIv'", ImageView.class);
        imageCaptchaIvView = imageCaptchaIvViewOne;
        imageCaptchaIvViewOne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.refreshCaptcha();
            }
        });

        View clearImageCaptchaViewOne = Utils.findRequiredView(source, R.id.iv_clearimagecaptcha, "field 'mClearImageCaptchaIv' and method 'clearImageCaptcha'");
        target.mClearImageCaptchaIv = Utils.castView(clearImageCaptchaViewOne, R.id.iv_clearimagecaptcha, "field 'mClearImageCaptchaIv'", ImageView.class);
        clearImageCaptchaView = clearImageCaptchaViewOne;
        clearImageCaptchaViewOne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearImageCaptcha();
            }
        });

        View clearPhonenoViewOne = Utils.findRequiredView(source, R.id.iv_clearphoneno, "field 'mClearPhonenoIv' and method 'clearPhoneno'");
        target.mClearPhonenoIv = Utils.castView(clearPhonenoViewOne, R.id.iv_clearphoneno, "field 'mClearPhonenoIv'", ImageView.class);
        clearPhonenoView = clearPhonenoViewOne;
        clearPhonenoViewOne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearPhoneno();
            }
        });
        // Divider views are bound as plain View with no listener, so no cast or stored reference
        // is needed.
        target.mImageCaptchaDividerView = Utils.findRequiredView(source, R.id.view_imagecaptcha_divider, "field 'mImageCaptchaDividerView'");
        target.mPhonenoDividerView = Utils.findRequiredView(source, R.id.view_phoneno_divider, "field 'mPhonenoDividerView'");

        View refreshViewOne = Utils.findRequiredView(source, R.id.tv_refresh, "method 'refreshCaptcha'");
        refreshView = refreshViewOne;
        refreshViewOne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.refreshCaptcha();
            }
        });
    }

    /**
     * A second call throws IllegalStateException because the first call nulls target.
     */
    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Activity fields are cleared so the activity no longer refers to the views once unbound.
        target.mPhoneCaptchaView = null;
        target.mOkButton = null;
        target.mPhonenoEt = null;
        target.mGetPhoneCaptchaTv = null;
        target.mImageCaptchaEt = null;
        target.mImageCaptchaIv = null;
        target.mClearImageCaptchaIv = null;
        target.mClearPhonenoIv = null;
        target.mImageCaptchaDividerView = null;
        target.mPhonenoDividerView = null;

        // Each listener is detached and its stored view dropped; text watchers must be removed by
        // the same instance that was added, which is why they were kept in fields.
        okView.setOnClickListener(null);
        okView = null;
        ((TextView) phonenoView).removeTextChangedListener(phonenoTextWatcher);
        phonenoTextWatcher = null;
        phonenoView = null;
        getPhoneCaptchaView.setOnClickListener(null);
        getPhoneCaptchaView = null;
        ((TextView) imageCaptchaEtView).removeTextChangedListener(imageCaptchaEtTextWatcher);
        imageCaptchaEtTextWatcher = null;
        imageCaptchaEtView = null;
        imageCaptchaIvView.setOnClickListener(null);
        imageCaptchaIvView = null;
        clearImageCaptchaView.setOnClickListener(null);
        clearImageCaptchaView = null;
        clearPhonenoView.setOnClickListener(null);
        clearPhonenoView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;

        // The parent binding is cleared last, after this class's own views.
        super.unbind();
    }
}
