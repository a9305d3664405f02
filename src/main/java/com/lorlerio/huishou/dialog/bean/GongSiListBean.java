/*
 * Holds the company-list reply as a code and rows, with no message field, each row a company's
 * name and number.
 */
package com.lorlerio.huishou.dialog.bean;

import java.util.List;

/**
 * Companies of the parts shop: name and number.
 */
public class GongSiListBean {

    private String code;
    private List<RowsBean> rows;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
     * One company. Both of its values are kept as strings, exactly as they are set.
     */
    public static class RowsBean {

        private String cp_name;
        private String cp_no;

        public String getCp_name() {
            return cp_name;
        }

        public void setCp_name(String cp_name) {
            this.cp_name = cp_name;
        }

        public String getCp_no() {
            return cp_no;
        }

        public void setCp_no(String cp_no) {
            this.cp_no = cp_no;
        }
    }
}
