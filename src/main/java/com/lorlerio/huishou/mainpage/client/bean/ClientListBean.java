/*
 * Holds a status code, a message and a list of RowsBean records. Each RowsBean is a flat set of
 * twenty String fields, each read and written through its own getter and setter. Nothing here
 * parses, checks or links the values, so each object is exactly what its caller last set on it.
 */
package com.lorlerio.huishou.mainpage.client.bean;

import java.util.List;

/**
 * Keeps no rules between its fields: code, msg and rows may each be null, and no setter checks or
 * converts what it is given.
 */
public class ClientListBean {

    /**
     * code is kept as text, so callers compare it as a String; "0" and "00" are different values
     * here.
     */
    private String code;
    private String msg;
    /**
     * rows is null until setRows runs, and a null list and an empty list are separate states, so
     * code that loops over getRows() should check for null first.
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
     * Returns the stored list itself rather than a copy, so changes a caller makes to it change
     * this bean's rows too.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the given reference as is; passing null clears the rows, and later changes to the
     * passed list show through getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static, so a RowsBean can be created without any ClientListBean instance; each one stands
     * for a single element of rows.
     */
    public static class RowsBean {

        /**
         * All twenty fields start as null and stay null until their setter runs; values such as
         * createdate or zaizhong are held as plain text and are never parsed or validated.
         */
        private String baifangshijian;
        private String cheliangyongtu;
        private String che_kind;
        private String chexing;
        private String createdate;
        private String dizhi;
        private String gouchefangshi;
        private String goucheinfo;
        private String list_no;
        private String luxian;
        private String peizhi;
        private String pinpai;
        private String reco_no;
        private String shoujihao;
        private String tblXuHao;
        private String telno;
        private String xiaoshouguwen;
        private String xingming;
        private String xuqiu;
        private String zaizhong;

        /**
         * Accessor names keep the field's underscores (getChe_kind, getList_no, getReco_no), which
         * matters to anything that matches properties by accessor name; each pair touches only its
         * own field and has no side effects.
         */
        public String getChe_kind() {
            return che_kind;
        }

        public void setChe_kind(String che_kind) {
            this.che_kind = che_kind;
        }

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

        public String getShoujihao() {
            return shoujihao;
        }

        public void setShoujihao(String shoujihao) {
            this.shoujihao = shoujihao;
        }

        public String getXingming() {
            return xingming;
        }

        public void setXingming(String xingming) {
            this.xingming = xingming;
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

        public String getPeizhi() {
            return peizhi;
        }

        public void setPeizhi(String peizhi) {
            this.peizhi = peizhi;
        }

        public String getXuqiu() {
            return xuqiu;
        }

        public void setXuqiu(String xuqiu) {
            this.xuqiu = xuqiu;
        }

        public String getBaifangshijian() {
            return baifangshijian;
        }

        public void setBaifangshijian(String baifangshijian) {
            this.baifangshijian = baifangshijian;
        }

        public String getCheliangyongtu() {
            return cheliangyongtu;
        }

        public void setCheliangyongtu(String cheliangyongtu) {
            this.cheliangyongtu = cheliangyongtu;
        }

        public String getList_no() {
            return list_no;
        }

        public void setList_no(String list_no) {
            this.list_no = list_no;
        }

        public String getGouchefangshi() {
            return gouchefangshi;
        }

        public void setGouchefangshi(String gouchefangshi) {
            this.gouchefangshi = gouchefangshi;
        }

        public String getZaizhong() {
            return zaizhong;
        }

        public void setZaizhong(String zaizhong) {
            this.zaizhong = zaizhong;
        }

        public String getLuxian() {
            return luxian;
        }

        public void setLuxian(String luxian) {
            this.luxian = luxian;
        }

        public String getGoucheinfo() {
            return goucheinfo;
        }

        public void setGoucheinfo(String goucheinfo) {
            this.goucheinfo = goucheinfo;
        }

        public String getXiaoshouguwen() {
            return xiaoshouguwen;
        }

        public void setXiaoshouguwen(String xiaoshouguwen) {
            this.xiaoshouguwen = xiaoshouguwen;
        }

        public String getCreatedate() {
            return createdate;
        }

        /**
         * The text is stored unchanged; no date format is enforced, so any String, including an
         * empty one, is accepted.
         */
        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }
    }
}
