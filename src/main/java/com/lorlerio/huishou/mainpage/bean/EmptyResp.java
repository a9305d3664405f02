package com.lorlerio.huishou.mainpage.bean;

/**
 * Reply that carries only a code and a message.
 */
public class EmptyResp {
    private String code;
    /**
     * Named msg here, not message as in ReturnMsgBean.
     */
    private String msg;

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
}
