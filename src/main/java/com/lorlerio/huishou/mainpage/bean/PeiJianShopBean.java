/*
 * Carries one shop listing response: code and msg strings plus a list of RowsBean records, each a
 * flat set of string fields. Both classes are Serializable, so the whole object graph can go
 * through Java serialization. Only getApp_kind adds logic: it turns a null or empty value into ""
 * and keeps it.
 */
package com.lorlerio.huishou.mainpage.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class PeiJianShopBean implements Serializable {

    private String code;
    private String msg;
    /**
     * getRows returns this same list and setRows keeps the caller's list without copying, so edits
     * through either reference are shared. The field is null until setRows is called.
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
     * Must remain Serializable. Serializing the outer object writes every element of rows, and one
     * non-serializable element makes it throw NotSerializableException.
     */
    public static class RowsBean implements Serializable {

        private String gs_no;
        private String gs_name_app;
        private String gs_kind_name;
        private String gs_brand;
        /**
         * Price and count values are text. Callers parse them and must handle null or non-numeric
         * strings themselves.
         */
        private String gs_price;
        private String gs_sort;
        private String gs_salecount;
        private String gs_yunfei;
        private String pic_url;
        private String app_kind;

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

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getApp_kind() {
            // isEmpty is true for null and for "", so a null becomes "" and is written back to the
            // field, leaving it non-null afterwards. A value such as " " is not empty and is
            // returned as is.
            if (TextUtils.isEmpty(app_kind)) {
                app_kind = "";
            }
            return app_kind;
        }

        public void setApp_kind(String app_kind) {
            this.app_kind = app_kind;
        }
    }
}
