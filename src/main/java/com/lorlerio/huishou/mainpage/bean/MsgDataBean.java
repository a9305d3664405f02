/*
 * Models a message reply as a code plus a flat list of RowsBean rows, with no count or paging
 * wrapper, so the number of messages is simply rows.size(). Each row holds reco_no, title,
 * content, sender, receiver, msgkind, isread and createdate as Strings, all set and read through
 * plain accessors.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.util.List;

/**
 * Reply of the system messages or of the last chat line per conversation.
 */
public class MsgDataBean {
    private String code;
    /**
     * Null, not an empty list, when never set, so a caller must check for null before calling
     * size() or iterating.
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
     * isread is "0" for unread and "1" for read; msgkind is "0" for text and "1" for an image.
     */
    public static class RowsBean {
        private String reco_no;
        private String title;
        private String content;
        private String sender;
        private String receiver;
        /**
         * msgkind and isread are Strings, so tests against their values need equals rather than
         * ==, and a null value matches neither.
         */
        private String msgkind;
        private String isread;
        /**
         * Kept as the raw String; nothing here parses it, so any sort on it is by text order.
         */
        private String createdate;

        public String getReco_no() {
            return reco_no;
        }

        public void setReco_no(String reco_no) {
            this.reco_no = reco_no;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSender() {
            return sender;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getMsgkind() {
            return msgkind;
        }

        public void setMsgkind(String msgkind) {
            this.msgkind = msgkind;
        }

        public String getIsread() {
            return isread;
        }

        public void setIsread(String isread) {
            this.isread = isread;
        }

        public String getCreatedate() {
            return createdate;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }
    }
}
