/*
 * Holds a three-level response: an outer object with a String code, a message and a success flag,
 * a DataBeanX with its own String code, msg and count, and a list of DataBean records whose fields
 * are all Strings. The types only store and return values; no method parses, validates or
 * cross-checks them. All three levels implement Serializable, so the whole tree can be written
 * with Java serialization, provided the list set into DataBeanX is itself serializable.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so each gets one computed from
 * its members, and any field change makes earlier serialized copies unreadable.
 */
public class SuLiaoGongQiuBean implements Serializable {
    private String code;
    private DataBeanX data;
    private String message;
    /**
     * A primitive, so it is false when never set; it is stored apart from the two code fields, and
     * nothing keeps them consistent.
     */
    private boolean success;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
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
     * Its code is a String, while the similarly built ShenLingBean.DataBeanX uses an int, so the
     * two are not interchangeable and code that compares codes must use equals here.
     */
    public static class DataBeanX implements Serializable {
        private String code;
        private String msg;
        /**
         * Set independently of data, so it may differ from data.size(); 0 is also the value it has
         * when it was never set.
         */
        private int count;
        /**
         * Returned by reference from getData(), so callers that add or remove elements change this
         * object's list directly.
         */
        private List<DataBean> data;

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
         * Every field is a String, including any that a caller may treat as a number; converting
         * them is left to the caller, and parsing null or non-numeric text throws
         * NumberFormatException.
         */
        public static class DataBean implements Serializable {
            /**
             * A String here, while the record in ShenLingBean keeps its reco_no as an int.
             */
            private String reco_no;

            private String gonggao_mc;
            private String kind;
            private String fabu_rq;
            private String leibie;
            private String diqu;
            private String chanpin_shuliang;
            private String jiage;
            private String youxiaoqi;
            private String chanpin_miaoshu;
            private String gongsimingcheng;
            private String lianxiren;
            private String shoujihao;
            private String dianhua;
            private String dizhi;
            private String czy;
            private String kindvalue;
            /**
             * state and yuanyin are independent Strings; nothing here requires one to be set when
             * the other is.
             */
            private String state;
            private String yuanyin;
            private String telno;
            /**
             * pic_no and pic_url are separate fields with no link kept between them, so setting
             * one leaves the other unchanged.
             */
            private String pic_no;

            public String getTelno() {
                return telno;
            }

            public void setTelno(String telno) {
                this.telno = telno;
            }

            public String getReco_no() {
                return reco_no;
            }

            public void setReco_no(String reco_no) {
                this.reco_no = reco_no;
            }

            public String getPic_no() {
                return pic_no;
            }

            public void setPic_no(String pic_no) {
                this.pic_no = pic_no;
            }

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }

            /**
             * Declared below its accessors; a Java field is visible to every method of its class
             * whatever its position, so the getter and setter above work on it.
             */
            private String pic_url;

            public String getGonggao_mc() {
                return gonggao_mc;
            }

            public void setGonggao_mc(String gonggao_mc) {
                this.gonggao_mc = gonggao_mc;
            }

            public String getKind() {
                return kind;
            }

            public void setKind(String kind) {
                this.kind = kind;
            }

            public String getFabu_rq() {
                return fabu_rq;
            }

            public void setFabu_rq(String fabu_rq) {
                this.fabu_rq = fabu_rq;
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

            public String getChanpin_shuliang() {
                return chanpin_shuliang;
            }

            public void setChanpin_shuliang(String chanpin_shuliang) {
                this.chanpin_shuliang = chanpin_shuliang;
            }

            public String getJiage() {
                return jiage;
            }

            public void setJiage(String jiage) {
                this.jiage = jiage;
            }

            public String getYouxiaoqi() {
                return youxiaoqi;
            }

            public void setYouxiaoqi(String youxiaoqi) {
                this.youxiaoqi = youxiaoqi;
            }

            public String getChanpin_miaoshu() {
                return chanpin_miaoshu;
            }

            public void setChanpin_miaoshu(String chanpin_miaoshu) {
                this.chanpin_miaoshu = chanpin_miaoshu;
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

            public String getKindvalue() {
                return kindvalue;
            }

            public void setKindvalue(String kindvalue) {
                this.kindvalue = kindvalue;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getYuanyin() {
                return yuanyin;
            }

            public void setYuanyin(String yuanyin) {
                this.yuanyin = yuanyin;
            }
        }
    }
}
