/*
 * Holds a response with a code, a msg and rows, each row carrying one android_version_des string.
 * Callers that read only the first row must check that rows is non-null and non-empty, since
 * get(0) on an empty list throws.
 */
package com.lorlerio.huishou.minepage.bean;

import java.util.List;

/**
 * What is new in the Android release, as HTML in the first row.
 */
public class GengxinBean {

    private String code;
    private String msg;
    /**
     * Each row's string is stored as received; turning the markup into displayed text is left to
     * the caller.
     */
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

        private String android_version_des;

        public String getAndroid_version_des() {
            return android_version_des;
        }

        public void setAndroid_version_des(String android_version_des) {
            this.android_version_des = android_version_des;
        }
    }
}
