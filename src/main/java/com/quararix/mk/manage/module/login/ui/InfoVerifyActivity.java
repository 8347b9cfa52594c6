/*
 * Collects a renter's identity, driving licence and ride-hailing qualification details, uploads up
 * to five photos, and submits everything through InfoVerifyPresenter. Pickers, events and upload
 * callbacks write straight into one shared SubmitVerifyInfoParams as each choice is made. Plain
 * text fields are copied into it only when submit passes its checks. For photos, a slot button
 * records its type in mPhotoType and opens UploadPhotoActivity. The chosen path comes back as an
 * EventBus event, the presenter uploads it, and uploadPhotoSuccess fills whichever slot was chosen
 * last; city selection also returns by event, and request results arrive through the
 * IInfoVerifyView callbacks.
 */
package com.quararix.mk.manage.module.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.eventbus.EventBusItem;
import com.quararix.mk.manage.common.http.MKClient;
import com.quararix.mk.manage.common.util.ProgressDialogUtil;
import com.quararix.mk.manage.common.util.ToastUtil;
import com.quararix.mk.manage.common.util.Utils;
import com.quararix.mk.manage.module.base.listener.OnItemClickListener;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity;
import com.quararix.mk.manage.module.choosecity.CityBean;
import com.quararix.mk.manage.module.login.bean.PullDownBean;
import com.quararix.mk.manage.module.login.bean.SubmitVerifyInfoParams;
import com.quararix.mk.manage.module.login.presenter.InfoVerifyPresenter;
import com.quararix.mk.manage.module.login.view.IInfoVerifyView;
import com.quararix.mk.manage.module.login.viewbinder.PullDownViewBinder;
import com.quararix.mk.manage.module.personalcenter.bean.UploadPhotoPOJO;
import com.quararix.mk.manage.module.validatecar.bean.PhotoBean;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:信息认证页面
 */
public class InfoVerifyActivity extends BaseToolbarStatusbarActivity<InfoVerifyPresenter> implements IInfoVerifyView,OnItemClickListener {

    /**
     * Passed to every time picker as its decor view, so the picker is attached inside this
     * container.
     */
    @BindView(R.id.rl_papersinfo)
    ViewGroup mViewGroup;

    @BindView(R.id.tv_choosecity)
    TextView mChooseCityTv;

    @BindView(R.id.et_phonenno)
    EditText mPhonenoEt;

    @BindView(R.id.et_name)
    EditText mNameEt;

    @BindView(R.id.tv_choosesex)
    TextView mChooseSexTv;

    @BindView(R.id.et_nation)
    EditText mNationEt;

    @BindView(R.id.et_identifycard_number)
    EditText mIdentitycardNoEt;

    @BindView(R.id.et_onlinecard_serialno)
    EditText mOnlineCardSerialNoEt;

    @BindView(R.id.tv_onlinecard_gettime)
    TextView mChooseOnlineCardGetTimeTv;

    @BindView(R.id.tv_onlinecard_sendtime)
    TextView mChooseOnlineCardSendTimeTv;

    @BindView(R.id.tv_onlinecard_startdate)
    TextView mChooseOnlineStartdateTv;

    @BindView(R.id.tv_onlinecard_enddate)
    TextView mChooseOnlineCardEnddateTv;

    @BindView(R.id.et_homeaddress)
    EditText mHomeAddressEt;

    @BindView(R.id.et_communicationaddress)
    EditText mCommunicationaddressEt;

    @BindView(R.id.et_driving_licence_serialno)
    EditText mDrivingLicenceSerialnoEt;

    /**
     * Shows the key of the chosen licence type; the same key is what gets submitted.
     */
    @BindView(R.id.tv_driving_licence_type)
    TextView mChooseLicenceType;

    @BindView(R.id.tv_get_driving_licence_time)
    TextView mGetDrivingLicenceTimeTv;

    @BindView(R.id.tv_driving_licence_startdate)
    TextView mStartTimeTv;

    @BindView(R.id.tv_driving_licence_enddate)
    TextView mEndTimeTv;

    @BindView(R.id.et_emergencycontactperson)
    EditText mEmergencycontactPersonEt;

    @BindView(R.id.et_emergencycontactperson_phone)
    EditText mEmergencycontactPersonPhoneEt;

    @BindView(R.id.et_emergencycontactperson_address)
    EditText mEmergencycontactPersonAddressEt;

    @BindView(R.id.et_householdorg)
    EditText mHouseholdorgEt;

    /**
     * Each of the five upload blocks is an included layout with the same child ids. The plain
     * fields under each block are looked up inside it in initView, so they stay null until
     * initView has run.
     */
    @BindView(R.id.ll_upload_identitycard_front)
    LinearLayout mSFZFrontChoosePhotoLayout;
    private Button mSFZFrontChooseBtn;
    private ImageView mSFZFrontPhotoIv;
    private RelativeLayout mSFZFrontPhotoLayout;
    private TextView mSFZFrontTitleTv;
    private TextView mSFZFrontUpdateBtn;

    @BindView(R.id.ll_upload_identitycard_back)
    LinearLayout mSFZBackChoosePhotoLayout;
    private Button mSFZBackChooseBtn;
    private ImageView mSFZBackPhotoIv;
    private RelativeLayout mSFZBackPhotoLayout;
    private TextView mSFZBackTitleTv;
    private TextView mSFZBackUpdateBtn;

    @BindView(R.id.ll_upload_driving_licence_front)
    LinearLayout mJSZFrontChoosePhotoLayout;
    private Button mJSZFrontChooseBtn;
    private ImageView mJSZFrontPhotoIv;
    private RelativeLayout mJSZFrontPhotoLayout;
    private TextView mJSZFrontTitleTv;
    private TextView mJSZFrontUpdateBtn;

    @BindView(R.id.ll_upload_driving_licence_back)
    LinearLayout mJSZBackChoosePhotoLayout;
    private Button mJSZBackChooseBtn;
    private ImageView mJSZBackPhotoIv;
    private RelativeLayout mJSZBackPhotoLayout;
    private TextView mJSZBackTitleTv;
    private TextView mJSZBackUpdateBtn;

    @BindView(R.id.ll_upload_zcrphoto)
    LinearLayout mZCRChoosePhotoLayout;
    private Button mZCRChooseBtn;
    private ImageView mZCRPhotoIv;
    private RelativeLayout mZCRPhotoLayout;
    private TextView mZCRTitleTv;
    private TextView mZCRUpdateBtn;

    /**
     * Both pull-down dialogs share one item listener, so this flag tells onItemClick which list a
     * tapped position belongs to. It is set just before each dialog is shown.
     */
    private boolean mIsChooseSex = true;  //解决pulldown和onItemClick引起的逻辑混乱问题

    /**
     * Each entry pairs a label with a number, and the number is what goes into the gender field.
     */
    private ArrayList<PullDownBean> mSexList = new ArrayList<>();   //性别
    /**
     * Entries carry only a label. onItemClick uses that label both for display and as the
     * submitted licence type.
     */
    private ArrayList<PullDownBean> mLicenseTypeList = new ArrayList<>(); //驾驶证类型

    /**
     * Created in initData. Every picker, event and upload callback writes into it, so it must
     * exist before any of them fire.
     */
    private SubmitVerifyInfoParams mSubmitVerifyInfoParams;

    /**
     * Replaced on every showPullDown call, so onItemClick dismisses only the most recently shown
     * dialog.
     */
    private BottomSheetDialog mBottomSheetDialog;

    /**
     * Holds the last city received by event; only its open id is copied into the submit params.
     */
    private CityBean mCityBean;

    /**
     * Shown before each upload and each submit request, and closed in the matching success or
     * failure callback.
     */
    private ProgressDialogUtil mProgressDialogUtil;

    //证件照片类型
    public static final int PHOTOTYPE_SFZ_FRONT = 1;
    public static final int PHOTOTYPE_SFZ_BACK = 2;
    public static final int PHOTOTYPE_JSZ_FRONT = 3;
    public static final int PHOTOTYPE_JSZ_BACK = 4;
    public static final int PHOTOTYPE_ZCR = 5;

    //当前上传类型
    private int mPhotoType;

    /**
     * Starts this screen with a right-in, left-out slide. No extras are put in the intent, so the
     * form begins with fresh params from initData.
     */
    public static void runActivity(Activity activity){
        Intent intent = new Intent(activity,InfoVerifyActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.right_in,R.anim.left_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_infoverify;
    }

    @Override
    protected InfoVerifyPresenter getPresenter() {
        return new InfoVerifyPresenter();
    }

    @Override
    protected void initView() {
        // Lookups are scoped to each block's own container because all blocks reuse the same child
        // ids; a lookup on the whole activity would return only the first match.
        mSFZFrontChooseBtn = mSFZFrontChoosePhotoLayout.findViewById(R.id.btn_choose);
        mSFZFrontPhotoLayout = mSFZFrontChoosePhotoLayout.findViewById(R.id.ll_photolayout);
        mSFZFrontPhotoIv = mSFZFrontChoosePhotoLayout.findViewById(R.id.iv_photo);
        mSFZFrontTitleTv = mSFZFrontChoosePhotoLayout.findViewById(R.id.tv_title);
        mSFZFrontUpdateBtn = mSFZFrontChoosePhotoLayout.findViewById(R.id.tv_updatephoto);
        mSFZFrontTitleTv.setText("上传身份证正面");
        // The asterisk drawn left of the title marks the slot as required. The renter photo slot
        // below gets none, and submit does not check that photo.
        mSFZFrontTitleTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this,R.drawable.ic_asterisk),null,null,null);

        mSFZBackChooseBtn = mSFZBackChoosePhotoLayout.findViewById(R.id.btn_choose);
        mSFZBackPhotoLayout = mSFZBackChoosePhotoLayout.findViewById(R.id.ll_photolayout);
        mSFZBackPhotoIv = mSFZBackChoosePhotoLayout.findViewById(R.id.iv_photo);
        mSFZBackTitleTv = mSFZBackChoosePhotoLayout.findViewById(R.id.tv_title);
        mSFZBackUpdateBtn = mSFZBackChoosePhotoLayout.findViewById(R.id.tv_updatephoto);
        mSFZBackTitleTv.setText("上传身份证反面");
        mSFZBackTitleTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this,R.drawable.ic_asterisk),null,null,null);

        mJSZFrontChooseBtn = mJSZFrontChoosePhotoLayout.findViewById(R.id.btn_choose);
        mJSZFrontPhotoLayout = mJSZFrontChoosePhotoLayout.findViewById(R.id.ll_photolayout);
        mJSZFrontPhotoIv = mJSZFrontChoosePhotoLayout.findViewById(R.id.iv_photo);
        mJSZFrontTitleTv = mJSZFrontChoosePhotoLayout.findViewById(R.id.tv_title);
        mJSZFrontUpdateBtn = mJSZFrontChoosePhotoLayout.findViewById(R.id.tv_updatephoto);
        mJSZFrontTitleTv.setText("上传驾驶证正本");
        mJSZFrontTitleTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this,R.drawable.ic_asterisk),null,null,null);

        mJSZBackChooseBtn = mJSZBackChoosePhotoLayout.findViewById(R.id.btn_choose);
        mJSZBackPhotoLayout = mJSZBackChoosePhotoLayout.findViewById(R.id.ll_photolayout);
        mJSZBackPhotoIv = mJSZBackChoosePhotoLayout.findViewById(R.id.iv_photo);
        mJSZBackTitleTv = mJSZBackChoosePhotoLayout.findViewById(R.id.tv_title);
        mJSZBackUpdateBtn = mJSZBackChoosePhotoLayout.findViewById(R.id.tv_updatephoto);
        mJSZBackTitleTv.setText("上传驾驶证副本");
        mJSZBackTitleTv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this,R.drawable.ic_asterisk),null,null,null);

        mZCRChooseBtn = mZCRChoosePhotoLayout.findViewById(R.id.btn_choose);
        mZCRPhotoLayout = mZCRChoosePhotoLayout.findViewById(R.id.ll_photolayout);
        mZCRPhotoIv = mZCRChoosePhotoLayout.findViewById(R.id.iv_photo);
        mZCRTitleTv = mZCRChoosePhotoLayout.findViewById(R.id.tv_title);
        mZCRUpdateBtn = mZCRChoosePhotoLayout.findViewById(R.id.tv_updatephoto);
        mZCRTitleTv.setText("上传租车人照片");

        // For each slot, the choose button and the re-upload text both call choosePhoto with the
        // same type, so replacing a photo follows the same path as choosing one for the first
        // time.
        mSFZFrontChooseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosePhoto(PHOTOTYPE_SFZ_FRONT);
            }
        });

        mSFZFrontUpdateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosePhoto(PHOTOTYPE_SFZ_FRONT);
            }
        });

        mSFZBackChooseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosePhoto(PHOTOTYPE_SFZ_BACK);
            }
        });

        mSFZBackUpdateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosePhoto(PHOTOTYPE_SFZ_BACK);
            }
        });

        mJSZFrontChooseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosePhoto(PHOTOTYPE_JSZ_FRONT);
            }
        });

        mJSZFrontUpdateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosePhoto(PHOTOTYPE_JSZ_FRONT);
            }
        });

        mJSZBackChooseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosePhoto(PHOTOTYPE_JSZ_BACK);
            }
        });

        mJSZBackUpdateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosePhoto(PHOTOTYPE_JSZ_BACK);
            }
        });

        mZCRChooseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosePhoto(PHOTOTYPE_ZCR);
            }
        });

        mZCRUpdateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosePhoto(PHOTOTYPE_ZCR);
            }
        });
    }

    //类型为1 -- 身份证正面照片; 2--身份证反面照片; 3--驾驶证正本; 4--驾驶证副本; 5--租车人照片
    public void choosePhoto(int type){
        // Stored before launching so that updatePhotoUI knows which slot the later upload belongs
        // to. If another slot is chosen before an upload returns, the result lands on the newer
        // slot.
        mPhotoType = type;
        UploadPhotoActivity.runActivity(this,type);
    }

    @Override
    public void initData() {
        // Any handler that runs before this line would find the params null.
        mSubmitVerifyInfoParams = new SubmitVerifyInfoParams();
        mProgressDialogUtil = new ProgressDialogUtil(this);
        initToolBar(getString(R.string.infoverify_title));
        // Appends to the lists, so a second call would leave duplicate entries.
        initPullDownData();
    }

    private void initPullDownData() {
        //性别
        mSexList.add(new PullDownBean("男",1));
        // Worked case: 男 at position 0 stores gender 1, and 女 at position 1 stores gender 0.
        mSexList.add(new PullDownBean("女",0));

        //驾驶证类型
        mLicenseTypeList.add(new PullDownBean("A1"));
        // Only keys are given here; onItemClick sends the key itself as the licence type.
        mLicenseTypeList.add(new PullDownBean("A2"));
        mLicenseTypeList.add(new PullDownBean("A3"));
        mLicenseTypeList.add(new PullDownBean("B1"));
        mLicenseTypeList.add(new PullDownBean("B2"));
        mLicenseTypeList.add(new PullDownBean("C1"));
        mLicenseTypeList.add(new PullDownBean("C2"));
    }

    //选择所属城市
    @OnClick(R.id.tv_choosecity)
    void chooseCity(){
        // The chosen city does not come back as an activity result; it arrives as an EventBus
        // event handled in onEventMainThread.
        ChooseCityActivity.runActivity(this);
    }

    //选择性别
    @OnClick(R.id.tv_choosesex)
    void chooseSex(){
        // Set before the dialog opens so that a later item tap reads from mSexList.
        mIsChooseSex = true;
        showPullDown(mSexList,"性别");
    }

    //选择驾驶证类型
    @OnClick(R.id.tv_driving_licence_type)
    void chooseDrivingLicenceType(){
        // Cleared so that a later item tap reads from mLicenseTypeList.
        mIsChooseSex = false;
        showPullDown(mLicenseTypeList,"驾驶证类型");
    }

    //选择初次领证日期
    @OnClick(R.id.tv_get_driving_licence_time)
    void chooseGetLicenceDate(){
        // No start bound and the current time as the end bound, so the date cannot be set after
        // today. The qualification get, issue and start dates use the same range.
        chooseDate("初次领证日期",null, Calendar.getInstance(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The yyyy-MM-dd pattern gives a zero-padded four-digit year, two-digit month and
                // two-digit day joined by dashes. The same text is both shown and stored for
                // submission.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = simpleDateFormat.format(date);
                mGetDrivingLicenceTimeTv.setText(time);
                // Submit checks that this issue date is present.
                mSubmitVerifyInfoParams.setLicenseIssueDate(time);
            }
        });
    }

    //选择驾驶证开始时间
    @OnClick(R.id.tv_driving_licence_startdate)
    void chooseDrivingLicenceStartdate(){
        // No end bound is passed here, unlike the issue date, so this call does not stop a start
        // date from lying in the future.
        chooseDate("驾驶证有效期(起)",null,null, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = simpleDateFormat.format(date);
                mStartTimeTv.setText(time);
                mSubmitVerifyInfoParams.setLicenseBegin(time);
            }
        });
    }

    //选择驾驶证结束时间
    @OnClick(R.id.tv_driving_licence_enddate)
    void chooseDrivingLicenceEnddate(){
        // Also unbounded at the end, since a validity end normally lies ahead. Submit checks only
        // that both ends are present.
        chooseDate("驾驶证有效期(止)",null,null, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = simpleDateFormat.format(date);
                mEndTimeTv.setText(time);
                mSubmitVerifyInfoParams.setLicenseEnd(time);
            }
        });
    }

    //选择资格证领证日期
    @OnClick(R.id.tv_onlinecard_gettime)
    void chooseGetOnlinecardDate(){
        // Same today-capped range as the licence issue date. Submit does not check this value.
        chooseDate("资格证领证日期",null,Calendar.getInstance(),new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = simpleDateFormat.format(date);
                mChooseOnlineCardGetTimeTv.setText(time);
                mSubmitVerifyInfoParams.setNetworkCarProofGetDate(time);
            }
        });
    }

    //选择资格证发证日期
    @OnClick(R.id.tv_onlinecard_sendtime)
    void chooseSendOnlinecardDate(){
        // Capped at today in the same way, and not required by submit.
        chooseDate("资格证发证日期",null,Calendar.getInstance(),new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = simpleDateFormat.format(date);
                mChooseOnlineCardSendTimeTv.setText(time);
                mSubmitVerifyInfoParams.setNetworkCarIssueDate(time);
            }
        });
    }

    //选择资格证开始时间
    @OnClick(R.id.tv_onlinecard_startdate)
    void chooseOnlinecardStartDate(){
        // Also capped at today, while the matching end date below is left open.
        chooseDate("资格证有效期起",null,Calendar.getInstance(),new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = simpleDateFormat.format(date);
                mChooseOnlineStartdateTv.setText(time);
                mSubmitVerifyInfoParams.setNetworkCarProofBegin(time);
            }
        });
    }

    //选择资格证结束时间
    @OnClick(R.id.tv_onlinecard_enddate)
    void chooseOnlinecardEndDate(){
        // Open-ended, like the licence validity end.
        chooseDate("资格证有效期止",null,null,new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = simpleDateFormat.format(date);
                mChooseOnlineCardEnddateTv.setText(time);
                mSubmitVerifyInfoParams.setNetworkCarProofEnd(time);
            }
        });
    }

    //确认提交
    @OnClick(R.id.btn_submit)
    void submit(){
        //所属城市
        if(null == mSubmitVerifyInfoParams.getCityOpenId()){
            // The checks stop at the first missing item and show one toast, so the user fixes
            // fields one at a time. City comes only from the city event, so typing has no effect
            // here.
            ToastUtil.showShortToast(this,"所属城市不能为空");
            return;
        }

        //身份证正面照
        if(Utils.isEmpty(mSubmitVerifyInfoParams.getIdCardPhotograph())){
            // Photo fields are set only by updatePhotoUI after a successful upload. A photo picked
            // but not yet uploaded still fails this check.
            ToastUtil.showShortToast(this,"身份证正面照片不能为空");
            return;
        }

        //身份证反面照
        if(Utils.isEmpty(mSubmitVerifyInfoParams.getIdCardPhotographBack())){
            ToastUtil.showShortToast(this,"身份证反面照片不能为空");
            return;
        }

        //姓名
        if(Utils.isEmpty(mNameEt.getText().toString())){
            // Text fields are read straight from the views here and copied into the params only
            // after every check passes.
            ToastUtil.showShortToast(this,"姓名不能为空");
            return;
        }

        //性别
        if(null == mSubmitVerifyInfoParams.getGender()){
            // Gender stays null until an entry is tapped in the sex list in onItemClick.
            ToastUtil.showShortToast(this,"性别不能为空");
            return;
        }

        //民族
        if(Utils.isEmpty(mNationEt.getText().toString())){
            ToastUtil.showShortToast(this,"民族不能为空");
            return;
        }

        //身份证
        if(Utils.isEmpty(mIdentitycardNoEt.getText().toString())){
            ToastUtil.showShortToast(this,"身份证号码不能为空");
            return;
        }

        //家庭住址
        if(Utils.isEmpty(mHomeAddressEt.getText().toString())){
            ToastUtil.showShortToast(this,"住址不能为空");
            return;
        }

        //通讯住址
        if(Utils.isEmpty(mCommunicationaddressEt.getText().toString())){
            ToastUtil.showShortToast(this,"通信住址不能为空");
            return;
        }

        //驾驶证正本
        if(Utils.isEmpty(mSubmitVerifyInfoParams.getLicensePhotograph())){
            ToastUtil.showShortToast(this,"驾驶证正本不能为空");
            return;
        }

        //驾驶证副本
        if(Utils.isEmpty(mSubmitVerifyInfoParams.getLicensePhotographDuplicate())){
            ToastUtil.showShortToast(this,"驾驶证副本不能为空");
            return;
        }

        //驾驶证编号
        if(Utils.isEmpty(mDrivingLicenceSerialnoEt.getText().toString())){
            ToastUtil.showShortToast(this,"驾驶证编号不能为空");
            return;
        }

        //驾驶证类型
        if(Utils.isEmpty(mSubmitVerifyInfoParams.getLicenseType())){
            // Set only from the licence pull-down, never typed.
            ToastUtil.showShortToast(this,"驾照类型不能为空");
            return;
        }

        //驾照初次领证日期
        if(Utils.isEmpty(mSubmitVerifyInfoParams.getLicenseIssueDate())){
            ToastUtil.showShortToast(this,"驾驶证初次领证日期不能为空");
            return;
        }

        //驾照有效期起
        String licenseBegin = mSubmitVerifyInfoParams.getLicenseBegin();
        //驾照有效期止
        String licenseEnd = mSubmitVerifyInfoParams.getLicenseEnd();
        // Both validity ends must be present; only their presence is checked here, not how they
        // relate to each other.
        if(Utils.isEmpty(licenseBegin) || Utils.isEmpty(licenseEnd)){
            ToastUtil.showShortToast(this,"驾驶证有效期不能为空");
            return;
        }

        //姓名
        mSubmitVerifyInfoParams.setRenterName(mNameEt.getText().toString());
        //民族
        mSubmitVerifyInfoParams.setNation(mNationEt.getText().toString());
        //通信住址
        mSubmitVerifyInfoParams.setContactAddress(mCommunicationaddressEt.getText().toString());
        //身份证号
        mSubmitVerifyInfoParams.setIdCardNo(mIdentitycardNoEt.getText().toString());
        //住址
        mSubmitVerifyInfoParams.setAddress(mHomeAddressEt.getText().toString());
        //驾驶证编号
        mSubmitVerifyInfoParams.setLicenseNo(mDrivingLicenceSerialnoEt.getText().toString());
        //网约车证编号
        mSubmitVerifyInfoParams.setNetworkCarCertificateNo(mOnlineCardSerialNoEt.getText().toString());
        //联系人姓名
        mSubmitVerifyInfoParams.setEmergencyContactPerson(mEmergencycontactPersonEt.getText().toString());
        //联系人电话
        mSubmitVerifyInfoParams.setEmergencyContactNumber(mEmergencycontactPersonPhoneEt.getText().toString());
        //联系人地址
        mSubmitVerifyInfoParams.setEmergencyContactAddress(mEmergencycontactPersonAddressEt.getText().toString());
        //户籍
        mSubmitVerifyInfoParams.setCensus(mHouseholdorgEt.getText().toString());

        // All text is copied just above. The qualification number, emergency contact and household
        // fields are not checked and go as typed, possibly empty. The progress dialog stays up
        // until submitSuccess or submitFailed closes it.
        mProgressDialogUtil.showProgressDialog();
        mPresenter.submit(mSubmitVerifyInfoParams);
    }

    /**
     * 时间选择器
     */
    public void chooseDate(String title,Calendar selectDate,Calendar endDate, OnTimeSelectListener listener){
        // Hides the soft keyboard so it does not sit over the picker that opens next.
        Utils.hideSoftKeyb(this);
        // The second argument is passed as the earliest allowed date and the third as the latest,
        // and either may be null. The listener receives the chosen Date when the user confirms.
        TimePickerView timePicker = new TimePickerBuilder(this,listener)
                .setDecorView(mViewGroup)
                .setTitleText(title)
                .setTitleColor(ContextCompat.getColor(this,R.color.black_333333))
                .setSubmitColor(ContextCompat.getColor(this,R.color.yellow_b78140))
                .setCancelColor(ContextCompat.getColor(this,R.color.gray_888888))
                .setRangDate(selectDate,endDate)
                .build();

        // The wheel always opens on the current date, whatever value was picked before.
        timePicker.setDate(Calendar.getInstance());
        timePicker.show();

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusItem eventBus) {
        // The base class handles every event first, before the two event types handled here.
        super.onEventMainThread(eventBus);
        String eventType = eventBus.getEventType();
        // A chosen local photo path starts an upload. The slot it fills was fixed earlier by
        // choosePhoto, and the result arrives in uploadPhotoSuccess or uploadPhotoFailed.
        if("com.quararix.mk.managechoose_photo".equals(eventType)){
            String path = (String)eventBus.getEventObj();
            mProgressDialogUtil.showProgressDialog();
            mPresenter.uploadPhoto(path);
        }else if("com.quararix.mk.managechoose_city".equals(eventType)){
            mCityBean = (CityBean)eventBus.getEventObj();
            // A null city object is ignored, so any city chosen earlier stays in place.
            if(null != mCityBean) {
                mChooseCityTv.setText(mCityBean.getCityName());
                mSubmitVerifyInfoParams.setCityOpenId(mCityBean.getCityOpenId());
            }
        }
    }

    private void showPullDown(ArrayList<PullDownBean> list, String title){
        // A new dialog and adapter are built on every call, so nothing carries over between the
        // sex list and the licence list.
        mBottomSheetDialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_pulldown,null);
        TextView titleTv = dialogView.findViewById(R.id.tv_title);
        TextView cancelTv = dialogView.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerview);
        titleTv.setText(title);

        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // The binder receives this activity, which implements OnItemClickListener. Item taps are
        // then handled in onItemClick.
        PullDownViewBinder pullDownViewBinder = new PullDownViewBinder(this);
        adapter.register(PullDownBean.class, pullDownViewBinder);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The same list object is set on the adapter, so a tapped position matches an index in
        // mSexList or mLicenseTypeList.
        adapter.setItems(list);
        adapter.notifyDataSetChanged();

        mBottomSheetDialog.setContentView(dialogView);
        mBottomSheetDialog.show();

        // Cancel only dismisses the dialog, leaving the previous choice and the mIsChooseSex flag
        // unchanged.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
    }

    //将选择的照片显示出来
    private void updatePhotoUI(PhotoBean photoBean){
        // The access URL is used only to load the preview image.
        String path = photoBean.getFileAccessUrl();

        // The file location, not the URL, is what gets stored in the params and submitted.
        String fileLocation = photoBean.getFileLocation();

        // Worked case: after choosePhoto(3), this switch takes the licence front branch. It
        // reveals that block's preview, loads the image and sets the licence photograph. A type
        // outside 1 to 5 matches no case and changes nothing.
        switch (mPhotoType){
            case PHOTOTYPE_SFZ_FRONT:   //身份证正面照片
                mSFZFrontPhotoLayout.setVisibility(View.VISIBLE);
                Glide.with(this).load(path).into(mSFZFrontPhotoIv);
                mSubmitVerifyInfoParams.setIdCardPhotograph(fileLocation);
                break;
            case PHOTOTYPE_SFZ_BACK:    //身份证反面照片
                mSFZBackPhotoLayout.setVisibility(View.VISIBLE);
                Glide.with(this).load(path).into(mSFZBackPhotoIv);
                mSubmitVerifyInfoParams.setIdCardPhotographBack(fileLocation);
                break;
            case PHOTOTYPE_JSZ_FRONT:   //驾驶证正本照片
                mJSZFrontPhotoLayout.setVisibility(View.VISIBLE);
                Glide.with(this).load(path).into(mJSZFrontPhotoIv);
                mSubmitVerifyInfoParams.setLicensePhotograph(fileLocation);
                break;
            case PHOTOTYPE_JSZ_BACK:    //驾驶证副本照片
                mJSZBackPhotoLayout.setVisibility(View.VISIBLE);
                Glide.with(this).load(path).into(mJSZBackPhotoIv);
                mSubmitVerifyInfoParams.setLicensePhotographDuplicate(fileLocation);
                break;
            case PHOTOTYPE_ZCR:
                // The preview layout is only ever made visible, so a replaced photo simply
                // overwrites the earlier image and location.
                mZCRPhotoLayout.setVisibility(View.VISIBLE);
                Glide.with(this).load(path).into(mZCRPhotoIv);
                mSubmitVerifyInfoParams.setRenterPhotograph(fileLocation);
                break;
        }
    }

    //上传照片成功
    @Override
    public void uploadPhotoSuccess(UploadPhotoPOJO uploadPhotoPOJO) {
        // A null response or null data leaves the form unchanged and counts as a failed upload.
        if(null == uploadPhotoPOJO || null == uploadPhotoPOJO.getData()){
            uploadPhotoFailed(getString(R.string.tip_network_failed));
            return;
        }
        // The picture cache is cleared only after a usable response. A null response goes to
        // uploadPhotoFailed above, which closes the dialog and leaves the cache as it is.
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
        // The progress dialog is closed before the slot is updated.
        mProgressDialogUtil.closeProgressDialog();
        PhotoBean photoBean = uploadPhotoPOJO.getData();
        updatePhotoUI(photoBean);
    }

    @Override
    public void uploadPhotoFailed(String message) {
        // The slot keeps any earlier photo, so a failed re-upload does not clear a previous
        // success.
        mProgressDialogUtil.closeProgressDialog();
        ToastUtil.showShortToast(this,message);
    }

    @Override
    public void submitSuccess() {
        // This screen is not finished, so the success screen opens on top of the filled form.
        mProgressDialogUtil.closeProgressDialog();
        InfoVerifySubmitSuccessActivity.runActivity(this);
    }

    @Override
    public void submitFailed(String message,int code) {
        // The dialog is closed and the message shown for every failure code before the token
        // check.
        mProgressDialogUtil.closeProgressDialog();
        ToastUtil.showShortToast(this,message);
        // On an expired token this form is closed and the login screen opened, so everything
        // entered is dropped.
        if(code == MKClient.CODE_TOKEN_EXPIRE){
            finish();
            LoginActivity.runActivity(this);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only taps whose view id is the pull-down item are handled; any other id falls through
        // unchanged.
        switch (view.getId()){
            case R.id.item_pulldown:
                // The null check covers a tap arriving before any dialog has been built.
                if(null != mBottomSheetDialog){
                    mBottomSheetDialog.dismiss();
                }
                if(mIsChooseSex){
                    // The position indexes the list chosen by mIsChooseSex. For example, position
                    // 1 in the sex list gives 女 and stores gender 0.
                    PullDownBean sexBean = mSexList.get(position);
                    mChooseSexTv.setText(sexBean.getKey());
                    mSubmitVerifyInfoParams.setGender(sexBean.getValue());
                }else{
                    PullDownBean typeBean = mLicenseTypeList.get(position);
                    mChooseLicenceType.setText(typeBean.getKey());
                    // The licence type stores the key text itself, such as C1, unlike gender,
                    // which stores the numeric value.
                    mSubmitVerifyInfoParams.setLicenseType(typeBean.getKey());
                }

                break;
        }
    }
}
