package com.lorlerio.huishou.mainpage.bean;

/**
 * One tile of a picture grid: either the "add" tile, which shows the drawable imgRes, or a
 * picture at imgUrl (a local path before upload, an http url once stored).
 */
public class DanganTuResp {
    private String imgUrl;
    /**
     * The drawable of the add tile; picture tiles use imgUrl instead.
     */
    private int imgRes;
    /**
     * This is false by default, so a new tile is a picture tile until setAdd(true) is called.
     */
    private boolean add;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
