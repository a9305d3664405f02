/*
 * Models the history reply as a code plus a DataBeanX that wraps a list of DataBean rows, each
 * carrying one searchtext String. Unlike the paged replies there is no count, so the list size is
 * the number of entries.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.util.List;

/**
 * Reply of the search history: the past search texts of the user, newest as the server orders
 * them.
 */
public class SeekHistoryBean {
    private String code;
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * Returns null rather than an empty list when never set.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String searchtext;

            public String getSearchtext() {
                return searchtext;
            }

            public void setSearchtext(String searchtext) {
                this.searchtext = searchtext;
            }
        }
    }
}
