/*
 * Delegates to commons-codec, which hashes the UTF-8 bytes of the text.
 */
package com.pelvira.buyer.util;

import org.apache.commons.codec.digest.DigestUtils;

public class StringUtil {

    /**
     * 请求签名: 拼接后的值的 MD5, 小写十六进制
     */
    public static String md5(String s) {
        return DigestUtils.md5Hex(s);
    }
}
