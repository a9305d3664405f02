/*
 * Holds a result made of a code, a message and a list of RowsBean records; each row is a set of
 * String fields plus its own list of PicsBean entries, each pairing a url with a tblXuHao. A
 * picture is reached through getRows().get(i).getPics().get(j).getUrl(), and any level can be null
 * when it was never set. All three classes implement Serializable and none declares a
 * serialVersionUID, so the JVM derives one from each class shape, and changing fields or
 * non-private methods makes copies serialized earlier fail to deserialize.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.io.Serializable;
import java.util.List;

public class ZhuInfoResp implements Serializable {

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
     * Returns the stored list itself, not a copy, so edits made through it change this bean; null
     * until setRows is called.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Each row keeps a single pic_url and, separately, a pics list; the two are set independently,
     * so nothing here requires pic_url to appear among the pics urls.
     */
    public static class RowsBean implements Serializable {
        private String tblXuHao;
        private String cp_no;
        private String cp_name;//产品名称
        private String dept_address;//企业地址
        /**
         * Held as text, so sorting rows numerically by this field or by app_xingji needs parsing
         * first; compared as Strings, "10" sorts before "9".
         */
        private String dept_reserve;//评分
        private String app_kind;//企业种类
        private String app_xingji;//星级
        private String yingyeshijian;//回收时间
        private String app_cp_kind;//产品种类
        private String app_tingche;//停车位
        private String app_zhusu;//住宿
        private String pic_url;//图片地址
        /**
         * One String rather than a pair of numbers, so any splitting or distance math happens
         * outside this class; julidizhi is stored as given, not computed here from it.
         */
        private String zuobiao;//坐标
        private String julidizhi;//距离位置
        private String info;//简介
        /**
         * Null until setPics is called; getPics returns this same list, so edits made through it
         * change the row.
         */
        private List<PicsBean> pics;

        public String getTblXuHao() {
            return tblXuHao;
        }

        public void setTblXuHao(String tblXuHao) {
            this.tblXuHao = tblXuHao;
        }

        public String getCp_no() {
            return cp_no;
        }

        public void setCp_no(String cp_no) {
            this.cp_no = cp_no;
        }

        public String getCp_name() {
            return cp_name;
        }

        public void setCp_name(String cp_name) {
            this.cp_name = cp_name;
        }

        public String getDept_address() {
            return dept_address;
        }

        public void setDept_address(String dept_address) {
            this.dept_address = dept_address;
        }

        public String getDept_reserve() {
            return dept_reserve;
        }

        public void setDept_reserve(String dept_reserve) {
            this.dept_reserve = dept_reserve;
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

        public String getYingyeshijian() {
            return yingyeshijian;
        }

        public void setYingyeshijian(String yingyeshijian) {
            this.yingyeshijian = yingyeshijian;
        }

        public String getZuobiao() {
            return zuobiao;
        }

        public void setZuobiao(String zuobiao) {
            this.zuobiao = zuobiao;
        }

        public String getJulidizhi() {
            return julidizhi;
        }

        public void setJulidizhi(String julidizhi) {
            this.julidizhi = julidizhi;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getApp_cp_kind() {
            return app_cp_kind;
        }

        public void setApp_cp_kind(String app_cp_kind) {
            this.app_cp_kind = app_cp_kind;
        }

        public String getApp_tingche() {
            return app_tingche;
        }

        public void setApp_tingche(String app_tingche) {
            this.app_tingche = app_tingche;
        }

        public String getApp_zhusu() {
            return app_zhusu;
        }

        public void setApp_zhusu(String app_zhusu) {
            this.app_zhusu = app_zhusu;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public List<PicsBean> getPics() {
            return pics;
        }

        public void setPics(List<PicsBean> pics) {
            this.pics = pics;
        }

        public static class PicsBean implements Serializable {

            private String url;
            /**
             * Separate from the row's own tblXuHao; nothing in this code links the two values.
             */
            private String tblXuHao;

            public String getTblXuHao() {
                return tblXuHao;
            }

            public void setTblXuHao(String tblXuHao) {
                this.tblXuHao = tblXuHao;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
