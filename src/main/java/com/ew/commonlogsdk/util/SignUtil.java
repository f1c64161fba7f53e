/*
 * Turns text into a 64-character lowercase hex SHA-256 digest.
 */
package com.ew.commonlogsdk.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignUtil {

    /** Lowercase hex SHA-256 of the UTF-8 bytes. */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps each byte's leading zero, so byte 0x0a gives "0a" and the 32-byte
                // digest always yields 64 characters; a negative Byte is printed as its unsigned
                // value, e.g. -1 gives "ff".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
