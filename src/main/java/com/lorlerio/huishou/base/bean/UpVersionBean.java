/*
 * Holds the version-check reply as plain fields, a code and a list of rows, read and written only
 * through getters and setters.
 */
package com.lorlerio.huishou.base.bean;

import java.util.List;

/**
 * Reply of the version check: the first row carries the released version and the apk URL.
 */
public class UpVersionBean {

    private String code;
    private List<RowsBean> rows;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the list object itself, so a caller's changes to it show through this bean.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One row of the reply, with the version and the client download URL both kept as strings,
     * unconverted.
     */
    public static class RowsBean {

        private String ver;
        private String android_client_url;

        public String getVer() {
            return ver;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }

        public String getAndroid_client_url() {
            return android_client_url;
        }

        public void setAndroid_client_url(String android_client_url) {
            this.android_client_url = android_client_url;
        }
    }
}
