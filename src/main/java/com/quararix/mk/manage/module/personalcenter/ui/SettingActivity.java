/*
 * Shows the settings screen: a list with a divider, a change-password row and an about row, plus a
 * sign-out button. initData builds the list through initRecyclerView. Row taps come back through
 * onItemClick, which picks the next page from the tapped bean's type. Sign-out calls the server;
 * on success it posts a sign-out event, clears the stored token and opens the login page. The
 * activity listens on EventBus from onCreate to onDestroy and closes itself when a password-update
 * success event arrives.
 */
package com.quararix.mk.manage.module.personalcenter.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.bean.BasePOJO;
import com.quararix.mk.manage.common.bean.DividerBean;
import com.quararix.mk.manage.common.eventbus.EventBusItem;
import com.quararix.mk.manage.common.http.EnvironmentConfig;
import com.quararix.mk.manage.common.http.MKCallback;
import com.quararix.mk.manage.common.http.MKClient;
import com.quararix.mk.manage.common.util.MMKVManager;
import com.quararix.mk.manage.common.util.ProgressDialogUtil;
import com.quararix.mk.manage.common.util.ToastUtil;
import com.quararix.mk.manage.common.util.Utils;
import com.quararix.mk.manage.module.base.listener.OnItemClickListener;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity;
import com.quararix.mk.manage.module.base.ui.CommonWebViewActivity;
import com.quararix.mk.manage.module.base.viewholder.DividerViewBinder;
import com.quararix.mk.manage.module.login.ui.ForgetPasswordActivity;
import com.quararix.mk.manage.module.login.ui.LoginActivity;
import com.quararix.mk.manage.module.personalcenter.bean.SettingItemBean;
import com.quararix.mk.manage.module.personalcenter.viewbinder.SettingItemViewBinder;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 系统设置模块页面
 */
public class SettingActivity extends BaseToolbarStatusbarActivity implements OnItemClickListener {
    /**
     * Starts this screen from the given activity with a right-in, left-out slide; the transition
     * call comes after startActivity so that it applies to this start.
     */
    public static void runActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private MultiTypeAdapter mAdapter;
    /**
     * Backing list for mAdapter; positions reported to onItemClick index straight into it, so the
     * order items are added in decides what each position means.
     */
    private ArrayList<Object> mItems = new ArrayList<>();

    private ProgressDialogUtil mProgressDialogUtil;

    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate means the subscription exists before anything the base
        // onCreate runs; the isRegistered check keeps EventBus from rejecting a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        mProgressDialogUtil = new ProgressDialogUtil(this);
        initToolBar(getString(R.string.personalcenter_setting));
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(SettingItemBean.class, new SettingItemViewBinder(this));
        mAdapter.register(DividerBean.class, new DividerViewBinder());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Index 0 is the divider, so in onItemClick the change-password row is position 1 and the
        // about row is position 2.
        mItems = new ArrayList<>();
        mItems.add(new DividerBean());
        // 修改密码
        mItems.add(new SettingItemBean(SettingItemBean.UPDATEPASSWORD));
        // 关于
        mItems.add(new SettingItemBean(SettingItemBean.ABOUT));

        // The list is handed over before the refresh, so the adapter redraws with all three items.
        mAdapter.setItems(mItems);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_signout)
    void signout() {
        // The dialog shown here is closed again in onComplete.
        mProgressDialogUtil.showProgressDialog();

        // TAG is sent with the request, and the result comes back through the callbacks below.
        MKClient.getDownloadService().signOut(TAG).enqueue(new MKCallback<BasePOJO>() {
            @Override
            public void onSuccess(BasePOJO basePOJO) {
                //发事件让打开的页面退出
                EventBus.getDefault().post(new EventBusItem("com.quararix.mk.managesignout"));

                //退出后讲token重置为空字符串，表示未登录
                MMKVManager.get().encode("token", "");
                LoginActivity.runActivity(SettingActivity.this);
            }

            @Override
            public void onFail(String errMessage, int errCode) {
                // On failure the user stays on this screen and sees the server's message.
                ToastUtil.showShortToast(SettingActivity.this, errMessage);
            }

            @Override
            public void onComplete() {
                mProgressDialogUtil.closeProgressDialog();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.item_setting:
                // The cast expects the tapped position to hold a SettingItemBean; for example,
                // tapping the about row gives position 2, and mItems.get(2) is the ABOUT bean.
                int type = ((SettingItemBean) mItems.get(position)).getType();
                switch (type) {
                    case SettingItemBean.UPDATEPASSWORD:
                        ForgetPasswordActivity.runActivity(this, getString(R.string.updatepassword));
                        break;
                    case SettingItemBean.PRICERULE:
                        // The price-rule page gets the stored service_cityid, or 1 when none is
                        // stored, so with no saved city the URL ends in ?cityId=1.
                        CommonWebViewActivity.runActivity(this, EnvironmentConfig.get().h5Url("driverValuation") + "?cityId="
                                + MMKVManager.get().decodeInt("service_cityid", 1), getString(R.string.pricerule));
                        break;
                    case SettingItemBean.RECORD:
                        CommonWebViewActivity.runActivity(this, EnvironmentConfig.get().h5Url("recordProtocol"), getString(R.string.about));
                        break;
                    case SettingItemBean.ABOUT:
                        // The about page URL carries the app's version name and type=driver as
                        // query parameters.
                        CommonWebViewActivity.runActivity(this, EnvironmentConfig.get().h5Url("about") + "?versionname=" + Utils.getVersionName() + "&type=driver", getString(R.string.about));
                        break;
                }
                break;
        }
    }

    /**
     * Events arrive on the main thread, so finish can be called directly; super runs first so the
     * base class still sees every event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(EventBusItem event) {
        super.onEventMainThread(event);
        // Putting the constant first keeps a null event type from throwing.
        if ("com.quararix.mk.manageupdatepassword_success".equals(event.getEventType())) {
            finish();
        }
    }
}
