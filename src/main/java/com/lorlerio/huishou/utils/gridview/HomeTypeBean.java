package com.lorlerio.huishou.utils.gridview;

/**
 * One cell of a paged grid: its label and, for the home grid, the drawable id of its icon.
 */
public class HomeTypeBean {

    private String mtname;
    /**
     * A drawable resource id despite the name; the text-only grid never reads it.
     */
    private int addressurl;

    public String getMtname() {
        return mtname;
    }

    public void setMtname(String mtname) {
        this.mtname = mtname;
    }

    public int getAddressurl() {
        return addressurl;
    }

    public void setAddressurl(int addressurl) {
        this.addressurl = addressurl;
    }
}
