/*
 * Models a reply of parking lines as a code plus a list of RowsBean rows, each giving chewei_kind,
 * chewei_dj, chewei_sl and chewei_shichang as Strings with paired accessors.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.util.List;

/**
 * Chosen parking lines of a booking, built from the parking choices.
 */
public class TingcheDetailResp {

    private String code;
    /**
     * Null until set, and with no count field the list's size is the number of lines.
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

    public static class RowsBean {
        /**
         * All four values are Strings, so any total computed from chewei_dj, chewei_sl or
         * chewei_shichang must parse them first and handle null or non-numeric text.
         */
        private String chewei_kind;
        private String chewei_dj;
        private String chewei_sl;
        private String chewei_shichang;

        public String getChewei_kind() {
            return chewei_kind;
        }

        public void setChewei_kind(String chewei_kind) {
            this.chewei_kind = chewei_kind;
        }

        public String getChewei_dj() {
            return chewei_dj;
        }

        public void setChewei_dj(String chewei_dj) {
            this.chewei_dj = chewei_dj;
        }

        public String getChewei_sl() {
            return chewei_sl;
        }

        public void setChewei_sl(String chewei_sl) {
            this.chewei_sl = chewei_sl;
        }

        public String getChewei_shichang() {
            return chewei_shichang;
        }

        public void setChewei_shichang(String chewei_shichang) {
            this.chewei_shichang = chewei_shichang;
        }
    }
}
