package com.lorlerio.huishou.chat.bean;

/**
 * 描述：Socket登录包、心跳包
 * Sent to the chat server as JSON followed by the end flag: cmd 100 logs the user in, cmd 101 is
 * the heartbeat, which the server answers with cmd 101.
 */
public class BaseChatBean {

    /**
     * There are no getters: Gson serializes the fields directly, so their names are the JSON keys.
     */
    private String username;
    private int cmd;

    public BaseChatBean(String username, int cmd) {
        this.username = username;
        this.cmd = cmd;
    }
}
