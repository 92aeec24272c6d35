package com.selmevia.gxcf.bean;

/**
 * Common reply head: success tells whether the call worked, message is the server's text.
 */
public class BaseBean {
    /**
     * When the reply leaves success out it stays false, and a reply with success false still
     * arrives through onSuccess.
     */
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
