/*
 * Holds a response made of a code and a list of rows, each row one address record made only of
 * String fields. Unlike the shop and card beans, neither class is Serializable, so a row cannot go
 * into an Intent as a Serializable extra as it stands; its fields have to be passed one by one.
 */
package com.lorlerio.huishou.minepage.bean;

import java.util.List;

/**
 * Delivery addresses; isdefault is "1" for the default address and "0" otherwise.
 */
public class DizhiListBean {

    private String code;
    /**
     * Null until set, so callers must check it before looping over the addresses.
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

    public static class RowsBean {

        private String reco_no;
        private String name;
        private String phone;
        private String shengshi;
        private String address;
        /**
         * A String, not a boolean: test it with "1".equals(isdefault), since == compares
         * references, and this form gives false rather than throwing when the field is null.
         */
        private String isdefault;

        public String getReco_no() {
            return reco_no;
        }

        public void setReco_no(String reco_no) {
            this.reco_no = reco_no;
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
    }
}
