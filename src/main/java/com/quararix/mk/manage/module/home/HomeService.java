/*
 * Exposes home-screen network calls through one shared instance that a holder class creates
 * lazily. checkUpgrade sends the current version to the download service and delivers the upgrade
 * result asynchronously to the given callback.
 */
package com.quararix.mk.manage.module.home;

import com.quararix.mk.manage.common.bean.AppUpgradePOJO;
import com.quararix.mk.manage.common.http.MKCallback;
import com.quararix.mk.manage.common.http.MKClient;

public class HomeService {

    private HomeService() {}

    public static HomeService getInstance() {
        return HomeService.SingletonInstance.INSTANCE;
    }

    public void checkUpgrade(String currVersion, MKCallback<AppUpgradePOJO> callback) {
        MKClient.getDownloadService().checkUpgrade(currVersion).enqueue(callback);
    }

    private static class SingletonInstance {
        private static final HomeService INSTANCE = new HomeService();
    }
}
