/*
 * Holds a result with a code string, a message string and a list of RowsBean records, each a set
 * of String properties read and written through plain getters and setters with no conversion. Both
 * the outer class and RowsBean implement Serializable, so a filled bean can be written out with
 * its rows through Java serialization, provided the List set into rows is itself serializable.
 * Fields are null until set, and no call order is required.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes it, and data serialized before such a change then fails to
 * deserialize with InvalidClassException.
 */
public class ShareBean implements Serializable{

    private String code;
    private String msg;
    /**
     * Serialization writes whatever List implementation was passed to setRows; one that is not
     * Serializable makes writing the bean throw NotSerializableException. The list is null until
     * set.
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
     * Being static, a row carries no hidden reference to the enclosing bean, so it serializes on
     * its own. It gets its own derived serialVersionUID, which follows the same rule as the outer
     * class.
     */
    public static class RowsBean implements Serializable{

        private String tblXuHao;
        private String xiangqing2;
        private String dizhi;
        private String reco_no;
        private String zhuti;
        /**
         * fenxiangurl, fenxiangtupianurl and dizhi are kept as raw text; nothing here checks their
         * format before they are returned.
         */
        private String fenxiangurl;
        private String xiazaishuoming;
        private String fenxiangmiaoshu;
        private String createdate;
        private String zongjie;
        private String xiangqing;
        private String neirong;
        private String fenxiangtupianurl;
        private String fenxiangbiaoti;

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

        public String getZhuti() {
            return zhuti;
        }

        public void setZhuti(String zhuti) {
            this.zhuti = zhuti;
        }

        public String getNeirong() {
            return neirong;
        }

        public void setNeirong(String neirong) {
            this.neirong = neirong;
        }

        public String getXiangqing() {
            return xiangqing;
        }

        public void setXiangqing(String xiangqing) {
            this.xiangqing = xiangqing;
        }

        public String getXiangqing2() {
            return xiangqing2;
        }

        public void setXiangqing2(String xiangqing2) {
            this.xiangqing2 = xiangqing2;
        }

        public String getZongjie() {
            return zongjie;
        }

        public void setZongjie(String zongjie) {
            this.zongjie = zongjie;
        }

        public String getXiazaishuoming() {
            return xiazaishuoming;
        }

        public void setXiazaishuoming(String xiazaishuoming) {
            this.xiazaishuoming = xiazaishuoming;
        }

        public String getDizhi() {
            return dizhi;
        }

        public void setDizhi(String dizhi) {
            this.dizhi = dizhi;
        }

        public String getFenxiangbiaoti() {
            return fenxiangbiaoti;
        }

        public void setFenxiangbiaoti(String fenxiangbiaoti) {
            this.fenxiangbiaoti = fenxiangbiaoti;
        }

        public String getFenxiangmiaoshu() {
            return fenxiangmiaoshu;
        }

        public void setFenxiangmiaoshu(String fenxiangmiaoshu) {
            this.fenxiangmiaoshu = fenxiangmiaoshu;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public String getFenxiangtupianurl() {
            return fenxiangtupianurl;
        }

        public void setFenxiangtupianurl(String fenxiangtupianurl) {
            this.fenxiangtupianurl = fenxiangtupianurl;
        }

        public String getFenxiangurl() {
            return fenxiangurl;
        }

        public void setFenxiangurl(String fenxiangurl) {
            this.fenxiangurl = fenxiangurl;
        }
    }
}
