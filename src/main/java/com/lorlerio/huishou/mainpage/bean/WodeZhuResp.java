/*
 * Holds a response with msg, code and a list of RowsBean records whose twenty fields are all
 * Strings, stored and returned through getters and setters with no checks or derived values. Both
 * classes implement Serializable, so a whole response, rows included, can pass through Java
 * serialization, provided the list assigned to rows is itself serializable.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from each class's members, and adding a
 * field to RowsBean breaks reading copies serialized before the change.
 */
public class WodeZhuResp implements Serializable {
    private String msg;
    private String code;
    /**
     * Null until setRows runs, so callers must check it before iterating getRows().
     */
    private List<RowsBean> rows;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Must stay Serializable because the outer class serializes its rows along with it.
     */
    public static class RowsBean implements Serializable {
        private String createdate;
        private String cp_address;
        private String app_kind;
        private String app_xingji;
        private String cp_no;
        private String cp_name;
        private String remark;
        private String zhusu;
        private String tingche;
        /**
         * A single String; any splitting or parsing of it into separate values happens outside
         * this class.
         */
        private String zuobiao;
        private String yuyue_no;
        /**
         * The other row types in this package also have a telno field, but each class holds its
         * own copy, and nothing links rows across types.
         */
        private String telno;
        private String tblXuHao;
        /**
         * reco_no and tblXuHao are separate Strings; neither is generated or checked for
         * uniqueness here.
         */
        private String reco_no;
        private String yuyue_date;
        private String dept_reserve;
        /**
         * yuyue_je, zhusu_je and tingche_je are independent Strings; nothing here totals them or
         * ties them to the zhusu and tingche fields, so any sum must be parsed and computed by the
         * caller.
         */
        private String yuyue_je;
        private String zhusu_je;
        private String tingche_je;
        /**
         * Accepts any String, including null; nothing here limits it to known values.
         */
        private String status;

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

        public String getYuyue_no() {
            return yuyue_no;
        }

        public void setYuyue_no(String yuyue_no) {
            this.yuyue_no = yuyue_no;
        }

        public String getTelno() {
            return telno;
        }

        public void setTelno(String telno) {
            this.telno = telno;
        }

        public String getYuyue_date() {
            return yuyue_date;
        }

        public void setYuyue_date(String yuyue_date) {
            this.yuyue_date = yuyue_date;
        }

        public String getCp_no() {
            return cp_no;
        }

        public void setCp_no(String cp_no) {
            this.cp_no = cp_no;
        }

        public String getZhusu() {
            return zhusu;
        }

        public void setZhusu(String zhusu) {
            this.zhusu = zhusu;
        }

        public String getTingche() {
            return tingche;
        }

        public void setTingche(String tingche) {
            this.tingche = tingche;
        }

        public String getYuyue_je() {
            return yuyue_je;
        }

        public void setYuyue_je(String yuyue_je) {
            this.yuyue_je = yuyue_je;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getCp_address() {
            return cp_address;
        }

        public void setCp_address(String cp_address) {
            this.cp_address = cp_address;
        }

        public String getApp_kind() {
            return app_kind;
        }

        public void setApp_kind(String app_kind) {
            this.app_kind = app_kind;
        }

        public String getApp_xingji() {
            return app_xingji;
        }

        public void setApp_xingji(String app_xingji) {
            this.app_xingji = app_xingji;
        }

        public String getCp_name() {
            return cp_name;
        }

        public void setCp_name(String cp_name) {
            this.cp_name = cp_name;
        }

        public String getZuobiao() {
            return zuobiao;
        }

        public void setZuobiao(String zuobiao) {
            this.zuobiao = zuobiao;
        }

        public String getDept_reserve() {
            return dept_reserve;
        }

        public void setDept_reserve(String dept_reserve) {
            this.dept_reserve = dept_reserve;
        }

        public String getZhusu_je() {
            return zhusu_je;
        }

        public void setZhusu_je(String zhusu_je) {
            this.zhusu_je = zhusu_je;
        }

        public String getTingche_je() {
            return tingche_je;
        }

        public void setTingche_je(String tingche_je) {
            this.tingche_je = tingche_je;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
