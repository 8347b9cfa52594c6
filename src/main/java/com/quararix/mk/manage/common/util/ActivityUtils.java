/*
 * Keeps one shared instance holding three alive flags for the home, booking order list and car
 * service screens, and sends the user to the right screen after a server check. Callers set the
 * flags through the setters, and destory clears them. openHomeOrInfoVerify is static and never
 * reads the flags. On success it opens the staff home, the recommend web page, info verification
 * or the other home screen. On failure it opens login.
 */
package com.quararix.mk.manage.common.util;

import android.app.Activity;
import android.content.Intent;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.http.MKCallback;
import com.quararix.mk.manage.common.http.MKClient;
import com.quararix.mk.manage.module.home.ui.YGHomeActivity;
import com.quararix.mk.manage.module.home.ui.ZCRHomeActivity;
import com.quararix.mk.manage.module.login.bean.SubmitCheckPOJO;
import com.quararix.mk.manage.module.login.ui.InfoVerifyTipActivity;
import com.quararix.mk.manage.module.login.ui.LoginActivity;
import com.quararix.mk.manage.module.login.ui.RecommendDriverWebViewActivity;

/**
 * <p>ActivityUtils</p>
 * <p/>
 * 对APP中存在的指定Activity进行管理
 */
public class ActivityUtils {

    private boolean mHomeIsAlive;  //首页
    private boolean mBookingOrderListIsAlive;  //预约单
    private boolean mOrderServiceIsAlive;  //专车服务

    /**
     * volatile lets double-checked locking hand other threads a fully built instance.
     */
    private static volatile ActivityUtils instance;

    private ActivityUtils() {
        mHomeIsAlive = false;
        mBookingOrderListIsAlive = false;
        mOrderServiceIsAlive = false;

    }

    public static ActivityUtils getInstance() {
        // The outer check skips the lock once the instance exists; the inner one stops two threads
        // that both saw null from each making an instance.
        if (instance == null) {
            synchronized (ActivityUtils.class) {
                if (instance == null) {
                    instance = new ActivityUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Puts all three flags back to false, as in a new instance; the instance itself is kept.
     */
    public void destory() {
        setHomeIsAlive(false);
        setOrderServiceIsAlive(false);
        setBookingOrderListIsAlive(false);
    }

    public boolean isHomeIsAlive() {
        return mHomeIsAlive;
    }

    public void setHomeIsAlive(boolean homeIsAlive) {
        mHomeIsAlive = homeIsAlive;
    }

    public boolean isBookingOrderListIsAlive() {
        return mBookingOrderListIsAlive;
    }

    public void setBookingOrderListIsAlive(boolean bookingOrderListIsAlive) {
        mBookingOrderListIsAlive = bookingOrderListIsAlive;
    }

    public boolean isOrderServiceIsAlive() {
        return mOrderServiceIsAlive;
    }

    public void setOrderServiceIsAlive(boolean orderServiceIsAlive) {
        mOrderServiceIsAlive = orderServiceIsAlive;
    }

    /**
     * 打开首页或信息认证
     */
    public static void openHomeOrInfoVerify(final Activity activity) {
        MKClient.getDownloadService().submitCheck("").enqueue(new MKCallback<SubmitCheckPOJO>() {
            @Override
            public void onSuccess(SubmitCheckPOJO submitCheckPOJO) {
                // The request is async, so the activity may have closed meanwhile; nothing is
                // opened from it then.
                if (activity.isFinishing()) return;
                // A null body or null data opens nothing and leaves the current screen up.
                if (submitCheckPOJO != null && submitCheckPOJO.getData() != null) {
                    // The staff value is saved before branching, for every response that has data.
                    MMKVManager.get().encode("user_type", submitCheckPOJO.getData().getIsStaff());
                    /*司机类型，2是员工*/
                    if (submitCheckPOJO.getData().getIsStaff() == 2) {
                        startActivity(activity, YGHomeActivity.class, true);
                    } else {
                        // The recommend URL wins over auth status; for example URL "r" becomes
                        // "r?token=" plus the saved token.
                        if (!Utils.isEmpty(submitCheckPOJO.getData().getRecommendUrl())) {
                            RecommendDriverWebViewActivity.runActivity(activity, submitCheckPOJO.getData().getRecommendUrl() + "?token=" + MMKVManager.get().decodeString("token"), "");
                        } else if (!submitCheckPOJO.getData().isSubmitAuth()) {
                            InfoVerifyTipActivity.runActivity(activity);
                        } else {
                            ZCRHomeActivity.runActivity(activity);
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg, int errCode) {
                // Any failure opens login, with no isFinishing check.
                LoginActivity.runActivity(activity);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 打开Activity
     */
    public static void startActivity(Activity activity, Class aClass, boolean finishCurrent) {
        activity.startActivity(new Intent(activity, aClass));
        if (finishCurrent) {
            activity.finish();
        }
        // Runs after startActivity and finish so this slide animation replaces the default one.
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
