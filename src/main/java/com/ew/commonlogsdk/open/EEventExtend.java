/*
 * Wraps a map of extra event fields. The map is kept as given, not copied, so later changes to it
 * show here.
 */
package com.ew.commonlogsdk.open;

import java.util.Map;

public class EEventExtend {
    private final Map<String, Object> extentMap;

    public EEventExtend(Map<String, Object> extentMap) {
        this.extentMap = extentMap;
    }

    public Map<String, Object> getExtentMap() {
        return extentMap;
    }
}
