/*
 * Holds three String values, gs_no, shuliang and isjiesuan, set together by the constructor and
 * changeable through setters, with no parsing or checks.
 */
package com.lorlerio.huishou.mainpage.entity;

/**
 * 入库上传参数
 */
public class SaveDataEntity {

    private String gs_no;              //购买平台
    private String shuliang;           //购买数量
    private String isjiesuan;          //是否提前结束

    /**
     * shuliang and isjiesuan are taken as text, so a count or a yes/no flag is never turned into a
     * number or boolean here.
     */
    public SaveDataEntity (String gs_no,String shuliang,String isjiesuan){
        this.gs_no = gs_no;
        this.shuliang = shuliang;
        this.isjiesuan = isjiesuan;

    }

    public String getGs_no() {
        return gs_no;
    }

    public void setGs_no(String gs_no) {
        this.gs_no = gs_no;
    }

    public String getShuliang() {
        return shuliang;
    }

    public void setShuliang(String shuliang) {
        this.shuliang = shuliang;
    }

    public String getIsjiesuan() {
        return isjiesuan;
    }

    public void setIsjiesuan(String isjiesuan) {
        this.isjiesuan = isjiesuan;
    }
}
