/*
 * Holds a result made of a code, a msg and a list of RowsBean records, each record having sixteen
 * String fields. Every field is private and reached only through a matching getter and setter,
 * with no validation, defaults or other logic. Values are whatever the last setter call stored and
 * stay null until set. Both classes implement Serializable so instances can be written and read
 * back through Java serialization.
 */
package com.lorlerio.huishou.loginpage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or retyping a field changes it, and instances serialized before such a change then fail to
 * deserialize.
 */
public class LoginBean implements Serializable {

    /**
     * code and msg are kept as plain Strings, and nothing here checks or interprets their content.
     */
    private String code;
    private String msg;
    /**
     * Null until setRows is called, so code that iterates rows has to handle that case.
     */
    private List<RowsBean> rows;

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

    /**
     * Returns the stored list itself, so changes a caller makes to it change this object's rows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the given reference without copying, so the caller and this object share one list
     * afterwards. Null is accepted.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so a RowsBean can be created and serialized without any LoginBean instance.
     * Its serialVersionUID is likewise computed from its own fields.
     */
    public static class RowsBean implements Serializable {

        private String che_no;
        private String che_xingming;
        private String chedui;
        private String che_shouji;
        private String dizhi;
        private String pinpai;
        private String chexing;
        private String fadongji;
        private String vin;
        private String mendian_no;
        private String regdate;
        /**
         * Kept as a String rather than a boolean, so any comparison against it is left to the
         * caller.
         */
        private String isdefault;
        private String kehu_no;
        private String reco_no;
        private String telno;
        private String tblXuHao;

        public String getTblXuHao() {
            return tblXuHao;
        }

        public void setTblXuHao(String tblXuHao) {
            this.tblXuHao = tblXuHao;
        }

        public String getReco_no() {
            return reco_no;
        }

        public void setReco_no(String reco_no) {
            this.reco_no = reco_no;
        }

        public String getTelno() {
            return telno;
        }

        public void setTelno(String telno) {
            this.telno = telno;
        }

        public String getKehu_no() {
            return kehu_no;
        }

        public void setKehu_no(String kehu_no) {
            this.kehu_no = kehu_no;
        }

        public String getChe_xingming() {
            return che_xingming;
        }

        public void setChe_xingming(String che_xingming) {
            this.che_xingming = che_xingming;
        }

        public String getChe_no() {
            return che_no;
        }

        public void setChe_no(String che_no) {
            this.che_no = che_no;
        }

        public String getChe_shouji() {
            return che_shouji;
        }

        public void setChe_shouji(String che_shouji) {
            this.che_shouji = che_shouji;
        }

        public String getDizhi() {
            return dizhi;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }

        public String getPinpai() {
            return pinpai;
        }

        public void setPinpai(String pinpai) {
            this.pinpai = pinpai;
        }

        public String getChexing() {
            return chexing;
        }

        public void setChexing(String chexing) {
            this.chexing = chexing;
        }

        public String getFadongji() {
            return fadongji;
        }

        public void setFadongji(String fadongji) {
            this.fadongji = fadongji;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getChedui() {
            return chedui;
        }

        public void setChedui(String chedui) {
            this.chedui = chedui;
        }

        public String getMendian_no() {
            return mendian_no;
        }

        public void setMendian_no(String mendian_no) {
            this.mendian_no = mendian_no;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        /**
         * Returns the raw string as stored, with no conversion to a flag.
         */
        public String getIsdefault() {
            return isdefault;
        }

        public void setIsdefault(String isdefault) {
            this.isdefault = isdefault;
        }
    }
}
