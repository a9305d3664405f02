/*
 * Gson target for the asset disposal notice replies: a top-level code and message, plus a wrapper
 * that holds a total count and one page of notice rows, each row a flat set of text fields.
 * MineShouCangActivity parses its first tab's reply into this class. It reads the wrapper only
 * after the code is "0", uses the count to choose between the empty view and the rows, and hands
 * the row list to its adapter.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.util.List;

/**
 * Reply of the asset disposal notices (list and detail): code "0" with a count and a page of
 * rows, or code "100" with a message.
 */
public class ZiChanChuZhiBean {
    /**
     * Compared as text: MineShouCangActivity treats "0" as success and "100" as an error to show,
     * and any other value lists nothing and shows nothing there.
     */
    private String code;
    /**
     * Read by MineShouCangActivity only when code is "100", as the text of a short toast.
     */
    private String message;
    /**
     * MineShouCangActivity reads this only after code equals "0", so a reply with another code
     * that omits it does not reach getData() there.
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

    /**
     * Holds a second field named data, so the row list is reached as getData().getData().
     */
    public static class DataBeanX {
        /**
         * Total of matching records. In MineShouCangActivity a count of 0 clears the list, shows
         * the empty view and turns load-more off, and any positive count lets the page rows
         * through.
         */
        private int count;
        /**
         * One page of rows. Page 1 replaces the list and later pages are appended. An appended
         * page shorter than Constants.PAGE_SIZE ends paging: with a page size of 10, a page of 4
         * rows stops load-more, while a page of 10 leaves it on.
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

        /**
         * Dates are text; screens show their first ten characters.
         */
        public static class DataBean {
            /**
             * Every row field is a String whose JSON key is the field name itself, because Gson
             * maps names directly and no annotation renames them here. Renaming a field therefore
             * silently leaves it null after parsing.
             */
            private String reco_no;
            private String gonggao_mc;
            private String fabu_rq;
            private String youxiao_rq;
            private String chanpin_mingcheng;
            private String chanpin_shuliang;
            private String chanpin_jiage;
            private String chanpin_miaoshu;
            private String leibie;
            private String status;
            private String diqu;
            private String gongsimingcheng;
            private String lianxiren;
            private String shoujihao;
            private String dianhua;
            private String dizhi;
            private String pic_no;

            public String getReco_no() {
                return reco_no;
            }

            public void setReco_no(String reco_no) {
                this.reco_no = reco_no;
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

            public String getYouxiao_rq() {
                return youxiao_rq;
            }

            public void setYouxiao_rq(String youxiao_rq) {
                this.youxiao_rq = youxiao_rq;
            }

            public String getChanpin_mingcheng() {
                return chanpin_mingcheng;
            }

            public void setChanpin_mingcheng(String chanpin_mingcheng) {
                this.chanpin_mingcheng = chanpin_mingcheng;
            }

            public String getChanpin_shuliang() {
                return chanpin_shuliang;
            }

            public void setChanpin_shuliang(String chanpin_shuliang) {
                this.chanpin_shuliang = chanpin_shuliang;
            }

            public String getChanpin_jiage() {
                return chanpin_jiage;
            }

            public void setChanpin_jiage(String chanpin_jiage) {
                this.chanpin_jiage = chanpin_jiage;
            }

            public String getChanpin_miaoshu() {
                return chanpin_miaoshu;
            }

            public void setChanpin_miaoshu(String chanpin_miaoshu) {
                this.chanpin_miaoshu = chanpin_miaoshu;
            }

            public String getLeibie() {
                return leibie;
            }

            public void setLeibie(String leibie) {
                this.leibie = leibie;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getDiqu() {
                return diqu;
            }

            public void setDiqu(String diqu) {
                this.diqu = diqu;
            }

            public String getGongsimingcheng() {
                return gongsimingcheng;
            }

            public void setGongsimingcheng(String gongsimingcheng) {
                this.gongsimingcheng = gongsimingcheng;
            }

            public String getLianxiren() {
                return lianxiren;
            }

            public void setLianxiren(String lianxiren) {
                this.lianxiren = lianxiren;
            }

            public String getShoujihao() {
                return shoujihao;
            }

            public void setShoujihao(String shoujihao) {
                this.shoujihao = shoujihao;
            }

            public String getDianhua() {
                return dianhua;
            }

            public void setDianhua(String dianhua) {
                this.dianhua = dianhua;
            }

            public String getDizhi() {
                return dizhi;
            }

            public void setDizhi(String dizhi) {
                this.dizhi = dizhi;
            }

            public String getPic_no() {
                return pic_no;
            }

            public void setPic_no(String pic_no) {
                this.pic_no = pic_no;
            }
        }
    }
}
