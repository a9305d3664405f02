package com.lorlerio.huishou.mainpage.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One row of the grouped right-hand list: either a section header (isHeader, header) or an item
 * wrapping a ScrollItemBean in t.
 */
public class ScrollBean extends SectionEntity<ScrollBean.ScrollItemBean> {

    /**
     * Header rows carry no ScrollItemBean, so t stays null for them.
     */
    public ScrollBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Item rows have isHeader false and no header text.
     */
    public ScrollBean(ScrollItemBean bean) {
        super(bean);
    }

    /**
     * An item of a section: its text, the section (type) it belongs to, and whether it is picked.
     */
    public static class ScrollItemBean {
        private String text;
        /**
         * This must match the header text of the section the item is listed under.
         */
        private String type;
        /**
         * "1" when the item is picked, else "0". Starts at "0", since each bound row compares it.
         */
        private String select = "0";

        public ScrollItemBean(String text, String type) {
            this.text = text;
            this.type = type;
        }

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

        public String getSelect() {
            return select;
        }

        public void setSelect(String select) {
            this.select = select;
        }
    }
}
