/*
 * Holds one member query response as plain data: a code and msg, then a rows list where each
 * RowsBean is a flat record of String values plus a gs_mx list of GsMxBean entries with a tblXuHao
 * and a pic_url. Setters store exactly what they are given and getters return it, with no parsing,
 * validation or defaults. The accessors follow a different order from the field declarations,
 * which has no effect on behaviour.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 会员
 */
public class MemberBean implements Serializable {

    /**
     * Kept as a String, so comparisons against it are text comparisons in the caller, and an unset
     * value reads back as null. No serialVersionUID is declared, so the runtime derives one from
     * the class shape, and changing the fields changes it.
     */
    private String code;
    private String msg;
    /**
     * Null until setRows runs; getRows then returns null rather than an empty list.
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
     * Keeps the caller's list reference, not a copy, so later edits to that list are seen through
     * getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested class with no reference to a MemberBean instance, so rows can be created and
     * held without one.
     */
    public static class RowsBean {

        private String id;
        /**
         * Four of the *_times fields (zichan, zhaobiao, zhipinchang, suliaogongqiu) have a
         * matching *_times_use field, and suoding_times has none. Both halves are independent
         * Strings, and the class does no arithmetic or comparison between them. Any difference
         * must be worked out by a caller after parsing, and that parsing fails on null or
         * non-numeric text.
         */
        private String zichan_times;
        private String suoding_times;
        private String zichan_times_use;
        private String zhaobiao_times_use;
        private String createdate;
        private String zhaobiao_times;
        private String czy;
        /**
         * begin_date and end_date are stored independently; nothing here checks their order or
         * format.
         */
        private String begin_date;
        private String end_date;
        private String status;
        private String pwd;
        /**
         * JiXieBean.RowsBean has a field of the same name, but the two row types are unrelated
         * classes, so converting one to the other means copying field by field.
         */
        private String gongsimingcheng;
        private String fanwei;
        private String lianxiren;
        private String telno;
        private String hangye;
        private String jingyingmoshi;
        private String zhuying;
        private String zhipinchang_times_use;
        private String zhipinchang_times;
        private String suliaogongqiu_times;
        private String suliaogongqiu_times_use;
        private String jianjie;
        private String email;
        /**
         * kind and status are free Strings; this class enforces no set of allowed values.
         */
        private String kind;
        private String dizhi;
        private String dianhua;
        private String pic_no;
        private String years;
        private String shoujihao;
        /**
         * Each row owns whatever list was set on it. A null list and an empty list are kept apart
         * and read back as given.
         */
        private List<GsMxBean> gs_mx;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLianxiren() {
            return lianxiren;
        }

        public void setLianxiren(String lianxiren) {
            this.lianxiren = lianxiren;
        }

        public String getShoujihao() {
            return shoujihao;
        }

        public void setShoujihao(String shoujihao) {
            this.shoujihao = shoujihao;
        }

        public String getDianhua() {
            return dianhua;
        }

        public void setDianhua(String dianhua) {
            this.dianhua = dianhua;
        }

        public String getDizhi() {
            return dizhi;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getZichan_times() {
            return zichan_times;
        }

        public void setZichan_times(String zichan_times) {
            this.zichan_times = zichan_times;
        }

        public String getSuoding_times() {
            return suoding_times;
        }

        public void setSuoding_times(String suoding_times) {
            this.suoding_times = suoding_times;
        }

        public String getZhaobiao_times() {
            return zhaobiao_times;
        }

        public void setZhaobiao_times(String zhaobiao_times) {
            this.zhaobiao_times = zhaobiao_times;
        }

        public String getZichan_times_use() {
            return zichan_times_use;
        }

        public void setZichan_times_use(String zichan_times_use) {
            this.zichan_times_use = zichan_times_use;
        }

        public String getZhaobiao_times_use() {
            return zhaobiao_times_use;
        }

        public void setZhaobiao_times_use(String zhaobiao_times_use) {
            this.zhaobiao_times_use = zhaobiao_times_use;
        }

        public String getPic_no() {
            return pic_no;
        }

        public void setPic_no(String pic_no) {
            this.pic_no = pic_no;
        }

        public String getTelno() {
            return telno;
        }

        public void setTelno(String telno) {
            this.telno = telno;
        }

        public String getGongsimingcheng() {
            return gongsimingcheng;
        }

        public void setGongsimingcheng(String gongsimingcheng) {
            this.gongsimingcheng = gongsimingcheng;
        }

        public String getPwd() {
            return pwd;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public String getCzy() {
            return czy;
        }

        public void setCzy(String czy) {
            this.czy = czy;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBegin_date() {
            return begin_date;
        }

        public void setBegin_date(String begin_date) {
            this.begin_date = begin_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public String getJianjie() {
            return jianjie;
        }

        public void setJianjie(String jianjie) {
            this.jianjie = jianjie;
        }

        public String getYears() {
            return years;
        }

        public void setYears(String years) {
            this.years = years;
        }

        public String getHangye() {
            return hangye;
        }

        public void setHangye(String hangye) {
            this.hangye = hangye;
        }

        public String getJingyingmoshi() {
            return jingyingmoshi;
        }

        public void setJingyingmoshi(String jingyingmoshi) {
            this.jingyingmoshi = jingyingmoshi;
        }

        public String getZhuying() {
            return zhuying;
        }

        public void setZhuying(String zhuying) {
            this.zhuying = zhuying;
        }

        public String getZhipinchang_times() {
            return zhipinchang_times;
        }

        public void setZhipinchang_times(String zhipinchang_times) {
            this.zhipinchang_times = zhipinchang_times;
        }

        public String getZhipinchang_times_use() {
            return zhipinchang_times_use;
        }

        public void setZhipinchang_times_use(String zhipinchang_times_use) {
            this.zhipinchang_times_use = zhipinchang_times_use;
        }

        public String getSuliaogongqiu_times() {
            return suliaogongqiu_times;
        }

        public void setSuliaogongqiu_times(String suliaogongqiu_times) {
            this.suliaogongqiu_times = suliaogongqiu_times;
        }

        public String getSuliaogongqiu_times_use() {
            return suliaogongqiu_times_use;
        }

        public void setSuliaogongqiu_times_use(String suliaogongqiu_times_use) {
            this.suliaogongqiu_times_use = suliaogongqiu_times_use;
        }

        public String getFanwei() {
            return fanwei;
        }

        public void setFanwei(String fanwei) {
            this.fanwei = fanwei;
        }

        public List<GsMxBean> getGs_mx() {
            return gs_mx;
        }

        public void setGs_mx(List<GsMxBean> gs_mx) {
            this.gs_mx = gs_mx;
        }

        /**
         * Same shape as JiXieBean.RowsBean.GsMxBean but a distinct class, so a List<GsMxBean> from
         * one bean cannot be assigned to the other without copying.
         */
        public static class GsMxBean {

            private String tblXuHao;

            public String getTblXuHao() {
                return tblXuHao;
            }

            public void setTblXuHao(String tblXuHao) {
                this.tblXuHao = tblXuHao;
            }

            /**
             * Declared after the tblXuHao accessors; where a field sits in the source has no
             * effect on how it is read or written.
             */
            private String pic_url;

            public String getPic_url() {
                return pic_url;
            }

            public void setPic_url(String pic_url) {
                this.pic_url = pic_url;
            }
        }
    }
}
