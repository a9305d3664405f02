/*
 * Holds a response made of a code plus rows, each row with an amount, a status and a date, all as
 * Strings. There is no paging or total here; a caller gets exactly the rows the response carried.
 */
package com.lorlerio.huishou.minepage.bean;

import java.util.List;

/**
 * Withdrawal requests: amount, status text and date.
 */
public class JiLuBean {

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
         * Parse before summing, for example with Double.parseDouble and then Arith.add, so that
         * adding "0.1" and "0.2" gives 0.3.
         */
        private String tixian_je;
        private String status;
        private String createdate;

        public String getTixian_je() {
            return tixian_je;
        }

        public void setTixian_je(String tixian_je) {
            this.tixian_je = tixian_je;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }
    }
}
