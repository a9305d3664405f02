/*
 * Holds a file-list reply as a count beside a list of DataBean rows, each row giving an id, a
 * title, an extension and a url for one file. Both levels are plain fields with accessors and no
 * logic, so values arrive only through the setters or by writing the fields directly.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.util.List;

/**
 * Reply of the uploaded files of a record: how many there are and one row per file.
 */
public class GetFilesBean {
    /**
     * Kept apart from data; nothing here makes it equal data.size(), and it stays 0 when never
     * set.
     */
    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * fileExtension keeps its dot, for example ".jpg".
     */
    public static class DataBean {
        private String id;
        private String fileTitle;
        private String fileExtension;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFileTitle() {
            return fileTitle;
        }

        public void setFileTitle(String fileTitle) {
            this.fileTitle = fileTitle;
        }

        public String getFileExtension() {
            return fileExtension;
        }

        public void setFileExtension(String fileExtension) {
            this.fileExtension = fileExtension;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
