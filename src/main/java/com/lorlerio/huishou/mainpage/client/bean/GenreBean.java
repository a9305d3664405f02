package com.lorlerio.huishou.mainpage.client.bean;

/**
 * Notice categories with their counts.
 */
public class GenreBean {

    /**
     * num is text; "0" hides the count badge.
     */
    public static class RowsBean {
        /**
         * Both values are text. Compare num with "0" through equals rather than parsing it.
         */
        private String item_name;
        private String num;

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
