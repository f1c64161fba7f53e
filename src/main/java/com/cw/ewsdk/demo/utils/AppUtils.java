/*
 * Reads facts about the running app from PackageManager: its label, version code and name, and
 * digests of the first signing certificate. It also forwards custom game events to the event core
 * held by GameUtils. Every package lookup goes through getPackageInfo, which turns a missing
 * package into null. Each public getter then maps that null to 0 or an empty string. MD5 hex,
 * SHA-1 hex and SHA-1 Base64 all come from the one digest helper, signDigest.
 */
package com.cw.ewsdk.demo.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.ew.commonlogsdk.open.EEventExtend;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * App facts for the info panel, and game events reported through the event library.
 */
public class AppUtils {

    private static final String TAG = LogUtils.makeLogTag("AppUtils");

    public static String getApplicationName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context, 0);
        // Returns 0 when the package info could not be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context, 0);
        return info == null ? "" : info.versionName;
    }

    /** Uppercase hex pairs joined by ':'. */
    public static String getApkSignMD5(Context context) {
        // For example, digest bytes 0x0A and 0xFF give "0A:FF". The result is empty when there is
        // no digest.
        return toHex(signDigest(context, "MD5"));
    }

    public static String getApkSignSHA1(Context context) {
        return toHex(signDigest(context, "SHA-1"));
    }

    public static String getApkSignSHA1ToBase64(Context context) {
        byte[] digest = signDigest(context, "SHA-1");
        // NO_WRAP keeps the Base64 text on one line, with no trailing newline.
        return digest == null ? "" : Base64.encodeToString(digest, Base64.NO_WRAP);
    }

    /**
     * Stores a custom event named by the code, with the description under "desc".
     */
    public static void reportGameEvent(Context context, long code, String desc) {
        LogUtils.d(TAG, "reportGameEvent " + code + " " + desc);
        Map<String, Object> extend = new HashMap<>();
        extend.put("desc", desc);
        // Needs GameUtils.init to have run first, because the event core is set there. The code
        // becomes the event name as decimal text, so 1001 gives "1001".
        GameUtils.getEventCore().customEvent(String.valueOf(code), new EEventExtend(extend));
    }

    private static PackageInfo getPackageInfo(Context context, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.d(TAG, "getPackageInfo: " + e);
            return null;
        }
    }

    /**
     * Digest of the first signing certificate, or null when the package has none.
     */
    private static byte[] signDigest(Context context, String algorithm) {
        // The GET_SIGNATURES flag asks PackageManager to fill the signatures array; the other
        // lookups pass 0 and don't ask for it.
        PackageInfo info = getPackageInfo(context, PackageManager.GET_SIGNATURES);
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return null;
        }
        Signature signature = info.signatures[0];
        try {
            return MessageDigest.getInstance(algorithm).digest(signature.toByteArray());
        } catch (NoSuchAlgorithmException e) {
            LogUtils.d(TAG, "signDigest: " + e);
            return null;
        }
    }

    private static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Puts a separator before every byte except the first, so the result has no leading or
            // trailing ':'.
            if (sb.length() > 0) {
                sb.append(':');
            }
            // %02X pads to two uppercase digits. A negative byte formats as unsigned, so -1 gives
            // "FF".
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
