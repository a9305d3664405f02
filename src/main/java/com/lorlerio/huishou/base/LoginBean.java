package com.lorlerio.huishou.base;

/**
 * Reply of the register, send-code and sign-up calls of the recycling backend, which
 * answers with code and message (not msg).
 */
public class LoginBean {

    private String code;
    /**
     * Named message to match this backend's key; a field named msg would stay null.
     */
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
