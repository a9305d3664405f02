/*
 * Models a notice reply in three levels: the outer bean holds code, message and a DataBeanX, which
 * holds a count and a list of DataBean rows, one per notice. Callers reach a notice through
 * getData().getData().get(i), and each step returns null when that part was never set. The row
 * type mixes accessor pairs with read-only getters, so its later fields can be filled only by
 * means other than its setters.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.util.List;

/**
 * Reply of waste supply or demand notices (a search, a shop, one notice): code "0" with a count
 * and a page of rows, or code "100" with a message.
 */
public class GongQiuBean {
    /**
     * Held as a String, so a code check must use String equality; a missing code stays null and
     * fails any such check.
     */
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

    /**
     * Static, so it can be created without an enclosing GongQiuBean instance; count sits beside
     * the list and nothing here keeps the two in step, so a page may hold fewer rows than count.
     */
    public static class DataBeanX {
        private int count;
        private List<DataBean> data;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Returns the stored list itself, so a caller that adds or removes rows changes this
         * bean's data as well.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * kindvalue is text; a value above 0 marks a member's notice. The fields after pic_url are
         * read by the detail, publish and my-posts screens (state and yuanyin: the review state).
         */
        public static class DataBean {
            /**
             * All twenty fields are Strings, so any numeric test on one of them means parsing it
             * first and handling null or non-numeric text.
             */
            private String reco_no;
            private String kind;
            private String gonggao_mc;
            private String fabu_rq;
            private String diqu;
            private String kindvalue;
            private String pic_url;
            private String leibie;
            private String chanpin_shuliang;
            private String jiage;
            private String youxiaoqi;
            private String chanpin_miaoshu;
            private String gongsimingcheng;
            private String lianxiren;
            private String shoujihao;
            private String dianhua;
            private String telno;
            private String pic_no;
            private String state;
            private String yuanyin;

            public String getReco_no() {
                return reco_no;
            }

            public void setReco_no(String reco_no) {
                this.reco_no = reco_no;
            }

            public String getKind() {
                return kind;
            }

            public void setKind(String kind) {
                this.kind = kind;
            }

            public String getGonggao_mc() {
                return gonggao_mc;
            }

            public void setGonggao_mc(String gonggao_mc) {
                this.gonggao_mc = gonggao_mc;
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

            public String getKindvalue() {
                return kindvalue;
            }

            public void setKindvalue(String kindvalue) {
                this.kindvalue = kindvalue;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            /**
             * From leibie onward each field has a getter and no setter, so code here can read
             * these values, but only something that writes the fields directly, such as
             * reflection, can fill them; a row built by hand leaves them null.
             */
            public String getLeibie() {
                return leibie;
            }

            public String getChanpin_shuliang() {
                return chanpin_shuliang;
            }

            public String getJiage() {
                return jiage;
            }

            public String getYouxiaoqi() {
                return youxiaoqi;
            }

            public String getChanpin_miaoshu() {
                return chanpin_miaoshu;
            }

            public String getGongsimingcheng() {
                return gongsimingcheng;
            }

            public String getLianxiren() {
                return lianxiren;
            }

            public String getShoujihao() {
                return shoujihao;
            }

            public String getDianhua() {
                return dianhua;
            }

            public String getTelno() {
                return telno;
            }

            public String getPic_no() {
                return pic_no;
            }

            public String getState() {
                return state;
            }

            public String getYuanyin() {
                return yuanyin;
            }
        }
    }
}
