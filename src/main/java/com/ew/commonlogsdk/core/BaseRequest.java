/*
 * Base for the SDK's HTTP calls. Callers set params, a body and a callback, then call execute.
 * execute starts a new thread for each call, sends the params as a URL-encoded query and the body
 * as UTF-8 JSON, reads the answer, and calls exactly one of onSuccess or onError on that thread.
 * Failures become ExError codes: negative ones for I/O errors and unparseable answers, the HTTP
 * status for a non-2xx answer, and the answer's own code otherwise.
 */
package com.ew.commonlogsdk.core;

import com.ew.commonlogsdk.bean.ServerResponse;
import com.ew.commonlogsdk.open.Callback;
import com.ew.commonlogsdk.open.ExError;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * POST to url?params with the body as JSON, on its own thread. An answer with 2xx and "code" 0
 * goes to onSuccess; otherwise onError with NETWORK_ERROR, BAD_ANSWER, the HTTP status or the
 * answer's code.
 */
public class BaseRequest {
    /**
     * These are negative, so they never match an HTTP status or a code from the host; this lets
     * ErrorClassifier tell transport failures apart.
     */
    public static final int NETWORK_ERROR = -1;
    public static final int BAD_ANSWER = -2;

    private Map<String, Object> params = new HashMap<>();
    private String body = "";
    private Callback<ServerResponse> callback;

    public void addParam(String key, Object value) {
        params.put(key, value);
    }

    public void addParam(Map<String, Object> map) {
        params.putAll(map);
    }

    /**
     * Adds to the params set so far, so params added before it stay.
     */
    public void setParams(Map<String, Object> map) {
        addParam(map);
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCallback(Callback<ServerResponse> callback) {
        this.callback = callback;
    }

    public void execute(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ServerResponse response = null;
                ExError error;
                try {
                    // The "?" is appended even when params is empty, so the URL then ends in "?".
                    HttpURLConnection conn = (HttpURLConnection) new URL(url + "?" + query()).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = conn.getOutputStream();
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                    out.close();
                    int status = conn.getResponseCode();
                    // Integer division keeps only 200 to 299: 204/100 is 2, so it is read, while
                    // 301/100 is 3, so it becomes an error with code 301.
                    if (status / 100 != 2) {
                        error = new ExError(status, conn.getResponseMessage());
                    } else {
                        JSONObject json = new JSONObject(read(conn.getInputStream()));
                        // getInt throws JSONException when "code" is missing or not a number, and
                        // that is reported as BAD_ANSWER.
                        int code = json.getInt("code");
                        error = code == 0 ? null : new ExError(code, json.optString("msg"));
                        // The response is built even when code is nonzero, but it reaches the
                        // callback only when error is null.
                        response = new ServerResponse(json);
                    }
                    conn.disconnect();
                } catch (IOException e) {
                    error = new ExError(NETWORK_ERROR, e.toString());
                } catch (JSONException e) {
                    error = new ExError(BAD_ANSWER, e.toString());
                }
                // Both callbacks run on this worker thread, not on the caller's thread, so any UI
                // work there must be posted to the main thread.
                if (error == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(error);
                }
            }
        }).start();
    }

    private String query() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // The key and the value are URL-encoded separately, so key "a b" with value 1 becomes
            // "a+b=1". Params follow HashMap iteration order.
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        return sb.toString();
    }

    /**
     * Collects the whole stream in 4 KB chunks and decodes it as UTF-8 only at the end, so a
     * multi-byte character split across chunks still decodes correctly.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
