/*
 * Holds a response made of a code plus rows, each row with a single rechargeonline string; a
 * caller reading the first row must check rows for null and size, since get(0) on an empty list
 * throws.
 */
package com.lorlerio.huishou.minepage.bean;

import java.util.List;

/**
 * The online top-up notes, as HTML in the first row.
 */
public class ShuomingBean {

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
         * Kept as raw markup; nothing here escapes or converts it.
         */
        private String rechargeonline;

        public String getRechargeonline() {
            return rechargeonline;
        }

        public void setRechargeonline(String rechargeonline) {
            this.rechargeonline = rechargeonline;
        }
    }
}
