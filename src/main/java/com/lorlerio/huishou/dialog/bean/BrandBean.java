/*
 * Holds the brand-list reply as plain fields: a code, a message and the rows, each row a brand's
 * tblXuHao and brand_name.
 */
package com.lorlerio.huishou.dialog.bean;

import java.util.List;

/**
 * Car brands.
 */
public class BrandBean {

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
     * Returns the list object itself, so a caller's changes to it show through this bean.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One brand. Both of its values are kept as strings, exactly as they are set.
     */
    public static class RowsBean {

        private String tblXuHao;
        private String brand_name;

        public String getTblXuHao() {
            return tblXuHao;
        }

        public void setTblXuHao(String tblXuHao) {
            this.tblXuHao = tblXuHao;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }
    }
}
