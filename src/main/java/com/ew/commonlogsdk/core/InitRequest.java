package com.ew.commonlogsdk.core;

/** Asks the host for a token; EventCore adds init=1. */
public class InitRequest extends BaseRequest {
}
