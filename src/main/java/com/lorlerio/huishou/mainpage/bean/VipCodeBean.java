/*
 * Holds a response with msg, code and a list of RowsBean records, each value kept as a String
 * through getters and setters that only store and return it. Neither class implements
 * Serializable.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.util.List;

public class VipCodeBean {
    private String msg;
    private String code;
    private List<RowsBean> rows;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Every field is a String, including any that a caller may compare or add up, so such work
     * needs parsing first, and parsing fails on null or non-numeric text.
     */
    public static class RowsBean {
        private String createdate;
        private String quan_reco_no;
        private String quan_je;
        /**
         * quan_je and quan_man_je are stored independently; nothing here checks one against the
         * other.
         */
        private String quan_man_je;
        private String use_effdate;
        /**
         * use_effdate and use_expdate are plain Strings; nothing here parses them or checks how
         * one relates to the other.
         */
        private String use_expdate;
        /**
         * Any String is accepted, including null; nothing here limits it to a fixed set of values.
         */
        private String isused;
        private String telno;
        private String reco_no;
        private String tblXuHao;
        /**
         * Declared last but read and written like the others; field order has no effect on these
         * accessors.
         */
        private String quan_yongtu;

        public String getQuan_yongtu() {
            return quan_yongtu;
        }

        public void setQuan_yongtu(String quan_yongtu) {
            this.quan_yongtu = quan_yongtu;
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

        public String getQuan_reco_no() {
            return quan_reco_no;
        }

        public void setQuan_reco_no(String quan_reco_no) {
            this.quan_reco_no = quan_reco_no;
        }

        public String getQuan_je() {
            return quan_je;
        }

        public void setQuan_je(String quan_je) {
            this.quan_je = quan_je;
        }

        public String getQuan_man_je() {
            return quan_man_je;
        }

        public void setQuan_man_je(String quan_man_je) {
            this.quan_man_je = quan_man_je;
        }

        public String getUse_effdate() {
            return use_effdate;
        }

        public void setUse_effdate(String use_effdate) {
            this.use_effdate = use_effdate;
        }

        public String getUse_expdate() {
            return use_expdate;
        }

        public void setUse_expdate(String use_expdate) {
            this.use_expdate = use_expdate;
        }

        public String getIsused() {
            return isused;
        }

        public void setIsused(String isused) {
            this.isused = isused;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }
    }
}
