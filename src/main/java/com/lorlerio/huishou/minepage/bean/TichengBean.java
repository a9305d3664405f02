/*
 * Holds a response of code, msg and a list of RowsBean records whose fourteen String fields are
 * identifiers and amounts, as plain serializable data. Every method is a bare get or set, so
 * values pass through exactly as given and unset fields read as null.
 */
package com.lorlerio.huishou.minepage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID, the JVM computes one from the class shape. Any field change
 * makes earlier serialized copies unreadable.
 */
public class TichengBean implements Serializable {

    private String code;
    private String msg;
    /**
     * The nested row type is Serializable, so the rows survive serialization along with the
     * summary.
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

    /**
     * Returns the stored list itself, so edits to it alter this bean's rows directly.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested and Serializable, so rows can be created and serialized independently of a
     * TichengBean.
     */
    public static class RowsBean implements Serializable {

        private String tblXuHao;
        private String reco_no;
        private String telno;
        /**
         * No method relates zong_je to yitixian_je, weitixian_je or the other _je fields. Each
         * amount is set and read on its own as text, so consistency between them depends entirely
         * on whoever fills the row.
         */
        private String zong_je;
        private String qiandai_je;
        private String peijian_je;
        private String car_je;
        private String taocan_je;
        private String yuyue_jindian_je;
        private String jindian_je;
        private String yuyue_jiuyuan_je;
        private String bianlidian_je;
        private String yitixian_je;
        private String weitixian_je;

        public String getTblXuHao() {
            return tblXuHao;
        }

        public void setTblXuHao(String tblXuHao) {
            this.tblXuHao = tblXuHao;
        }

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

        public String getZong_je() {
            return zong_je;
        }

        public void setZong_je(String zong_je) {
            this.zong_je = zong_je;
        }

        public String getQiandai_je() {
            return qiandai_je;
        }

        public void setQiandai_je(String qiandai_je) {
            this.qiandai_je = qiandai_je;
        }

        public String getPeijian_je() {
            return peijian_je;
        }

        public void setPeijian_je(String peijian_je) {
            this.peijian_je = peijian_je;
        }

        public String getCar_je() {
            return car_je;
        }

        public void setCar_je(String car_je) {
            this.car_je = car_je;
        }

        public String getTaocan_je() {
            return taocan_je;
        }

        public void setTaocan_je(String taocan_je) {
            this.taocan_je = taocan_je;
        }

        public String getYuyue_jindian_je() {
            return yuyue_jindian_je;
        }

        public void setYuyue_jindian_je(String yuyue_jindian_je) {
            this.yuyue_jindian_je = yuyue_jindian_je;
        }

        public String getJindian_je() {
            return jindian_je;
        }

        public void setJindian_je(String jindian_je) {
            this.jindian_je = jindian_je;
        }

        public String getYuyue_jiuyuan_je() {
            return yuyue_jiuyuan_je;
        }

        public void setYuyue_jiuyuan_je(String yuyue_jiuyuan_je) {
            this.yuyue_jiuyuan_je = yuyue_jiuyuan_je;
        }

        public String getBianlidian_je() {
            return bianlidian_je;
        }

        public void setBianlidian_je(String bianlidian_je) {
            this.bianlidian_je = bianlidian_je;
        }

        public String getYitixian_je() {
            return yitixian_je;
        }

        public void setYitixian_je(String yitixian_je) {
            this.yitixian_je = yitixian_je;
        }

        public String getWeitixian_je() {
            return weitixian_je;
        }

        /**
         * Stores the given text as is, including null or an empty string, with no numeric check.
         */
        public void setWeitixian_je(String weitixian_je) {
            this.weitixian_je = weitixian_je;
        }
    }
}
