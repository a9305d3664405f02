/*
 * Holds a list result as plain data in the same code, msg and rows shape as the other beans in
 * this package, with seventeen String fields per row. Getters and setters only copy references,
 * with no defaults, checks or derived values, so an unset field reads as null.
 */
package com.lorlerio.huishou.minepage.bean;

import java.util.List;

public class MyCarBean {

    private String code;
    private String msg;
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
     * Returns the stored list itself, so adding or removing rows through it changes this bean; it
     * is null until setRows is called.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Every field is a String, including those whose names end in _no, so any numeric comparison
     * or sorting must parse them first.
     */
    public static class RowsBean {

        private String reco_no;
        private String kehu_no;
        private String telno;
        private String che_xingming;
        private String che_no;
        private String che_shouji;
        private String dizhi;
        private String pinpai;
        private String chexing;
        private String fadongji;
        private String vin;
        private String chedui;
        private String mendian_no;
        private String regdate;
        private String tblXuHao;
        private String vehicle_gcdate;
        private String kind;

        /**
         * vehicle_gcdate and regdate are kept as raw text, so any parsing or formatting is left to
         * the caller.
         */
        public String getVehicle_gcdate() {
            return vehicle_gcdate;
        }

        public void setVehicle_gcdate(String vehicle_gcdate) {
            this.vehicle_gcdate = vehicle_gcdate;
        }

        public String getTblXuHao() {
            return tblXuHao;
        }

        public void setTblXuHao(String tblXuHao) {
            this.tblXuHao = tblXuHao;
        }

        /**
         * reco_no, kehu_no and mendian_no are separate fields, and no code here relates them to
         * one another or to other beans.
         */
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

        /**
         * vin is stored exactly as set, with no length or character check.
         */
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
         * kind is a free String, and no set of allowed values is enforced here.
         */
        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }
    }
}
