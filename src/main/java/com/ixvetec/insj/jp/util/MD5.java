/*
 * Produces lowercase hexadecimal MD5 digests of strings and compares them, optionally hashing the
 * text with a key appended as a simple signature.
 */
package com.ixvetec.insj.jp.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 生成md5摘要
 */
public class MD5 {
    /**
     * md5摘要不可逆,没有解码函数
     *
     * @param text
     * @return String
     */
    public final static String get(String text) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text hashes according to
            // that charset.
            messageDigest.update(text.getBytes());
            byte[] bytes = messageDigest.digest();

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF maps the signed byte to 0 to 255 and the loop pads to two
                // digits, so 0x0a gives "0a" and a digest is 32 characters.
                String str = Integer.toHexString(0xFF & bytes[i]);
                while (str.length() < 2) {
                    str = "0" + str;
                }
                sb.append(str);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable.
        return "";
    }

    /**
     * 验证md5摘要
     **/
    public static boolean check(String origin, String md5str) {
        return get(origin).equals(md5str);
    }

    public final static String sign(String text, String key) {
        return get(text + key);
    }

    public static boolean check(String origin, String key, String md5str) {
        return get(origin + key).equals(md5str);
    }
}
