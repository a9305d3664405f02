/*
 * Models the item list reply as a code plus a list of RowsBean rows, each pairing a reco_no with
 * an item_name. The list stays null until set, and with no count field its size is the number of
 * items.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.util.List;

/**
 * Reply of the service items that a booking can name: code "1000" with one row per item.
 */
public class YuYueNeiRongBean {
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
         * reco_no is a String, so matching a row by it needs equals rather than ==.
         */
        private String reco_no;
        private String item_name;

        public String getReco_no() {
            return reco_no;
        }

        public void setReco_no(String reco_no) {
            this.reco_no = reco_no;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }
    }
}
