/*
 * Describes one message for display: its text, whether it was received or sent, and an ispic flag,
 * all fixed by the constructor except ispic.
 */
package com.lorlerio.huishou.chat.bean;

/**
 * 描述：在线聊天
 */
public class Msg {
    private String content;//消息的内容
    private TYPE type;//消息的类型   1.RECEIVED收到的   2.SENT 发送的
    /**
     * A String, not a boolean, so checks must compare against the string values noted here.
     */
    private String ispic;//消息的种类   0 字符信息   1 图片信息


    public Msg(String content, String ispic, TYPE type) {
        this.content = content;
        this.type = type;
        this.ispic = ispic;
    }

    public TYPE getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public enum TYPE {
        RECEIVED, SENT
    }

    public String getIspic() {
        return ispic;
    }

    public void setIspic(String ispic) {
        this.ispic = ispic;
    }

}
