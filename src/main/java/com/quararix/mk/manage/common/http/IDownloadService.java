/*
 * Retrofit service declaration for the app's server API: sign-up and login, renter details, photo
 * upload, wallet and payment channels, city lists, and vehicle checks and licence records. Each
 * method returns a Call that MKClient.getDownloadService builds against EnvironmentConfig's base
 * URL, and every relative path here is resolved under it. Every method takes a headerTag as the
 * HTTP_HEADER_TAG header; MKClient's interceptor turns it into the request tag and strips it, and
 * MKClient.cancelRequest cancels calls by that value. Bodies marked @Body go through the
 * converters set on the Retrofit builder, @Field values are form-encoded, and {…} placeholders are
 * filled from @Path arguments.
 */
package com.quararix.mk.manage.common.http;

import com.quararix.mk.manage.common.bean.AppUpgradePOJO;
import com.quararix.mk.manage.common.bean.BasePOJO;
import com.quararix.mk.manage.common.bean.DriverInfoPOJO;
import com.quararix.mk.manage.common.bean.LoginInfoPOJO;
import com.quararix.mk.manage.module.choosecity.CityPOJO;
import com.quararix.mk.manage.module.login.bean.CaptchaPOJO;
import com.quararix.mk.manage.module.login.bean.GetVerifyCodeParamsBean;
import com.quararix.mk.manage.module.login.bean.LoginParams;
import com.quararix.mk.manage.module.login.bean.RegisterPOJO;
import com.quararix.mk.manage.module.login.bean.RegisterParamsBean;
import com.quararix.mk.manage.module.login.bean.SendcaptchaParamsBean;
import com.quararix.mk.manage.module.login.bean.SetPasswordParamsBean;
import com.quararix.mk.manage.module.login.bean.SubmitCheckPOJO;
import com.quararix.mk.manage.module.login.bean.SubmitVerifyInfoParams;
import com.quararix.mk.manage.module.login.bean.UpdatePasswordParamsBean;
import com.quararix.mk.manage.module.login.bean.VerifyParamsBean;
import com.quararix.mk.manage.module.personalcenter.bean.UploadPhotoPOJO;
import com.quararix.mk.manage.module.validatecar.bean.AddLicenseParams;
import com.quararix.mk.manage.module.validatecar.bean.CarDetailPOJO;
import com.quararix.mk.manage.module.validatecar.bean.CarListPOJO;
import com.quararix.mk.manage.module.validatecar.bean.DeleteLicenseParams;
import com.quararix.mk.manage.module.validatecar.bean.ValidateSubmitParams;
import com.quararix.mk.manage.module.wallet.bean.AlipaySignInfoPOJO;
import com.quararix.mk.manage.module.wallet.bean.BindParams;
import com.quararix.mk.manage.module.wallet.bean.CanWithdrawPOJO;
import com.quararix.mk.manage.module.wallet.bean.PayChannelPOJO;
import com.quararix.mk.manage.module.wallet.bean.WalletDetailPOJO;
import com.quararix.mk.manage.module.wallet.bean.WithdrawAmountDetailPOJO;
import com.quararix.mk.manage.module.wallet.bean.WithdrawBindPOJO;
import com.quararix.mk.manage.module.wallet.bean.WithdrawInfoPOJO;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * IDownloadService 描述：
 */
public interface IDownloadService {
    //app升级检测
    @POST("pkg/app/driver/upgrade")
    Call<AppUpgradePOJO> checkUpgrade(@Header(MKClient.HTTP_HEADER_TAG) String headerTag);

    @POST("passport/v1/register")
    Call<RegisterPOJO> register(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                                @Body RegisterParamsBean bean);

    /**
     * LoginParams travels as the request body, but the interceptor still adds a token header read
     * from MMKV under "token". A login call is therefore sent with whatever value is already
     * stored there.
     */
    @POST("passport/v1/login")
    Call<LoginInfoPOJO> login(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                              @Body LoginParams bean);

    /**
     * Takes no arguments besides the tag. The server tells the caller who it is only from the
     * headers the interceptor adds, such as token and the device fields.
     */
    @GET("renter/v1/submitCheck")
    Call<SubmitCheckPOJO> submitCheck(@Header(MKClient.HTTP_HEADER_TAG) String headerTag);

    /**
     * 获取个人基本信息
     *
     * @param headerTag 标识
     */
    @GET("renter/v1/getRenterDetail")
    Call<DriverInfoPOJO> getDriverInfo(@Header(MKClient.HTTP_HEADER_TAG) String headerTag);

    //获取短信验证码
    @POST("passport/v1/sendcaptcha")
    Call<BasePOJO> getVerifyCode(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                                 @Body SendcaptchaParamsBean bean);

    //检查验证码是否正确
    @POST("passport/v1/verifycaptcha")
    Call<BasePOJO> checkVerifyCode(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                                   @Body VerifyParamsBean bean);

    //设置密码
    @POST("passport/v1/password")
    Call<BasePOJO> setPassword(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                               @Body SetPasswordParamsBean bean);

    //忘记密码 设置新密码
    @POST("passport/v1/reset")
    Call<BasePOJO> setPasswordByVerifyCode(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                                           @Body UpdatePasswordParamsBean bean);

    //用户退出，清除服务端token
    @POST("passport/v1/logout")
    Call<BasePOJO> signOut(@Header(MKClient.HTTP_HEADER_TAG) String headerTag);

    /**
     * Uses the notice service path rather than passport/v1/sendcaptcha and takes a different
     * parameter bean. Like the other BasePOJO calls, MKCallback hands back only the success flag,
     * message and code.
     */
    @POST("notice/v1/driver/sms/captcha")
    Call<BasePOJO> getVerifyCodeNew(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                                    @Body GetVerifyCodeParamsBean bean);

    /**
     * 上传照片
     */
    @Multipart
    @POST("storage/image/private")
    Call<UploadPhotoPOJO> uploadPhoto(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                                      @Part MultipartBody.Part params);

    /**
     * 提交资料
     */
    @POST("renter/v1/submitRenterInfo")
    Call<BasePOJO> addDriverApproveInfo(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                                        @Body SubmitVerifyInfoParams params);

    /**
     * 获取提现金额数量
     */
    @GET("wallet/v1/driver/account/category")
    Call<WithdrawAmountDetailPOJO> getWithdrawAmountDetail(@Header(MKClient.HTTP_HEADER_TAG) String headerTag);


    /**
     * Retrofit appends regionNumber as a URL-encoded query parameter, for example
     * city/v1/city/getList?regionNumber=X. If the value is null, Retrofit leaves the parameter out
     * and requests the bare path.
     */
    @GET("city/v1/city/getList")
    Call<CityPOJO> getCityList(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                               @Query("regionNumber") String regionNumber);

    /**
     * 获取验证码
     */
    @GET("passport/v1/captcha/getCaptcha")
    Call<CaptchaPOJO> getCaptcha(@Header(MKClient.HTTP_HEADER_TAG) String headerTag);

    /**
     * 获取支付渠道列表
     */
    @GET("wallet/v1/pay/channel")
    Call<PayChannelPOJO> getPayChannel(@Header(MKClient.HTTP_HEADER_TAG) String headerTag);

    /**
     * 设置默认支付渠道
     */
    @FormUrlEncoded
    @PUT("wallet/v1/pay/channel/default")
    Call<BasePOJO> setDefaultPayChannel(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                                        @Field("payChannel") String payChannel
    );

    /**
     * 解除支付渠道绑定
     */
    @FormUrlEncoded
    @PUT("wallet/v1/pay/unbind")
    Call<BasePOJO> unbindPayChannle(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                                    @Field("payChannel") String payChannel
    );

    /**
     * 绑定提现方式
     */
    @POST("wallet/v1/pay/bind")
    Call<WithdrawBindPOJO> bindWithdrawType(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                                            @Body BindParams bean);

    /**
     * 获取余额信息
     */
    @GET("wallet/v1/renter/app")
    Call<CanWithdrawPOJO> getCanWithdrawInfo(@Header(MKClient.HTTP_HEADER_TAG) String headerTag);

    /**
     * 获取钱包详情
     */
    @GET("wallet/v1/renter/statement/app")
    Call<WalletDetailPOJO> getWalletDetail(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                                           @Query("type") int type,
                                           @Query("month") String month,
                                           @Query("pageNum") int pageNum);


    /**
     * 获取提现详情
     */
    @GET("wallet/v1/driver/account/cashoutinfo")
    Call<WithdrawInfoPOJO> getWithdrawInfo(@Header(MKClient.HTTP_HEADER_TAG) String headerTag);


    /**
     * 用户提现
     */
    @FormUrlEncoded
    @POST("wallet/v1/renter/withdraw")
    Call<BasePOJO> doWithdraw(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                              @Field("amount") String amount);



    /**
     * payChannel travels here as a query parameter, for example wallet/v1/pay/sign?payChannel=X.
     * setDefaultPayChannel and unbindPayChannle send the same name as a form field in a PUT body
     * instead.
     */
    @GET("wallet/v1/pay/sign")
    Call<AlipaySignInfoPOJO> getAlipaySignInfo(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                                               @Query("payChannel") String payChannel
    );

    // 搜索车辆
    @GET("wms/car/app/validate/pageList")
    Call<CarListPOJO> getList_dyc(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                                              @Query("vin") String vin,
                                              @Query("pageNum") int pageNum,
                                              @Query("pageSize") int pageSize);

    // 搜索车辆
    @GET("wms/car/app/servicing")
    Call<CarListPOJO> getList_dzb(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                                 @Query("vin") String vin,
                                 @Query("pageNum") int pageNum,
                                 @Query("pageSize") int pageSize);
    // 搜索车辆
    @GET("wms/checkCar/app/inBoundLessAccessory/list")
    Call<CarListPOJO> getList_rkqfj(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                                       @Query("vin") String vin,
                                       @Query("pageNum") int pageNum,
                                       @Query("pageSize") int pageSize);
    // 搜索车辆
    @GET("wms/checkCar/app/backBound/list")
    Call<CarListPOJO> getList_tk(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                                    @Query("vin") String vin,
                                    @Query("pageNum") int pageNum,
                                    @Query("pageSize") int pageSize);
    // 搜索车辆
    @GET("wms/checkCar/app/backBoundLessAccessory/list")
    Call<CarListPOJO> getList_tkqfj(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                                    @Query("vin") String vin,
                                    @Query("pageNum") int pageNum,
                                    @Query("pageSize") int pageSize);

    // 车辆详情
    @GET("wms/checkCar/app/{carOpenId}")
    Call<CarDetailPOJO> getCarDetail(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                             @Path("carOpenId") String carOpenId);

    // 提交验车_首次验车
    @POST("wms/checkCar/app/validate/first")
    Call<BasePOJO> submit_dyc(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                                               @Body ValidateSubmitParams params);

    // 提交验车_入库缺附件
    @POST("wms/checkCar/app/lessAccessory/validate")
    Call<BasePOJO> submit_rkqfj(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                              @Body ValidateSubmitParams params);
    // 提交验车_退还完成
    @POST("wms/checkCar/app/backComplete/validate")
    Call<BasePOJO> submit_tk(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                                @Body ValidateSubmitParams params);
    // 提交验车_退还缺附件
    @POST("wms/checkCar/app/backLessAccessory/validate")
    Call<BasePOJO> submit_tkqfj(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                             @Body ValidateSubmitParams params);

    // 补行驶证
    @POST("wms/car/carServicing/license/app")
    Call<BasePOJO> addLicense(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                                 @Body AddLicenseParams params);

    // 更新补行驶证
    @PUT("wms/car/carServicing/license/app")
    Call<BasePOJO> updateLicense(@Header(MKClient.HTTP_HEADER_TAG) String headerTag);

    // 删除补行驶证
    @HTTP( method = "DELETE", path = "wms/car/carServicing/license/app",hasBody = true)
    Call<Object> deleteLicense(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                                  @Body DeleteLicenseParams params);

    // 补行驶证详情
    @GET("wms/car/carServicing/license/app/{wmsCarOpenId}")
    Call<CarDetailPOJO> getDetail(@Header(MKClient.HTTP_HEADER_TAG) String headerTag,
                                     @Path("wmsCarOpenId") String wmsCarOpenId);
}
