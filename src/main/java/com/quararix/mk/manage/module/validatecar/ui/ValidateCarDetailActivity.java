/*
 * Shows one car's validation details, fetched by its openId, and submits the operator's check
 * result. initView reads the openId from the launching Intent and starts the asynchronous detail
 * request. When the request returns, onSuccess fills the header texts, the accessory list and the
 * good/broken radio pair. The radios and accessory rows write into the shared
 * mValidateSubmitParams and mAccessoryBeans, which submit then sends to one of four endpoints
 * chosen by the car's status. A successful submit posts an EventBus item and leaves the screen.
 */
package com.quararix.mk.manage.module.validatecar.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.bean.BasePOJO;
import com.quararix.mk.manage.common.eventbus.EventBusItem;
import com.quararix.mk.manage.common.http.MKCallback;
import com.quararix.mk.manage.common.http.MKClient;
import com.quararix.mk.manage.common.util.ProgressDialogUtil;
import com.quararix.mk.manage.common.util.ToastUtil;
import com.quararix.mk.manage.common.util.Utils;
import com.quararix.mk.manage.module.base.listener.OnItemClickListener;
import com.quararix.mk.manage.module.base.presenter.BasePresenter;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity;
import com.quararix.mk.manage.module.validatecar.bean.AccessoryBean;
import com.quararix.mk.manage.module.validatecar.bean.CarConditionBean;
import com.quararix.mk.manage.module.validatecar.bean.CarDetailBean;
import com.quararix.mk.manage.module.validatecar.bean.CarDetailPOJO;
import com.quararix.mk.manage.module.validatecar.bean.ValidateSubmitParams;
import com.quararix.mk.manage.module.validatecar.viewbinder.AccessoryItemViewBinder;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the OnItemClickListener for accessory rows, so clicks inside AccessoryItemViewBinder
 * come back through onItemClick with the row position.
 */
public class ValidateCarDetailActivity extends BaseToolbarStatusbarActivity implements OnItemClickListener {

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
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.radio_well)
    RadioButton radio_well;
    @BindView(R.id.radio_break)
    RadioButton radio_break;

    /**
     * The list handed to the adapter. It is filled only from mAccessoryBeans, so both lists hold
     * the same AccessoryBean objects at the same positions, which lets onItemClick index
     * mAccessoryBeans with an adapter position.
     */
    private ArrayList<AccessoryBean> mItems = new ArrayList<>();
    /**
     * Accessories as received, later sent as the submit's accessory forms, so per-row choices edit
     * these objects directly.
     */
    private ArrayList<AccessoryBean> mAccessoryBeans = new ArrayList<>();
    private MultiTypeAdapter mAdapter;
    private String carOpenId;//车辆openId

    private ProgressDialogUtil mProgressDialogUtil;
    private CarDetailBean mCarDetailBean;
    /**
     * Starts as new CarConditionBean(1) and is replaced by the server value, which may be null.
     */
    private CarConditionBean mCarConditionBean;
    /**
     * Built up by radio clicks, onSuccess and submit, then sent as the request body.
     */
    private ValidateSubmitParams mValidateSubmitParams;


    /**
     * Passes the openId under the "caropenid" extra, the same key initView reads back.
     */
    public static void runActivity(Activity context, String caropenid) {
        Intent it = new Intent(context, ValidateCarDetailActivity.class);
        it.putExtra("caropenid", caropenid);
        context.startActivity(it);
        context.overridePendingTransition(R.anim.right_in, R.anim
                .left_out);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_validatecardetail;
    }

    @Override
    protected void initView() {
        mProgressDialogUtil = new ProgressDialogUtil(this);
        mCarConditionBean = new CarConditionBean(1);
        mValidateSubmitParams = new ValidateSubmitParams();
        // Null when the activity is started without the extra; the value is passed straight to
        // getCarDetail.
        carOpenId = getIntent().getStringExtra("caropenid");
        initToolBar("验车详情");
        hideToolBarDivider();
        // The request is asynchronous, so the views are filled only later, in onSuccess.
        getData();
    }

    @Override
    public void initData() {
        initRecyclerView();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getData() {
        MKClient.getDownloadService()
                .getCarDetail(TAG, carOpenId)
                .enqueue(new MKCallback<CarDetailPOJO>() {
                    @Override
                    public void onSuccess(CarDetailPOJO result) {
                        // Skips updating views once the activity is closing, since the response
                        // can arrive after the user has left.
                        if (isFinishing()) {
                            return;
                        }

                        if (result != null && result.getData() != null) {
                            mCarDetailBean = result.getData();
                            tv_cartype.setText("车型：" + mCarDetailBean.getWmsCarModeTypeName());
                            tv_vin.setText("VIN：" + mCarDetailBean.getVin());
                            tv_engine.setText("发动机：" + mCarDetailBean.getEngineNo());
                            tv_time.setText("生产日期：" + mCarDetailBean.getProductionDate());
                            tv_status.setText(mCarDetailBean.getStatusDesc() + "     " + mCarDetailBean.getColor() + "     " + mCarDetailBean.getPropertyName());
                            if (!Utils.isEmpty(mCarDetailBean.getAccessoryList())) {
                                for (AccessoryBean accessoryBean : mCarDetailBean.getAccessoryList()) {
                                    // Accessory status 5 is rewritten to 1 before display and
                                    // submission, so a row received as 5 is shown and sent exactly
                                    // like one marked with radio_has.
                                    if (accessoryBean.getAccessoryStatus() == 5) {
                                        accessoryBean.setAccessoryStatus(1);
                                    }
                                    mAccessoryBeans.add(accessoryBean);
                                }
                                // mAdapter is created in initRecyclerView, and this line relies on
                                // it existing before the response arrives.
                                mItems.addAll(mAccessoryBeans);
                                mAdapter.notifyDataSetChanged();
                            }

                            mCarConditionBean = mCarDetailBean.getValidateCarConDdtionDetailInfo();
                            if (mCarConditionBean != null) {
                                mValidateSubmitParams.setConditionType(mCarConditionBean.getConditionType());
                                // Only 2 selects the broken radio; any other status, such as 0 or
                                // 1, checks the good radio and stores 1. When no condition info
                                // comes back, conditionStatus stays unset until a radio is
                                // clicked.
                                if (mCarConditionBean.getConditionStatus() == 2) {
                                    radio_break.setChecked(true);
                                    radio_well.setChecked(false);
                                    mValidateSubmitParams.setConditionStatus(2);
                                } else {
                                    radio_well.setChecked(true);
                                    radio_break.setChecked(false);
                                    mValidateSubmitParams.setConditionStatus(1);
                                }
                            }


                        }
                    }

                    @Override
                    public void onFail(String msg, int errCode) {
                        if (isFinishing()) {
                            return;
                        }
                        // msg is shown to the user as the toast text.
                        ToastUtil.showShortToast(ValidateCarDetailActivity.this, msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initRecyclerView() {

        mAdapter = new MultiTypeAdapter();
        // The binder gets this activity as its listener, which is how row radio clicks reach
        // onItemClick.
        mAdapter.register(AccessoryBean.class, new AccessoryItemViewBinder(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Passing the field itself means later additions to mItems appear after
        // notifyDataSetChanged without calling setItems again.
        mAdapter.setItems(mItems);

    }


    @OnClick(R.id.radio_well)
    void chooseWell() {
        mValidateSubmitParams.setConditionStatus(1);
    }

    @OnClick(R.id.radio_break)
    void chooseBreak() {
        mValidateSubmitParams.setConditionStatus(2);
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        // Ignores the tap until the detail has loaded, because both the openId and the endpoint
        // choice come from mCarDetailBean.
        if (mCarDetailBean == null) {
            return;
        }
        // An empty box leaves otherDesc as it was rather than clearing it.
        if (!Utils.isEmpty(et_content.getText().toString())) {
            mValidateSubmitParams.setOtherDesc(et_content.getText().toString());
        }
        mValidateSubmitParams.setWmsCarOpenId(mCarDetailBean.getWmsCarOpenId());
        mValidateSubmitParams.setAccessoryForms(mAccessoryBeans);

        submitByStatus(new MKCallback<BasePOJO>() {
            @Override
            public void onSuccess(BasePOJO result) {
                if (isFinishing()) {
                    return;
                }

                ToastUtil.showShortToast(ValidateCarDetailActivity.this, "提交成功");

                // Broadcasts the submit success to subscribers matching this string, then back()
                // leaves the screen.
                EventBus.getDefault().post(new EventBusItem<String>("com.quararix.mk.managevalidatecar_submitsuccess"));
                back();
            }

            @Override
            public void onFail(String msg, int errCode) {
                if (isFinishing()) {
                    return;
                }
                ToastUtil.showShortToast(ValidateCarDetailActivity.this, msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Picks the endpoint by car status: 5 uses submit_dyc, 10 uses submit_rkqfj and 15 uses
     * submit_tk. Every other value, such as 20 or 0, falls through to submit_tkqfj. All four take
     * the same params and report to the same callback.
     */
    public void submitByStatus(final MKCallback<BasePOJO> callback) {
        (mCarDetailBean.getStatus() == 5 ? MKClient.getDownloadService().submit_dyc(TAG, mValidateSubmitParams) :
                mCarDetailBean.getStatus() == 10 ? MKClient.getDownloadService().submit_rkqfj(TAG, mValidateSubmitParams) :
                        mCarDetailBean.getStatus() == 15 ? MKClient.getDownloadService().submit_tk(TAG, mValidateSubmitParams) :
                                MKClient.getDownloadService().submit_tkqfj(TAG, mValidateSubmitParams))
                .enqueue(callback);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only the radio_has and radio_no ids change the row, storing 1 and 2 respectively; clicks
        // from any other view leave it untouched.
        if (view.getId() == R.id.radio_has) {
            mAccessoryBeans.get(position).setAccessoryStatus(1);
        } else if (view.getId() == R.id.radio_no) {
            mAccessoryBeans.get(position).setAccessoryStatus(2);
        }
    }
}
