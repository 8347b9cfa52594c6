/*
 * Encrypts text with a fixed built-in DES key and returns Base64 without line breaks. Any failure
 * yields an empty string instead of an exception.
 */
package com.quararix.mk.manage.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加密（ECB/PKCS5Padding），结果为不换行的Base64，可直接放入请求头
 */
public class DESUtils {

    private static final String KEY = "mkDriver";

    public static String encrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            // DESKeySpec uses the first 8 bytes of the key bytes. Fewer than 8 bytes make the
            // constructor throw, which ends in the empty-string return.
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(KEY.getBytes(StandardCharsets.UTF_8))));
            // Null is encrypted as the empty string. With PKCS5 padding, a 10-byte input pads to
            // 16 bytes, which becomes 24 Base64 characters.
            byte[] bytes = cipher.doFinal((data == null ? "" : data).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
