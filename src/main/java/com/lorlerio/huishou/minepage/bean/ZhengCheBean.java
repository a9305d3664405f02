/*
 * Holds another list response with the same outer shape as YuyueListBean: code and msg strings
 * plus a list of RowsBean rows. Each row is a flat record of thirty-nine String fields, each with
 * one getter and one setter. Nothing is computed: amounts such as money, yunfei, dingjin,
 * daijinquan_je and summoney are separate stored strings, and no method checks that they agree
 * with each other. The two bean classes share no code or state, so changing one row type leaves
 * the other untouched.
 */
package com.lorlerio.huishou.minepage.bean;

import java.util.List;

public class ZhengCheBean {

    /**
     * Kept as text, so comparisons must be string comparisons, and null means only that the value
     * was never set.
     */
    private String code;
    private String msg;
    /**
     * Null until setRows runs, and holds the caller's list reference without copying it, so code
     * that loops over getRows() must handle null.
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
     * This class is separate from YuyueListBean.RowsBean, even though the two share a simple name
     * and several field names such as status, telno, reco_no, tblXuHao and dingjin. A row of one
     * type cannot be assigned to the other, so any values that move between them must be copied
     * field by field.
     */
    public static class RowsBean {
        /**
         * The app_name accessors are declared above the field itself. Java resolves members
         * regardless of declaration order, so this behaves exactly as if the field came first.
         */
        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        /**
         * Every field is a String with no initial value, so each getter returns null until its
         * setter runs. Dates, amounts and flags are all kept as text and must be parsed by the
         * caller. If rows are filled by a library that binds by field name, these spellings are
         * the keys it matches.
         */
        private String app_name;
        private String address;
        private String address_id;
        private String car_reco_no;
        private String card_no;
        private String isdefault;
        private String kehuqueren;
        private String kehuqueren_date;
        private String kehuqueren_info;
        private String money;
        private String name;
        private String phone;
        private String pic_url;
        private String shengshi;
        private String status;
        private String tblXuHao;
        private String telno;
        /**
         * telno1, reco_no1 and createdate1 are independent fields, not copies of telno, reco_no
         * and createdate. Setting one never updates its counterpart, so both must be set wherever
         * both are read.
         */
        private String telno1;
        private String tichedate;
        private String vehicle_no;
        private String yunfei;
        private String reco_no1;
        private String createdate1;
        private String daijinquan_id;
        private String daijinquan_je;
        private String dianqueren;
        private String dianqueren_date;
        private String dianqueren_info;
        private String dingdan_no;
        private String dingjin;
        private String reco_no;
        private String songcheren;
        private String summoney;
        private String chufashijian;
        private String createdate;
        private String tichefangshi;
        private String yujidaodashijian;
        private String songcheshuoming;
        private String zhifukind;

        public String getYujidaodashijian() {
            return yujidaodashijian;
        }

        public void setYujidaodashijian(String yujidaodashijian) {
            this.yujidaodashijian = yujidaodashijian;
        }

        public String getSongcheshuoming() {
            return songcheshuoming;
        }

        public void setSongcheshuoming(String songcheshuoming) {
            this.songcheshuoming = songcheshuoming;
        }

        public String getTichefangshi() {
            return tichefangshi;
        }

        public void setTichefangshi(String tichefangshi) {
            this.tichefangshi = tichefangshi;
        }

        public String getChufashijian() {
            return chufashijian;
        }

        public void setChufashijian(String chufashijian) {
            this.chufashijian = chufashijian;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getSongcheren() {
            return songcheren;
        }

        public void setSongcheren(String songcheren) {
            this.songcheren = songcheren;
        }

        /**
         * summoney is stored, not derived. For example, after setMoney("100") and setYunfei("20"),
         * getSummoney() still returns whatever setSummoney last stored, or null if it was never
         * called.
         */
        public String getSummoney() {
            return summoney;
        }

        public void setSummoney(String summoney) {
            this.summoney = summoney;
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

        public String getTelno() {
            return telno;
        }

        public void setTelno(String telno) {
            this.telno = telno;
        }

        public String getDingdan_no() {
            return dingdan_no;
        }

        public void setDingdan_no(String dingdan_no) {
            this.dingdan_no = dingdan_no;
        }

        public String getVehicle_no() {
            return vehicle_no;
        }

        public void setVehicle_no(String vehicle_no) {
            this.vehicle_no = vehicle_no;
        }

        public String getMoney() {
            return money;
        }

        /**
         * Accepts any string, including null or non-numeric text, and returns it exactly as given,
         * with no rounding or formatting.
         */
        public void setMoney(String money) {
            this.money = money;
        }

        public String getDingjin() {
            return dingjin;
        }

        public void setDingjin(String dingjin) {
            this.dingjin = dingjin;
        }

        public String getYunfei() {
            return yunfei;
        }

        public void setYunfei(String yunfei) {
            this.yunfei = yunfei;
        }

        /**
         * Kept apart from daijinquan_id, and nothing checks that an amount is set only when an id
         * is, or the other way round.
         */
        public String getDaijinquan_je() {
            return daijinquan_je;
        }

        public void setDaijinquan_je(String daijinquan_je) {
            this.daijinquan_je = daijinquan_je;
        }

        public String getDaijinquan_id() {
            return daijinquan_id;
        }

        public void setDaijinquan_id(String daijinquan_id) {
            this.daijinquan_id = daijinquan_id;
        }

        public String getKehuqueren() {
            return kehuqueren;
        }

        public void setKehuqueren(String kehuqueren) {
            this.kehuqueren = kehuqueren;
        }

        public String getKehuqueren_date() {
            return kehuqueren_date;
        }

        public void setKehuqueren_date(String kehuqueren_date) {
            this.kehuqueren_date = kehuqueren_date;
        }

        public String getKehuqueren_info() {
            return kehuqueren_info;
        }

        public void setKehuqueren_info(String kehuqueren_info) {
            this.kehuqueren_info = kehuqueren_info;
        }

        public String getDianqueren() {
            return dianqueren;
        }

        public void setDianqueren(String dianqueren) {
            this.dianqueren = dianqueren;
        }

        public String getDianqueren_date() {
            return dianqueren_date;
        }

        public void setDianqueren_date(String dianqueren_date) {
            this.dianqueren_date = dianqueren_date;
        }

        public String getDianqueren_info() {
            return dianqueren_info;
        }

        public void setDianqueren_info(String dianqueren_info) {
            this.dianqueren_info = dianqueren_info;
        }

        public String getReco_no1() {
            return reco_no1;
        }

        public void setReco_no1(String reco_no1) {
            this.reco_no1 = reco_no1;
        }

        public String getTelno1() {
            return telno1;
        }

        public void setTelno1(String telno1) {
            this.telno1 = telno1;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getShengshi() {
            return shengshi;
        }

        public void setShengshi(String shengshi) {
            this.shengshi = shengshi;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getZhifukind() {
            return zhifukind;
        }

        public void setZhifukind(String zhifukind) {
            this.zhifukind = zhifukind;
        }

        public String getCar_reco_no() {
            return car_reco_no;
        }

        public void setCar_reco_no(String car_reco_no) {
            this.car_reco_no = car_reco_no;
        }

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        /**
         * isdefault holds text, not a boolean, so any check against it depends on the exact string
         * stored. Null, an empty string and any other value are all kept as they are.
         */
        public String getIsdefault() {
            return isdefault;
        }

        public void setIsdefault(String isdefault) {
            this.isdefault = isdefault;
        }

        /**
         * The URL string is stored without parsing or checking, so a malformed value comes back
         * unchanged.
         */
        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTichedate() {
            return tichedate;
        }

        public void setTichedate(String tichedate) {
            this.tichedate = tichedate;
        }

        /**
         * Like every other field here, this value is stored and returned unchanged as text, and
         * the class never sets it from createdate.
         */
        public String getCreatedate1() {
            return createdate1;
        }

        public void setCreatedate1(String createdate1) {
            this.createdate1 = createdate1;
        }
    }
}
