/*
 * Sends driver verification data to the server through MKClient's download service. uploadPhoto
 * posts a local image file as one multipart part, and submit posts a SubmitVerifyInfoParams
 * object. Each call is enqueued asynchronously, and its MKCallback hands success or failure to the
 * attached IInfoVerifyView. If the view has detached meanwhile, the result is dropped. The two
 * calls share no state.
 */
package com.quararix.mk.manage.module.login.presenter;

import com.quararix.mk.manage.common.bean.BasePOJO;
import com.quararix.mk.manage.common.http.MKCallback;
import com.quararix.mk.manage.common.http.MKClient;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.login.bean.SubmitVerifyInfoParams;
import com.quararix.mk.manage.module.login.view.IInfoVerifyView;
import com.quararix.mk.manage.module.personalcenter.bean.UploadPhotoPOJO;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class InfoVerifyPresenter extends BasePresenter<IInfoVerifyView> {
    /**
     * Form-data field name given to the uploaded photo part.
     */
    private static final String KEY_FILE = "file";

    /**
     * Media type of the file body inside the part; OkHttp builds the outer multipart body around
     * it.
     */
    private static final String CONTENT_TYPE = "multipart/form-data";

    public void uploadPhoto(String filePath) {
        try {
            File file = new File(filePath);
            // A missing file ends the call silently: neither uploadPhotoSuccess nor
            // uploadPhotoFailed is called, so the view gets no feedback.
            if (!file.exists()) {
                return;
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse(CONTENT_TYPE), file);
            // The part carries only the file's own name, e.g. a path ending in /photos/id.jpg is
            // sent as filename id.jpg under field "file".
            MultipartBody.Part part = MultipartBody.Part.createFormData(KEY_FILE, file.getName(), requestBody);

            MKClient.getDownloadService().uploadPhoto(TAG, part).enqueue(new MKCallback<UploadPhotoPOJO>() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onSuccess(UploadPhotoPOJO uploadPhotoPOJO) {
                    // The response can arrive after the screen is gone, so attachment is checked
                    // before mView is used.
                    if (!isViewAttached()) {
                        return;
                    }
                    mView.uploadPhotoSuccess(uploadPhotoPOJO);
                }

                @Override
                public void onFail(String errorMsg, int code) {
                    if (!isViewAttached()) {
                        return;
                    }
                    // Only the message is passed on here; the error code is dropped, unlike
                    // submitFailed.
                    mView.uploadPhotoFailed(errorMsg);
                }
            });
        } catch (Exception ex) {
            // Any exception while building the request, such as the NullPointerException that new
            // File(null) throws, is only logged, and the view is not told.
            ex.printStackTrace();
        }
    }

    public void submit(SubmitVerifyInfoParams submitVerifyInfoParams) {
        MKClient.getDownloadService().addDriverApproveInfo(TAG, submitVerifyInfoParams).enqueue(new MKCallback<BasePOJO>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(BasePOJO basePOJO) {
                if (!isViewAttached()) {
                    return;
                }
                mView.submitSuccess();
            }

            @Override
            public void onFail(String errorMsg, int code) {
                if (!isViewAttached()) {
                    return;
                }
                // Both message and code reach the view.
                mView.submitFailed(errorMsg, code);
            }
        });
    }
}
