package com.lorlerio.huishou.mainpage.bean;

/**
 * Reply telling whether a payment method is open; kaitong is "True" when it is.
 */
public class IsKaiTongBean {
    private String code;
    /**
     * This is text, not a boolean: compare it with "True", matching the case.
     */
    private String kaitong;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getKaitong() {
        return kaitong;
    }

    public void setKaitong(String kaitong) {
        this.kaitong = kaitong;
    }
}
