package com.lorlerio.huishou.fragment.bean;

import java.util.List;

/**
 * Latest news lines for the home page ticker; each row holds one line of text.
 */
public class ZuiXiinZiXunBean {

    private String code;
    /**
     * rows may be null or empty, so check it before building the ticker.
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

        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
