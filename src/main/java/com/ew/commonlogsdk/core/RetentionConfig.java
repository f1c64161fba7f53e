package com.ew.commonlogsdk.core;

public class RetentionConfig {

    /**
     * MAX_AGE is 7 days, 604,800,000 ms. The 7L keeps the product in long.
     */
    public static class Limits {
        /** Records older than this (ms) are deleted at init. */
        public static final long MAX_AGE = 7L * 24 * 60 * 60 * 1000;
    }
}
