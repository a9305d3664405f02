/*
 * Holds one response shape: a code and msg pair plus a list of RowsBean records. Each record is a
 * flat set of String fields with one getter and one setter apiece. There is no logic or
 * validation: each setter stores its argument as given and each getter returns it unchanged, so an
 * unset field reads as null. The record fields match CarShopBean.RowsBean except that this one
 * carries tblXuHao and lacks pic_url, so values must be copied field by field between the two.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.util.List;

public class CarDetailsBean {

    /**
     * code and msg are plain Strings. Any check on them is a String comparison made by the caller;
     * none happens here.
     */
    private String code;
    private String msg;
    /**
     * setRows stores the list reference without copying, so later changes through the caller's
     * list show here. It is null until set, so callers must check it before iterating.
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
     * Static nested, so records can be built without an enclosing CarDetailsBean instance.
     */
    public static class RowsBean {

        /**
         * Every field is a String, including app_jiage, app_kucun, app_dingjin and app_salecount.
         * Any arithmetic needs the caller to parse the value, and an empty or non-numeric value
         * fails that parse.
         */
        private String app_name;
        private String app_salecount;
        private String app_yunfei;
        /**
         * app_ishaveyufen is kept as text, not as a boolean, so a caller must compare it against
         * whatever string values it expects.
         */
        private String app_ishaveyufen;
        private String app_shuoming;
        private String app_peizhi;
        private String app_chexingliangdian;
        private String app_kucun;
        private String app_dingjin;
        private String app_shoufu;
        private String app_jiage;
        private String vehicle_model;
        private String vehicle_brand;
        /**
         * tblXuHao is the field this record has that CarShopBean.RowsBean does not; the same name
         * also appears in DetailsBean and GetMoneyBean records.
         */
        private String tblXuHao;
        private String vehicle_no;
        /**
         * reco_no passes through getReco_no and setReco_no untouched, with no trimming or format
         * check.
         */
        private String reco_no;

        public String getTblXuHao() {
            return tblXuHao;
        }

        public void setTblXuHao(String tblXuHao) {
            this.tblXuHao = tblXuHao;
        }

        public String getVehicle_no() {
            return vehicle_no;
        }

        public void setVehicle_no(String vehicle_no) {
            this.vehicle_no = vehicle_no;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public String getVehicle_brand() {
            return vehicle_brand;
        }

        public void setVehicle_brand(String vehicle_brand) {
            this.vehicle_brand = vehicle_brand;
        }

        public String getVehicle_model() {
            return vehicle_model;
        }

        public void setVehicle_model(String vehicle_model) {
            this.vehicle_model = vehicle_model;
        }

        public String getApp_jiage() {
            return app_jiage;
        }

        public void setApp_jiage(String app_jiage) {
            this.app_jiage = app_jiage;
        }

        public String getApp_shoufu() {
            return app_shoufu;
        }

        public void setApp_shoufu(String app_shoufu) {
            this.app_shoufu = app_shoufu;
        }

        public String getApp_dingjin() {
            return app_dingjin;
        }

        public void setApp_dingjin(String app_dingjin) {
            this.app_dingjin = app_dingjin;
        }

        public String getApp_kucun() {
            return app_kucun;
        }

        public void setApp_kucun(String app_kucun) {
            this.app_kucun = app_kucun;
        }

        public String getApp_chexingliangdian() {
            return app_chexingliangdian;
        }

        public void setApp_chexingliangdian(String app_chexingliangdian) {
            this.app_chexingliangdian = app_chexingliangdian;
        }

        public String getApp_peizhi() {
            return app_peizhi;
        }

        public void setApp_peizhi(String app_peizhi) {
            this.app_peizhi = app_peizhi;
        }

        public String getApp_shuoming() {
            return app_shuoming;
        }

        public void setApp_shuoming(String app_shuoming) {
            this.app_shuoming = app_shuoming;
        }

        public String getApp_ishaveyufen() {
            return app_ishaveyufen;
        }

        public void setApp_ishaveyufen(String app_ishaveyufen) {
            this.app_ishaveyufen = app_ishaveyufen;
        }

        public String getApp_yunfei() {
            return app_yunfei;
        }

        public void setApp_yunfei(String app_yunfei) {
            this.app_yunfei = app_yunfei;
        }

        public String getApp_salecount() {
            return app_salecount;
        }

        public void setApp_salecount(String app_salecount) {
            this.app_salecount = app_salecount;
        }

        public String getReco_no() {
            return reco_no;
        }

        public void setReco_no(String reco_no) {
            this.reco_no = reco_no;
        }
    }
}
