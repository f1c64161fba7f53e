/* Stand-in helper, not in the real SDK: the fields of the SDK's data objects, printed as a JSON object. */
package com.supersdkintl.openapi;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

class Fields {

    final Map<String, Object> f = new LinkedHashMap<>();

    String s(String key) {
        return (String) f.get(key);
    }

    @Override
    public String toString() {
        return new JSONObject(f).toString();
    }
}
