/*
 * Connects SettingActivity's views through ButterKnife. It fills mRecyclerView from the layout and
 * routes taps on the sign-out button to signout; unbind undoes both and then lets the base binding
 * clear its own.
 */
package com.quararix.mk.manage.module.personalcenter.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseToolbarStatusbarActivity_ViewBinding {
    private SettingActivity target;

    private View signoutView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // When no source view is given, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);

        View view;
        // findRequiredView fails at once if the layout has no btn_signout, instead of leaving a
        // null button behind.
        view = Utils.findRequiredView(source, R.id.btn_signout, "method 'signout'");
        signoutView = view;
        // The debouncing listener drops taps that come too close together, so a quick double tap
        // sends only one sign-out request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signout();
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;

        // A second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        this.target = null;

        // Removing the listener drops its reference to the activity.
        signoutView.setOnClickListener(null);
        signoutView = null;

        super.unbind();
    }
}
