package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Iterator;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Stand-in endpoints for signing in and out, registering, and setting or resetting a password:
 * the image captcha (kept per device, in the "captchas" table), the SMS code it unlocks (kept per
 * phone in the "smsCodes" table and "sent" by writing it to the log), and the users table.
 */
final class PassportApi {

    static final int CODE_ERROR = 100002;
    static final int CODE_TOO_MANY_ERRORS = 100001;
    static final int CODE_NEED_UPDATEPASSWORD = 500229;
    static final int MAX_FAILED_LOGINS = 5;
    static final int CAPTCHA_LENGTH = 4;

    private static final Random RANDOM = new SecureRandom();

    /** Segments a to g of each digit (bit 0 = a, top; clockwise; g the middle). */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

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

        // A new image code for the asking device, replacing its last one; a PNG in plain base64.
        server.get("passport/v1/captcha/getCaptcha", false, request -> {
            String code = digits(CAPTCHA_LENGTH);
            remove(server, "captchas", "device", request.device());
            JsonObject row = new JsonObject();
            row.addProperty("device", request.device());
            row.addProperty("code", code);
            server.table("captchas").add(row);
            JsonObject data = new JsonObject();
            data.addProperty("imgBase64", Base64.getEncoder().encodeToString(png(code)));
            return data;
        });

        // The image code must match this device's; it is used up by the SMS it unlocks.
        server.post("notice/v1/driver/sms/captcha", false, request -> {
            JsonObject body = request.json();
            String phone = string(body, "phone");
            JsonObject captcha = server.find("captchas", "device", request.device());
            if (captcha == null || !captcha.get("code").getAsString().equalsIgnoreCase(string(body, "captcha"))) {
                throw new StubServer.ApiError(CODE_ERROR, "图形验证码错误");
            }
            if (!phone.matches("\\d{11}")) {
                throw new StubServer.ApiError(CODE_ERROR, "手机号格式错误");
            }
            remove(server, "captchas", "device", request.device());
            String code = digits(6);
            remove(server, "smsCodes", "phone", phone);
            JsonObject row = new JsonObject();
            row.addProperty("phone", phone);
            row.addProperty("code", code);
            server.table("smsCodes").add(row);
            server.log("SMS to " + phone + ": " + code);
            return null;
        });

        // username and smsCode come plain; a new renter without a password yet, signed in.
        server.post("passport/v1/register", false, request -> {
            JsonObject body = request.json();
            String phone = string(body, "username");
            checkSmsCode(server, phone, string(body, "smsCode"));
            if (server.find("users", "phone", phone) != null) {
                throw new StubServer.ApiError(CODE_ERROR, "该手机号已注册，请直接登录");
            }
            remove(server, "smsCodes", "phone", phone);
            JsonObject user = JsonParser.parseString("{\"isStaff\": 1, \"recommendUrl\": \"\", \"renter\": null}")
                    .getAsJsonObject();
            user.addProperty("id", "u" + phone);
            user.addProperty("phone", phone);
            user.addProperty("password", "");
            server.table("users").add(user);
            JsonObject data = new JsonObject();
            data.addProperty("token", server.issueToken(user));
            return data;
        });

        // phone and verifyCode come DES-encrypted; the code stays valid for the reset that follows.
        server.post("passport/v1/verifycaptcha", false, request -> {
            JsonObject body = request.json();
            String phone = StubServer.decrypt(string(body, "phone"));
            checkSmsCode(server, phone, StubServer.decrypt(string(body, "verifyCode")));
            if (server.find("users", "phone", phone) == null) {
                throw new StubServer.ApiError(CODE_ERROR, "该手机号未注册");
            }
            return null;
        });

        // phone, verifyCode and password come DES-encrypted; the code is used up.
        server.post("passport/v1/reset", false, request -> {
            JsonObject body = request.json();
            String phone = StubServer.decrypt(string(body, "phone"));
            checkSmsCode(server, phone, StubServer.decrypt(string(body, "verifyCode")));
            JsonObject user = server.find("users", "phone", phone);
            if (user == null) {
                throw new StubServer.ApiError(CODE_ERROR, "该手机号未注册");
            }
            remove(server, "smsCodes", "phone", phone);
            setPassword(user, StubServer.decrypt(string(body, "password")));
            return null;
        });

        // The signed-in user's password, DES-encrypted.
        server.post("passport/v1/password", true, request -> {
            setPassword(request.user, StubServer.decrypt(string(request.json(), "password")));
            return null;
        });
    }

    private static void setPassword(JsonObject user, String password) throws StubServer.ApiError {
        if (password.isEmpty()) {
            throw new StubServer.ApiError(CODE_ERROR, "密码不能为空");
        }
        user.addProperty("password", password);
        user.addProperty("failedLogins", 0);
        user.remove("mustReset");
    }

    private static void checkSmsCode(StubServer server, String phone, String code) throws StubServer.ApiError {
        JsonObject row = server.find("smsCodes", "phone", phone);
        if (row == null || !row.get("code").getAsString().equals(code)) {
            throw new StubServer.ApiError(CODE_ERROR, "短信验证码错误");
        }
    }

    private static String string(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static void remove(StubServer server, String table, String field, String value) {
        for (Iterator<JsonElement> rows = server.table(table).iterator(); rows.hasNext(); ) {
            if (rows.next().getAsJsonObject().get(field).getAsString().equals(value)) {
                rows.remove();
            }
        }
    }

    private static String digits(int length) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(RANDOM.nextInt(10));
        }
        return code.toString();
    }

    /** The digits drawn as strokes (no fonts needed headless), over noise lines. */
    private static byte[] png(String code) {
        BufferedImage image = new BufferedImage(24 * code.length() + 16, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xEDF1F7));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(RANDOM.nextInt(0xFFFFFF)).brighter());
            g.drawLine(RANDOM.nextInt(image.getWidth()), RANDOM.nextInt(40), RANDOM.nextInt(image.getWidth()), RANDOM.nextInt(40));
        }
        g.setStroke(new BasicStroke(3, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        for (int i = 0; i < code.length(); i++) {
            int s = SEGMENTS[code.charAt(i) - '0'];
            int x = 10 + 24 * i, y = 6 + RANDOM.nextInt(4), w = 14, h = 13;
            g.setColor(new Color(0x262F52));
            int[][] lines = {{x, y, x + w, y}, {x + w, y, x + w, y + h}, {x + w, y + h, x + w, y + 2 * h},
                    {x, y + 2 * h, x + w, y + 2 * h}, {x, y + h, x, y + 2 * h}, {x, y, x, y + h}, {x, y + h, x + w, y + h}};
            for (int k = 0; k < 7; k++) {
                if ((s & (1 << k)) != 0) {
                    g.drawLine(lines[k][0], lines[k][1], lines[k][2], lines[k][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
