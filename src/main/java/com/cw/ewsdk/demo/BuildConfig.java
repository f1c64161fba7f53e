package com.cw.ewsdk.demo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixvetec.insj.jp";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final boolean LOG_DEBUG = true;
  public static final boolean TOAST_DEBUG = false;
  public static final boolean CODE_DEBUG = false;
  public static final String AppId = "YOUR_APP_ID";
  public static final String SignKey = "YOUR_SIGN_KEY";
  public static final String PacketId = "YOUR_PACKET_ID";
}
