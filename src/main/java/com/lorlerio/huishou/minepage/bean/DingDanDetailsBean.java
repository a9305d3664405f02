/*
 * Holds a result as plain data: a code, a message and a list of RowsBean. Each row carries its own
 * list of GsMxBean. Every class here has only fields with matching getters and setters, and
 * nothing is validated, defaulted or computed, so a value that is never set stays null. Amounts,
 * counts and numbers are all kept as Strings, so any arithmetic must parse them first.
 */
package com.lorlerio.huishou.minepage.bean;

import java.util.List;

public class DingDanDetailsBean {

    /**
     * code and msg are stored as given and not checked here; callers decide what a particular code
     * means.
     */
    private String code;
    private String msg;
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
     * Returns the stored list itself, not a copy, so changes made through it change this bean; it
     * is null until setRows is called.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Has every field of MineOrderBean.RowsBean, plus address, phone, shengshi, name, createdate1
     * and the nested gs_mx list.
     */
    public static class RowsBean {

        private String reco_no;
        private String dingdan_no;
        private String address;
        private String money;
        private String status;
        /**
         * A separate field from createdate. The two getters differ only by the trailing 1, so
         * check which one a caller needs.
         */
        private String createdate1;
        private String sumcount;
        private String tblXuHao;
        private String card_no;
        private String phone;
        private String address_id;
        private String zhifukind;
        private String yunfei;
        private String summoney;
        private String daijinquan_je;
        private String telno;
        private String shengshi;
        private String createdate;
        private String daijinquan_id;
        private String name;
        /**
         * Null rather than empty when never set, so a caller that walks it must tell the two cases
         * apart.
         */
        private List<GsMxBean> gs_mx;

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

        public String getCreatedate1() {
            return createdate1;
        }

        public void setCreatedate1(String createdate1) {
            this.createdate1 = createdate1;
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


        /**
         * money, yunfei, summoney and daijinquan_je are stored as separate Strings, and nothing
         * here derives one from the others or checks that they agree.
         */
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


        /**
         * daijinquan_id is independent of daijinquan_je; setting or clearing one leaves the other
         * unchanged.
         */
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

        /**
         * Returns the stored list itself, so edits through it change this row.
         */
        public List<GsMxBean> getGs_mx() {
            return gs_mx;
        }

        public void setGs_mx(List<GsMxBean> gs_mx) {
            this.gs_mx = gs_mx;
        }


        /**
         * Has the same ten fields as OrderDetailsBean.RowsBean. The two are distinct classes, so
         * moving a value between them means copying it field by field.
         */
        public static class GsMxBean {

            private String gs_no;
            private String gs_count;
            private String gs_yunfei;
            private String gs_price;
            /**
             * This reco_no belongs to the nested entry; no code here ties it to the enclosing
             * row's reco_no.
             */
            private String reco_no;
            private String pic_url;
            private String gs_name_app;
            private String dingdan_no;
            private String gs_money;
            private String tblXuHao;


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

            public String getDingdan_no() {
                return dingdan_no;
            }

            public void setDingdan_no(String dingdan_no) {
                this.dingdan_no = dingdan_no;
            }

            public String getGs_no() {
                return gs_no;
            }

            public void setGs_no(String gs_no) {
                this.gs_no = gs_no;
            }

            public String getGs_name_app() {
                return gs_name_app;
            }

            public void setGs_name_app(String gs_name_app) {
                this.gs_name_app = gs_name_app;
            }

            public String getGs_count() {
                return gs_count;
            }

            public void setGs_count(String gs_count) {
                this.gs_count = gs_count;
            }

            public String getGs_price() {
                return gs_price;
            }

            public void setGs_price(String gs_price) {
                this.gs_price = gs_price;
            }

            /**
             * gs_money is stored beside gs_price and gs_count and is not computed from them.
             */
            public String getGs_money() {
                return gs_money;
            }

            public void setGs_money(String gs_money) {
                this.gs_money = gs_money;
            }

            public String getGs_yunfei() {
                return gs_yunfei;
            }

            public void setGs_yunfei(String gs_yunfei) {
                this.gs_yunfei = gs_yunfei;
            }

            /**
             * pic_url is kept as whatever text was set, with no check on its form.
             */
            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }
        }
    }
}
