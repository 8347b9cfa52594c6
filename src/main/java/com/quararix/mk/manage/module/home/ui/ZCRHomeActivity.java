/*
 * Hosts a full-screen map that shows the device location once the map has loaded, plus a
 * personal-center panel that slides down over a dimmed backdrop. The panel's entries are kept in
 * mPersonalCenterItems, the same list given to the grid adapter. A click position reported by the
 * item binder therefore indexes that list directly to choose the page to open.
 * isShowPersonalCenter is the open/closed flag shared by the mine icon, the backdrop and the back
 * key. Every activity lifecycle call is passed on to the map view, and event-bus events can close
 * the screen.
 */
package com.quararix.mk.manage.module.home.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.MyLocationStyle;
import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.eventbus.EventBusItem;
import com.quararix.mk.manage.common.util.ActivityUtils;
import com.quararix.mk.manage.common.util.MMKVManager;
import com.quararix.mk.manage.common.util.ToastUtil;
import com.quararix.mk.manage.common.util.Utils;
import com.quararix.mk.manage.module.base.listener.OnItemClickListener;
import com.quararix.mk.manage.module.base.ui.BaseStatusbarActivity;
import com.quararix.mk.manage.module.home.bean.PersonalCenterItemBean;
import com.quararix.mk.manage.module.home.presenter.HomePresenter;
import com.quararix.mk.manage.module.home.view.IHomeView;
import com.quararix.mk.manage.module.home.viewbinder.PersonalCenterItemViewBinder;
import com.quararix.mk.manage.module.personalcenter.ui.PersonalInfomationActivity;
import com.quararix.mk.manage.module.personalcenter.ui.SettingActivity;
import com.quararix.mk.manage.module.wallet.ui.WalletActivity;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZCRHomeActivity extends BaseStatusbarActivity<HomePresenter> implements OnItemClickListener, IHomeView, AMap.OnMapLoadedListener {

    @BindView(R.id.view_mapview)
    TextureMapView mMapView;
    @BindView(R.id.rv_personallist)
    RecyclerView mPersonalCenterItemRv;
    @BindView(R.id.ll_personalcenterbg)
    LinearLayout mPersonalcenterBgLayout;
    @BindView(R.id.ll_personalcenter)
    LinearLayout mPersonalcenterLayout;
    @BindView(R.id.tv_changeuser)
    TextView tv_changeuser;

    /**
     * Map controller taken from mMapView in initView; the location layer is only switched on after
     * the map-loaded callback fires.
     */
    private AMap mAMap;

    /**
     * Set to true when a show starts and to false when a hide starts, not when the animation ends,
     * so a tap or back press during a slide reverses it at once.
     */
    private boolean isShowPersonalCenter = false;
    /**
     * Backing list of the grid adapter; onItemClick reads it by adapter position, so its order
     * must match what the grid shows.
     */
    private List<PersonalCenterItemBean> mPersonalCenterItems;

    /**
     * Starts this screen and finishes the caller, so pressing back from here does not return to
     * it.
     */
    public static void runActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ZCRHomeActivity.class));
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
        activity.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zcrhome;
    }

    @Override
    protected HomePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view needs onCreate with the saved state before it can draw; mMapView must
        // already be bound by the base onCreate, or this call would fail on null.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Registers this activity for the map-loaded callback, which is what triggers
        // showLocation.
        mAMap = mMapView.getMap();
        mAMap.setOnMapLoadedListener(this);
        // 用户类型为 2 时显示切换入口
        tv_changeuser.setVisibility(MMKVManager.get().decodeInt("user_type")==2?View.VISIBLE:View.GONE);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view is driven by the activity's lifecycle, so resume, pause, state saving and
        // destroy are each forwarded to it.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The map is released before the base class runs its own teardown.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void initData() {
        initPersonalCenterData();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusItem item) {
        super.onEventMainThread(item);
        // The sign-out event and the password-update event both close this screen with the reverse
        // slide, the opposite of the transition runActivity uses.
        if ("com.quararix.mk.managesignout".equals(item.getEventType())) {
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        } else if ("com.quararix.mk.manageupdatepassword_success".equals(item.getEventType())) {
            finish();
            overridePendingTransition(R.anim.left_in, R.anim.right_out);
        }
    }

    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * always shows the hint.
     */
    private long mExitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open panel; otherwise two presses within 2000 ms are needed to
        // exit. For example, a press at 10000 ms shows the hint and stores 10000. A press at 11500
        // is 1500 ms later, so finish runs, but one at 12500 would show the hint again. Returning
        // true stops the default back handling from also closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isShowPersonalCenter) {
                hidePersonalCenter();
            } else {
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    ToastUtil.showShortToast(this, getString(R.string.closeapp_message));
                    mExitTime = System.currentTimeMillis();
                } else {
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.ic_mine)
    void openPersonalCenter() {
        if (isShowPersonalCenter) {
            hidePersonalCenter();
        } else {
            showPersonalCenter();
        }
    }

    @OnClick(R.id.tv_changeuser)
    void gotoYgpage() {
        ActivityUtils.startActivity(this, YGHomeActivity.class, true);
    }

    /**
     * 初始化个人页面数据
     */
    private void initPersonalCenterData() {
        // The grid's span count and each cell's width both come from SPANCOUNT, which keeps one
        // row exactly filled.
        GridLayoutManager manager = new GridLayoutManager(this, PersonalCenterItemViewBinder.SPANCOUNT);
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(PersonalCenterItemBean.class, new PersonalCenterItemViewBinder(this));

        mPersonalCenterItemRv.setLayoutManager(manager);
        mPersonalCenterItemRv.setAdapter(adapter);

        mPersonalCenterItems = new ArrayList<>();
        // The order added here sets the grid order and the positions that onItemClick maps back to
        // items.
        mPersonalCenterItems.add(new PersonalCenterItemBean(PersonalCenterItemBean.INFORMATION));
        mPersonalCenterItems.add(new PersonalCenterItemBean(PersonalCenterItemBean.WALLET));
        mPersonalCenterItems.add(new PersonalCenterItemBean(PersonalCenterItemBean.CUSTOMER));
        mPersonalCenterItems.add(new PersonalCenterItemBean(PersonalCenterItemBean.SETTING));

        adapter.setItems(mPersonalCenterItems);
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示侧边栏
     */
    private void showPersonalCenter() {
        isShowPersonalCenter = true;

        // The backdrop fades in to 0.7 alpha while the panel slides from one screen height above
        // down to its resting place, both over 300 ms.
        mPersonalcenterBgLayout.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mPersonalcenterBgLayout, "alpha", 0, 0.7f);
        alpha.setDuration(300);
        alpha.start();
        mPersonalcenterLayout.setVisibility(View.VISIBLE);
        ObjectAnimator translation = ObjectAnimator.ofFloat(mPersonalcenterLayout, "translationY", -Utils.getScreenSize(this).y, 0);
        translation.setDuration(300);
        translation.start();


        // The backdrop's listener is set again on every show; tapping outside the panel hides it.
        mPersonalcenterBgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePersonalCenter();
            }
        });
    }

    /**
     * 隐藏侧边栏
     */
    private void hidePersonalCenter() {
        isShowPersonalCenter = false;

        ObjectAnimator alpha = ObjectAnimator.ofFloat(mPersonalcenterBgLayout, "alpha", 0.7f, 0f);
        alpha.setDuration(300);
        alpha.start();

        // Both views are set to GONE only when the slide ends, so they stay visible while
        // animating out. The listener is added after start but still runs, because the 300 ms
        // animation cannot end before this method returns.
        final ObjectAnimator translation = ObjectAnimator.ofFloat(mPersonalcenterLayout, "translationY", 0, -Utils.getScreenSize(this).y);
        translation.setDuration(300);
        translation.start();
        translation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mPersonalcenterBgLayout.setVisibility(View.GONE);
                mPersonalcenterLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only clicks from the item container are handled; the adapter position indexes the same
        // list the adapter was given.
        if (view.getId() == R.id.item_personalcenter) {
            openPersonalCenterItem(mPersonalCenterItems.get(position));
        }
    }

    /**
     * 打开跳转到相应的页面
     *
     * @param itemBean
     */
    private void openPersonalCenterItem(PersonalCenterItemBean itemBean) {
        int type = itemBean.getType();
        // A type with no case does nothing. The customer entry dials the number stored under
        // customer_phoneno, falling back to a fixed number when none is stored.
        switch (type) {
            case PersonalCenterItemBean.INFORMATION: // 个人资料
                PersonalInfomationActivity.runActivity(this);
                break;
            case PersonalCenterItemBean.CUSTOMER: // 客服电话
                Utils.callPhone(this, MMKVManager.get().decodeString("customer_phoneno", "400-000-0000"));
                break;
            case PersonalCenterItemBean.SETTING: // 设置
                SettingActivity.runActivity(this);
                break;
            case PersonalCenterItemBean.WALLET: // 钱包
                WalletActivity.runActivity(this);
                break;
        }
    }

    @Override
    public void onMapLoaded() {
        showLocation();
    }

    /**
     * 显示当前位置
     */
    private void showLocation() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Location updates arrive every 2000 ms; the style is applied before the location layer is
        // turned on.
        myLocationStyle.interval(2000);
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setMyLocationEnabled(true);
    }
}
