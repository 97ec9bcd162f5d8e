/*
 * Encrypts text with DES in ECB mode and PKCS5 padding, using a key built from the key string's
 * UTF-8 bytes, and returns the result as Base64.
 */
package com.pelvira.buyer.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * DES of request data; the cipher text is sent as Base64 text.
 */
public class DesUtil {

    public static String encrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            // DESKeySpec takes the first 8 key bytes and fails when there are fewer. That failure,
            // like any other crypto error, surfaces as IllegalStateException.
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
            return Base64.encodeBase64String(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
