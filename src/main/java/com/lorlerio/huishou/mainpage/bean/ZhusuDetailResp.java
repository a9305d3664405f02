/*
 * Gson target for a reply holding a code and a list of room rows, each row four text fields
 * matched to JSON keys by their exact names. Unlike ZhusuResp rows, these rows have fangjian_sl
 * and no sl or shuliang, and no field has a default, so a key missing from the reply leaves its
 * field null.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.util.List;

/**
 * Chosen room lines of a booking, built from the room choices.
 */
public class ZhusuDetailResp {

    private String code;
    /**
     * Null when the reply has no rows key, so callers must check it before iterating.
     */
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

    /**
     * Every field is a String, so a numeric value arrives as text and has to be parsed before any
     * arithmetic.
     */
    public static class RowsBean {
        private String fangjian_kind;
        private String fangjian_dj;
        private String remark;
        private String fangjian_sl;

        public String getFangjian_kind() {
            return fangjian_kind;
        }

        public void setFangjian_kind(String fangjian_kind) {
            this.fangjian_kind = fangjian_kind;
        }

        public String getFangjian_dj() {
            return fangjian_dj;
        }

        public void setFangjian_dj(String fangjian_dj) {
            this.fangjian_dj = fangjian_dj;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getFangjian_sl() {
            return fangjian_sl;
        }

        public void setFangjian_sl(String fangjian_sl) {
            this.fangjian_sl = fangjian_sl;
        }
    }
}
