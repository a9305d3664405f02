/*
 * Holds a list result as plain data: a code, a message and rows whose ten String fields match
 * DingDanDetailsBean.RowsBean.GsMxBean one for one. Getters and setters only store and return
 * references, so unset values read as null.
 */
package com.lorlerio.huishou.minepage.bean;

import java.util.List;

public class OrderDetailsBean {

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
     * Returns the stored list itself, not a copy; it is null until setRows is called.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * gs_money is stored beside gs_price and gs_count and is never computed from them here.
     */
    public static class RowsBean {

        private String gs_no;
        private String gs_count;
        private String gs_yunfei;
        private String gs_price;
        private String reco_no;
        private String pic_url;
        private String gs_name_app;
        private String dingdan_no;
        private String gs_money;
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

        public String getDingdan_no() {
            return dingdan_no;
        }

        public void setDingdan_no(String dingdan_no) {
            this.dingdan_no = dingdan_no;
        }

        public String getGs_no() {
            return gs_no;
        }

        public void setGs_no(String gs_no) {
            this.gs_no = gs_no;
        }

        public String getGs_name_app() {
            return gs_name_app;
        }

        public void setGs_name_app(String gs_name_app) {
            this.gs_name_app = gs_name_app;
        }

        public String getGs_count() {
            return gs_count;
        }

        public void setGs_count(String gs_count) {
            this.gs_count = gs_count;
        }

        public String getGs_price() {
            return gs_price;
        }

        public void setGs_price(String gs_price) {
            this.gs_price = gs_price;
        }

        public String getGs_money() {
            return gs_money;
        }

        public void setGs_money(String gs_money) {
            this.gs_money = gs_money;
        }

        public String getGs_yunfei() {
            return gs_yunfei;
        }

        public void setGs_yunfei(String gs_yunfei) {
            this.gs_yunfei = gs_yunfei;
        }

        /**
         * pic_url is kept as raw text with no check on its form.
         */
        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }
    }
}
