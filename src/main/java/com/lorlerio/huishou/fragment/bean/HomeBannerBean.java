/*
 * Plain holder for a reply with a status code, a message and a list of rows. It does no parsing or
 * checks, so rows is null until set and a caller reading getRows().get(0) must test the list
 * first.
 */
package com.lorlerio.huishou.fragment.bean;

import java.util.List;

/**
 * Detail of a top news item: the package number and its HTML text.
 */
public class HomeBannerBean {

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

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String gs_no;
        /**
         * tuwen is kept as one raw string; turning its markup into shown text is left to whoever
         * displays it.
         */
        private String tuwen;

        public String getGs_no() {
            return gs_no;
        }

        public void setGs_no(String gs_no) {
            this.gs_no = gs_no;
        }

        public String getTuwen() {
            return tuwen;
        }

        public void setTuwen(String tuwen) {
            this.tuwen = tuwen;
        }
    }
}
