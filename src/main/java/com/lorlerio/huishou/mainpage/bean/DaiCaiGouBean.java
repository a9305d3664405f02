/*
 * Holds a proxy-purchase list reply in the shape Gson maps it into. The outer object carries code
 * and message, its data object carries count and the list, and each row is one purchase. Field
 * names are the JSON keys, so they must not be renamed.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.util.List;

/**
 * Reply of the user's own proxy-purchase list: code "0" with a count and a page of rows, or
 * code "100" with a message.
 */
public class DaiCaiGouBean {
    private String code;
    private String message;
    /**
     * Null when the reply has no data key, so check code before reading it.
     */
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
         * An int, so a reply without count reads as 0 rather than null.
         */
        private int count;
        /**
         * The rows sit two levels down at data.data: call getData() on the reply, then getData()
         * on this object.
         */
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

        public static class DataBean {
            /**
             * Every row field is a String kept exactly as sent, with no parsing or trimming.
             */
            private String reco_no;
            private String cg_fenlei;
            private String cg_chanpin;
            private String fabu_rq;
            private String diqu;

            public String getReco_no() {
                return reco_no;
            }

            public void setReco_no(String reco_no) {
                this.reco_no = reco_no;
            }

            public String getCg_fenlei() {
                return cg_fenlei;
            }

            public void setCg_fenlei(String cg_fenlei) {
                this.cg_fenlei = cg_fenlei;
            }

            public String getCg_chanpin() {
                return cg_chanpin;
            }

            public void setCg_chanpin(String cg_chanpin) {
                this.cg_chanpin = cg_chanpin;
            }

            public String getFabu_rq() {
                return fabu_rq;
            }

            public void setFabu_rq(String fabu_rq) {
                this.fabu_rq = fabu_rq;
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
