package com.lorlerio.huishou.minepage.bean;

import java.util.List;

/**
 * The online top-up choices.
 */
public class ZaixianBean {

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
     * One top-up choice: the sum paid, the sum credited and its note. expand is not sent by
     * the server; the screen sets it on the chosen row.
     */
    public static class RowsBean {

        /**
         * Both sums are text, so parse them before any comparison or arithmetic.
         */
        private String zhifu_je;
        private String chongzhi_je;
        private String chongzhi_info;
        /**
         * The field initialiser makes expand false on every row Gson creates. Reloading the list
         * therefore drops the screen's choice.
         */
        private boolean expand;

        public String getZhifu_je() {
            return zhifu_je;
        }

        public void setZhifu_je(String zhifu_je) {
            this.zhifu_je = zhifu_je;
        }

        public String getChongzhi_je() {
            return chongzhi_je;
        }

        public void setChongzhi_je(String chongzhi_je) {
            this.chongzhi_je = chongzhi_je;
        }

        public String getChongzhi_info() {
            return chongzhi_info;
        }

        public void setChongzhi_info(String chongzhi_info) {
            this.chongzhi_info = chongzhi_info;
        }

        public boolean isExpand() {
            return expand;
        }

        /**
         * Setting expand on one row leaves the others unchanged. Clearing the old choice is up to
         * the caller.
         */
        public void setExpand(boolean expand) {
            this.expand = expand;
        }
    }
}
