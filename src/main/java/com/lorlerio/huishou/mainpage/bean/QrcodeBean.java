package com.lorlerio.huishou.mainpage.bean;

/**
 * Reply of the marketing QR code: code "1000" with the image url, else a message.
 */
public class QrcodeBean {
    /**
     * Success here is "1000", not the "0" of the notice replies.
     */
    private String code;
    private String msg;
    /**
     * Only read when code is "1000".
     */
    private String url;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
