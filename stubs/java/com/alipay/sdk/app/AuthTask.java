/*
 * Stand-in for the Alipay SDK's AuthTask (Alipay sign-in, "authorize with Alipay"). The real SDK
 * hands the sign string to the Alipay app or its web page, where the user agrees, and blocks until
 * the answer comes back. That service cannot be reached here, so this class answers at once as an
 * agreeing user would: status 9000 and a result string with result_code=200 and a fresh auth_code
 * for the sign string it was given. An empty sign string answers status 4000 (failure).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {

    private final Activity mActivity;

    public AuthTask(Activity activity) {
        mActivity = activity;
    }

    /**
     * Returns the map the app parses: "resultStatus", "result" (k=v&k=v) and "memo".
     * isShowLoading would show a loading view in the real SDK; the stand-in shows nothing.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> answer = new HashMap<>();
        if (authInfo == null || authInfo.trim().isEmpty()) {
            answer.put("resultStatus", "4000");
            answer.put("result", "");
            answer.put("memo", "授权参数错误");
            return answer;
        }
        Map<String, String> request = parse(authInfo.trim());
        StringBuilder result = new StringBuilder("success=true&result_code=200");
        append(result, "app_id", request.get("app_id"));
        append(result, "auth_code", UUID.randomUUID().toString().replace("-", ""));
        append(result, "scope", request.get("scope"));
        append(result, "target_id", request.get("target_id"));
        answer.put("resultStatus", "9000");
        answer.put("result", result.toString());
        answer.put("memo", "处理成功");
        return answer;
    }

    private static void append(StringBuilder out, String key, String value) {
        if (value != null && !value.isEmpty()) {
            out.append('&').append(key).append('=').append(value);
        }
    }

    /** Splits the sign string (k=v&k=v, values possibly URL-encoded) into its pairs. */
    private static Map<String, String> parse(String authInfo) {
        Map<String, String> pairs = new HashMap<>();
        for (String pair : authInfo.split("&")) {
            int index = pair.indexOf('=');
            if (index <= 0) {
                continue;
            }
            String value = pair.substring(index + 1);
            try {
                value = URLDecoder.decode(value, "UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
                // kept as given
            }
            pairs.put(pair.substring(0, index), value);
        }
        return pairs;
    }
}
