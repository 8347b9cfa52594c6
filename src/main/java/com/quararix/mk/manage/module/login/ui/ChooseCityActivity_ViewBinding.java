/*
 * Butter Knife binding for ChooseCityActivity. The constructor looks up each bound id in the
 * source view and casts the result into the activity's field. It also attaches debounced click
 * listeners that call chooseLocationCity and cancel. unbind reverses this by clearing the fields
 * and listeners. It may run only once, since a second call throws IllegalStateException.
 */
package com.quararix.mk.manage.module.login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.choosecity.SideBar;

public class ChooseCityActivity_ViewBinding implements Unbinder {
    private ChooseCityActivity target;

    private View locationCityView;
    private View cancelView;

    public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set for
        // the lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseCityActivity_ViewBinding(final ChooseCityActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that message.
        target.mQueryCityEt = Utils.findRequiredViewAsType(source, R.id.et_querycity, "field 'mQueryCityEt'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_city, "field 'mRecyclerView'", RecyclerView.class);
        target.mDialogTv = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'mDialogTv'", TextView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'mSideBar'", SideBar.class);
        target.mLocationCityTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_location_city_title, "field 'mLocationCityTitleTv'", TextView.class);
        // tv_location_city is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_location_city, "field 'mLocationCityTv' and method 'chooseLocationCity'");
        target.mLocationCityTv = Utils.castView(view, R.id.tv_location_city, "field 'mLocationCityTv'", TextView.class);
        // Kept so unbind can remove its listener.
        locationCityView = view;
        // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap
        // does not call chooseLocationCity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseLocationCity();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        ChooseCityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail fast.
        this.target = null;

        target.mQueryCityEt = null;
        target.mRecyclerView = null;
        target.mDialogTv = null;
        target.mSideBar = null;
        target.mLocationCityTitleTv = null;
        target.mLocationCityTv = null;

        // Removing the listeners drops the views' references to the activity held by the anonymous
        // classes.
        locationCityView.setOnClickListener(null);
        locationCityView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
