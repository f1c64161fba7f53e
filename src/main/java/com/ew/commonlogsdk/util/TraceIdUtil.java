/*
 * Makes a fresh random id: a UUID with its dashes removed, 32 hex characters.
 */
package com.ew.commonlogsdk.util;

import java.util.UUID;

public class TraceIdUtil {

    public static String getTraceId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
