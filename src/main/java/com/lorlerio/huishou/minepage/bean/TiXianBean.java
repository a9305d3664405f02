/*
 * Holds a response with a code, a msg and rows, each row with tixian_lv and tixian_jishu as
 * Strings, which callers must parse before use.
 */
package com.lorlerio.huishou.minepage.bean;

import java.util.List;

/**
 * Withdrawal terms: the fee rate in percent and the least amount that can be withdrawn.
 */
public class TiXianBean {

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

        /**
         * Parse, then divide by 100 before use: a withdrawal of 100.0 at a rate of "2" costs
         * Arith.mul(100.0, 0.02) = 2.0.
         */
        private String tixian_lv;
        /**
         * Compare against it only after parsing: as strings, "100" sorts before "50", so a text
         * comparison would rank the two the wrong way.
         */
        private String tixian_jishu;

        public String getTixian_lv() {
            return tixian_lv;
        }

        public void setTixian_lv(String tixian_lv) {
            this.tixian_lv = tixian_lv;
        }

        public String getTixian_jishu() {
            return tixian_jishu;
        }

        public void setTixian_jishu(String tixian_jishu) {
            this.tixian_jishu = tixian_jishu;
        }
    }
}
