/*
 * Holds a list response as plain data: a code and msg pair of strings plus a list of RowsBean
 * rows, each row a flat record of thirty-three String fields. Each field is read and written only
 * through its own getter and setter. No method validates, converts or derives anything, so every
 * value comes back exactly as last set, and a field that was never set stays null. Callers that
 * need numbers or dates from these strings must parse them themselves.
 */
package com.lorlerio.huishou.minepage.bean;

import java.util.List;

public class YuyueListBean {

    /**
     * Stored as a String rather than a number, so callers must compare it as text with equals;
     * null here only means it was never set.
     */
    private String code;
    private String msg;
    /**
     * Holds whatever list reference setRows received, with no copy and no default. It is null
     * until set, so iterating getRows() without a null check throws NullPointerException on an
     * object whose rows were never filled.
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
     * Replaces the reference outright and accepts null. Later changes to the passed list show
     * through getRows(), because the same list object is kept.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so a row can be created with new YuyueListBean.RowsBean() without an outer
     * instance. ZhengCheBean also declares a class with the simple name RowsBean, so code that
     * imports both must qualify at least one of them.
     */
    public static class RowsBean {

        /**
         * Every field is a String, including work_mileage, dinggou_hjje and dingjin, which the
         * getters hand back unparsed. None has an initial value, so each getter returns null until
         * its setter runs. If rows are filled by a library that binds by field name, these exact
         * spellings are the keys it matches, and renaming a field changes what it reads.
         */
        private String app_kind;
        private String app_xingji;
        private String che_kind;
        private String che_no;
        private String che_shouji;
        private String che_xingming;
        private String chexing;
        private String cp_address;
        private String cp_name;
        private String dinggou_hjje;
        private String dingjin;
        private String dingjin_info;
        private String dizhi;
        private String fadongji;
        private String fuwuyaoqiu;
        private String kind;
        private String location;
        private String mendian_no;
        private String pinpai;
        private String qiangdanren;
        private String reco_no;
        private String service_no;
        private String status;
        private String tblXuHao;
        private String telno;
        private String vin;
        private String work_mileage;
        private String xiugaiyuanyin;
        private String yuyue_no;
        private String yuyuedate;
        private String zuobiao;
        private String yuyueneirong;
        private String yuyuedaodiandate;

        /**
         * The getter and setter pairs below do not follow the order of the field list. Order
         * carries no meaning here, and each pair reads or writes only its own field.
         */
        public String getWork_mileage() {
            return work_mileage;
        }

        /**
         * No trimming or format check is done, so an empty string and null stay distinct: after
         * setWork_mileage(""), getWork_mileage() returns "" rather than null.
         */
        public void setWork_mileage(String work_mileage) {
            this.work_mileage = work_mileage;
        }

        public String getDinggou_hjje() {
            return dinggou_hjje;
        }

        public void setDinggou_hjje(String dinggou_hjje) {
            this.dinggou_hjje = dinggou_hjje;
        }

        public String getXiugaiyuanyin() {
            return xiugaiyuanyin;
        }

        public void setXiugaiyuanyin(String xiugaiyuanyin) {
            this.xiugaiyuanyin = xiugaiyuanyin;
        }

        public String getZuobiao() {
            return zuobiao;
        }

        public void setZuobiao(String zuobiao) {
            this.zuobiao = zuobiao;
        }

        public String getYuyueneirong() {
            return yuyueneirong;
        }

        public void setYuyueneirong(String yuyueneirong) {
            this.yuyueneirong = yuyueneirong;
        }

        public String getChe_kind() {
            return che_kind;
        }

        public void setChe_kind(String che_kind) {
            this.che_kind = che_kind;
        }

        public String getQiangdanren() {
            return qiangdanren;
        }

        public void setQiangdanren(String qiangdanren) {
            this.qiangdanren = qiangdanren;
        }

        public String getYuyuedaodiandate() {
            return yuyuedaodiandate;
        }

        public void setYuyuedaodiandate(String yuyuedaodiandate) {
            this.yuyuedaodiandate = yuyuedaodiandate;
        }

        public String getDingjin() {
            return dingjin;
        }

        public void setDingjin(String dingjin) {
            this.dingjin = dingjin;
        }

        public String getDingjin_info() {
            return dingjin_info;
        }

        public void setDingjin_info(String dingjin_info) {
            this.dingjin_info = dingjin_info;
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

        public String getCp_address() {
            return cp_address;
        }

        public void setCp_address(String cp_address) {
            this.cp_address = cp_address;
        }

        public String getService_no() {
            return service_no;
        }

        public void setService_no(String service_no) {
            this.service_no = service_no;
        }

        /**
         * tblXuHao uses mixed case instead of the underscore style of its neighbours. Its
         * accessors getTblXuHao and setTblXuHao follow the usual bean pattern, so tools that
         * derive property names from accessors see tblXuHao, the same as the field.
         */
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

        public String getChe_xingming() {
            return che_xingming;
        }

        public void setChe_xingming(String che_xingming) {
            this.che_xingming = che_xingming;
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

        public String getFadongji() {
            return fadongji;
        }

        public void setFadongji(String fadongji) {
            this.fadongji = fadongji;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getFuwuyaoqiu() {
            return fuwuyaoqiu;
        }

        public void setFuwuyaoqiu(String fuwuyaoqiu) {
            this.fuwuyaoqiu = fuwuyaoqiu;
        }

        public String getMendian_no() {
            return mendian_no;
        }

        public void setMendian_no(String mendian_no) {
            this.mendian_no = mendian_no;
        }

        /**
         * No allowed set of values is enforced, so any string, including null, passes through
         * unchanged. Code that branches on status has to match the exact text stored.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getYuyuedate() {
            return yuyuedate;
        }

        public void setYuyuedate(String yuyuedate) {
            this.yuyuedate = yuyuedate;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }
    }
}
