/*
 * Holds a result made of a code, a message and a list of RowsBean records; each row is a set of
 * String fields plus a gs_mx list of GsMxBean entries, each pairing a pic_url with a tblXuHao. A
 * picture is reached through getRows().get(i).getGs_mx().get(j).getPic_url(), and null is possible
 * at any level that was never set. Getters return the stored objects themselves, so edits made to
 * a returned list change the bean.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable with no declared serialVersionUID, so the JVM derives the ID from the
 * class shape, and changing its fields or non-private methods makes copies serialized earlier fail
 * to deserialize.
 */
public class ZhuJiBean implements Serializable {

    private String code;
    private String msg;
    private List<RowsBean> rows;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * Kept as text, so summing this over rows needs parsing, and a non-numeric value fails at
         * that point rather than when it is set.
         */
        private String chanpin_shuliang;//产品数量
        private String leibie;//废品种类
        private String diqu;//区域
        private String czy;//操作员
        private String shoujihao;//手机号
        private String dizhi;//地址
        private String gonggao_mc;//公告名称
        private String lianxiren;//联系人
        private String gdpm;//光电票
        /**
         * A single String on the row, while gs_mx holds a separate pic_url per entry; nothing here
         * links the two.
         */
        private String pic_no;//公告图片
        /**
         * youxiaoqi and fabu_rq are Strings, so checking whether a row is past its deadline means
         * parsing youxiaoqi first; comparing the raw text compares characters, not time.
         */
        private String youxiaoqi;//报名截止时间
        private String dianhua;//电话号码
        private String fabu_rq;//发布日期
        private String gongsimingcheng;//公司名称
        private String reco_no;//交易号
        /**
         * Null until setGs_mx is called; getGs_mx returns this same list, so edits made through it
         * change the row.
         */
        private List<GsMxBean> gs_mx;

        public String getReco_no() {
            return reco_no;
        }

        public void setReco_no(String reco_no) {
            this.reco_no = reco_no;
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

        public String getCzy() {
            return czy;
        }

        public void setCzy(String czy) {
            this.czy = czy;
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

        public String getChanpin_shuliang() {
            return chanpin_shuliang;
        }

        public void setChanpin_shuliang(String chanpin_shuliang) {
            this.chanpin_shuliang = chanpin_shuliang;
        }

        public String getLeibie() {
            return leibie;
        }

        public void setLeibie(String leibie) {
            this.leibie = leibie;
        }

        public String getDiqu() {
            return diqu;
        }

        public void setDiqu(String diqu) {
            this.diqu = diqu;
        }

        public String getPic_no() {
            return pic_no;
        }

        public void setPic_no(String pic_no) {
            this.pic_no = pic_no;
        }

        public String getYouxiaoqi() {
            return youxiaoqi;
        }

        public void setYouxiaoqi(String youxiaoqi) {
            this.youxiaoqi = youxiaoqi;
        }

        public String getGdpm() {
            return gdpm;
        }

        public void setGdpm(String gdpm) {
            this.gdpm = gdpm;
        }

        public List<GsMxBean> getGs_mx() {
            return gs_mx;
        }

        public void setGs_mx(List<GsMxBean> gs_mx) {
            this.gs_mx = gs_mx;
        }

        /**
         * RowsBean in this class has no tblXuHao field, so the one in each GsMxBean is the only
         * such value in the structure; it and pic_url are set independently.
         */
        public static class GsMxBean {

            private String pic_url;//图片
            private String tblXuHao;
            public String getTblXuHao() {
                return tblXuHao;
            }

            public void setTblXuHao(String tblXuHao) {
                this.tblXuHao = tblXuHao;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }
        }
    }
}
