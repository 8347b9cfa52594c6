/*
 * Callbacks a withdrawal-channel screen implements to receive results: loading channel info,
 * loading Alipay signing info, binding a channel, unbinding a channel and setting the first
 * channel each report through a success method, carrying a payload where one exists, or a failure
 * method that takes an error message.
 */
package com.quararix.mk.manage.module.wallet.view;

import com.quararix.mk.manage.module.base.view.IBaseView;
import com.quararix.mk.manage.module.wallet.bean.AlipaySignInfoPOJO;
import com.quararix.mk.manage.module.wallet.bean.PayChannelPOJO;
import com.quararix.mk.manage.module.wallet.bean.WithdrawBindPOJO;

public interface IWithdrawTypeView extends IBaseView {

    void getWithdrawTypeInfoSuccess(PayChannelPOJO payChannelPOJO);

    void getWithdrawTypeInfoFailed(String err);

    void getAlipaySignInfoSuccess(AlipaySignInfoPOJO alipaySignInfoPOJO);
    void getAlipaySignInfoFailed(String err);

    void bindWithdrawTypeSuccess(WithdrawBindPOJO withdrawBindPOJO);

    void bindWithdrawTypeFailed(String err);

    void unbindPayChannelSuccess();
    void unbindPayChannelFailed(String err);

    void setFirstPayChannelSuccess();
    void setFirstPayChannelFailed(String errMessage);
}
