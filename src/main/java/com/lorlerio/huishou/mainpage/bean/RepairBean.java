package com.lorlerio.huishou.mainpage.bean;

/**
 * Reply of a repair or rescue booking: code "1000" with the booking number, else a message.
 */
public class RepairBean {
    /**
     * As in QrcodeBean, success is "1000" and the text is in msg.
     */
    private String code;
    private String msg;
    private String yuyue_no;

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

    public String getYuyue_no() {
        return yuyue_no;
    }

    public void setYuyue_no(String yuyue_no) {
        this.yuyue_no = yuyue_no;
    }
}
