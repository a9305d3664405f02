package com.lorlerio.huishou.minepage.bean;

/**
 * One entry of the commission kind menu.
 */
public class PopTichengBean {

    /**
     * content is the text shown for the entry and the value read back when the entry is picked.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
