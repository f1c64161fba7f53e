/*
 * Immutable login record holding a user id, an int register value and a long register time; the
 * constructor fixes all three, getters only read them, and ICommonLogSDK.loginEvent accepts one.
 */
package com.ew.commonlogsdk.open;

public class EEventLoginConfig {
    private final String userId;
    private final int register;
    private final long registerTime;

    public EEventLoginConfig(String userId, int register, long registerTime) {
        this.userId = userId;
        this.register = register;
        this.registerTime = registerTime;
    }

    public String getUserId() {
        return userId;
    }

    public int getRegister() {
        return register;
    }

    public long getRegisterTime() {
        return registerTime;
    }
}
