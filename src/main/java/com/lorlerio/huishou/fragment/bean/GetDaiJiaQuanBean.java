/*
 * Plain holder for a voucher list reply: a status code and a list of rows, each with a record
 * number and a flag. It has no logic of its own, so rows stays null until setRows is called, and
 * callers must check it before looping.
 */
package com.lorlerio.huishou.fragment.bean;

import java.util.List;

/**
 * Vouchers offered on the home page; isshouye is "1" for a home-page voucher.
 */
public class GetDaiJiaQuanBean {

    private String code;
    private List<RowsBean> rows;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * The underscored name stays as it is, since a mapper such as Gson matches JSON keys to
         * field names.
         */
        private String reco_no;
        private String isshouye;

        public String getReco_no() {
            return reco_no;
        }

        public void setReco_no(String reco_no) {
            this.reco_no = reco_no;
        }

        public String getIsshouye() {
            return isshouye;
        }

        public void setIsshouye(String isshouye) {
            this.isshouye = isshouye;
        }
    }
}
