/*
 * Holds a response whose list sits two levels down: the outer data object carries its own data
 * list, and each entry in it has one pic_url. Reading a URL takes
 * getData().getData().get(i).getPic_url(), and either level can be null when unset.
 */
package com.lorlerio.huishou.minepage.bean;

import java.util.List;

/**
 * Pictures stored under a kind and list number; data.data holds their URLs.
 */
public class DownPicBean {

    private String code;
    /**
     * Null until set; check it before calling getData on it.
     */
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

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String pic_url;

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }
        }
    }
}
