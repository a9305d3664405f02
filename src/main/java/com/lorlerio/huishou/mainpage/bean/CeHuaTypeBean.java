/*
 * Holds a category list reply as Gson parses it. Gson matches JSON keys to these field names
 * exactly, so renaming a field stops it from being filled.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.util.List;

/**
 * Flat list of part categories; gs_kind_top names the parent's gs_kind_code and is "" for
 * a top-level category.
 */
public class CeHuaTypeBean {
    /**
     * Stays null when the reply has no rows key, so callers must not assume a list.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private String gs_kind_code;
        private String gs_kind_name;
        private String gs_kind_top;

        public String getGs_kind_code() {
            return gs_kind_code;
        }

        public void setGs_kind_code(String gs_kind_code) {
            this.gs_kind_code = gs_kind_code;
        }

        public String getGs_kind_name() {
            return gs_kind_name;
        }

        public void setGs_kind_name(String gs_kind_name) {
            this.gs_kind_name = gs_kind_name;
        }

        public String getGs_kind_top() {
            return gs_kind_top;
        }

        public void setGs_kind_top(String gs_kind_top) {
            this.gs_kind_top = gs_kind_top;
        }
    }
}
