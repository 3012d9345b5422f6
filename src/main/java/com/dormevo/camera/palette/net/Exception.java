/*
 * Unchecked exception carrying a numeric code and its own message field. getMessage returns that
 * field, not the message of the super class, which super() leaves null.
 */
package com.dormevo.camera.palette.net;

/**
 * des:异常
 */
public final class Exception extends RuntimeException {
    public int code;
    public String message;

    public Exception(int code, String message) {
        super();
        this.code = code;
        this.message = message;
    }

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
