package stubserver;

import com.google.gson.JsonObject;

/**
 * Stand-in endpoints for signing in and out.
 */
final class PassportApi {

    static final int CODE_ERROR = 100002;
    static final int CODE_TOO_MANY_ERRORS = 100001;
    static final int CODE_NEED_UPDATEPASSWORD = 500229;
    static final int MAX_FAILED_LOGINS = 5;

    private PassportApi() {
    }

    static void install(StubServer server) {
        // username and password come DES-encrypted.
        server.post("passport/v1/login", false, request -> {
            JsonObject body = request.json();
            String phone = StubServer.decrypt(body.get("username").getAsString());
            String password = StubServer.decrypt(body.get("password").getAsString());
            JsonObject user = server.find("users", "phone", phone);
            if (user == null) {
                throw new StubServer.ApiError(CODE_ERROR, "账号或密码错误");
            }
            int failed = user.has("failedLogins") ? user.get("failedLogins").getAsInt() : 0;
            if (failed >= MAX_FAILED_LOGINS) {
                throw new StubServer.ApiError(CODE_TOO_MANY_ERRORS, "密码错误次数过多，账号已锁定，请通过忘记密码重置");
            }
            if (!password.equals(user.get("password").getAsString())) {
                user.addProperty("failedLogins", failed + 1);
                if (failed + 1 >= MAX_FAILED_LOGINS) {
                    throw new StubServer.ApiError(CODE_TOO_MANY_ERRORS, "密码错误次数过多，账号已锁定，请通过忘记密码重置");
                }
                throw new StubServer.ApiError(CODE_ERROR, "账号或密码错误");
            }
            user.addProperty("failedLogins", 0);
            if (user.has("mustReset") && user.get("mustReset").getAsBoolean()) {
                throw new StubServer.ApiError(CODE_NEED_UPDATEPASSWORD, "密码已过期，请重新设置密码");
            }
            JsonObject data = new JsonObject();
            data.addProperty("accessToken", server.issueToken(user));
            return data;
        });

        server.post("passport/v1/logout", true, request -> {
            server.tokens.remove(request.header("token"));
            return null;
        });
    }
}
