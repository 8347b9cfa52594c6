/*
 * Gates app entry on permissions and an upgrade check. onCreate asks the permission dispatcher to
 * request location, storage and phone permissions, and checkUpgrade runs whether they are granted
 * or denied. The server status picks the path: status 1, an empty response or a failed request
 * goes to openApp, while any other status opens UpgradeDialogActiviy for a result. The app then
 * opens only when the dialog returns RESULT_NOUPGRADE, or through the status-3 re-check in
 * onResume. openApp empties the apk download directory, then routes by the stored token and user
 * type.
 */
package com.quararix.mk.manage.module.launch.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.bean.AppUpgradePOJO;
import com.quararix.mk.manage.common.http.MKCallback;
import com.quararix.mk.manage.common.util.ActivityUtils;
import com.quararix.mk.manage.common.util.FileUtil;
import com.quararix.mk.manage.common.util.MMKVManager;
import com.quararix.mk.manage.common.util.Utils;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.ui.BaseActivity;
import com.quararix.mk.manage.module.home.HomeService;
import com.quararix.mk.manage.module.home.ui.YGHomeActivity;
import com.quararix.mk.manage.module.login.ui.LoginActivity;

import java.io.File;

public class LaunchActivity extends BaseActivity {

    /**
     * Set from the server answer in checkUpgrade; onResume uses the value 3 to decide whether to
     * repeat the check.
     */
    private int mUpgradeStatus = 1; //1.未更新 2.可选更新 3.强制更新

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen.
     */
    public static void runActivity(Context context) {
        Intent intent = new Intent(context, LaunchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If every permission is already held, the dispatcher calls needPermission at once;
        // otherwise the answer arrives later through onRequestPermissionsResult.
        LaunchActivityPermissionsDispatcher.needPermissionWithPermissionCheck(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A forced upgrade never makes the dialog return RESULT_NOUPGRADE, so each return to this
        // screen checks again and shows the dialog again.
        if (mUpgradeStatus == 3) {
            checkUpgrade();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the dialog's dismiss with status 2 sets RESULT_NOUPGRADE, so this is the exit path
        // for a skipped optional upgrade.
        if (resultCode == UpgradeDialogActiviy.RESULT_NOUPGRADE && requestCode == UpgradeDialogActiviy.REQUEST_UPGRADE) {
            openApp();
        }
    }

    // 检查版本更新：1.未更新直接进入 2.可选更新、3.强制更新弹出更新框；检查失败直接进入
    private void checkUpgrade() {
        HomeService.getInstance().checkUpgrade(Utils.getVersionName(), new MKCallback<AppUpgradePOJO>() {
            @Override
            public void onSuccess(AppUpgradePOJO pojo) {
                // The reply may arrive after the screen has started closing; navigating then would
                // open a second screen.
                if (isFinishing()) return;
                // A reply without data counts as status 1, so the app opens normally.
                mUpgradeStatus = pojo.getData() == null ? 1 : pojo.getData().getStatus();
                if (mUpgradeStatus == 1) {
                    openApp();
                } else {
                    UpgradeDialogActiviy.runActivity(LaunchActivity.this, pojo.getData());
                }
            }

            @Override
            public void onFail(String msg, int errCode) {
                // A failed check never blocks entry into the app.
                if (!isFinishing()) openApp();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void openApp() {
        //清空缓存
        FileUtil.deleteAllFiles(new File(FileUtil.getApkPath(this)));
        // No stored token sends the user to login; user_type 2 opens YGHomeActivity, and any other
        // value is routed by openHomeOrInfoVerify.
        if (Utils.isEmpty(MMKVManager.get().decodeString("token"))) {
            LoginActivity.runActivity(this);
        } else {
            int userType = MMKVManager.get().decodeInt("user_type");
            if (userType == 2) {
                ActivityUtils.startActivity(this, YGHomeActivity.class, true);
            } else {
                ActivityUtils.openHomeOrInfoVerify(this);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the dispatcher can map request code 0 to needPermission or
        // deniedPermission.
        LaunchActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void needPermission() {
        checkUpgrade();
    }

    /**
     * A denial does not stop the launch: the upgrade check still runs.
     */
    public void deniedPermission() {
        checkUpgrade();
    }
}
