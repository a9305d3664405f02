/*
 * Holds the keyword subscription reply as Gson maps it, with the rows nested at data.data. Field
 * names are the JSON keys, so renaming one stops it from being filled.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.util.List;

/**
 * Reply of the keyword subscription list: code "0" with the subscribed rows.
 */
public class DingYueBean {
    private String code;
    /**
     * Null when the reply has no data key, so check code first.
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
            /**
             * Kept as a String exactly as sent; each row pairs it with guanjianci and diqu.
             */
            private String id;
            private String guanjianci;
            private String diqu;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGuanjianci() {
                return guanjianci;
            }

            public void setGuanjianci(String guanjianci) {
                this.guanjianci = guanjianci;
            }

            public String getDiqu() {
                return diqu;
            }

            public void setDiqu(String diqu) {
                this.diqu = diqu;
            }
        }
    }
}
