package com.ew.commonlogsdk.bean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * One stored event. type 1 = startup, 2 = event; the store keeps the status (1 = not reported yet).
 */
public class EventRecord {
    private final Long id;
    private final int type;
    private final long time;
    private final Map<String, Object> data;
    private String extra;
    private JSONObject json;

    public EventRecord(Long id, int status, int type, long time, Map<String, Object> data, String extra) {
        this.id = id;
        this.type = type;
        this.time = time;
        this.data = data;
        this.extra = extra;
    }

    public Long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Clears the cached JSON so the next getJson builds it again with the new extra.
     */
    public void setExtra(String extra) {
        this.extra = extra;
        json = null;
    }

    /**
     * The data fields plus "context" (the extra, when it is a JSON object). The same object is
     * returned until setExtra is called, so changes made to it are kept.
     */
    public JSONObject getJson() {
        if (json == null) {
            // The data entries are copied at this point, so changes to the map after the first
            // call don't show.
            json = new JSONObject(data);
            if (extra != null) {
                try {
                    // A data field named "context" is replaced by the extra. Extra that is not
                    // JSON object text is left out without error.
                    json.put("context", new JSONObject(extra));
                } catch (JSONException e) {
                    // no context
                }
            }
        }
        return json;
    }
}
