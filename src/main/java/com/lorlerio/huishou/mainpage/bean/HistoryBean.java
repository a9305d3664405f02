/*
 * Holds one response shape: a code and msg pair and a list of RowsBean records with seven String
 * fields each. Setters store and getters return the same values with no checks, so unset fields
 * are null.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.util.List;

public class HistoryBean {

    private String code;
    private String msg;
    /**
     * setRows keeps the caller's list reference, and the field is null until set.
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
     * The field names gs_no, gs_name_app and gs_price also appear in DetailsBean.RowsBean, and
     * pic_url in CarShopBean.RowsBean. The classes share no type, so values must be copied field
     * by field.
     */
    public static class RowsBean {

        private String pic_url;
        /**
         * car_reco_no, telno and createdate are passed through as stored, with no format check.
         */
        private String car_reco_no;
        private String telno;
        private String gs_no;
        private String gs_name_app;
        /**
         * gs_price is text; callers must parse it before any arithmetic or numeric comparison.
         */
        private String gs_price;
        private String createdate;

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getCar_reco_no() {
            return car_reco_no;
        }

        public void setCar_reco_no(String car_reco_no) {
            this.car_reco_no = car_reco_no;
        }

        public String getTelno() {
            return telno;
        }

        public void setTelno(String telno) {
            this.telno = telno;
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

        public String getGs_price() {
            return gs_price;
        }

        public void setGs_price(String gs_price) {
            this.gs_price = gs_price;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }
    }
}
