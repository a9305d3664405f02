package com.lorlerio.huishou.chat.bean;

/**
 * Reply naming the staff member (czy) who answers the chat.
 */
public class ReceiverBean {

    private String code;
    /**
     * The field name matches the JSON key czy, which Gson maps by name.
     */
    private String czy;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCzy() {
        return czy;
    }

    public void setCzy(String czy) {
        this.czy = czy;
    }
}
