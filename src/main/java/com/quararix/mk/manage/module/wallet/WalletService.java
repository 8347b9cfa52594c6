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
     * @param userId
     * @param callback
     */
    public void getWithdrawAmountDetail(String userId, MKCallback<WithdrawAmountDetailPOJO> callback) {
        // Returns at once. The result or failure arrives later through the callback.
        MKClient.getDownloadService().getWithdrawAmountDetail(userId).enqueue(callback);
    }

    /**
     * 获取钱包转入转出详细信息
     * @param beginMonth
     * @param pageNo
     * @param endMonth
     * @param pageSize
     * @param callback
     */
    public void getWalletDetail(String beginMonth, int pageNo, String endMonth, int pageSize, MKCallback<WalletDetailPOJO> callback) {
        // beginMonth and endMonth are both Strings, so swapping them still compiles. Keep the
        // argument order matching the service call.
        MKClient.getDownloadService().getWalletDetail(beginMonth, pageNo, endMonth, pageSize).enqueue(callback);
    }

    /**
     * 获取提现信息
     * @param userId
     * @param callback
     */
    public void getWithdrawInfo(String userId, MKCallback<WithdrawInfoPOJO> callback) {
        MKClient.getDownloadService().getWithdrawInfo(userId).enqueue(callback);
    }

}
