/*
 * Holds one response shape: a code and msg pair and a list of RowsBean records whose fields are
 * all Strings, mostly gs_ prefixed plus tblXuHao. There is no behaviour beyond field access:
 * setters store and getters return the same reference, and untouched fields stay null.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.util.List;

public class DetailsBean {

    private String code;
    private String msg;
    /**
     * Stored by reference from setRows and null until then, so callers must check it before
     * looping.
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

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so records are created on their own, without an enclosing DetailsBean.
     */
    public static class RowsBean {

        private String gs_no;
        private String gs_kind_name;
        private String gs_brand;
        private String gs_name_app;
        /**
         * gs_price, gs_money, gs_salecount and gs_yunfei are all Strings. Totals or comparisons
         * need the caller to parse them, and empty or non-numeric text fails that parse.
         */
        private String gs_price;
        private String gs_salecount;
        private String gs_info;
        private String gs_yunfei;
        /**
         * gs_sort is text, so ordering by it directly is lexicographic: "10" sorts before "9"
         * unless the caller parses it as a number first.
         */
        private String gs_sort;
        private String gs_info1;
        /**
         * tblXuHao has the same name as fields in CarDetailsBean and GetMoneyBean records, but
         * each class keeps its own copy with no link between them.
         */
        private String tblXuHao;
        private String gs_money;

        public String getGs_money() {
            return gs_money;
        }

        public void setGs_money(String gs_money) {
            this.gs_money = gs_money;
        }

        public String getTblXuHao() {
            return tblXuHao;
        }

        public void setTblXuHao(String tblXuHao) {
            this.tblXuHao = tblXuHao;
        }

        public String getGs_no() {
            return gs_no;
        }

        public void setGs_no(String gs_no) {
            this.gs_no = gs_no;
        }

        public String getGs_kind_name() {
            return gs_kind_name;
        }

        public void setGs_kind_name(String gs_kind_name) {
            this.gs_kind_name = gs_kind_name;
        }

        public String getGs_brand() {
            return gs_brand;
        }

        public void setGs_brand(String gs_brand) {
            this.gs_brand = gs_brand;
        }

        public String getGs_name_app() {
            return gs_name_app;
        }

        public void setGs_name_app(String gs_name_app) {
            this.gs_name_app = gs_name_app;
        }

        public String getGs_price() {
            return gs_price;
        }

        public void setGs_price(String gs_price) {
            this.gs_price = gs_price;
        }

        public String getGs_salecount() {
            return gs_salecount;
        }

        public void setGs_salecount(String gs_salecount) {
            this.gs_salecount = gs_salecount;
        }

        public String getGs_info() {
            return gs_info;
        }

        public void setGs_info(String gs_info) {
            this.gs_info = gs_info;
        }

        public String getGs_yunfei() {
            return gs_yunfei;
        }

        public void setGs_yunfei(String gs_yunfei) {
            this.gs_yunfei = gs_yunfei;
        }

        public String getGs_sort() {
            return gs_sort;
        }

        public void setGs_sort(String gs_sort) {
            this.gs_sort = gs_sort;
        }

        public String getGs_info1() {
            return gs_info1;
        }

        public void setGs_info1(String gs_info1) {
            this.gs_info1 = gs_info1;
        }
    }
}
