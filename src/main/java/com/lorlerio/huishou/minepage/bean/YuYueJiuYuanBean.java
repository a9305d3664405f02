/*
 * Holds a response of code, msg and a list of RowsBean records, each with twenty-seven String
 * values, as plain data with no behaviour beyond get and set. Setters replace fields without
 * validation and getters return them unchanged, so unset fields are null. Rows are independent
 * objects, and the outer bean only keeps a reference to whichever list it was given.
 */
package com.lorlerio.huishou.minepage.bean;

import java.util.List;

/**
 * Neither this class nor its RowsBean implements Serializable, so it cannot be written with Java
 * object serialization the way RoyaltyBean and TichengBean can.
 */
public class YuYueJiuYuanBean {

    private String code;
    private String msg;
    /**
     * setRows keeps the caller's list without copying and getRows returns that same reference. It
     * is null until set, so iterate only after a null check.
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

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested type, so a row can be built without an outer YuYueJiuYuanBean instance and
     * holds no link back to one.
     */
    public static class RowsBean {

        private String tblXuHao;
        private String reco_no;
        /**
         * reco_no, yuyue_no, service_no and mendian_no are separate identifiers with no
         * cross-check. Changing one never updates another.
         */
        private String yuyue_no;
        private String telno;
        private String che_no;
        private String che_shouji;
        private String che_xingming;
        private String dizhi;
        private String pinpai;
        private String chexing;
        private String fadongji;
        /**
         * Accepted as any string, with no length, character or checksum test performed here.
         */
        private String vin;
        private String fuwuyaoqiu;
        private String mendian_no;
        /**
         * status, kind, app_kind and app_xingji are text, so comparisons against particular values
         * happen in callers, and unexpected values pass through unchanged.
         */
        private String status;
        /**
         * yuyuedate and yuyuedaodiandate are independent strings. Nothing parses them or checks
         * that one comes before the other.
         */
        private String yuyuedate;
        private String qiangdanren;
        private String service_no;
        private String cp_address;
        private String app_kind;
        private String app_xingji;
        private String cp_name;
        private String kind;
        /**
         * dingjin and dingjin_info are set separately, so updating one leaves the other as it was.
         */
        private String dingjin;
        private String yuyuedaodiandate;
        private String dingjin_info;
        private String xiugaiyuanyin;

        /**
         * Accessor order differs from field order. Each pair reads or writes only the field named
         * after get or set, so getXiugaiyuanyin returns xiugaiyuanyin.
         */
        public String getXiugaiyuanyin() {
            return xiugaiyuanyin;
        }

        public void setXiugaiyuanyin(String xiugaiyuanyin) {
            this.xiugaiyuanyin = xiugaiyuanyin;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public String getDingjin() {
            return dingjin;
        }

        public void setDingjin(String dingjin) {
            this.dingjin = dingjin;
        }

        public String getYuyuedaodiandate() {
            return yuyuedaodiandate;
        }

        public void setYuyuedaodiandate(String yuyuedaodiandate) {
            this.yuyuedaodiandate = yuyuedaodiandate;
        }

        public String getDingjin_info() {
            return dingjin_info;
        }

        public void setDingjin_info(String dingjin_info) {
            this.dingjin_info = dingjin_info;
        }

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

        public String getQiangdanren() {
            return qiangdanren;
        }

        public void setQiangdanren(String qiangdanren) {
            this.qiangdanren = qiangdanren;
        }

        public String getService_no() {
            return service_no;
        }

        public void setService_no(String service_no) {
            this.service_no = service_no;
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

        /**
         * Like every setter here, it overwrites the previous value outright, with null allowed.
         */
        public void setCp_name(String cp_name) {
            this.cp_name = cp_name;
        }
    }
}
