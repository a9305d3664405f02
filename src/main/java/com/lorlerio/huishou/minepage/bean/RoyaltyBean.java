/*
 * Holds a response of code, msg and a list of RowsBean records, each with twenty-two String
 * values, as plain data. Getters return fields as stored and setters overwrite them without
 * checks, so unset fields read as null. Both this class and its nested row type implement
 * Serializable. No value in a row is derived from another, so every field, rates and amounts
 * included, must be filled in directly.
 */
package com.lorlerio.huishou.minepage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and copies serialized before the change then fail to
 * deserialize.
 */
public class RoyaltyBean implements Serializable {

    /**
     * code and msg are kept as raw text, and no method interprets them, so any success test is up
     * to callers.
     */
    private String code;
    private String msg;
    /**
     * The nested RowsBean is declared Serializable, so a RoyaltyBean that holds a non-null
     * non-empty rows list can be serialized along with that list.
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
     * Returns the stored list itself, not a copy, and null when setRows has not been called.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static and Serializable on its own, so a single row can be serialized or passed around
     * without the outer RoyaltyBean.
     */
    public static class RowsBean implements Serializable {

        private String tblXuHao;
        private String reco_no;
        /**
         * telno, telno_xiaofei, kehu_no_xiaofei and che_no_xiaofei are independent fields. Setting
         * one leaves the others untouched.
         */
        private String telno;
        private String telno_xiaofei;
        private String kehu_no_xiaofei;
        private String che_no_xiaofei;
        private String kind;
        /**
         * xiaofei_je, ticheng_lv and ticheng_je are all plain text, and the class never computes
         * ticheng_je from the other two. A caller that changes one must update the others itself
         * if they have to agree.
         */
        private String xiaofei_je;
        private String ticheng_lv;
        private String qiandai_je;
        /**
         * Each _je amount is stored separately, and no total across them is kept or checked here.
         */
        private String peijian_je;
        private String car_je;
        private String taocan_je;
        private String yuyue_jindian_je;
        private String jindian_je;
        private String yuyue_jiuyuan_je;
        private String bianlidian_je;
        private String ticheng_je;
        /**
         * jibie, kind and qianyue are unvalidated strings, so any value, empty or null included,
         * is accepted and must be interpreted by the caller.
         */
        private String jibie;
        private String list_no;
        private String createdate;
        private String qianyue;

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

        public String getTelno_xiaofei() {
            return telno_xiaofei;
        }

        public void setTelno_xiaofei(String telno_xiaofei) {
            this.telno_xiaofei = telno_xiaofei;
        }

        public String getKehu_no_xiaofei() {
            return kehu_no_xiaofei;
        }

        public void setKehu_no_xiaofei(String kehu_no_xiaofei) {
            this.kehu_no_xiaofei = kehu_no_xiaofei;
        }

        public String getChe_no_xiaofei() {
            return che_no_xiaofei;
        }

        public void setChe_no_xiaofei(String che_no_xiaofei) {
            this.che_no_xiaofei = che_no_xiaofei;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public String getXiaofei_je() {
            return xiaofei_je;
        }

        public void setXiaofei_je(String xiaofei_je) {
            this.xiaofei_je = xiaofei_je;
        }

        public String getTicheng_lv() {
            return ticheng_lv;
        }

        public void setTicheng_lv(String ticheng_lv) {
            this.ticheng_lv = ticheng_lv;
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

        public String getJibie() {
            return jibie;
        }

        public void setJibie(String jibie) {
            this.jibie = jibie;
        }

        public String getList_no() {
            return list_no;
        }

        public void setList_no(String list_no) {
            this.list_no = list_no;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getQianyue() {
            return qianyue;
        }

        public void setQianyue(String qianyue) {
            this.qianyue = qianyue;
        }

        /**
         * Declared after qianyue's accessors although ticheng_je sits earlier among the fields.
         * Member order has no effect on behaviour.
         */
        public String getTicheng_je() {
            return ticheng_je;
        }

        public void setTicheng_je(String ticheng_je) {
            this.ticheng_je = ticheng_je;
        }
    }
}
