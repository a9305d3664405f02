/*
 * Holds one response as plain data: a code and msg pair plus a list of RowsBean records, each
 * carrying twenty-five String values. Nothing here parses, validates or computes anything. Every
 * getter returns its field as stored and every setter overwrites it, so any field stays null until
 * it is set. Each RowsBean is a separate object, so changing one row leaves the other rows and the
 * outer code and msg as they were.
 */
package com.lorlerio.huishou.minepage.bean;

import java.util.List;

/**
 * Unlike RoyaltyBean and TichengBean in the same package, neither this class nor its RowsBean
 * implements Serializable, so instances cannot go through Java object serialization as they stand.
 */
public class PeiJianOrderDetailsBean {

    /**
     * Kept as text, and no method here compares it with any value, so deciding success or failure
     * from it is left to the caller.
     */
    private String code;
    private String msg;
    /**
     * getRows hands back this same list and setRows keeps the caller's list without copying, so
     * changes made through either reference show up in both. The field is null until setRows runs,
     * so callers must check for null before iterating.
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
     * Static nested type, so a row holds no reference to an enclosing PeiJianOrderDetailsBean and
     * can be built on its own with new PeiJianOrderDetailsBean.RowsBean().
     */
    public static class RowsBean {

        private String tblXuHao;
        /**
         * reco_no and reco_no1 are separate fields with separate accessors, and setting one never
         * changes the other. The same holds for telno and telno1 and for createdate and
         * createdate1.
         */
        private String reco_no;
        private String name;
        private String address_id;
        private String phone;
        private String address;
        /**
         * Amounts and counts such as money, yunfei, daijinquan_je, summoney and sumcount are
         * Strings, so no arithmetic or rounding happens here. A caller that needs numbers must
         * parse them and handle null or malformed text itself.
         */
        private String money;
        private String zhifukind;
        private String status;
        private String telno;
        private String card_no;
        private String shengshi;
        /**
         * isdefault is a String, not a boolean, so any flag value is compared by the caller as
         * text.
         */
        private String isdefault;
        private String dingdan_no;
        private String expdate;
        private String createdate1;
        private String daijinquan_je;
        private String daijinquan_id;
        private String yunfei;
        private String createdate;
        private String summoney;
        private String sumcount;
        private String reco_no1;
        private String telno1;
        private String shouhou_info;

        /**
         * Accessor order does not follow field order. Each getter and setter touches only the
         * field whose name follows get or set with its first letter capitalized, underscores kept,
         * so getReco_no reads reco_no.
         */
        public String getShouhou_info() {
            return shouhou_info;
        }

        public void setShouhou_info(String shouhou_info) {
            this.shouhou_info = shouhou_info;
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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getYunfei() {
            return yunfei;
        }

        public void setYunfei(String yunfei) {
            this.yunfei = yunfei;
        }

        public String getSummoney() {
            return summoney;
        }

        public void setSummoney(String summoney) {
            this.summoney = summoney;
        }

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

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getSumcount() {
            return sumcount;
        }

        public void setSumcount(String sumcount) {
            this.sumcount = sumcount;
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

        public String getIsdefault() {
            return isdefault;
        }

        public void setIsdefault(String isdefault) {
            this.isdefault = isdefault;
        }

        public String getCreatedate1() {
            return createdate1;
        }

        public void setCreatedate1(String createdate1) {
            this.createdate1 = createdate1;
        }

        /**
         * expdate, createdate and createdate1 are held as raw text, and no date parsing or
         * ordering check happens in this class.
         */
        public String getExpdate() {
            return expdate;
        }

        public void setExpdate(String expdate) {
            this.expdate = expdate;
        }
    }
}
