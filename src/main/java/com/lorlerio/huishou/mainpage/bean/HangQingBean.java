/*
 * Models a quote search reply: the outer bean carries code, message and a DataBeanX, which holds a
 * count and a list of DataBean rows of reco_no, title and hangqing. Rows are reached through
 * getData().getData(), and each getter returns null for a part that was never set.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.util.List;

/**
 * Reply of the market quote search: code "0" with a count and a page of rows, or code "100"
 * with a message.
 */
public class HangQingBean {
    private String code;
    private String message;
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * Stored apart from data, with nothing here keeping it equal to the list's size; it reads
         * 0 when never set.
         */
        private int count;
        private List<DataBean> data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this bean.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * hangqing holds the quote content that the detail screen shows.
         */
        public static class DataBean {
            private String reco_no;
            private String title;
            private String hangqing;

            public String getReco_no() {
                return reco_no;
            }

            public void setReco_no(String reco_no) {
                this.reco_no = reco_no;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getHangqing() {
                return hangqing;
            }

            public void setHangqing(String hangqing) {
                this.hangqing = hangqing;
            }
        }
    }
}
