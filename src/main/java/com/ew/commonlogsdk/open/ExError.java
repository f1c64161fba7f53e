/*
 * Immutable error value pairing an int code with a message; toString prints both, showing a null
 * message as the word null.
 */
package com.ew.commonlogsdk.open;

public class ExError {
    private final int code;
    private final String msg;

    public ExError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ExError{code=" + code + ", msg=" + msg + "}";
    }
}
