/*
 * Holds one response: a code string and a list of rows, where each row is a shop record made only
 * of String fields plus its own list of picture entries, each entry holding one url. There is no
 * logic here; getters return the stored references as they are, and every field stays null until
 * it is set. All three classes are Serializable, so a row and its pictures can be written into an
 * Intent in one piece.
 */
package com.lorlerio.huishou.minepage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Repair shops to visit.
 */
public class ComeShopBean implements Serializable {

    /**
     * Kept as the text received; nothing here checks it, so each caller decides which value means
     * success.
     */
    private String code;
    /**
     * Null until set, and nothing here replaces null with an empty list, so a caller that loops
     * over the rows must check for null first.
     */
    private List<RowsBean> rows;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One repair shop. A row goes to SuggestActivity as an Intent extra, so it and its
     * pictures are Serializable. julidizhi is the distance in kilometres, set on the device.
     */
    public static class RowsBean implements Serializable {

        private String cp_no;
        private String cp_name;
        private String dept_address;
        private String dept_reserve;
        private String app_kind;
        private String yingyeshijian;
        private String pic_url;
        private String zuobiao;
        /**
         * Held as a String like every field, so a distance computed on the device must be turned
         * into text before it is stored, and parsed again before it is compared or sorted.
         */
        private String julidizhi;
        private String info;
        /**
         * The list object stored here must itself be serializable at run time (ArrayList is), or
         * writing the row into an Intent fails even though PicsBean is Serializable.
         */
        private List<PicsBean> pics;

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

        public String getYingyeshijian() {
            return yingyeshijian;
        }

        public void setYingyeshijian(String yingyeshijian) {
            this.yingyeshijian = yingyeshijian;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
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

        public List<PicsBean> getPics() {
            return pics;
        }

        public void setPics(List<PicsBean> pics) {
            this.pics = pics;
        }

        /**
         * Declares no serialVersionUID, like the other Serializable classes in this file, so Java
         * derives one from the class shape; adding or removing a field changes that value.
         */
        public static class PicsBean implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
