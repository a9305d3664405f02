package com.lorlerio.huishou.mainpage.bean;

/**
 * One row of the violation list; expand marks the row that is open.
 */
public class WeiguiInfoResp {
    /**
     * A boolean field starts false, so every row is closed until setExpand(true).
     */
    private boolean expand;

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
