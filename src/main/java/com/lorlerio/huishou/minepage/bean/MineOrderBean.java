/*
 * Holds a list result as plain data: a code, a message and rows of RowsBean with fifteen String
 * fields each. The classes only store and return references, so unset values stay null and no
 * field is checked or computed.
 */
package com.lorlerio.huishou.minepage.bean;

import java.util.List;

public class MineOrderBean {

    private String code;
    private String msg;
    /**
     * Null until setRows is called; an empty list and a null one are different states to callers.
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
     * Returns the stored list itself, not a copy, so changes made through it change this bean.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * DingDanDetailsBean.RowsBean also has all fifteen of these fields. This row has no nested
     * list and no address, phone, shengshi, name or createdate1 field.
     */
    public static class RowsBean {

        private String reco_no;
        private String dingdan_no;
        private String money;
        private String status;
        private String yunfei;
        private String sumcount;
        private String createdate;
        private String tblXuHao;
        /**
         * summoney is held apart from money, yunfei and daijinquan_je, and nothing here derives it
         * from them.
         */
        private String summoney;
        private String daijinquan_je;
        private String zhifukind;
        private String telno;
        private String address_id;
        /**
         * daijinquan_id and daijinquan_je are independent fields; setting one leaves the other as
         * it was.
         */
        private String daijinquan_id;
        private String card_no;

        public String getSumcount() {
            return sumcount;
        }

        public void setSumcount(String sumcount) {
            this.sumcount = sumcount;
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

        /**
         * There is only one createdate here, unlike DingDanDetailsBean.RowsBean, which also has
         * createdate1.
         */
        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

    }
}
