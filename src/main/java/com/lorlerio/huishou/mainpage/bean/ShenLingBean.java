/*
 * Holds a three-level response: an outer object with a String code, a message and a success flag,
 * wrapping a DataBeanX that has its own int code, count, msg and a list of DataBean records. The
 * types only store and return values through getters and setters. No method parses, validates or
 * links the fields, so the outer success flag and the two codes can disagree, and callers decide
 * which one to trust. Every level implements Serializable, so the whole tree can be written and
 * read back with Java serialization.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's members. Adding,
 * removing or retyping a member makes streams written before the change fail to read back.
 */
public class ShenLingBean implements Serializable {

    private String code;

    /**
     * Null until setData is called; a caller walking getData().getData() must check each level for
     * null first.
     */
    private DataBeanX data;

    private String message;

    private boolean success;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Must stay Serializable because the outer object holds it, and serializing a reference to a
     * non-serializable type throws NotSerializableException.
     */
    public static class DataBeanX implements Serializable {

        /**
         * Unlike the outer String code, this one is an int and reads 0 when never set, so an unset
         * code cannot be told apart from a real 0.
         */
        private int code;

        /**
         * Stored as given and never computed from data, so it need not match data.size(): a count
         * of 20 beside a 10-element list is kept unchanged.
         */
        private int count;

        /**
         * Stored and returned by reference, so changes made through getData() show up in this
         * object; the list must itself be serializable for the envelope to serialize.
         */
        private List<DataBean> data;

        private String msg;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {

            private String caijiren;

            private String createdate;

            private String diqu;

            private String jingyingyewu;

            private String kehu_dh;

            /**
             * Typed Object, so it holds whatever value was assigned, of any type; readers must
             * check the runtime type before casting, or a ClassCastException follows.
             */
            private Object kehu_kind;

            private String kehu_mc;

            private String kehu_pz;

            private String kehu_xm;

            private String laiyuan;

            /**
             * Also typed Object, unlike the neighbouring String fields, so check its runtime type
             * before comparing or formatting it.
             */
            private Object lasthuifangrq;

            /**
             * The only int field in the record; it reads 0 when never set, which a caller cannot
             * distinguish from a real 0.
             */
            private int reco_no;

            private String shenlingren;

            private String shenlingrq;

            /**
             * Held as a String, so any arithmetic needs a parse by the caller, and
             * Integer.parseInt on null or non-numeric text throws.
             */
            private String weilianxidays;

            public int getReco_no() {
                return reco_no;
            }

            public void setReco_no(int reco_no) {
                this.reco_no = reco_no;
            }

            public String getCreatedate() {
                return createdate;
            }

            public void setCreatedate(String createdate) {
                this.createdate = createdate;
            }

            public String getKehu_mc() {
                return kehu_mc;
            }

            public void setKehu_mc(String kehu_mc) {
                this.kehu_mc = kehu_mc;
            }

            public String getKehu_dh() {
                return kehu_dh;
            }

            public void setKehu_dh(String kehu_dh) {
                this.kehu_dh = kehu_dh;
            }

            public String getKehu_pz() {
                return kehu_pz;
            }

            public void setKehu_pz(String kehu_pz) {
                this.kehu_pz = kehu_pz;
            }

            public String getKehu_xm() {
                return kehu_xm;
            }

            public void setKehu_xm(String kehu_xm) {
                this.kehu_xm = kehu_xm;
            }

            public String getShenlingren() {
                return shenlingren;
            }

            public void setShenlingren(String shenlingren) {
                this.shenlingren = shenlingren;
            }

            public String getShenlingrq() {
                return shenlingrq;
            }

            public void setShenlingrq(String shenlingrq) {
                this.shenlingrq = shenlingrq;
            }

            public Object getLasthuifangrq() {
                return lasthuifangrq;
            }

            public void setLasthuifangrq(Object lasthuifangrq) {
                this.lasthuifangrq = lasthuifangrq;
            }

            public String getJingyingyewu() {
                return jingyingyewu;
            }

            public void setJingyingyewu(String jingyingyewu) {
                this.jingyingyewu = jingyingyewu;
            }

            public String getDiqu() {
                return diqu;
            }

            public void setDiqu(String diqu) {
                this.diqu = diqu;
            }

            public String getWeilianxidays() {
                return weilianxidays;
            }

            public void setWeilianxidays(String weilianxidays) {
                this.weilianxidays = weilianxidays;
            }

            public Object getKehu_kind() {
                return kehu_kind;
            }

            public void setKehu_kind(Object kehu_kind) {
                this.kehu_kind = kehu_kind;
            }

            public String getLaiyuan() {
                return laiyuan;
            }

            public void setLaiyuan(String laiyuan) {
                this.laiyuan = laiyuan;
            }

            public String getCaijiren() {
                return caijiren;
            }

            public void setCaijiren(String caijiren) {
                this.caijiren = caijiren;
            }
        }
    }
}
