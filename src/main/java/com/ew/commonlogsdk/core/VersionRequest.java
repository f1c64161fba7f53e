package com.ew.commonlogsdk.core;

/** Asks host + "/up" whether the SDK version sent as "v" is the latest. */
public class VersionRequest extends BaseRequest {
}
