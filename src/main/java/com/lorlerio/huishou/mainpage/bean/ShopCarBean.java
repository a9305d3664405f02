/*
 * Holds a response with a String code, a msg and a list of RowsBean records, plus an isSelect flag
 * kept on the response object itself rather than on each row. All members are plain getters and
 * setters with no checks. Neither class implements Serializable, so passing these objects to
 * ObjectOutputStream throws NotSerializableException.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.util.List;

public class ShopCarBean {
    private String code;
    private String msg;
    private List<RowsBean> rows;
    /**
     * Its accessors are isSelect and setSelect, so bean-style tools see a property named select.
     * It reads false until set and applies to the whole response, not to one row.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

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
     * Has the same fields as SubmitBean.RowsBean plus isjiesuan, but it is a separate type, so
     * moving a row between the two means copying each field.
     */
    public static class RowsBean {
        private String createdate;
        private String gs_no;
        private String gs_name_app;
        /**
         * These gs_ values are all Strings and nothing here relates them to each other, so any
         * total must be parsed and checked by the caller; parsing null or non-numeric text throws.
         */
        private String gs_count;
        private String gs_price;
        private String gs_money;
        private String gs_yunfei;
        private String telno;
        private String reco_no;
        private String tblXuHao;
        private String pic_url;
        /**
         * Not present in SubmitBean.RowsBean, so this value is dropped when a row is copied into
         * that type.
         */
        private String isjiesuan;

        public String getIsjiesuan() {
            return isjiesuan;
        }

        public void setIsjiesuan(String isjiesuan) {
            this.isjiesuan = isjiesuan;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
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

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }
    }
}
