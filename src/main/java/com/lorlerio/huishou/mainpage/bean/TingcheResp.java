/*
 * Holds a response with msg, code and a list of RowsBean records made of String fields. Both
 * classes are Serializable, so the rows travel with the envelope under Java serialization.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.io.Serializable;
import java.util.List;

public class TingcheResp implements Serializable {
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
     * Must stay Serializable for the outer class's rows to serialize.
     */
    public static class RowsBean implements Serializable {
        private String chewei_kind;
        private String chewei_dj;
        private String remark;
        private String sl;
        /**
         * Starts as "0" instead of null, so a row whose setter never runs reports "0"; a later
         * setShuliang(null) still replaces it with null.
         */
        private String shuliang = "0";
        /**
         * Has the same "0" default as shuliang, so a caller parsing an untouched row gets 0
         * instead of failing on null.
         */
        private String shichang = "0";

        public String getTblXuHao() {
            return tblXuHao;
        }

        public void setTblXuHao(String tblXuHao) {
            this.tblXuHao = tblXuHao;
        }

        /**
         * Declared after its accessors; where a field sits inside a class does not affect which
         * methods can use it.
         */
        private String tblXuHao;

        public String getChewei_kind() {
            return chewei_kind;
        }

        public void setChewei_kind(String chewei_kind) {
            this.chewei_kind = chewei_kind;
        }

        public String getChewei_dj() {
            return chewei_dj;
        }

        public void setChewei_dj(String chewei_dj) {
            this.chewei_dj = chewei_dj;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSl() {
            return sl;
        }

        public void setSl(String sl) {
            this.sl = sl;
        }

        public String getShuliang() {
            return shuliang;
        }

        public void setShuliang(String shuliang) {
            this.shuliang = shuliang;
        }

        public String getShichang() {
            return shichang;
        }

        public void setShichang(String shichang) {
            this.shichang = shichang;
        }
    }
}
