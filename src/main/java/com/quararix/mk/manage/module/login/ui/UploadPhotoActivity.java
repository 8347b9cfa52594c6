/*
 * Transparent screen that opens the image picker as soon as it starts, for one image with
 * compression on. Picking an image posts its path on EventBus under a fixed string key.
 * Cancelling, or getting no image back, posts nothing. In every case the activity then closes with
 * a fade.
 */
package com.quararix.mk.manage.module.login.ui;

import android.app.Activity;
import android.content.Intent;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.eventbus.EventBusItem;
import com.quararix.mk.manage.common.util.CommonConstant;
import com.quararix.mk.manage.common.util.GlideEngine;
import com.quararix.mk.manage.common.util.Utils;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.ui.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类: UploadPhotoActivity <br>
 * 描述: 选择证件照片（透明页面），选中一张后把图片路径通过EventBus交给信息认证页面上传 <br>
 */
public class UploadPhotoActivity extends BaseActivity {

    //类型为1 -- 身份证正面照片; 2--身份证反面照片; 3--驾驶证正本; 4--驾驶证副本; 5--租车人照片
    public static void runActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, UploadPhotoActivity.class);
        intent.putExtra(CommonConstant.EXTRA_PHOTOTYPE, type);
        activity.startActivity(intent);
        // Fades the new screen in with no exit animation for the caller; close() plays the
        // reverse.
        activity.overridePendingTransition(R.anim.fade_in, 0);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uploadphoto;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        // The picker starts directly from initData, and this screen has no view logic of its own.
        choosePhoto();
    }

    /**
     * 选择一张图片并压缩，取消则直接关闭
     */
    private void choosePhoto() {
        // Images only, single selection, compression at quality 10, with thumbnails loaded through
        // GlideEngine.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isWeChatStyle(true)
                .isCompress(true)
                .compressQuality(10)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // If no image comes back, nothing is posted, but the activity still
                        // closes.
                        if (!Utils.isEmpty(result)) {
                            // 有压缩图用压缩图，否则用原图
                            String path = result.get(0).isCompressed() ? result.get(0).getCompressPath() : result.get(0).getPath();
                            // Single mode means only index 0 is read. The receiver must subscribe
                            // with this same string key to get the path.
                            EventBus.getDefault().post(new EventBusItem<>("com.quararix.mk.managechoose_photo", path));
                        }
                        // Closes after the post, so the event is already sent before this screen
                        // finishes.
                        close();
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling closes the screen without posting anything.
                        close();
                    }
                });
    }

    private void close() {
        finish();
        // No enter animation for the screen underneath, and a fade-out for this one as it leaves.
        overridePendingTransition(0, R.anim.fade_out);
    }
}
