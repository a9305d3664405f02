package com.lorlerio.huishou.mainpage.bean;

/**
 * Reply of an action on a notice (publish, favourite, lock, subscribe, ...): code "0" on
 * success, with the server's message.
 */
public class ReturnMsgBean {
    /**
     * Success is "0"; compare it as text.
     */
    private String code;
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
