package com.quararix.mk.manage.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quararix.mk.manage.AppTestCase;
import com.quararix.mk.manage.common.bean.BasePOJO;
import com.quararix.mk.manage.common.bean.LoginInfoPOJO;
import com.quararix.mk.manage.common.eventbus.EventBusItem;
import com.quararix.mk.manage.common.util.DESUtils;
import com.quararix.mk.manage.common.util.MMKVManager;
import com.quararix.mk.manage.module.login.bean.LoginParams;
import com.quararix.mk.manage.module.login.bean.SubmitCheckPOJO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import stubserver.StubServer;

public class MKCallbackTest extends AppTestCase {

    /**
     * Collects the event type of each EventBusItem received while this instance is registered.
     */
    private final List<String> events = new ArrayList<>();

    /** What a callback was told, in order. */
    private static class Recorder<T extends BasePOJO> extends MKCallback<T> {
        final List<String> calls = new ArrayList<>();
        T pojo;
        String msg;
        /**
         * Starts at -1 so a real failure code of 0 can be told apart from onFail never having been
         * called.
         */
        int code = -1;

        @Override
        public void onSuccess(T pojo) {
            this.pojo = pojo;
            calls.add("success");
        }

        @Override
        public void onFail(String msg, int errCode) {
            this.msg = msg;
            this.code = errCode;
            calls.add("fail");
        }

        @Override
        public void onComplete() {
            calls.add("complete");
        }

        /**
         * Two entries means onComplete plus one outcome have both arrived. waitUntil polls this to
         * know the call has been fully handled.
         */
        boolean done() {
            return calls.size() == 2;
        }
    }

    @Subscribe
    public void onEvent(EventBusItem item) {
        events.add(item.getEventType());
    }

    /**
     * Runs after every test so this instance stops receiving events posted in later tests.
     */
    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void successCarriesTheData() {
        // Signs in a seed user so the request carries a valid token.
        signIn("13800000002");
        Recorder<SubmitCheckPOJO> callback = new Recorder<>();
        MKClient.getDownloadService().submitCheck("").enqueue(callback);
        waitUntil(callback::done);
        // The expected order shows that onComplete fires before onSuccess and onFail, not after.
        assertEquals(List.of("complete", "success"), callback.calls);
        assertEquals(2, callback.pojo.getData().getIsStaff());
    }

    @Test
    public void serverErrorCodeGoesToOnFail() {
        LoginParams params = new LoginParams();
        params.setUsername(DESUtils.encrypt("13800000001"));
        params.setPassword(DESUtils.encrypt("wrong-pw"));
        Recorder<LoginInfoPOJO> callback = new Recorder<>();
        MKClient.getDownloadService().login("", params).enqueue(callback);
        waitUntil(callback::done);
        assertEquals(List.of("complete", "fail"), callback.calls);
        // A non-success code in the reply body reaches onFail with the server's own code and
        // message, not a transport error.
        assertEquals(100002, callback.code);
        assertEquals("账号或密码错误", callback.msg);
    }

    @Test
    public void expiredTokenPostsTokenExpireThenFails() {
        // Registers before sending so the token-expired event posted during reply handling is
        // captured.
        EventBus.getDefault().register(this);
        MMKVManager.get().encode("token", "ended-token");
        Recorder<SubmitCheckPOJO> callback = new Recorder<>();
        MKClient.getDownloadService().submitCheck("").enqueue(callback);
        waitUntil(callback::done);
        // Exactly one event is expected; a second post, or one of another type, would fail this
        // assertion.
        assertEquals(List.of("com.quararix.mk.managetoken_expire"), events);
        assertEquals(StubServer.CODE_TOKEN_EXPIRE, callback.code);
    }

    @Test
    public void networkFailureFailsWithCodeZero() {
        Recorder<SubmitCheckPOJO> callback = new Recorder<>();
        // A call cancelled before it is sent fails the way a dropped connection does.
        Call<SubmitCheckPOJO> call = MKClient.getDownloadService().submitCheck("");
        // Cancelling before enqueue makes OkHttp fail the call with an IOException without
        // contacting the server.
        call.cancel();
        call.enqueue(callback);
        waitUntil(callback::done);
        assertEquals(List.of("complete", "fail"), callback.calls);
        // Transport failures are reported with code 0 and a fixed message, distinct from any code
        // the server sends.
        assertEquals(0, callback.code);
        assertEquals("网络连接失败，请稍后重试", callback.msg);
    }

    @Test
    public void cancelByTagCancelsTheTaggedCall() throws IOException {
        // A server that never answers keeps the call running until it is cancelled.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            okhttp3.Call call = MKClient.getHttpClient().newCall(new okhttp3.Request.Builder()
                    .url("http://127.0.0.1:" + silent.getLocalPort() + "/").header(MKClient.HTTP_HEADER_TAG, "Presenter").build());
            call.enqueue(new okhttp3.Callback() {
                public void onFailure(okhttp3.Call c, IOException e) {
                }

                public void onResponse(okhttp3.Call c, okhttp3.Response r) {
                }
            });
            // Runs immediately after enqueue, while the call is still waiting on the silent
            // socket.
            MKClient.cancelRequest("Presenter");
            assertTrue(call.isCanceled());
        }
    }

    @Test
    public void serverDecryptsDesValues() {
        String sealed = DESUtils.encrypt("13800000001");
        // The ciphertext must be plain Base64 text so it can travel as a string field.
        assertTrue(sealed.matches("[A-Za-z0-9+/=]+"));
        assertEquals("13800000001", StubServer.decrypt(sealed));
    }
}
