/*
 * Holds one list response as plain data: code, msg and a rows list of RowsBean records, each a
 * flat set of String values with no nested lists. Every setter stores what it receives unchanged
 * and every getter returns it, so number and date parsing, defaults and null checks are left to
 * callers. Unlike the row types in JiXieBean and MemberBean, RowsBean implements Serializable
 * itself, so a single row can be written out without its enclosing NianlieBean.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.io.Serializable;
import java.util.List;

public class NianlieBean implements Serializable {

    /**
     * Kept as a String, so callers compare it as text, and it is null when never set. Neither
     * class here declares a serialVersionUID, so the runtime derives one from each class's shape.
     * Adding, removing or renaming fields therefore stops data serialized before the change from
     * reading back.
     */
    private String code;
    private String msg;
    /**
     * Null until setRows runs, so getRows can return null instead of an empty list.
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
     * Stores the caller's list reference, not a copy. The list is written out during serialization
     * only if its concrete class is itself serializable, as java.util.ArrayList is.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested class with no reference to a NianlieBean instance, so a row can be created,
     * passed around or serialized on its own. ObjectOutputStream writes every one of its fields,
     * since none is transient.
     */
    public static class RowsBean implements Serializable {

        /**
         * reco_no, kehu_no and cp_no are Strings, so their text is kept exactly as given,
         * including any leading zeros or non-digit characters. Comparing two of them is a string
         * comparison.
         */
        private String reco_no;
        /**
         * telno, che_shouji and shiji_fuzeren_shouji are separate Strings; nothing links them or
         * checks their form.
         */
        private String telno;
        private String kehu_no;
        private String che_xingming;
        private String che_no;
        private String che_shouji;
        private String dizhi;
        private String pinpai;
        private String chexing;
        /**
         * Kept as a String, so any numeric use means parsing it first, and that fails on null or
         * non-digit text.
         */
        private String che_nianxian;
        private String shiji_fuzeren;
        private String shiji_fuzeren_shouji;
        /**
         * The next twenty fields, through gua_chaopei_xubao_rq, form a regular grid. There are
         * five groups (xsz, yyz, qiangxian, shangye, chaopei), each with a zhu_ and a gua_
         * variant, and each variant has two _rq fields. All are plain Strings with no date type,
         * so no format, ordering or validity check happens here. An empty string and null stay
         * distinct, and both read back unchanged.
         */
        private String zhu_xsz_nianshen_rq;
        private String zhu_xsz_yuyue_rq;
        private String gua_xsz_nianshen_rq;
        private String gua_xsz_yuyue_rq;
        private String zhu_yyz_nianshen_rq;
        private String zhu_yyz_yuyue_rq;
        private String gua_yyz_nianshen_rq;
        private String gua_yyz_yuyue_rq;
        /**
         * From here the pair suffixes change from nianshen/yuyue to daoqi/xubao. Each pair is
         * still two independent Strings, and nothing keeps one value in step with its partner.
         */
        private String zhu_qiangxian_daoqi_rq;
        private String zhu_qiangxian_xubao_rq;
        private String gua_qiangxian_daoqi_rq;
        private String gua_qiangxian_xubao_rq;
        private String zhu_shangye_daoqi_rq;
        private String zhu_shangye_xubao_rq;
        private String gua_shangye_daoqi_rq;
        private String gua_shangye_xubao_rq;
        private String zhu_chaopei_daoqi_rq;
        private String zhu_chaopei_xubao_rq;
        private String gua_chaopei_daoqi_rq;
        private String gua_chaopei_xubao_rq;
        /**
         * The remaining fields are single Strings with no grouping and no checks.
         */
        private String cheguansuo;
        private String zhuanhoutaishuoming;
        private String nianshen_zhuanyuan;
        private String username;
        /**
         * A free String; this class enforces no set of allowed values.
         */
        private String status;
        private String cp_no;
        /**
         * Stored as text like the other date-named fields. Ordering rows by the raw value is
         * therefore a character comparison, which matches date order only when every value uses
         * one fixed-width format.
         */
        private String createdate;
        private String zhuankehushuoming;

        /**
         * Accessors follow the field declaration order one to one: each getter returns its field
         * unchanged, and each setter overwrites it with no check.
         */
        public String getReco_no() {
            return reco_no;
        }

        public void setReco_no(String reco_no) {
            this.reco_no = reco_no;
        }

        public String getTelno() {
            return telno;
        }

        public void setTelno(String telno) {
            this.telno = telno;
        }

        public String getKehu_no() {
            return kehu_no;
        }

        public void setKehu_no(String kehu_no) {
            this.kehu_no = kehu_no;
        }

        public String getChe_xingming() {
            return che_xingming;
        }

        public void setChe_xingming(String che_xingming) {
            this.che_xingming = che_xingming;
        }

        public String getChe_no() {
            return che_no;
        }

        public void setChe_no(String che_no) {
            this.che_no = che_no;
        }

        public String getChe_shouji() {
            return che_shouji;
        }

        public void setChe_shouji(String che_shouji) {
            this.che_shouji = che_shouji;
        }

        public String getDizhi() {
            return dizhi;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }

        public String getPinpai() {
            return pinpai;
        }

        public void setPinpai(String pinpai) {
            this.pinpai = pinpai;
        }

        public String getChexing() {
            return chexing;
        }

        public void setChexing(String chexing) {
            this.chexing = chexing;
        }

        public String getChe_nianxian() {
            return che_nianxian;
        }

        public void setChe_nianxian(String che_nianxian) {
            this.che_nianxian = che_nianxian;
        }

        public String getShiji_fuzeren() {
            return shiji_fuzeren;
        }

        public void setShiji_fuzeren(String shiji_fuzeren) {
            this.shiji_fuzeren = shiji_fuzeren;
        }

        public String getShiji_fuzeren_shouji() {
            return shiji_fuzeren_shouji;
        }

        public void setShiji_fuzeren_shouji(String shiji_fuzeren_shouji) {
            this.shiji_fuzeren_shouji = shiji_fuzeren_shouji;
        }

        /**
         * The zhu_ and gua_ accessors are separate, so setting one variant never touches the
         * other.
         */
        public String getZhu_xsz_nianshen_rq() {
            return zhu_xsz_nianshen_rq;
        }

        public void setZhu_xsz_nianshen_rq(String zhu_xsz_nianshen_rq) {
            this.zhu_xsz_nianshen_rq = zhu_xsz_nianshen_rq;
        }

        public String getZhu_xsz_yuyue_rq() {
            return zhu_xsz_yuyue_rq;
        }

        public void setZhu_xsz_yuyue_rq(String zhu_xsz_yuyue_rq) {
            this.zhu_xsz_yuyue_rq = zhu_xsz_yuyue_rq;
        }

        public String getGua_xsz_nianshen_rq() {
            return gua_xsz_nianshen_rq;
        }

        public void setGua_xsz_nianshen_rq(String gua_xsz_nianshen_rq) {
            this.gua_xsz_nianshen_rq = gua_xsz_nianshen_rq;
        }

        public String getGua_xsz_yuyue_rq() {
            return gua_xsz_yuyue_rq;
        }

        public void setGua_xsz_yuyue_rq(String gua_xsz_yuyue_rq) {
            this.gua_xsz_yuyue_rq = gua_xsz_yuyue_rq;
        }

        public String getZhu_yyz_nianshen_rq() {
            return zhu_yyz_nianshen_rq;
        }

        public void setZhu_yyz_nianshen_rq(String zhu_yyz_nianshen_rq) {
            this.zhu_yyz_nianshen_rq = zhu_yyz_nianshen_rq;
        }

        public String getZhu_yyz_yuyue_rq() {
            return zhu_yyz_yuyue_rq;
        }

        public void setZhu_yyz_yuyue_rq(String zhu_yyz_yuyue_rq) {
            this.zhu_yyz_yuyue_rq = zhu_yyz_yuyue_rq;
        }

        public String getGua_yyz_nianshen_rq() {
            return gua_yyz_nianshen_rq;
        }

        public void setGua_yyz_nianshen_rq(String gua_yyz_nianshen_rq) {
            this.gua_yyz_nianshen_rq = gua_yyz_nianshen_rq;
        }

        public String getGua_yyz_yuyue_rq() {
            return gua_yyz_yuyue_rq;
        }

        public void setGua_yyz_yuyue_rq(String gua_yyz_yuyue_rq) {
            this.gua_yyz_yuyue_rq = gua_yyz_yuyue_rq;
        }

        public String getZhu_qiangxian_daoqi_rq() {
            return zhu_qiangxian_daoqi_rq;
        }

        public void setZhu_qiangxian_daoqi_rq(String zhu_qiangxian_daoqi_rq) {
            this.zhu_qiangxian_daoqi_rq = zhu_qiangxian_daoqi_rq;
        }

        public String getZhu_qiangxian_xubao_rq() {
            return zhu_qiangxian_xubao_rq;
        }

        public void setZhu_qiangxian_xubao_rq(String zhu_qiangxian_xubao_rq) {
            this.zhu_qiangxian_xubao_rq = zhu_qiangxian_xubao_rq;
        }

        public String getGua_qiangxian_daoqi_rq() {
            return gua_qiangxian_daoqi_rq;
        }

        public void setGua_qiangxian_daoqi_rq(String gua_qiangxian_daoqi_rq) {
            this.gua_qiangxian_daoqi_rq = gua_qiangxian_daoqi_rq;
        }

        public String getGua_qiangxian_xubao_rq() {
            return gua_qiangxian_xubao_rq;
        }

        public void setGua_qiangxian_xubao_rq(String gua_qiangxian_xubao_rq) {
            this.gua_qiangxian_xubao_rq = gua_qiangxian_xubao_rq;
        }

        public String getZhu_shangye_daoqi_rq() {
            return zhu_shangye_daoqi_rq;
        }

        public void setZhu_shangye_daoqi_rq(String zhu_shangye_daoqi_rq) {
            this.zhu_shangye_daoqi_rq = zhu_shangye_daoqi_rq;
        }

        public String getZhu_shangye_xubao_rq() {
            return zhu_shangye_xubao_rq;
        }

        public void setZhu_shangye_xubao_rq(String zhu_shangye_xubao_rq) {
            this.zhu_shangye_xubao_rq = zhu_shangye_xubao_rq;
        }

        public String getGua_shangye_daoqi_rq() {
            return gua_shangye_daoqi_rq;
        }

        public void setGua_shangye_daoqi_rq(String gua_shangye_daoqi_rq) {
            this.gua_shangye_daoqi_rq = gua_shangye_daoqi_rq;
        }

        public String getGua_shangye_xubao_rq() {
            return gua_shangye_xubao_rq;
        }

        public void setGua_shangye_xubao_rq(String gua_shangye_xubao_rq) {
            this.gua_shangye_xubao_rq = gua_shangye_xubao_rq;
        }

        public String getZhu_chaopei_daoqi_rq() {
            return zhu_chaopei_daoqi_rq;
        }

        public void setZhu_chaopei_daoqi_rq(String zhu_chaopei_daoqi_rq) {
            this.zhu_chaopei_daoqi_rq = zhu_chaopei_daoqi_rq;
        }

        public String getZhu_chaopei_xubao_rq() {
            return zhu_chaopei_xubao_rq;
        }

        public void setZhu_chaopei_xubao_rq(String zhu_chaopei_xubao_rq) {
            this.zhu_chaopei_xubao_rq = zhu_chaopei_xubao_rq;
        }

        public String getGua_chaopei_daoqi_rq() {
            return gua_chaopei_daoqi_rq;
        }

        public void setGua_chaopei_daoqi_rq(String gua_chaopei_daoqi_rq) {
            this.gua_chaopei_daoqi_rq = gua_chaopei_daoqi_rq;
        }

        public String getGua_chaopei_xubao_rq() {
            return gua_chaopei_xubao_rq;
        }

        public void setGua_chaopei_xubao_rq(String gua_chaopei_xubao_rq) {
            this.gua_chaopei_xubao_rq = gua_chaopei_xubao_rq;
        }

        public String getCheguansuo() {
            return cheguansuo;
        }

        public void setCheguansuo(String cheguansuo) {
            this.cheguansuo = cheguansuo;
        }

        public String getZhuanhoutaishuoming() {
            return zhuanhoutaishuoming;
        }

        public void setZhuanhoutaishuoming(String zhuanhoutaishuoming) {
            this.zhuanhoutaishuoming = zhuanhoutaishuoming;
        }

        public String getNianshen_zhuanyuan() {
            return nianshen_zhuanyuan;
        }

        public void setNianshen_zhuanyuan(String nianshen_zhuanyuan) {
            this.nianshen_zhuanyuan = nianshen_zhuanyuan;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCp_no() {
            return cp_no;
        }

        public void setCp_no(String cp_no) {
            this.cp_no = cp_no;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        /**
         * Last accessor pair. A field added after it also joins the serialized form and changes
         * the derived serialVersionUID.
         */
        public String getZhuankehushuoming() {
            return zhuankehushuoming;
        }

        public void setZhuankehushuoming(String zhuankehushuoming) {
            this.zhuankehushuoming = zhuankehushuoming;
        }
    }
}
