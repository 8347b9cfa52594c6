/*
 * Connects the activity's annotated fields and click methods to views in its layout. The
 * constructor looks up the search box, the search icon, the list and the toolbar's right text,
 * stores the first three in the activity and attaches click listeners to the icon and the text.
 * unbind undoes all of this. Each lookup is required, so a missing view id fails binding.
 */
package com.quararix.mk.manage.module.validatecar.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.base.ui.BaseSmartRefreshActivity_ViewBinding;

public class AddDrivingLicenseActivity_ViewBinding extends BaseSmartRefreshActivity_ViewBinding {
    private AddDrivingLicenseActivity target;

    private View searchView;
    private View rightTvView;

    public AddDrivingLicenseActivity_ViewBinding(AddDrivingLicenseActivity target) {
        // The decor view is used as the lookup root, so this form works only once the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public AddDrivingLicenseActivity_ViewBinding(final AddDrivingLicenseActivity target, View source) {
        super(target, source);

        this.target = target;

        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'search'");
        target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
        searchView = view;
        // The debouncing listener drops a click that follows too soon after another, so a double
        // tap starts one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.search();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_recycler_view, "field 'mRecyclerView'", RecyclerView.class);

        // This view is not stored in the activity; it is kept here only so unbind can remove its
        // listener.
        rightTvView = Utils.findRequiredView(source, R.id.common_tv_tool_bar_righttv, "method 'gotoZcr'");
        rightTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.gotoZcr();
            }
        });
    }

    @Override
    public void unbind() {
        AddDrivingLicenseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second unbind call hits the check above and throws.
        this.target = null;

        target.et_search = null;
        target.iv_search = null;
        target.mRecyclerView = null;

        searchView.setOnClickListener(null);
        searchView = null;
        rightTvView.setOnClickListener(null);
        rightTvView = null;

        // The base class clears its own bindings last, after this class has released its views.
        super.unbind();
    }
}
