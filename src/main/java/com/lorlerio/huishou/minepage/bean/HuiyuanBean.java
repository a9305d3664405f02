/*
 * Holds a response made of a code plus rows, each row giving telno and createdate as plain
 * Strings. No row carries a level field, so which level a list belongs to is known only from the
 * request that produced it.
 */
package com.lorlerio.huishou.minepage.bean;

import java.util.List;

/**
 * Fans (members) brought in by the user, at one level.
 */
public class HuiyuanBean {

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

        private String telno;
        /**
         * Kept as received and never parsed here, so sorting on it compares strings, which follows
         * time order only when every value has the same fixed-width format.
         */
        private String createdate;

        public String getTelno() {
            return telno;
        }

        public void setTelno(String telno) {
            this.telno = telno;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }
    }
}
