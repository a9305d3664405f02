/*
 * Holds a flat response: a code, a msg and two counts, all as Strings with no nested rows.
 */
package com.lorlerio.huishou.minepage.bean;

/**
 * How many first- and second-level fans the user has.
 */
public class HuiyuanShuBean {

    private String code;
    private String msg;
    /**
     * Text, not a number: adding the two counts needs Integer.parseInt on each, which throws on
     * null or non-numeric text, while concatenating a null count into a label shows "null".
     */
    private String fensi1count;
    private String fensi2count;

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

    public String getFensi1count() {
        return fensi1count;
    }

    public void setFensi1count(String fensi1count) {
        this.fensi1count = fensi1count;
    }

    public String getFensi2count() {
        return fensi2count;
    }

    public void setFensi2count(String fensi2count) {
        this.fensi2count = fensi2count;
    }
}
