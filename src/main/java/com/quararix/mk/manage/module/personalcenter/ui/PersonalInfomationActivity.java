/*
 * Shows a driver's stored personal details as a scrolling list fetched from the server. `initData`
 * sets the toolbar, registers three row types on a `MultiTypeAdapter` backed by `mItems`, then
 * calls `getDriverInfo`. On success, the response is kept in `mDriverInfoBean` and `setData`
 * appends the rows in display order. A click on a photo row reads `mDriverInfoBean` again and
 * opens `BigImagePagerActivity` with that photo's access URL. On failure, the method shows a toast
 * and hides the tip, the bottom bar and the status texts, while the update button opens
 * `InfoVerifyActivity`.
 */
package com.quararix.mk.manage.module.personalcenter.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.bean.DividerBean;
import com.quararix.mk.manage.common.bean.DriverInfoPOJO;
import com.quararix.mk.manage.common.http.MKCallback;
import com.quararix.mk.manage.common.http.MKClient;
import com.quararix.mk.manage.common.util.ToastUtil;
import com.quararix.mk.manage.common.util.Utils;
import com.quararix.mk.manage.module.base.listener.OnItemClickListener;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity;
import com.quararix.mk.manage.module.base.viewholder.DividerViewBinder;
import com.quararix.mk.manage.module.login.bean.SubmitVerifyInfoParams;
import com.quararix.mk.manage.module.login.ui.InfoVerifyActivity;
import com.quararix.mk.manage.module.personalcenter.bean.InfoTitleBean;
import com.quararix.mk.manage.module.personalcenter.bean.PersonalInfoItemBean;
import com.quararix.mk.manage.module.personalcenter.viewbinder.InfoTitleViewBinder;
import com.quararix.mk.manage.module.personalcenter.viewbinder.PersonalInfoViewBinder;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 个人详细信息界面
 */

public class PersonalInfomationActivity extends BaseToolbarStatusbarActivity implements OnItemClickListener {

    @BindView(R.id.rl_header)
    RelativeLayout mHeaderLayout;

    @BindView(R.id.tv_tg)
    TextView mTgTv;

    @BindView(R.id.tv_wtg_message)
    TextView mWtgMesaage;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_bottom)
    LinearLayout mBottomLayout;

    @BindView(R.id.btn_update)
    Button mUpdateBtn;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    /**
     * `setData` only appends to `mItems` and then calls `notifyDataSetChanged`, so the list shown
     * depends on the adapter reading the same list object passed to `setItems`.
     */
    private MultiTypeAdapter mAdapter;
    /**
     * Holds mixed row objects (`InfoTitleBean`, `PersonalInfoItemBean`, `DividerBean`) in display
     * order. `onItemClick` indexes into it with the clicked position.
     */
    private ArrayList<Object> mItems = new ArrayList<>();

    /**
     * Null until the first successful fetch. The rows that `onItemClick` reacts to are only added
     * by `setData` after this is set.
     */
    private SubmitVerifyInfoParams mDriverInfoBean;

    /**
     * Both overloads start this screen with the same transition. This one also puts the status as
     * an int extra under "verifystatus".
     */
    public static void runActivity(Activity activity, int status) {
        Intent intent = new Intent(activity, PersonalInfomationActivity.class);
        intent.putExtra("verifystatus", status);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }



    public static void runActivity(Activity activity) {
        Intent intent = new Intent(activity, PersonalInfomationActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personalinfo;
    }

    @Override
    public void initData() {
        // The adapter must exist before `getDriverInfo` is called, because its callback reaches
        // `setData`, which calls `mAdapter.notifyDataSetChanged`.
        initToolBar(getString(R.string.personalcenter_information));
        initRecyclerView();
        getDriverInfo();
    }

    private void initRecyclerView() {
        mAdapter = new MultiTypeAdapter();
        // Each row class placed in `mItems` needs a binder registered here. An object of any other
        // class has no binder to draw it.
        mAdapter.register(InfoTitleBean.class, new InfoTitleViewBinder());
        // This binder receives the activity itself, which implements `OnItemClickListener`.
        mAdapter.register(PersonalInfoItemBean.class, new PersonalInfoViewBinder(this));
        mAdapter.register(DividerBean.class, new DividerViewBinder());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setItems(mItems);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initView() {

    }



    /**
     * Expects `mDriverInfoBean` to be non-null and `mItems` to be empty. It appends rows without
     * clearing, then refreshes the adapter once at the end.
     */
    private void setData() {
        mRecyclerView.setVisibility(View.VISIBLE);
        //所属城市
        mItems.add(new PersonalInfoItemBean(true, "所属城市", mDriverInfoBean.getCityName(), false));
        mItems.add(new DividerBean());

        //身份信息
        mItems.add(new InfoTitleBean("身份信息"));
        mItems.add(new PersonalInfoItemBean(true, "姓名", mDriverInfoBean.getRenterName(), false));
        // A null gender adds no row. A value of 1 shows "男", and every other value, such as 0 or
        // 2, shows "女".
        if (mDriverInfoBean.getGender() != null) {
            if (mDriverInfoBean.getGender() == 1) {
                mItems.add(new PersonalInfoItemBean(true, "性别", "男", false));
            } else {
                mItems.add(new PersonalInfoItemBean(true, "性别", "女", false));
            }
        }

        mItems.add(new PersonalInfoItemBean(true, "民族", mDriverInfoBean.getNation(), false));
        mItems.add(new PersonalInfoItemBean(true, "身份证号码", mDriverInfoBean.getIdCardNo(), false));
        mItems.add(new PersonalInfoItemBean(true, "住址", mDriverInfoBean.getAddress(), false));
        mItems.add(new PersonalInfoItemBean(true, "通信地址", mDriverInfoBean.getContactAddress(), false));

        // These four rows appear only when their value is non-empty, so the number of rows, and
        // every later position, varies per driver.
        if (!Utils.isEmpty(mDriverInfoBean.getEmergencyContactPerson())) {
            mItems.add(new PersonalInfoItemBean(false, "紧急联系人", mDriverInfoBean.getEmergencyContactPerson(), false));
        }

        if (!Utils.isEmpty(mDriverInfoBean.getEmergencyContactNumber())) {
            mItems.add(new PersonalInfoItemBean(false, "紧急联系人电话", mDriverInfoBean.getEmergencyContactNumber(), false));
        }

        if (!Utils.isEmpty(mDriverInfoBean.getEmergencyContactAddress())) {
            mItems.add(new PersonalInfoItemBean(false, "紧急联系人地址", mDriverInfoBean.getEmergencyContactAddress(), false));
        }

        if (!Utils.isEmpty(mDriverInfoBean.getCensus())) {
            mItems.add(new PersonalInfoItemBean(false, "户口登记机关", mDriverInfoBean.getCensus(), false));
        }


        //身份证正面照
        if (Utils.isEmpty(mDriverInfoBean.getIdCardPhotograph())) {
            // Photo rows use a string resource as their title, because `onItemClick` matches
            // titles against those same resources. An empty photo field gives a blank value, and a
            // set one gives a fixed hint with `true` as the last argument.
            mItems.add(new PersonalInfoItemBean(true, getString(R.string.identity_card_front), "", false));
        } else {
            mItems.add(new PersonalInfoItemBean(true, getString(R.string.identity_card_front), getString(R.string.identity_card_tishi_tg), true));
        }

        //身份证反面照
        if (Utils.isEmpty(mDriverInfoBean.getIdCardPhotographBack())) {
            mItems.add(new PersonalInfoItemBean(true, getString(R.string.identity_card_back), "", false));
        } else {
            mItems.add(new PersonalInfoItemBean(true, getString(R.string.identity_card_back), getString(R.string.identity_card_tishi_tg), true));
        }
        //人租合影
        if (!Utils.isEmpty(mDriverInfoBean.getRenterPhotograph())) {
            // Unlike the ID card rows, the renter photo row is left out entirely when no photo is
            // stored.
            mItems.add(new PersonalInfoItemBean(false, getString(R.string.zcr_photo), getString(R.string.identity_card_tishi_tg), true));
        }

        mItems.add(new DividerBean());

        //驾驶信息
        mItems.add(new InfoTitleBean("驾驶信息"));
        mItems.add(new PersonalInfoItemBean(true, "驾驶证档案编号", mDriverInfoBean.getLicenseNo(), false));
        mItems.add(new PersonalInfoItemBean(true, "驾照类型", mDriverInfoBean.getLicenseType(), false));
        mItems.add(new PersonalInfoItemBean(true, "初次领证日期", mDriverInfoBean.getLicenseIssueDate(), false));
        if (Utils.isEmpty(mDriverInfoBean.getLicenseBegin())) {
            // When begin is empty the period shows blank, even if an end date exists.
            mItems.add(new PersonalInfoItemBean(true, "驾驶证有效期", "", false));
        } else {
            // Shown as "begin 至 end", for example "A 至 B". It is built only when begin is set; a
            // missing end leaves nothing after 至.
            mItems.add(new PersonalInfoItemBean(true, "驾驶证有效期", mDriverInfoBean.getLicenseBegin()+ " 至 " + (Utils.isEmpty(mDriverInfoBean.getLicenseEnd()) ? "" : mDriverInfoBean.getLicenseEnd()), false));
        }

        //驾驶证正面照
        if (Utils.isEmpty(mDriverInfoBean.getLicensePhotograph())) {
            mItems.add(new PersonalInfoItemBean(true, getString(R.string.driver_card_front), "", false));
        } else {
            mItems.add(new PersonalInfoItemBean(true, getString(R.string.driver_card_front), getString(R.string.identity_card_tishi_tg), true));
        }

        //驾驶证反面照
        if (Utils.isEmpty(mDriverInfoBean.getLicensePhotographDuplicate())) {
            mItems.add(new PersonalInfoItemBean(true, getString(R.string.driver_card_back), "", false));
        } else {
            mItems.add(new PersonalInfoItemBean(true, getString(R.string.driver_card_back), getString(R.string.identity_card_tishi_tg), true));
        }
        mItems.add(new DividerBean());

        // The header is added when at least one row below would be added. The period counts only
        // when begin and end are both set, matching the check further down. For example, with only
        // an end date, neither the header nor a period row appears.
        if (!Utils.isEmpty(mDriverInfoBean.getNetworkCarCertificateNo())
                || !Utils.isEmpty(mDriverInfoBean.getNetworkCarProofGetDate())
                || !Utils.isEmpty(mDriverInfoBean.getNetworkCarIssueDate())
                || (!Utils.isEmpty(mDriverInfoBean.getNetworkCarProofBegin()) && (!Utils.isEmpty(mDriverInfoBean.getNetworkCarProofEnd())))
        ) {
            mItems.add(new InfoTitleBean("网约车资格证信息"));
        }

        if (!Utils.isEmpty(mDriverInfoBean.getNetworkCarCertificateNo())) {
            mItems.add(new PersonalInfoItemBean(false, "网约车资格证号", mDriverInfoBean.getNetworkCarCertificateNo(), false));
        }
        if (!Utils.isEmpty(mDriverInfoBean.getNetworkCarProofGetDate())) {
            mItems.add(new PersonalInfoItemBean(false, "网约车资格证初次领取日期", mDriverInfoBean.getNetworkCarProofGetDate(), false));
        }
        if (!Utils.isEmpty(mDriverInfoBean.getNetworkCarIssueDate())) {
            mItems.add(new PersonalInfoItemBean(false, "资格证发证日期", mDriverInfoBean.getNetworkCarIssueDate(), false));
        }
        if (!Utils.isEmpty(mDriverInfoBean.getNetworkCarProofBegin()) && !Utils.isEmpty(mDriverInfoBean.getNetworkCarProofEnd())) {
            mItems.add(new PersonalInfoItemBean(false, "资格证有效期", mDriverInfoBean.getNetworkCarProofBegin() + " 至 " + mDriverInfoBean.getNetworkCarProofEnd(), false));
        }
        // Closes the list, and is added whether or not the qualification section above produced
        // any rows.
        mItems.add(new DividerBean());
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onItemClick(View view, int position) {
        // The cast assumes the clicked position holds a `PersonalInfoItemBean`. A title or divider
        // row at that position would throw `ClassCastException`.
        PersonalInfoItemBean itemBean = (PersonalInfoItemBean) mItems.get(position);
        if (itemBean.isCanClick()) {
            String title = itemBean.getTitle();
            // The branch is picked by comparing the row title with the string resources used in
            // `setData`. Each branch checks that the stored photo field is non-empty, then passes
            // the separate `AccessUrl` value, with the title as the image name.
            if (getString(R.string.identity_card_front).equals(title)) {
                if (Utils.notEmpty(mDriverInfoBean.getIdCardPhotograph())) {
                    BigImagePagerActivity.runActivity(this, title, mDriverInfoBean.getIdCardPhotographAccessUrl());
                }
            } else if (getString(R.string.identity_card_back).equals(title)) {
                if (Utils.notEmpty(mDriverInfoBean.getIdCardPhotographBack())) {
                    BigImagePagerActivity.runActivity(this, title, mDriverInfoBean.getIdCardPhotographBackAccessUrl());
                }
            } else if (getString(R.string.driver_card_front).equals(title)) {
                if (Utils.notEmpty(mDriverInfoBean.getLicensePhotograph())) {
                    BigImagePagerActivity.runActivity(this, title, mDriverInfoBean.getLicensePhotographAccessUrl());
                }
            } else if (getString(R.string.driver_card_back).equals(title)) {
                if (Utils.notEmpty(mDriverInfoBean.getLicensePhotographDuplicate())) {
                    BigImagePagerActivity.runActivity(this, title, mDriverInfoBean.getLicensePhotographDuplicateAccessUrl());
                }

            } else if (getString(R.string.zcr_photo).equals(title)) {
                if (Utils.notEmpty(mDriverInfoBean.getRenterPhotograph())) {
                    BigImagePagerActivity.runActivity(this, title, mDriverInfoBean.getRenterPhotographAccessUrl());
                }
            }
        }
    }


    private void getDriverInfo() {
        // Both result callbacks return early when the activity is finishing, so views of a closing
        // screen are not touched.
        MKClient.getDownloadService().getDriverInfo(TAG).enqueue(new MKCallback<DriverInfoPOJO>() {
            @Override
            public void onSuccess(DriverInfoPOJO data) {
                if (isFinishing()) {
                    return;
                }
                // A response with null data shows nothing and reports no error. The list stays
                // empty.
                if (data.getData() != null) {
                    mDriverInfoBean = data.getData();
                    setData();
                }
            }

            @Override
            public void onFail(String msg, int code) {
                if (isFinishing()) {
                    return;
                }
                // On failure the recycler view is left as it is, and only the tip, bottom bar and
                // status texts are hidden.
                ToastUtil.showShortToast(PersonalInfomationActivity.this, msg);
                tv_tip.setVisibility(View.GONE);
                mBottomLayout.setVisibility(View.GONE);
                mTgTv.setVisibility(View.GONE);
                mWtgMesaage.setVisibility(View.GONE);

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @OnClick(R.id.btn_update)
    void update() {
        InfoVerifyActivity.runActivity(this);
    }
}
