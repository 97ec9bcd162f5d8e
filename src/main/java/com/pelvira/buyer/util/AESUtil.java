/*
 * Encrypts text with AES in ECB mode and PKCS5 padding and keeps the result as Base64, and decrypt
 * reverses the same steps with the same key. Both build a fresh Cipher through cipher on every
 * call, so no cipher state is shared between calls.
 */
package com.pelvira.buyer.util;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * AES with a 16-character key; the cipher text is kept as Base64 text.
 */
public class AESUtil {

    /**
     * 加密
     */
    public static String encrypt(String value, String key) {
        try {
            // A null value throws NullPointerException here, because only crypto errors are caught
            // below.
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key).doFinal(value.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeBase64String(encrypted);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 解密, 空串或无法解密的文本得到 ""
     */
    public static String decrypt(String value, String key) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            byte[] decrypted = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decodeBase64(value));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            return "";
        }
    }

    private static Cipher cipher(int mode, String key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 bytes are used as the AES key as they are, so there must be 16, 24 or 32
        // of them. Any other count fails in init, which encrypt turns into IllegalStateException
        // and decrypt into "".
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
