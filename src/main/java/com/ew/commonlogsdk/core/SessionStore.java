package com.ew.commonlogsdk.core;

/** The token of the last successful answer; later requests send it. */
public class SessionStore {
    private static final SessionStore INSTANCE = new SessionStore();
    /**
     * volatile, so a token saved on one request thread is seen at once by the others.
     */
    private volatile String token;

    public static SessionStore getInstance() {
        return INSTANCE;
    }

    public void saveToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
