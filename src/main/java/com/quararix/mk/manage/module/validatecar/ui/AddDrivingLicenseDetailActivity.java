/*
 * Shows one car's details and manages its driving-license photos, up to three per side: the front
 * and the duplicate (back). On start it reads the car id from the intent and fetches the car
 * detail. That response fills the text rows, the saved PhotoBean lists and the LocalMedia preview
 * lists, and loads existing images into the slots. Adding a photo runs picker, then uploadPhoto,
 * then addLicense, with the side taken from the shared isFrontPhoto flag; a failure at either
 * network step removes the last entries so lists and slots stay aligned. Deleting clears a whole
 * side on the server and locally, and tapping a slot previews that position from the side's
 * preview list.
 */
package com.quararix.mk.manage.module.validatecar.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.bean.BasePOJO;
import com.quararix.mk.manage.common.http.MKCallback;
import com.quararix.mk.manage.common.http.MKClient;
import com.quararix.mk.manage.common.util.GlideEngine;
import com.quararix.mk.manage.common.util.ProgressDialogUtil;
import com.quararix.mk.manage.common.util.ToastUtil;
import com.quararix.mk.manage.common.util.Utils;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity;
import com.quararix.mk.manage.module.personalcenter.bean.UploadPhotoPOJO;
import com.quararix.mk.manage.module.validatecar.bean.AddLicenseParams;
import com.quararix.mk.manage.module.validatecar.bean.CarDetailBean;
import com.quararix.mk.manage.module.validatecar.bean.CarDetailPOJO;
import com.quararix.mk.manage.module.validatecar.bean.DeleteLicenseParams;
import com.quararix.mk.manage.module.validatecar.bean.PhotoBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddDrivingLicenseDetailActivity extends BaseToolbarStatusbarActivity {

    /**
     * Text rows filled once from the car detail response; they are bound by id through
     * ButterKnife, so each id must exist in the layout returned by getLayoutId.
     */
    @BindView(R.id.tv_cartype)
    TextView tv_cartype;
    @BindView(R.id.tv_vin)
    TextView tv_vin;
    @BindView(R.id.tv_engine)
    TextView tv_engine;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_status)
    TextView tv_status;

    /**
     * Three slots per side: the side's saved photo at index i is drawn into slot i+1, and the
     * click handlers below use indexes 0 to 2 in this order.
     */
    @BindView(R.id.iv_front1)
    ImageView iv_front1;
    @BindView(R.id.iv_front2)
    ImageView iv_front2;
    @BindView(R.id.iv_front3)
    ImageView iv_front3;
    @BindView(R.id.iv_back1)
    ImageView iv_back1;
    @BindView(R.id.iv_back2)
    ImageView iv_back2;
    @BindView(R.id.iv_back3)
    ImageView iv_back3;

    /**
     * Car id taken from the launching intent's "caropenid" extra and sent with the detail, delete
     * and add requests.
     */
    private String carOpenId;

    /**
     * Car detail from the last successful load; it is set only when the response carries data.
     */
    private CarDetailBean mCarDetailBean;

    private ProgressDialogUtil mProgressDialogUtil;

    /**
     * Server photo records per side, where index i is shown in slot i+1. Their sizes gate the
     * three-photo limit in addFront and addBack. getData replaces them with the lists from the car
     * detail, and uploadPhoto appends to them.
     */
    private ArrayList<PhotoBean> licenseFrontPath = new ArrayList<>();
    private ArrayList<PhotoBean> licenseDuplicatePath = new ArrayList<>();

    /**
     * Preview lists for the two sides. They get new picks before the upload starts, and a pick
     * whose upload or registration fails is taken out again, so their positions match the slots.
     */
    private List<LocalMedia> frontMedia = new ArrayList<>();
    private List<LocalMedia> backMedia = new ArrayList<>();

    /**
     * Form field name and media type used to build the single multipart part in uploadPhoto.
     */
    private static final String KEY_FILE = "file";
    private static final String CONTENT_TYPE = "multipart/form-data";


    /**
     * Starts the screen for one car, storing its id under the same key initData reads, and plays
     * the slide-in transition.
     */
    public static void runActivity(Activity activity, String caropenid) {
        Intent intent = new Intent(activity, AddDrivingLicenseDetailActivity.class);
        intent.putExtra("caropenid", caropenid);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    protected void initView() {
        initToolBar("添加行驶证");
        hideToolBarDivider();
    }

    @Override
    public void initData() {
        // The dialog helper is created before getData, because every later network step shows or
        // closes it.
        mProgressDialogUtil = new ProgressDialogUtil(this);
        carOpenId = getIntent().getStringExtra("caropenid");
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Side of the photo being added, set by addFront or addBack before the picker opens. The
     * picker result, the upload callbacks and the addLicense callbacks all read this field instead
     * of carrying the side along, so an add started before the previous one finishes changes the
     * side they all see.
     */
    private boolean isFrontPhoto;


    /**
     * Loads the car detail and fills the screen; each callback checks isFinishing first, so no
     * views are touched once the activity is going away.
     */
    private void getData() {
        MKClient.getDownloadService().getDetail(TAG, carOpenId).enqueue(new MKCallback<CarDetailPOJO>() {
            @Override
            public void onSuccess(CarDetailPOJO carDetailPOJO) {
                if (isFinishing()) return;
                if (carDetailPOJO != null && carDetailPOJO.getData() != null) {
                    mCarDetailBean = carDetailPOJO.getData();

                    tv_cartype.setText("车型：" + mCarDetailBean.getWmsCarModeTypeName());
                    tv_vin.setText("VIN：" + mCarDetailBean.getVin());
                    tv_engine.setText("发动机：" + mCarDetailBean.getEngineNo());
                    tv_time.setText("生产日期：" + mCarDetailBean.getProductionDate());
                    tv_status.setText(mCarDetailBean.getStatusDesc() + "     " + mCarDetailBean.getColor() + "     " + mCarDetailBean.getPropertyName());


                    // Existing front records become both the saved list and preview entries, with
                    // their access URL used as the preview path so remote images can be opened.
                    // For example, two records fill iv_front1 and iv_front2 and leave iv_front3 as
                    // the layout drew it.
                    if (!Utils.isEmpty(mCarDetailBean.getLicenseFrontPath())) {
                        licenseFrontPath = mCarDetailBean.getLicenseFrontPath();
                        for (PhotoBean bean : licenseFrontPath) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(bean.getFileAccessUrl());
                            frontMedia.add(localMedia);
                        }
                        if (licenseFrontPath.size() >= 1) {
                            Glide.with(AddDrivingLicenseDetailActivity.this).load(licenseFrontPath.get(0).getFileAccessUrl()).into(iv_front1);
                        }
                        if (licenseFrontPath.size() >= 2) {
                            Glide.with(AddDrivingLicenseDetailActivity.this).load(licenseFrontPath.get(1).getFileAccessUrl()).into(iv_front2);
                        }
                        if (licenseFrontPath.size() >= 3) {
                            Glide.with(AddDrivingLicenseDetailActivity.this).load(licenseFrontPath.get(2).getFileAccessUrl()).into(iv_front3);
                        }
                    }
                    // Same handling for the duplicate side, filling backMedia and the back slots
                    // from index 0 upward.
                    if (!Utils.isEmpty(mCarDetailBean.getLicenseDuplicatePath())) {
                        licenseDuplicatePath = mCarDetailBean.getLicenseDuplicatePath();
                        for (PhotoBean bean : licenseDuplicatePath) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(bean.getFileAccessUrl());
                            backMedia.add(localMedia);
                        }
                        if (licenseDuplicatePath.size() >= 1) {
                            Glide.with(AddDrivingLicenseDetailActivity.this).load(licenseDuplicatePath.get(0).getFileAccessUrl()).into(iv_back1);
                        }
                        if (licenseDuplicatePath.size() >= 2) {
                            Glide.with(AddDrivingLicenseDetailActivity.this).load(licenseDuplicatePath.get(1).getFileAccessUrl()).into(iv_back2);
                        }
                        if (licenseDuplicatePath.size() >= 3) {
                            Glide.with(AddDrivingLicenseDetailActivity.this).load(licenseDuplicatePath.get(2).getFileAccessUrl()).into(iv_back3);
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg, int errCode) {
                // The message from the failed request is shown as is, and the screen keeps
                // whatever it already displayed.
                if (isFinishing()) return;
                ToastUtil.showShortToast(AddDrivingLicenseDetailActivity.this, msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Each slot opens the preview at its own index; tapping an empty slot does nothing because
     * showPhoto checks the list size.
     */
    @OnClick(R.id.iv_front1)
    void showFront1() {
        showPhoto(0, frontMedia);
    }

    @OnClick(R.id.iv_front2)
    void showFront2() {
        showPhoto(1, frontMedia);
    }

    @OnClick(R.id.iv_front3)
    void showFront3() {
        showPhoto(2, frontMedia);
    }

    @OnClick(R.id.iv_back1)
    void showBack1() {
        showPhoto(0, backMedia);
    }

    @OnClick(R.id.iv_back2)
    void showBack2() {
        showPhoto(1, backMedia);
    }

    @OnClick(R.id.iv_back3)
    void showBack3() {
        showPhoto(2, backMedia);
    }

    /**
     * Returns early when the list has no entry at position; for example, tapping the third slot
     * with two photos gives size 2 < 3. Otherwise it opens the library's full-screen preview
     * starting at position, with download turned off.
     */
    private void showPhoto(int position, List<LocalMedia> selectList) {
        if (Utils.isEmpty(selectList)) return;
        if (selectList.size() < position + 1) return;
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, selectList);
    }


    @OnClick(R.id.btn_addfront)
    void addFront() {
        // The limit counts uploaded and registered records, not picks, so a pick still uploading
        // is not counted yet.
        if (licenseFrontPath.size() >= 3) {
            ToastUtil.showShortToast(this, "不能再添加了");
            return;
        }
        isFrontPhoto = true;
        choosePhoto();
    }

    @OnClick(R.id.btn_deletefront)
    void deleteFront() {
        // The request is not sent when this side has no saved records.
        if (Utils.isEmpty(licenseFrontPath)) {
            ToastUtil.showShortToast(this, "请添加照片");
            return;
        }
        // 1 = front side of the license
        deleteLicense(1);
    }

    @OnClick(R.id.btn_addback)
    void addBack() {
        if (licenseDuplicatePath.size() >= 3) {
            ToastUtil.showShortToast(this, "不能再添加了");
            return;
        }
        isFrontPhoto = false;
        choosePhoto();
    }

    @OnClick(R.id.btn_deleteback)
    void deleteBack() {
        if (Utils.isEmpty(licenseDuplicatePath)) {
            ToastUtil.showShortToast(this, "请添加照片");
            return;
        }
        // 2 = duplicate (back) side of the license
        deleteLicense(2);
    }

    /**
     * licenseImageType selects the side: 1 for front, any other value the duplicate side. A plain
     * Retrofit callback is used here because the HTTP status code is checked below.
     */
    private void deleteLicense(final int licenseImageType) {
        // The dialog is closed in both onResponse and onFailure, so it never stays open after this
        // request ends.
        mProgressDialogUtil.showProgressDialog();
        MKClient.getDownloadService().deleteLicense(TAG, new DeleteLicenseParams(carOpenId, licenseImageType)).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (isFinishing()) return;
                // The dialog closes before the status check, so it closes for success and for
                // error codes alike.
                mProgressDialogUtil.closeProgressDialog();
                // 204 No Content signals a successful delete
                if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                    // The side's lists empty, and all three slots go back to the upload
                    // placeholder, whatever number of photos they held.
                    if (licenseImageType == 1) {
                        frontMedia.clear();
                        licenseFrontPath.clear();
                        iv_front1.setImageDrawable(ContextCompat.getDrawable(AddDrivingLicenseDetailActivity.this, R.drawable.ic_upload_big));
                        iv_front2.setImageDrawable(ContextCompat.getDrawable(AddDrivingLicenseDetailActivity.this, R.drawable.ic_upload_big));
                        iv_front3.setImageDrawable(ContextCompat.getDrawable(AddDrivingLicenseDetailActivity.this, R.drawable.ic_upload_big));
                    } else {
                        backMedia.clear();
                        licenseDuplicatePath.clear();
                        iv_back1.setImageDrawable(ContextCompat.getDrawable(AddDrivingLicenseDetailActivity.this, R.drawable.ic_upload_big));
                        iv_back2.setImageDrawable(ContextCompat.getDrawable(AddDrivingLicenseDetailActivity.this, R.drawable.ic_upload_big));
                        iv_back3.setImageDrawable(ContextCompat.getDrawable(AddDrivingLicenseDetailActivity.this, R.drawable.ic_upload_big));
                    }
                } else {
                    // Any other status, including a 2xx other than 204, is reported as a network
                    // failure, and the local lists and slots are kept.
                    ToastUtil.showShortToast(AddDrivingLicenseDetailActivity.this, getString(R.string.tip_network_failed));
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (isFinishing()) return;
                mProgressDialogUtil.closeProgressDialog();
                ToastUtil.showShortToast(AddDrivingLicenseDetailActivity.this, getString(R.string.tip_network_failed));
            }
        });
    }

    /**
     * Opens the gallery for a single image with compression at quality 10; the picked file is
     * uploaded at once, with no separate confirm step.
     */
    private void choosePhoto() {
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
                        if (Utils.isEmpty(result)) return;
                        // The compressed copy is uploaded when the library made one, otherwise the
                        // original path. A path that no longer exists ends the flow before the
                        // dialog is shown or any list changes.
                        String photoPath = result.get(0).isCompressed() ? result.get(0).getCompressPath() : result.get(0).getPath();
                        if (!new File(photoPath).exists()) return;
                        mProgressDialogUtil.showProgressDialog();
                        // The pick joins the preview list ahead of the upload. The upload and
                        // addLicense failure handlers remove this last entry again.
                        if (isFrontPhoto) {
                            frontMedia.add(result.get(0));
                        } else {
                            backMedia.add(result.get(0));
                        }
                        uploadPhoto(photoPath);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    /**
     * Sends the file as one multipart part under the "file" field. On success, the returned record
     * is appended to the side's saved list and its URL is drawn into the slot matching the new
     * size. Then addLicense attaches the server file location to the car. An exception while
     * building the request is printed and nothing is sent.
     */
    public void uploadPhoto(String filePath) {
        try {
            File file = new File(filePath);
            if (!file.exists()) return;
            RequestBody body = RequestBody.create(MediaType.parse(CONTENT_TYPE), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData(KEY_FILE, file.getName(),
                    body);
            MKClient.getDownloadService().uploadPhoto(TAG, part).enqueue(new MKCallback<UploadPhotoPOJO>() {
                @Override
                public void onSuccess(UploadPhotoPOJO uploadPhotoPOJO) {
                    if (isFinishing()) return;
                    if (uploadPhotoPOJO != null && uploadPhotoPOJO.getData() != null) {
                        String url = uploadPhotoPOJO.getData().getFileAccessUrl();
                        String path = uploadPhotoPOJO.getData().getFileLocation();
                        if (isFrontPhoto) {
                            licenseFrontPath.add(uploadPhotoPOJO.getData());
                            // The new size picks the slot: 1 gives the first, 2 the second, and
                            // anything else the third. For example, two saved front photos plus
                            // this one give size 3 and iv_front3; addFront keeps the size at no
                            // more than 3 before an add starts.
                            if (licenseFrontPath.size() == 1) {
                                Glide.with(AddDrivingLicenseDetailActivity.this)
                                        .load(url)
                                        .into(iv_front1);
                            } else if (licenseFrontPath.size() == 2) {
                                Glide.with(AddDrivingLicenseDetailActivity.this)
                                        .load(url)
                                        .into(iv_front2);
                            } else {
                                Glide.with(AddDrivingLicenseDetailActivity.this)
                                        .load(url)
                                        .into(iv_front3);
                            }
                        } else {
                            licenseDuplicatePath.add(uploadPhotoPOJO.getData());
                            if (licenseDuplicatePath.size() == 1) {
                                Glide.with(AddDrivingLicenseDetailActivity.this)
                                        .load(url)
                                        .into(iv_back1);
                            } else if (licenseDuplicatePath.size() == 2) {
                                Glide.with(AddDrivingLicenseDetailActivity.this)
                                        .load(url)
                                        .into(iv_back2);
                            } else {
                                Glide.with(AddDrivingLicenseDetailActivity.this)
                                        .load(url)
                                        .into(iv_back3);
                            }
                        }
                        // The progress dialog stays open through this second request and is closed
                        // in its onComplete.
                        addLicense(path);
                    }
                }

                @Override
                public void onFail(String msg, int errCode) {
                    if (isFinishing()) return;
                    mProgressDialogUtil.closeProgressDialog();
                    // Removes the pick that choosePhoto added, which is the last entry, so preview
                    // indexes keep matching the slots; the saved list was not changed because the
                    // upload did not succeed.
                    List<LocalMedia> picks = isFrontPhoto ? frontMedia : backMedia;
                    picks.remove(picks.size() - 1);
                    ToastUtil.showShortToast(AddDrivingLicenseDetailActivity.this, msg);
                }

                @Override
                public void onComplete() {
                    if (isFinishing()) return;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers one uploaded file location with the car by sending only that location in the
     * side's list. The matching record was already appended locally by uploadPhoto, so a failure
     * here has to undo that.
     */
    private void addLicense(String fileLocation) {
        AddLicenseParams params = new AddLicenseParams();
        params.setWmsCarOpenId(carOpenId);
        if (isFrontPhoto) {
            params.getLicenseFrontPath().add(fileLocation);
        } else {
            params.getLicenseDuplicatePath().add(fileLocation);
        }

        MKClient.getDownloadService().addLicense(TAG, params).enqueue(new MKCallback<BasePOJO>() {
            @Override
            public void onSuccess(BasePOJO basePOJO) {

            }

            // The photo is not attached to the car: it leaves its slot, the saved list and the
            // preview list again.
            @Override
            public void onFail(String msg, int errCode) {
                if (isFinishing()) return;
                List<PhotoBean> saved = isFrontPhoto ? licenseFrontPath : licenseDuplicatePath;
                List<LocalMedia> picks = isFrontPhoto ? frontMedia : backMedia;
                // The slot is chosen from the saved size before removal, using the same rule
                // uploadPhoto used to draw it; for example, size 2 on the duplicate side gives
                // iv_back2.
                ImageView slot = isFrontPhoto ? (saved.size() == 1 ? iv_front1 : saved.size() == 2 ? iv_front2 : iv_front3)
                        : (saved.size() == 1 ? iv_back1 : saved.size() == 2 ? iv_back2 : iv_back3);
                // Clearing the Glide target first cancels any load still running, so a late image
                // cannot replace the placeholder set next.
                Glide.with(AddDrivingLicenseDetailActivity.this).clear(slot);
                slot.setImageDrawable(ContextCompat.getDrawable(AddDrivingLicenseDetailActivity.this, R.drawable.ic_upload_big));
                // Both lists drop their last entry, the one this add appended, so the next add
                // fills the same slot again.
                saved.remove(saved.size() - 1);
                picks.remove(picks.size() - 1);
                ToastUtil.showShortToast(AddDrivingLicenseDetailActivity.this, msg);
            }

            @Override
            public void onComplete() {
                // Closes the dialog that choosePhoto opened before the upload began.
                if (isFinishing()) return;
                mProgressDialogUtil.closeProgressDialog();
            }
        });
    }

    /**
     * Requests go straight through MKClient, so this screen supplies no presenter.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds the bound text rows, the six slots and the four add and delete
        // buttons.
        return R.layout.activity_adddrivinglicensedetail;
    }

}
