/*
 * Lists the withdrawal pay channels obtained through `WithdrawTypePresenter` and lets the user
 * bind one, make it the preferred channel or unbind it. On a tap, a bound channel opens a bottom
 * sheet with set and unbind actions. An unbound ALIPAY channel asks the presenter for sign info,
 * runs the Alipay `AuthTask` on a background thread and returns its result through `mhandler` for
 * binding. An unbound WECHATPAY channel starts WeChat verification, and the code comes back as an
 * EventBus event. Every successful bind, unbind or preferred change fetches the channel list
 * again.
 */
package com.quararix.mk.manage.module.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.AuthTask;
import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.eventbus.EventBusItem;
import com.quararix.mk.manage.common.util.PayUtils;
import com.quararix.mk.manage.common.util.ToastNewUitl;
import com.quararix.mk.manage.common.util.Utils;
import com.quararix.mk.manage.module.base.listener.OnItemClickListener;
import com.quararix.mk.manage.module.base.ui.BaseToolbarStatusbarActivity;
import com.quararix.mk.manage.module.wallet.bean.AlipaySignInfoPOJO;
import com.quararix.mk.manage.module.wallet.bean.AuthResult;
import com.quararix.mk.manage.module.wallet.bean.PayChannelBean;
import com.quararix.mk.manage.module.wallet.bean.PayChannelPOJO;
import com.quararix.mk.manage.module.wallet.bean.WithdrawBindPOJO;
import com.quararix.mk.manage.module.wallet.presenter.WithdrawTypePresenter;
import com.quararix.mk.manage.module.wallet.view.IWithdrawTypeView;
import com.quararix.mk.manage.module.wallet.viewbinder.WithdrawTypeViewBinder;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawTypeActivity extends BaseToolbarStatusbarActivity<WithdrawTypePresenter> implements IWithdrawTypeView, OnItemClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private MultiTypeAdapter mAdapter;//recycleview
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Marks auth-result messages; the auth thread and `mhandler` must use the same value.
     */
    private int FLAG_ALIPAY_LOGIN = 1000;
    //数据
    private ArrayList<Object> mItems = new ArrayList<>();
    /**
     * Kept beside the adapter because `onItemClick` looks channels up by position in this list.
     */
    private ArrayList<PayChannelBean> mPayChannelBeans;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawtype;

    }

    /***
     * 获取MVP的Presenter
     */
    @Override
    protected WithdrawTypePresenter getPresenter() {
        return new WithdrawTypePresenter();
    }

    /**
     * Left empty; setup happens in `initData`.
     */
    @Override
    protected void initView() {

    }

    public static void runActivity(Activity activity) {
        activity.startActivity(new Intent(activity, WithdrawTypeActivity.class));
        // Applies the slide transition right after the launch.
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }


    /**********
     * 事件处理
     *************/
    @Override
    public void initData() {
        initToolBar(getResources().getString(R.string.withdraw_type));
        initRecyclerView();
        getWithdrawTypeInfo();       // 通过接口获取提现方式信息并设置
    }

    /***********
     * 初始化recyclerview
     **********/
    private void initRecyclerView() {
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(PayChannelBean.class, new WithdrawTypeViewBinder(this)); //账户信息
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mAdapter);
    }

    /*******
     * 设置 recyclerview 的显示
     ********/
    private void setData(PayChannelPOJO data) {
        // A null or empty reply leaves the list that is already shown in place.
        if (data.getData() != null && !Utils.isEmpty(data.getData())) {
            mPayChannelBeans = data.getData();
            mAdapter.setItems(mPayChannelBeans);
            mAdapter.notifyDataSetChanged();
        }
    }

    /****************
     * 弹出设置
     **********/
    @Override
    public void onItemClick(View view, int position) {
        // The adapter holds only this list, so the adapter position indexes it directly.
        PayChannelBean payChannelBean = mPayChannelBeans.get(position);

        // A preferred channel and a channel that is only bound both open the same sheet.
        if (payChannelBean.getDefaultPayChannel() == 1) {
            //如果已经设置成“首选”，就显示设置按钮，弹出设置解绑对话框
            showDialog(payChannelBean);
        } else {
            if (payChannelBean.getHasBind() == 1) {
//如果没有设置成“首选”，但是已经绑定了，执行设置为首选的任务
                showDialog(payChannelBean);
            } else {
                //如果没有设置，还没有绑定，要绑定
                if ("ALIPAY".equals(payChannelBean.getPayChannel())) {
                    mPresenter.getAlipaySignInfo("ALIPAY");
                } else if ("WECHATPAY".equals(payChannelBean.getPayChannel())) {
                    //微信回调在{@link onEventMainThread(EventBusItem event)}
                    PayUtils.doWXVerify(this);
                }
            }
        }
    }

    /**********
     * 设置与解绑 对话框
     ********/
    private void showDialog(PayChannelBean payChannelBean) {
        //加载弹窗并且设置点击事件
        mBottomSheetDialog = new BottomSheetDialog(WithdrawTypeActivity.this);
        // Inflated without a parent; `setContentView` gives it its place inside the sheet.
        View dialogView = LayoutInflater.from(WithdrawTypeActivity.this).inflate(R.layout.dialog_setting_withdraw, null);
        TextView tv_setting = dialogView.findViewById(R.id.tv_setting);
        TextView tv_unbind = dialogView.findViewById(R.id.tv_unbind);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        //使用弹窗
        mBottomSheetDialog.setContentView(dialogView);
        mBottomSheetDialog.show();
        tv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                // The result comes back through `setFirstPayChannelSuccess` or
                // `setFirstPayChannelFailed`.
                mPresenter.setFirstPayChannel(payChannelBean.getPayChannel());  // 设置成第一支付方式
            }
        });
        tv_unbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
                // The result comes back through `unbindPayChannelSuccess` or
                // `unbindPayChannelFailed`.
                mPresenter.unbindPayChannel(payChannelBean.getPayChannel()); //解绑
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

    }

    /***********
     * 微信绑定事件，在微信回调后
     **********/
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)  //默认 ThreadMode 为PostThread
    public void onEventMainThread(EventBusItem event) {
        // The base class handles its own events first; only the WeChat code event is handled
        // below.
        super.onEventMainThread(event);//处理微信绑定事件
        if ("com.quararix.mk.managewx_code".equals(event.getEventType())) {
            //微信绑定界面回调, event.getEventObj()获取微信code码
            String weChatCode = (String) event.getEventObj();
            //微信code码
            if (Utils.isEmpty(weChatCode)) {
                ToastNewUitl.showShort("code为空");
                return;
            }
            //执行微信绑定
            mPresenter.bindWithdrawType(weChatCode, "WECHATPAY");
        }

    }


    /**********
     * 获取提现方式及状态:
     **********/
    private void getWithdrawTypeInfo() {
        mPresenter.getWithdrawTypeInfo();
    }


    /*********
     * 获取支付宝回调认证结果
     **********/
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The Handler was built on the activity's creating thread, which is the main thread,
            // so this runs there even though the message comes from the auth thread.
            if (msg.what == FLAG_ALIPAY_LOGIN) {
                //验证结果为map
                Map<String, String> authResultMap = (Map<String, String>) msg.obj;
                //授权结果
                AuthResult authResult = new AuthResult(authResultMap, true);
                //获取结果状态,9000认证成功
                if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    mPresenter.bindWithdrawType(authResult.getAuthCode(), "ALIPAY");
                } else {
                    ToastNewUitl.showToastWithImg(getResources().getString(R.string.tip_binding_error), R.drawable.ic_binding_error);
                }
            }
            // Returning false also passes the message to the Handler's own `handleMessage`.
            return false;
        }
    });

    /**
     * `authV2` blocks until the user finishes, so it runs on a new thread, and its result map is
     * posted to `mhandler` instead of being used directly.
     */
    private void getAuthResultFromAuthInfo(final String alipay_sdk_auth_info) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                //构造 AuthTask
                AuthTask authTask = new AuthTask(WithdrawTypeActivity.this);
                //调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(alipay_sdk_auth_info, true);
                Message msg = new Message();
                msg.what = FLAG_ALIPAY_LOGIN;
                msg.obj = result;
                mhandler.sendMessage(msg);
            }
        };
        new Thread(authRunnable).start();
    }


    /**********
     * 接口处理
     *********/

    @Override
    public void getWithdrawTypeInfoSuccess(PayChannelPOJO data) {
        // The list is redrawn from the reply.
        setData(data);
    }

    @Override
    public void getWithdrawTypeInfoFailed(String errorMessage) {
        ToastNewUitl.showShort(errorMessage);
    }

    @Override
    public void bindWithdrawTypeSuccess(WithdrawBindPOJO data) {
        // After binding, the list is fetched again so the new binding state shows.
        ToastNewUitl.showToastWithImg(getString(R.string.success), R.drawable.ic_withdraw_success);
        //绑定成功后,重新获取绑定方式
        getWithdrawTypeInfo();
    }

    @Override
    public void bindWithdrawTypeFailed(String errorMessage) {
        ToastNewUitl.showShort(errorMessage);
    }

    @Override
    public void getAlipaySignInfoSuccess(AlipaySignInfoPOJO data) {
        // A null reply or a reply without data is ignored without any message.
        if (data != null && data.getData() != null) {
            getAuthResultFromAuthInfo(data.getData().getSign());
        }
    }

    @Override
    public void getAlipaySignInfoFailed(String errorMessage) {
        ToastNewUitl.showToastWithImg(errorMessage, R.drawable.ic_binding_error);
    }

    @Override
    public void unbindPayChannelSuccess() {
        // Fetches the list again so the unbound channel shows as unbound.
        getWithdrawTypeInfo();
    }

    @Override
    public void unbindPayChannelFailed(String errorMessage) {
        ToastNewUitl.showShort(errorMessage);
    }

    @Override
    public void setFirstPayChannelSuccess() {
        // Fetches the list again so the new preferred channel shows.
        getWithdrawTypeInfo();
    }

    @Override
    public void setFirstPayChannelFailed(String errorMessage) {
        ToastNewUitl.showShort(errorMessage);
    }

}
