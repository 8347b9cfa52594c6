/*
 * Connects SettingPasswordActivity's two password fields and its ok button to views in the layout,
 * after the base binding has done its own work. Each view is required, so a missing id throws
 * during construction. unbind reverses the work once, and a second call throws
 * IllegalStateException.
 */
package com.quararix.mk.manage.module.login.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity_ViewBinding;

/**
 * Binds SettingPasswordActivity's two password fields and its ok button; the toolbar is bound by
 * the base binding.
 */
public class SettingPasswordActivity_ViewBinding extends BaseToolbarStatusbarActivity_ViewBinding {
    private SettingPasswordActivity target;

    private View okView;

    public SettingPasswordActivity_ViewBinding(SettingPasswordActivity target) {
        // Uses the window's decor view as the root in which the ids are searched.
        this(target, target.getWindow().getDecorView());
    }

    public SettingPasswordActivity_ViewBinding(final SettingPasswordActivity target, View source) {
        // The base binding runs first, so its views are bound before these.
        super(target, source);

        this.target = target;

        target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordEt'", EditText.class);
        target.mConfirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_confirmpassword, "field 'mConfirmPasswordEt'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.btn_ok, "method 'okAction'");
        okView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap on ok does not
        // run okAction twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.okAction();
            }
        });
    }

    @Override
    public void unbind() {
        SettingPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind hits the exception above instead of touching fields
        // already nulled.
        this.target = null;

        target.mPasswordEt = null;
        target.mConfirmPasswordEt = null;

        okView.setOnClickListener(null);
        okView = null;

        // The base unbind runs last, after this class's own references are dropped.
        super.unbind();
    }
}
