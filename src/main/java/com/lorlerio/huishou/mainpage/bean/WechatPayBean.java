/*
 * Models the prepay reply as a code plus a list of RowsBean rows, where each row carries prepayId,
 * nonceStr, timeStamp and paySign. A caller must check that rows is non-null and non-empty before
 * calling get(0).
 */
package com.lorlerio.huishou.mainpage.bean;

import java.util.List;

/**
 * Reply of the WeChat prepay order: code "1000" with the payment fields in the first row.
 */
public class WechatPayBean {
    private String code;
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
        private String prepayId;
        private String nonceStr;
        /**
         * timeStamp is a String, so it can be passed on as received without any numeric
         * conversion.
         */
        private String timeStamp;
        private String paySign;

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getPaySign() {
            return paySign;
        }

        public void setPaySign(String paySign) {
            this.paySign = paySign;
        }
    }
}
