/*
 * Upgrade prompt opened by LaunchActivity with an AppUpgradeBean. initData builds versioned file
 * paths under the app's apk directory. It installs an already downloaded apk at once when that apk
 * carries the app's own signature; otherwise it shows the release notes and buttons. The upgrade
 * button starts DownloadThread, which writes to a .tmp file, renames it to .apk, and posts
 * progress, errors and completion to the main-thread handler. installApp checks the signature
 * again and hands the file to the system installer. dismiss reports RESULT_NOUPGRADE to the caller
 * only for optional upgrades.
 */
package com.quararix.mk.manage.module.launch.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.bean.AppUpgradeBean;
import com.quararix.mk.manage.common.util.FileUtil;
import com.quararix.mk.manage.common.util.ToastUtil;
import com.quararix.mk.manage.common.util.Utils;
import com.quararix.mk.manage.common.view.NumberProgressBar;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.ui.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

public class UpgradeDialogActiviy extends BaseActivity {

    public static final int RESULT_NOUPGRADE = 1003;
    public static final int RESULT_UPGRADE = 1001;
    /**
     * LaunchActivity matches this request code in onActivityResult.
     */
    public static final int REQUEST_UPGRADE = 1002;

    @BindView(R.id.ll_button)
    LinearLayout mBtnLayout;
    @BindView(R.id.ll_progress)
    LinearLayout mProgressLayout;
    @BindView(R.id.view_transparent)
    View mTranView;
    @BindView(R.id.progressbar)
    NumberProgressBar mProgressBar;
    @BindView(R.id.progress_text)
    TextView mProgressTv;
    @BindView(R.id.tv_message)
    TextView mMessageTv;
    @BindView(R.id.tv_cancel)
    TextView mCancelBtn;
    @BindView(R.id.tv_upgrade)
    TextView mUpgradeBtn;

    /**
     * The download writes here first and is renamed to the .apk name only when the stream ends, so
     * a partial file never sits under the name initData checks for reuse.
     */
    private String mTmpFilePath = "";

    /**
     * Message codes DownloadThread posts to the handler.
     */
    private static final int DOWN_UPDATE = 10001;
    private static final int NO_SDCARD = 10002;
    private static final int DOWN_OVER = 10003;
    private static final int DOWN_ERROR = 10004;
    private static final String EXTRA_APPUPGRADEBEAN = "AppUpgradeBean";


    public final static String APK_FILEPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ruiyx/upgradeapk/";
    /**
     * Prefix for downloaded files: appVersion "2.1.0" gives mk_driver2.1.0.apk and
     * mk_driver2.1.0.tmp.
     */
    public final static String APK_NAME = "mk_driver";
    private String mSavePath;
    /**
     * Written by DownloadThread and read on the main thread when DOWN_UPDATE is handled.
     */
    private int mProgress;
    /**
     * The download loop keeps reading only while this is false.
     */
    private boolean mIsCancel;
    private String mApkurl;
    private String mApkFilePath;
    private File mApkFile;
    private AppUpgradeBean mAppUpgradeBean;

    /**
     * Stays 2 until initData reads the bean, so a missing bean still makes dismiss report
     * RESULT_NOUPGRADE.
     */
    private int mUpgradeStatus = 2; //1.未更新 2.可选更新 3.强制更新

    public static void runActivity(Activity activity, AppUpgradeBean appUpgradeBean) {
        Intent intent = new Intent(activity, UpgradeDialogActiviy.class);
        intent.putExtra(EXTRA_APPUPGRADEBEAN, appUpgradeBean);
        // Started for a result so LaunchActivity can tell a skipped optional upgrade from a forced
        // one.
        activity.startActivityForResult(intent, REQUEST_UPGRADE);
        activity.overridePendingTransition(R.anim.fade_in, 0);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void initData() {
        mAppUpgradeBean = (AppUpgradeBean) getIntent().getSerializableExtra(EXTRA_APPUPGRADEBEAN);
        if (mAppUpgradeBean != null) {
            mUpgradeStatus = mAppUpgradeBean.getStatus();
            String apkFileName = APK_NAME + mAppUpgradeBean.getAppVersion() + ".apk";
            String tmpFileName = APK_NAME + mAppUpgradeBean.getAppVersion() + ".tmp";
            // Paths are set only when external storage is mounted.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                mSavePath = FileUtil.getApkPath(this);
                File file = new File(mSavePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                mApkFilePath = mSavePath + apkFileName;
                mTmpFilePath = mSavePath + tmpFileName;
            }
            // Without storage the path stays unset and the download reports the missing SD card
            if (mApkFilePath != null) {
                mApkFile = new File(mApkFilePath);
                if (mApkFile.exists()) {
                    // Reuses an earlier finished download of this version only if it is signed
                    // like the running app; any other file is deleted and downloaded again.
                    if (hasOwnSignature(mApkFilePath)) {
                        installApp();
                        // Closing here still follows the status rules: status 2 lets the caller
                        // open the app, and status 3 makes it check again on resume.
                        dismiss();
                        return;
                    }
                    mApkFile.delete();
                }
            }
            mApkurl = mAppUpgradeBean.getSoftUrl();
            String message = mAppUpgradeBean.getLogUpdate();
            // Each ideographic full stop in the release notes becomes a line break.
            mMessageTv.setText(message.replace("。", "\n"));
            // A forced upgrade hides the cancel button and the transparent view, and the back key
            // is swallowed too, so upgrading is the only way out.
            if (mAppUpgradeBean.getStatus() == 3) {
                mCancelBtn.setVisibility(View.GONE);
                mTranView.setVisibility(View.GONE);
            } else {
                mCancelBtn.setVisibility(View.VISIBLE);
                mTranView.setVisibility(View.VISIBLE);
            }
        } else {
            dismiss();
        }
    }

    @OnClick(R.id.tv_upgrade)
    void upgrade() {
        // Buttons are hidden before the thread starts, so a second tap cannot start a parallel
        // download.
        mProgressLayout.setVisibility(View.VISIBLE);
        mBtnLayout.setVisibility(View.GONE);
        new DownloadThread().start();
    }

    @OnClick(R.id.tv_cancel)
    void cancel() {
        dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back keeps the dialog open until a button or the download result closes it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created on the main thread during construction, so handleMessage runs there and may touch
     * views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWN_UPDATE:
                    // Progress messages can still arrive after the screen has begun finishing.
                    if (isFinishing()) {
                        return;
                    }
                    if (mProgressBar != null) {
                        mProgressBar.setProgress(mProgress);
                    }
                    break;
                case NO_SDCARD:
                    dismiss();
                    ToastUtil.showShortToast(UpgradeDialogActiviy.this, "无法下载安装文件，请检查SD卡是否挂载");
                    break;
                // Sent only after the rename succeeded, so the .apk file is complete.
                case DOWN_OVER:
                    installApp();
                    dismiss();
                    break;
                case DOWN_ERROR:
                    // The buttons come back, so the user can try the upgrade again or cancel.
                    mProgressLayout.setVisibility(View.GONE);
                    mBtnLayout.setVisibility(View.VISIBLE);
                    ToastUtil.showShortToast(UpgradeDialogActiviy.this, "下载失败，请稍后重试");
                    break;
                default:
                    break;
            }
        }
    };

    private class DownloadThread extends Thread {
        @Override
        public void run() {
            try {
                // An empty path means initData found no mounted storage.
                if (Utils.isEmpty(mApkFilePath)) {
                    handler.sendEmptyMessage(NO_SDCARD);
                    return;
                }
                File tmpApkFile = new File(mTmpFilePath);
                FileOutputStream fos = new FileOutputStream(tmpApkFile);
                URL url = new URL(mApkurl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                int length = conn.getContentLength();
                InputStream is = conn.getInputStream();
                byte[] buffer = new byte[1024];
                int len;
                int total = 0;
                // Reads 1024 bytes at a time; read returns -1 at end of stream, which is the
                // branch below.
                do {
                    len = is.read(buffer);
                    total += len;
                    // Percentage of the reported content length. For example, 524288 of 1048576
                    // bytes gives 50. Without a reported length (-1) it stays 0.
                    mProgress = length > 0 ? (int) ((total / (float) length) * 100) : 0;
                    handler.sendEmptyMessage(DOWN_UPDATE);
                    if (len <= 0) {
                        // Download finished: move the temporary file to the final apk file
                        if (tmpApkFile.renameTo(mApkFile)) {
                            handler.sendEmptyMessage(DOWN_OVER);
                        }
                        break;
                    }
                    fos.write(buffer, 0, len);
                } while (!mIsCancel);
                fos.close();
                is.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // Any failure brings back the buttons through DOWN_ERROR.
                handler.sendEmptyMessage(DOWN_ERROR);
            } catch (IOException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(DOWN_ERROR);
            }
        }
    }

    /**
     * Must equal the authority under which the FileProvider is declared, or getUriForFile throws.
     */
    private static final String DOWNLOAD_FILE_PROVIDER = "com.quararix.mk.manage.fileprovider";

    private void dismiss() {
        // A forced upgrade leaves the default result, so LaunchActivity does not open the app.
        if (mUpgradeStatus == 2) {
            setResult(RESULT_NOUPGRADE);
        }
        finish();
        overridePendingTransition(0, R.anim.fade_out);
    }

    public boolean isCancel() {
        return mIsCancel;
    }

    public void setCancel(boolean isCancel) {
        this.mIsCancel = isCancel;
    }

    public void installApp() {
        try {
            if (isFinishing()) {
                return;
            }
            // Checked again before every install; a foreign or unreadable apk is deleted and
            // nothing is launched.
            if (!hasOwnSignature(mApkFilePath)) {
                new File(mApkFilePath).delete();
                return;
            }
            Uri packageUri = Uri.fromFile(new File(mApkFilePath));
            Intent installintent = new Intent();
            Uri localUri = packageUri;

            // From API 24, file URIs cannot be handed to another app, so a FileProvider content
            // URI is used; the read-grant flag lets the installer open it.
            if (Build.VERSION.SDK_INT >= 24 && packageUri.getPath() != null) {
                File file = new File(packageUri.getPath());
                localUri = FileProvider.getUriForFile(UpgradeDialogActiviy.this, DOWNLOAD_FILE_PROVIDER, file);
            }
            installintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installintent.setAction(Intent.ACTION_VIEW);
            installintent.setDataAndType(localUri, "application/vnd.android.package-archive");
            startActivity(installintent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the apk's set of signing certificates equals the installed app's set. Sets
     * ignore order and duplicates. A missing or empty signature array on either side, or any
     * exception, gives false.
     */
    private boolean hasOwnSignature(String apkPath) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo ownInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || ownInfo.signatures == null || ownInfo.signatures.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(ownInfo.signatures))
                    .equals(new HashSet<>(Arrays.asList(archiveInfo.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appupgrade;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
