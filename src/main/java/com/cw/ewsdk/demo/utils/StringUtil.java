package com.cw.ewsdk.demo.utils;

public class StringUtil {

    /**
     * True for null and for text that is blank after trim.
     */
    public static boolean isEmpty(String str) {
        // trim drops every char up to U+0020, so " \t\n" counts as empty.
        return str == null || str.trim().length() == 0;
    }
}
