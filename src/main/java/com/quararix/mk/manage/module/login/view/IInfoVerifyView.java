/*
 * Callbacks through which a view learns the outcome of submitting verification info and of
 * uploading a photo, each with one success and one failure method.
 */
package com.quararix.mk.manage.module.login.view;

import com.quararix.mk.manage.module.base.view.IBaseView;
import com.quararix.mk.manage.module.personalcenter.bean.UploadPhotoPOJO;

public interface IInfoVerifyView extends IBaseView{

    void submitSuccess();

    void submitFailed(String errInfo, int errCode);

    /**
     * 上传图片
     * @param uploadPhotoPOJO
     */
    void uploadPhotoSuccess(UploadPhotoPOJO uploadPhotoPOJO);

    /**
     * 上传图片
     * @param errInfo
     */
    void uploadPhotoFailed(String errInfo);
}
