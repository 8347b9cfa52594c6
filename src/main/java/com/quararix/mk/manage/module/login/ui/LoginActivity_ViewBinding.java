/*
 * Connects LoginActivity's fields and handlers to the views of its layout, and later undoes those
 * connections. A constructor looks up each view by id under a root view and stores it in the
 * activity's field. It then attaches either a debounced click listener or a TextWatcher, and each
 * one calls back into the activity. Views that carry a listener, and each watcher, are also kept
 * in this binding's own fields. unbind() must run once, after the constructor, and reverses both
 * halves: it nulls the activity's 22 view fields, then detaches the 10 click listeners and removes
 * the 4 watchers.
 */
package com.quararix.mk.manage.module.login.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; it is null after unbind(), and that is how a second
   * unbind() call is detected.
   */
  private LoginActivity target;

  /**
   * These views are kept only so unbind() can detach their listeners. Views bound without a
   * listener, such as the two divider views, are not kept here.
   */
  private View mLoginTitleView;
  private View mRegisterTitleView;
  private View mPhoneNoView;
  /**
   * Each watcher is held so unbind() can pass the same instance to removeTextChangedListener,
   * which removes a listener by identity.
   */
  private TextWatcher mPhoneNoWatcher;
  private View mPasswordView;
  private TextWatcher mPasswordWatcher;
  private View mBtnView;
  private View mForgetPasswordView;
  private View mShowPasswordView;
  private View mClearPhoneView;
  private View mRememberPasswordView;
  private View mImageCodeView;
  private View mVerifyCodeView;
  private TextWatcher mVerifyCodeWatcher;
  private View mImageCodeEtView;
  private TextWatcher mImageCodeWatcher;
  private View mGetVerifyCodeView;
  private View mUserAgreementView;

  /**
   * Looks views up under the window's decor view, so the activity's content view must already be
   * set, or every required lookup fails.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent under source, and each cast throws if the view
   * has the wrong class. The quoted description names the field or method in that error, so a
   * layout change shows up here at bind time rather than as a later null.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    View view;
    // This view serves as both a field and a click target, so it is fetched once and then cast,
    // instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_logintitle, "field 'mLoginTitleTv' and method 'showLoginUI'");
    target.mLoginTitleTv = Utils.castView(view, R.id.tv_logintitle, "field 'mLoginTitleTv'", TextView.class);
    mLoginTitleView = view;
    // Butter Knife's debouncing listener drops any debounced click, on this or any other view,
    // that arrives before the main thread has run the task it posts after a click. A quick double
    // tap therefore calls showLoginUI only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLoginUI();
      }
    });
    // Divider views get no listener and need no cast, since the field is a plain View.
    target.mLoginDividerView = Utils.findRequiredView(source, R.id.view_login_divider, "field 'mLoginDividerView'");
    view = Utils.findRequiredView(source, R.id.tv_registertitle, "field 'mRegisterTitleTv' and method 'showRegisterUI'");
    target.mRegisterTitleTv = Utils.castView(view, R.id.tv_registertitle, "field 'mRegisterTitleTv'", TextView.class);
    mRegisterTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRegisterUI();
      }
    });
    target.mRegisterDividerView = Utils.findRequiredView(source, R.id.view_register_divider, "field 'mRegisterDividerView'");
    view = Utils.findRequiredView(source, R.id.et_phonenno, "field 'mPhoneNoEt' and method 'onPhoneNoChange'");
    target.mPhoneNoEt = Utils.castView(view, R.id.et_phonenno, "field 'mPhoneNoEt'", EditText.class);
    mPhoneNoView = view;
    // Only onTextChanged forwards, passing the field's full current text; the other two callbacks
    // stay empty. For example, typing one digit into an empty field calls onPhoneNoChange with a
    // one-character sequence.
    mPhoneNoWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPhoneNoChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(mPhoneNoWatcher);
    view = Utils.findRequiredView(source, R.id.et_password, "field 'mPasswordEt' and method 'onPasswordChange'");
    target.mPasswordEt = Utils.castView(view, R.id.et_password, "field 'mPasswordEt'", EditText.class);
    mPasswordView = view;
    mPasswordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPasswordChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(mPasswordWatcher);
    // These containers are bound without listeners, so nothing for them is stored for unbind().
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'mPasswordLayout'", RelativeLayout.class);
    target.mRememberPasswordLayout = Utils.findRequiredViewAsType(source, R.id.rl_rememberpassword, "field 'mRememberPasswordLayout'", RelativeLayout.class);
    target.mImagecodeLayout = Utils.findRequiredViewAsType(source, R.id.rl_imagecode, "field 'mImagecodeLayout'", RelativeLayout.class);
    target.mVerifyCodeLayout = Utils.findRequiredViewAsType(source, R.id.rl_verifycode, "field 'mVerifyCodeLayout'", RelativeLayout.class);
    // The click target is the whole button layout, not the text view bound just after it, so a tap
    // anywhere in the layout reaches action().
    view = Utils.findRequiredView(source, R.id.rl_btn, "field 'mBtnLayout' and method 'action'");
    target.mBtnLayout = Utils.castView(view, R.id.rl_btn, "field 'mBtnLayout'", RelativeLayout.class);
    mBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action();
      }
    });
    target.mBtnTv = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'mBtnTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetpassword, "field 'mForgetPasswordTv' and method 'forgetPassword'");
    target.mForgetPasswordTv = Utils.castView(view, R.id.tv_forgetpassword, "field 'mForgetPasswordTv'", TextView.class);
    mForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_showpassword, "field 'mShowPassword' and method 'showOrHidePassword'");
    target.mShowPassword = Utils.castView(view, R.id.iv_showpassword, "field 'mShowPassword'", ImageView.class);
    mShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrHidePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clearphonenumer, "field 'mClearIv' and method 'clearPhoneNumber'");
    target.mClearIv = Utils.castView(view, R.id.iv_clearphonenumer, "field 'mClearIv'", ImageView.class);
    mClearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearPhoneNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rememberpassword, "field 'mRememberPasswordTv' and method 'onRememberPasswordStatusChange'");
    target.mRememberPasswordTv = Utils.castView(view, R.id.tv_rememberpassword, "field 'mRememberPasswordTv'", TextView.class);
    mRememberPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRememberPasswordStatusChange();
      }
    });
    target.mLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogoIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_imagecode, "field 'mImageCodeIv' and method 'refreshCaptcha'");
    target.mImageCodeIv = Utils.castView(view, R.id.iv_imagecode, "field 'mImageCodeIv'", ImageView.class);
    mImageCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshCaptcha();
      }
    });
    // The verification-code field forwards to onPasswordChange, the same handler as the password
    // field. That handler therefore receives text from three fields, and its argument alone does
    // not say which one.
    view = Utils.findRequiredView(source, R.id.et_verifycode, "field 'mVerifyCodeEt' and method 'onPasswordChange'");
    target.mVerifyCodeEt = Utils.castView(view, R.id.et_verifycode, "field 'mVerifyCodeEt'", EditText.class);
    mVerifyCodeView = view;
    mVerifyCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPasswordChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(mVerifyCodeWatcher);
    // Wired the same way as the verification-code field: image-code text also reaches
    // onPasswordChange.
    view = Utils.findRequiredView(source, R.id.et_imagecode, "field 'mImageCodeEt' and method 'onPasswordChange'");
    target.mImageCodeEt = Utils.castView(view, R.id.et_imagecode, "field 'mImageCodeEt'", EditText.class);
    mImageCodeEtView = view;
    mImageCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPasswordChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(mImageCodeWatcher);
    view = Utils.findRequiredView(source, R.id.tv_getverifycode, "field 'mGetVerifyCodeTv' and method 'geVerifycode'");
    target.mGetVerifyCodeTv = Utils.castView(view, R.id.tv_getverifycode, "field 'mGetVerifyCodeTv'", TextView.class);
    mGetVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.geVerifycode();
      }
    });
    // Bound for its click only. No activity field receives this view, so unbind() has no target
    // field to clear for it, but it still detaches its listener.
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'gotoUserAgreement'");
    mUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoUserAgreement();
      }
    });
  }

  /**
   * Not repeatable: a second call throws IllegalStateException, because target is cleared before
   * any other step.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the check above rejects any later call.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, even if the activity
    // object lives on.
    target.mNestedScrollView = null;
    target.mLoginTitleTv = null;
    target.mLoginDividerView = null;
    target.mRegisterTitleTv = null;
    target.mRegisterDividerView = null;
    target.mPhoneNoEt = null;
    target.mPasswordEt = null;
    target.mPasswordLayout = null;
    target.mRememberPasswordLayout = null;
    target.mImagecodeLayout = null;
    target.mVerifyCodeLayout = null;
    target.mBtnLayout = null;
    target.mBtnTv = null;
    target.mForgetPasswordTv = null;
    target.mShowPassword = null;
    target.mClearIv = null;
    target.mRememberPasswordTv = null;
    target.mLogoIv = null;
    target.mImageCodeIv = null;
    target.mVerifyCodeEt = null;
    target.mImageCodeEt = null;
    target.mGetVerifyCodeTv = null;

    // The listeners are anonymous classes that hold the activity, so each one is detached before
    // the view reference is dropped. Text fields get removeTextChangedListener with the stored
    // watcher, and the other views get setOnClickListener(null).
    mLoginTitleView.setOnClickListener(null);
    mLoginTitleView = null;
    mRegisterTitleView.setOnClickListener(null);
    mRegisterTitleView = null;
    ((TextView) mPhoneNoView).removeTextChangedListener(mPhoneNoWatcher);
    mPhoneNoWatcher = null;
    mPhoneNoView = null;
    ((TextView) mPasswordView).removeTextChangedListener(mPasswordWatcher);
    mPasswordWatcher = null;
    mPasswordView = null;
    mBtnView.setOnClickListener(null);
    mBtnView = null;
    mForgetPasswordView.setOnClickListener(null);
    mForgetPasswordView = null;
    mShowPasswordView.setOnClickListener(null);
    mShowPasswordView = null;
    mClearPhoneView.setOnClickListener(null);
    mClearPhoneView = null;
    mRememberPasswordView.setOnClickListener(null);
    mRememberPasswordView = null;
    mImageCodeView.setOnClickListener(null);
    mImageCodeView = null;
    ((TextView) mVerifyCodeView).removeTextChangedListener(mVerifyCodeWatcher);
    mVerifyCodeWatcher = null;
    mVerifyCodeView = null;
    ((TextView) mImageCodeEtView).removeTextChangedListener(mImageCodeWatcher);
    mImageCodeWatcher = null;
    mImageCodeEtView = null;
    mGetVerifyCodeView.setOnClickListener(null);
    mGetVerifyCodeView = null;
    mUserAgreementView.setOnClickListener(null);
    mUserAgreementView = null;
  }
}
