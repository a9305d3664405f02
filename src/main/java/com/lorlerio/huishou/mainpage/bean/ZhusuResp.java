package com.lorlerio.huishou.mainpage.bean;

import java.util.List;

/**
 * Reply of a place's rooms: code "1000" with one row per room type.
 */
public class ZhusuResp {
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

    /**
     * sl and shuliang are separate values. A fresh row starts with shuliang at "0" unless the
     * reply sets it, so replacing the rows drops earlier choices.
     */
    public static class RowsBean {
        private String fangjian_kind;
        private String fangjian_dj;
        private String remark;
        /**
         * Rooms left, as sent by the server.
         */
        private String sl;
        /**
         * Rooms chosen on the screen. Starts at "0", since the totals parse it on every row.
         */
        private String shuliang = "0";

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

        public String getSl() {
            return sl;
        }

        public void setSl(String sl) {
            this.sl = sl;
        }

        public String getShuliang() {
            return shuliang;
        }

        /**
         * Keep this numeric text. A null, "" or non-numeric value breaks the totals that parse
         * every row.
         */
        public void setShuliang(String shuliang) {
            this.shuliang = shuliang;
        }
    }
}
