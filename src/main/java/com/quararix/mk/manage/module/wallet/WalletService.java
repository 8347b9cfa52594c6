package com.quararix.mk.manage.module.wallet;

import com.quararix.mk.manage.common.http.MKCallback;
import com.quararix.mk.manage.common.http.MKClient;
import com.quararix.mk.manage.module.wallet.bean.WalletDetailPOJO;
import com.quararix.mk.manage.module.wallet.bean.WithdrawAmountDetailPOJO;
import com.quararix.mk.manage.module.wallet.bean.WithdrawInfoPOJO;

/**
 * Singleton built through a holder class. The instance is created on the first getInstance call,
 * and class initialisation makes that creation thread-safe.
 */
public class WalletService {

    private WalletService() {

    }

    private static class SingletonInstance {
        private static final WalletService INSTANCE = new WalletService();
    }

    public static WalletService getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * 获取钱包详细信息
     * @param headerTag
     * @param callback
     */
    public void getWithdrawAmountDetail(String headerTag, MKCallback<WithdrawAmountDetailPOJO> callback) {
        // Returns at once. The result or failure arrives later through the callback.
        MKClient.getDownloadService().getWithdrawAmountDetail(headerTag).enqueue(callback);
    }

    /**
     * 获取钱包转入转出详细信息
     * @param headerTag
     * @param type
     * @param month
     * @param pageNum
     * @param callback
     */
    public void getWalletDetail(String headerTag, int type, String month, int pageNum, MKCallback<WalletDetailPOJO> callback) {
        // headerTag and month are both Strings, so swapping them still compiles. Keep the
        // argument order matching the service call.
        MKClient.getDownloadService().getWalletDetail(headerTag, type, month, pageNum).enqueue(callback);
    }

    /**
     * 获取提现信息
     * @param headerTag
     * @param callback
     */
    public void getWithdrawInfo(String headerTag, MKCallback<WithdrawInfoPOJO> callback) {
        MKClient.getDownloadService().getWithdrawInfo(headerTag).enqueue(callback);
    }

}
