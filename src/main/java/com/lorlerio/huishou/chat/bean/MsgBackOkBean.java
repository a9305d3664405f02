/*
 * Carries a username, an integer record number and an integer command, filled either through the
 * all-fields constructor or through the empty constructor plus setters.
 */
package com.lorlerio.huishou.chat.bean;

/**
 * 描述：消息接收成功回复
 */
public class MsgBackOkBean {

    private String username;
    private int reco_no;
    private int cmd;

    /**
     * Leaves username null and both ints at zero until setters run.
     */
    public MsgBackOkBean() {
    }

    public MsgBackOkBean(String username, int reco_no, int cmd) {
        this.username = username;
        this.reco_no = reco_no;
        this.cmd = cmd;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getReco_no() {
        return reco_no;
    }

    public void setReco_no(int reco_no) {
        this.reco_no = reco_no;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }
}
