/*
 * Runs a home screen whose layout offers three entries: validate car, add driving licence, and a
 * switch to ZCRHomeActivity. It has no presenter and does nothing in initView or initData. Back
 * needs two presses within 2 seconds to close the screen.
 */
package com.quararix.mk.manage.module.home.ui;

import android.view.KeyEvent;

import butterknife.OnClick;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.util.ActivityUtils;
import com.quararix.mk.manage.common.util.ToastUtil;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.ui.BaseStatusbarActivity;
import com.quararix.mk.manage.module.validatecar.ui.AddDrivingLicenseActivity;
import com.quararix.mk.manage.module.validatecar.ui.ValidateCarActivity;

public class YGHomeActivity extends BaseStatusbarActivity {
    private long mExitTime = 0;

    // 两次按返回键间隔 2 秒内才退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Trace: a first press at 10000 ms with mExitTime 0 differs by 10000, so it toasts and
            // records 10000; a press at 11500 differs by 1500 and finishes; a gap of exactly 2000
            // also finishes.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtil.showShortToast(this, getString(R.string.closeapp_message));
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default handling does not close the
            // activity on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yghome;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {

    }


    @OnClick(R.id.btn_validatecar)
    void gotoValidateCar() {
        ActivityUtils.startActivity(YGHomeActivity.this, ValidateCarActivity.class, false);
    }

    @OnClick(R.id.btn_adddrivinglicense)
    void addDrivingLicense() {
        ActivityUtils.startActivity(YGHomeActivity.this, AddDrivingLicenseActivity.class, false);
    }

    @OnClick(R.id.ll_gotozcr)
    void gotoZcr() {
        ZCRHomeActivity.runActivity(this);
    }
}
