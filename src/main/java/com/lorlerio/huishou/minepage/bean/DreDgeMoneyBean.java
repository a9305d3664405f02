/*
 * Holds a response whose rows describe card records, each row made only of String fields, with no
 * logic beyond getters and setters. The outer class and RowsBean are both Serializable, so a
 * single row can travel in an Intent; for the whole response to be written as well, the List held
 * in rows must also be serializable at run time.
 */
package com.lorlerio.huishou.minepage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's member card (wallet).
 */
public class DreDgeMoneyBean implements Serializable {

    private String code;
    /**
     * Null until set; reading a single card with get(0) throws IndexOutOfBoundsException on an
     * empty list, so check for null and size first.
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
     * The member card. It goes to GaikaActivity as an Intent extra, so it is Serializable.
     * The balance is text; callers parse it.
     */
    public static class RowsBean implements Serializable {

        private String card_no;
        private String card_type;
        private String card_kind;
        /**
         * Double.parseDouble throws NumberFormatException on empty or non-numeric text and
         * NullPointerException on null, so guard before parsing; sums on the parsed value can then
         * go through Arith to avoid double rounding errors.
         */
        private String card_leftmoney;
        /**
         * Also text; parse it with the same guard before any arithmetic.
         */
        private String card_leftscore;
        private String kaihuhang;
        private String yinhangkahao;

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public String getCard_type() {
            return card_type;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public String getCard_kind() {
            return card_kind;
        }

        public void setCard_kind(String card_kind) {
            this.card_kind = card_kind;
        }

        public String getCard_leftmoney() {
            return card_leftmoney;
        }

        public void setCard_leftmoney(String card_leftmoney) {
            this.card_leftmoney = card_leftmoney;
        }

        public String getCard_leftscore() {
            return card_leftscore;
        }

        public void setCard_leftscore(String card_leftscore) {
            this.card_leftscore = card_leftscore;
        }

        public String getKaihuhang() {
            return kaihuhang;
        }

        public void setKaihuhang(String kaihuhang) {
            this.kaihuhang = kaihuhang;
        }

        public String getYinhangkahao() {
            return yinhangkahao;
        }

        public void setYinhangkahao(String yinhangkahao) {
            this.yinhangkahao = yinhangkahao;
        }
    }
}
