/*
 * Holds one response shape: a code and msg pair and a list of RowsBean records. Each record has
 * thirteen String fields and one int field, isChange. Access is plain: setters store the argument
 * and getters return it, with no conversion or checks. Unset String fields read as null, while
 * isChange reads as 0 in a fresh instance.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.util.List;

public class GetMoneyBean {

    /**
     * code and msg are Strings, so any check on them is a String comparison made by the caller.
     */
    private String code;
    private String msg;
    /**
     * setRows keeps the given list reference, not a copy. The field stays null until set, so
     * callers must guard before iterating.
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
     * Static nested, so records are built independently of any GetMoneyBean instance.
     */
    public static class RowsBean {

        private String quan_name;
        private String quan_yongtu;
        /**
         * status and guoqi are Strings rather than enums or booleans; a caller testing them must
         * match the exact text.
         */
        private String status;
        private String guoqi;
        /**
         * isChange is the only primitive field, so it can never be null. A record whose isChange
         * is never set reports 0, which cannot be told apart from an explicit 0.
         */
        private int isChange;
        private String tblXuHao;
        private String reco_no;
        /**
         * quan_je and quan_man_je are text; comparing one amount with the other needs both parsed
         * first, and a non-numeric value fails that parse.
         */
        private String quan_je;
        private String quan_man_je;
        /**
         * use_effdate, use_expdate, effdate, expdate and createdate are Strings. Comparing them as
         * text orders correctly only if they all share one fixed-width format.
         */
        private String use_effdate;
        private String use_expdate;
        private String effdate;
        private String expdate;
        private String createdate;

        public String getQuan_name() {
            return quan_name;
        }

        public void setQuan_name(String quan_name) {
            this.quan_name = quan_name;
        }

        public String getQuan_yongtu() {
            return quan_yongtu;
        }

        public void setQuan_yongtu(String quan_yongtu) {
            this.quan_yongtu = quan_yongtu;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getGuoqi() {
            return guoqi;
        }

        public void setGuoqi(String guoqi) {
            this.guoqi = guoqi;
        }

        public int getIsChange() {
            return isChange;
        }

        public void setIsChange(int isChange) {
            this.isChange = isChange;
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

        public String getQuan_je() {
            return quan_je;
        }

        public void setQuan_je(String quan_je) {
            this.quan_je = quan_je;
        }

        public String getQuan_man_je() {
            return quan_man_je;
        }

        public void setQuan_man_je(String quan_man_je) {
            this.quan_man_je = quan_man_je;
        }

        public String getUse_effdate() {
            return use_effdate;
        }

        public void setUse_effdate(String use_effdate) {
            this.use_effdate = use_effdate;
        }

        public String getUse_expdate() {
            return use_expdate;
        }

        public void setUse_expdate(String use_expdate) {
            this.use_expdate = use_expdate;
        }

        public String getEffdate() {
            return effdate;
        }

        public void setEffdate(String effdate) {
            this.effdate = effdate;
        }

        public String getExpdate() {
            return expdate;
        }

        public void setExpdate(String expdate) {
            this.expdate = expdate;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }
    }
}
