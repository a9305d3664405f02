/*
 * Holds one chat message as a LitePal-persisted row: record number, sender, receiver, kind,
 * content and creation time. Every field is a String with a plain getter and setter.
 */
package com.lorlerio.huishou.chat.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 描述：在线聊天实体类 本地保存
 */
public class ChatMsg extends LitePalSupport {

    /**
     * Kept as a String here, while MsgBackOkBean carries the record number as an int, so code
     * moving it between the two must convert it.
     */
    private String reco_no;
    private String sender;//消息的发送者
    private String receiver;//消息的接受者
    private String msgkind;//消息的种类
    private String content;//消息的内容
    /**
     * Stored as text, so sorting or parsing depends on the format the caller writes.
     */
    private String createdate;//消息的时间

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getReco_no() {
        return reco_no;
    }

    public void setReco_no(String reco_no) {
        this.reco_no = reco_no;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
