/*
 * Models a notice list reply as a code plus a list of RowsBean rows, each holding a title, a
 * createdate, a pic_url and content as Strings. Only RowsBean implements Serializable; the outer
 * bean does not, so a whole reply cannot be serialized through that interface.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.util.List;

import java.io.Serializable;

/**
 * Notices of a category.
 */
public class NoticeBean {

    /**
     * Serializable, since a row is passed whole to the notice details screen.
     */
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
     * Every field of the row is a String, so the whole row can be serialized without any further
     * Serializable types.
     */
    public static class RowsBean implements Serializable {
        private String title;
        private String createdate;
        private String pic_url;
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }
    }
}
