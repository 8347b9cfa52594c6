/*
 * Reads the map returned by the Alipay auth call, keeping its status, raw result and memo. It then
 * scans the result's k=v&k=v pairs for result_code and auth_code. All parsing happens in the
 * constructor, and the getters only read. A null map or an empty result leaves the later fields
 * null, and so does a key that never appears.
 */
package com.quararix.mk.manage.module.wallet.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：解析AuthTask.authV2返回的Map
 * resultStatus 9000 为授权成功；result 为 k=v&k=v 形式，其中 result_code 200 为业务成功，auth_code 为授权码
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    /**
     * @param rawResult      AuthTask返回的结果，可为null
     * @param stripQuotes    是否去掉结果值两端的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean stripQuotes) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");

        // An empty or missing result stops parsing here, so resultCode and authCode stay null even
        // when resultStatus is set.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // 拆分 k=v&k=v，只取授权用到的两项
        for (String pair : result.split("&")) {
            int index = pair.indexOf('=');
            // Skips pairs with no '=' or with an empty key: "abc" gives -1 and "=x" gives 0, and
            // both are ignored.
            if (index <= 0) {
                continue;
            }
            String key = pair.substring(0, index);
            // Only the first '=' splits the pair, so the value keeps any later '='; for example
            // "auth_code=a=b" yields "a=b". If a key repeats, the last occurrence wins.
            String value = pair.substring(index + 1);
            if (stripQuotes) {
                value = removeQuotes(value);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            }
        }
    }

    private static String removeQuotes(String value) {
        // The length check matters for a lone quote. For "\"" both startsWith and endsWith are
        // true, and without the check substring(1, 0) would throw. With it, "\"" is returned
        // unchanged, while "\"abc\"" becomes "abc".
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
