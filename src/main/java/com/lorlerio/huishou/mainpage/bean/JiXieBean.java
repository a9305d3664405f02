/*
 * Carries one list response as plain data: a code and msg at the top, a rows list of RowsBean
 * entries, and under each row a gs_mx list of GsMxBean entries with a tblXuHao and a pic_url.
 * Every value is a String or a list and is stored exactly as handed to its setter, with no
 * parsing, checks or defaults, so callers do all conversion and null handling.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 废旧机械bean
 */
public class JiXieBean implements Serializable {

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class shape, and
     * adding, removing or renaming fields changes it. The code is kept as a String, so any test
     * against it is a string comparison in the caller, and an unset code reads back as null.
     */
    private String code;
    private String msg;
    /**
     * Null until setRows runs, so getRows can return null rather than an empty list and loops over
     * it need a null check.
     */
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

    /**
     * Stores the caller's list reference itself, not a copy, so later edits to that list show up
     * through getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested type with no reference to a JiXieBean instance. Every field is a String, so
     * any reading of a value as a number or date happens outside this class.
     */
    public static class RowsBean {

        private String reco_no;
        private String gongsimingcheng;
        private String lianxiren;
        private String shoujihao;
        private String dianhua;
        private String dizhi;
        private String czy;
        private String gonggao_mc;
        private String fabu_rq;
        private String chanpin_shuliang;
        private String leibie;
        private String diqu;
        private String pic_no;
        private String youxiaoqi;
        private String gdpm;
        /**
         * Each row holds whatever list was set on it. A null list and an empty list stay distinct
         * and read back as given.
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
         * Same two fields as MemberBean.RowsBean.GsMxBean, but a separate class, so a list of one
         * cannot be assigned to the other without copying.
         */
        public static class GsMxBean {
            private String tblXuHao;

            public String getTblXuHao() {
                return tblXuHao;
            }

            public void setTblXuHao(String tblXuHao) {
                this.tblXuHao = tblXuHao;
            }

            /**
             * Declared after the tblXuHao accessors; where a field sits in the source has no
             * effect on behaviour.
             */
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
