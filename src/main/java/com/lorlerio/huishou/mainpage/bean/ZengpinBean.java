/*
 * Holds a result made of a code, a message and a list of RowsBean records, where each row is a
 * flat set of String fields with a getter and a setter for each. Both the outer class and RowsBean
 * implement Serializable, so a whole result can go through Java serialization together with its
 * rows, provided the list object itself is serializable.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Changing fields or
 * non-private methods here or in RowsBean changes that ID, and copies serialized earlier then fail
 * to deserialize with InvalidClassException.
 */
public class ZengpinBean implements Serializable {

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
     * Returns the stored list itself, not a copy, so adding or removing through the returned list
     * changes this bean; it is null until setRows is called.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Serializable{

        private String tblXuHao;//行号
        private String reco_no;//交易号
        private String gs_no;//供货商编号
        private String gs_figureno;//收货单号
        private String gs_name;//供货商简称
        private String gs_unit;//交易单位
        /**
         * Kept as text, so any arithmetic on it needs parsing first, and a non-numeric value fails
         * at that point rather than when it is set.
         */
        private String gift_number;//单次赠送量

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

        public String getGs_no() {
            return gs_no;
        }

        public void setGs_no(String gs_no) {
            this.gs_no = gs_no;
        }

        public String getGs_figureno() {
            return gs_figureno;
        }

        public void setGs_figureno(String gs_figureno) {
            this.gs_figureno = gs_figureno;
        }

        public String getGs_name() {
            return gs_name;
        }

        public void setGs_name(String gs_name) {
            this.gs_name = gs_name;
        }

        public String getGs_unit() {
            return gs_unit;
        }

        public void setGs_unit(String gs_unit) {
            this.gs_unit = gs_unit;
        }

        public String getGift_number() {
            return gift_number;
        }

        public void setGift_number(String gift_number) {
            this.gift_number = gift_number;
        }
    }
}
