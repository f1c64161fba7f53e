/*
 * Public class in the open package that declares no members of its own.
 */
package com.ew.commonlogsdk.open;

public class EEventSDK {
}
