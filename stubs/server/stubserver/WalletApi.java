package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Stand-in endpoints for the wallet: balance, statements, withdrawals and withdrawal accounts.
 * Each user's wallet is a row of the "wallets" table (balance, statements newest first, the
 * withdrawal channels of the "walletChannels" table with their binding); a user without one gets
 * an empty wallet on first use. Seed statements are dated relative to today ("monthsAgo" and
 * "day"), so the current month always has some.
 */
final class WalletApi {

    static final int CODE_AMOUNT = 600001;
    static final int CODE_NO_ACCOUNT = 600002;
    static final int CODE_CHANNEL = 600003;
    static final int CODE_AUTH = 600004;
    static final int PAGE_SIZE = 10;
    static final int TYPE_INCOME = 1;
    static final int TYPE_WITHDRAW = 2;
    static final int OPERATE_ORDER = 101;
    static final int OPERATE_AWARD = 102;
    static final int OPERATE_OUTCOST = 103;
    static final int OPERATE_WITHDRAW = 301;

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private WalletApi() {
    }

    static void install(StubServer server) {
        server.get("wallet/v1/renter/app", true, request -> {
            JsonObject wallet = wallet(server, request.user);
            BigDecimal balance = wallet.get("balanceAmount").getAsBigDecimal();
            JsonObject data = new JsonObject();
            data.addProperty("balanceAmount", money(balance));
            data.addProperty("totalAmount", money(sum(wallet, TYPE_INCOME, 0)));
            data.addProperty("unrecordedIncomeAmount", wallet.has("unrecordedIncomeAmount")
                    ? wallet.get("unrecordedIncomeAmount").getAsString() : "0.00");
            data.addProperty("canWithdraw", balance.signum() > 0 ? 1 : 0);
            return data;
        });

        // One page of one month's statements, newest first; type 0 all, 1 income, 2 withdrawal.
        // nextMonth is the month before, which the app offers to load once this one ends.
        server.get("wallet/v1/renter/statement/app", true, request -> {
            JsonObject wallet = wallet(server, request.user);
            int type = number(request.query.get("type"), 0);
            int page = Math.max(1, number(request.query.get("pageNum"), 1));
            YearMonth month;
            try {
                month = YearMonth.parse(String.valueOf(request.query.get("month")));
            } catch (DateTimeParseException e) {
                throw new StubServer.ApiError(100000, "月份格式错误");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : wallet.getAsJsonArray("statements")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("operateDate").getAsString().startsWith(month.toString())
                        && (type == 0 || row.get("type").getAsInt() == type)) {
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> b.get("operateDate").getAsString().compareTo(a.get("operateDate").getAsString()));
            int from = Math.min((page - 1) * PAGE_SIZE, rows.size());
            int to = Math.min(from + PAGE_SIZE, rows.size());
            JsonArray list = new JsonArray();
            for (JsonObject row : rows.subList(from, to)) {
                JsonObject item = row.deepCopy();
                item.remove("type");
                item.addProperty("amount", (row.get("type").getAsInt() == TYPE_WITHDRAW ? "-" : "+")
                        + money(row.get("amount").getAsBigDecimal()));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("month", month.toString());
            data.addProperty("nextMonth", month.minusMonths(1).toString());
            data.addProperty("pageNum", page);
            data.addProperty("isEnd", to >= rows.size() ? 1 : 0);
            data.add("amountVOList", list);
            return data;
        });

        server.post("wallet/v1/renter/withdraw", true, request -> {
            JsonObject wallet = wallet(server, request.user);
            BigDecimal amount;
            try {
                amount = new BigDecimal(request.form.getOrDefault("amount", "").trim());
            } catch (NumberFormatException e) {
                throw new StubServer.ApiError(CODE_AMOUNT, "请输入正确的提现金额");
            }
            BigDecimal balance = wallet.get("balanceAmount").getAsBigDecimal();
            if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 2) {
                throw new StubServer.ApiError(CODE_AMOUNT, "请输入正确的提现金额");
            }
            if (amount.compareTo(balance) > 0) {
                throw new StubServer.ApiError(CODE_AMOUNT, "提现金额超过可提现余额");
            }
            JsonObject account = null;
            for (JsonElement e : wallet.getAsJsonArray("channels")) {
                JsonObject channel = e.getAsJsonObject();
                if (channel.get("hasBind").getAsInt() == 1 && channel.get("defaultPayChannel").getAsInt() == 1) {
                    account = channel;
                }
            }
            if (account == null) {
                throw new StubServer.ApiError(CODE_NO_ACCOUNT, "请先绑定提现账户并设为首选");
            }
            wallet.addProperty("balanceAmount", money(balance.subtract(amount)));
            LocalDateTime now = LocalDateTime.now();
            JsonObject row = new JsonObject();
            row.addProperty("operateDate", DATE.format(now));
            row.addProperty("type", TYPE_WITHDRAW);
            row.addProperty("operateType", OPERATE_WITHDRAW);
            row.addProperty("operateTypeDesc", "提现");
            row.addProperty("amount", money(amount));
            row.addProperty("orderNo", "TX" + DateTimeFormatter.ofPattern("yyMMddHHmmssSSS").format(now));
            row.addProperty("payChannelDesc", account.get("payChannelDesc").getAsString()
                    + "（" + account.get("username").getAsString() + "）");
            row.addProperty("statusDesc", "提现中");
            JsonArray statements = new JsonArray();
            statements.add(row);
            statements.addAll(wallet.getAsJsonArray("statements"));
            wallet.add("statements", statements);
            request.message = "提现申请已提交";
            return null;
        });

        // Both channels, the default one first (the withdraw screen shows the first one).
        server.get("wallet/v1/pay/channel", true, request -> channels(wallet(server, request.user)));

        server.put("wallet/v1/pay/channel/default", true, request -> {
            JsonObject wallet = wallet(server, request.user);
            JsonObject channel = channel(wallet, request.form.get("payChannel"));
            if (channel.get("hasBind").getAsInt() != 1) {
                throw new StubServer.ApiError(CODE_CHANNEL, "请先绑定该提现方式");
            }
            for (JsonElement e : wallet.getAsJsonArray("channels")) {
                e.getAsJsonObject().addProperty("defaultPayChannel", e == channel ? 1 : 0);
            }
            return null;
        });

        server.put("wallet/v1/pay/unbind", true, request -> {
            JsonObject channel = channel(wallet(server, request.user), request.form.get("payChannel"));
            if (channel.get("hasBind").getAsInt() != 1) {
                throw new StubServer.ApiError(CODE_CHANNEL, "该提现方式未绑定");
            }
            channel.addProperty("hasBind", 0);
            channel.addProperty("defaultPayChannel", 0);
            channel.addProperty("username", "");
            return null;
        });

        // JSON {authCode, payChannel}: the account the code signs in to is bound to the channel;
        // it becomes the default when no channel is.
        server.post("wallet/v1/pay/bind", true, request -> {
            JsonObject body = request.json();
            JsonObject wallet = wallet(server, request.user);
            JsonObject channel = channel(wallet, body.has("payChannel") ? body.get("payChannel").getAsString() : null);
            if (!body.has("authCode") || body.get("authCode").isJsonNull() || body.get("authCode").getAsString().isEmpty()) {
                throw new StubServer.ApiError(CODE_AUTH, "授权失败，请重新授权");
            }
            boolean hasDefault = false;
            for (JsonElement e : wallet.getAsJsonArray("channels")) {
                hasDefault |= e.getAsJsonObject().get("defaultPayChannel").getAsInt() == 1;
            }
            String phone = request.user.get("phone").getAsString();
            channel.addProperty("hasBind", 1);
            channel.addProperty("username", phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
            if (!hasDefault) {
                channel.addProperty("defaultPayChannel", 1);
            }
            return channels(wallet);
        });

        // The signed request the Alipay sign-in is started with.
        server.get("wallet/v1/pay/sign", true, request -> {
            if (!"ALIPAY".equals(request.query.get("payChannel"))) {
                throw new StubServer.ApiError(CODE_CHANNEL, "不支持的提现方式");
            }
            String content = "apiname=com.alipay.account.auth&app_id=2021000000000001&app_name=mc"
                    + "&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get"
                    + "&pid=2088000000000001&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2"
                    + "&target_id=" + request.user.get("id").getAsString() + System.currentTimeMillis();
            JsonObject data = new JsonObject();
            // The sign value here is the Base64 of a plain SHA-256 digest of the content, made
            // with no key, whereas for Alipay the RSA2 sign type that the content names means an
            // RSA signature over SHA-256, made with the app's private key.
            data.addProperty("sign", content + "&sign=" + URLEncoder.encode(digest(content), StandardCharsets.UTF_8));
            return data;
        });

        server.get("wallet/v1/driver/account/category", true, request -> {
            JsonObject wallet = wallet(server, request.user);
            JsonObject data = new JsonObject();
            data.addProperty("balanceAmount", money(wallet.get("balanceAmount").getAsBigDecimal()));
            data.addProperty("historyTotalAmount", money(sum(wallet, TYPE_INCOME, 0)));
            data.addProperty("historyOrderAmount", money(sum(wallet, TYPE_INCOME, OPERATE_ORDER)));
            data.addProperty("historyAwardAmount", money(sum(wallet, TYPE_INCOME, OPERATE_AWARD)));
            data.addProperty("historyOutCostAmount", money(sum(wallet, TYPE_INCOME, OPERATE_OUTCOST)));
            data.addProperty("historyWithdrawAmount", money(sum(wallet, TYPE_WITHDRAW, 0)));
            return data;
        });
    }

    /** The user's wallet, made on first use; seed statements get their dates. */
    private static JsonObject wallet(StubServer server, JsonObject user) {
        String userId = user.get("id").getAsString();
        JsonObject wallet = server.find("wallets", "userId", userId);
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("userId", userId);
            wallet.addProperty("balanceAmount", "0.00");
            wallet.add("statements", new JsonArray());
            server.table("wallets").add(wallet);
        }
        if (!wallet.has("channels")) {
            JsonArray channels = new JsonArray();
            for (JsonElement e : server.table("walletChannels")) {
                JsonObject channel = e.getAsJsonObject().deepCopy();
                channel.addProperty("hasBind", 0);
                channel.addProperty("defaultPayChannel", 0);
                channel.addProperty("username", "");
                channels.add(channel);
            }
            wallet.add("channels", channels);
        }
        LocalDateTime now = LocalDateTime.now().withSecond(0).withNano(0);
        for (JsonElement e : wallet.getAsJsonArray("statements")) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("monthsAgo")) {
                // "day" is "dd HH:mm" of the month that many months back, never later than now.
                String[] day = row.remove("day").getAsString().split(" ");
                String[] time = day[1].split(":");
                LocalDateTime date = YearMonth.from(now).minusMonths(row.remove("monthsAgo").getAsInt())
                        .atDay(Integer.parseInt(day[0])).atTime(Integer.parseInt(time[0]), Integer.parseInt(time[1]));
                row.addProperty("operateDate", DATE.format(date.isAfter(now) ? now : date));
            }
        }
        return wallet;
    }

    private static JsonArray channels(JsonObject wallet) {
        JsonArray list = new JsonArray();
        for (int first = 1; first >= 0; first--) {
            for (JsonElement e : wallet.getAsJsonArray("channels")) {
                if (e.getAsJsonObject().get("defaultPayChannel").getAsInt() == first) {
                    list.add(e);
                }
            }
        }
        return list;
    }

    private static JsonObject channel(JsonObject wallet, String payChannel) throws StubServer.ApiError {
        for (JsonElement e : wallet.getAsJsonArray("channels")) {
            if (e.getAsJsonObject().get("payChannel").getAsString().equals(payChannel)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.ApiError(CODE_CHANNEL, "不支持的提现方式");
    }

    /** The amounts of the statements of this type (and operate type, unless 0). */
    private static BigDecimal sum(JsonObject wallet, int type, int operateType) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : wallet.getAsJsonArray("statements")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("type").getAsInt() == type && (operateType == 0 || row.get("operateType").getAsInt() == operateType)) {
                sum = sum.add(row.get("amount").getAsBigDecimal());
            }
        }
        return sum;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String digest(String content) {
        try {
            return Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
