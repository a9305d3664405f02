/*
 * Holds four String values: telno, cp_no, zhifu_fangshi and remark. The constructor sets them
 * together, and the setters can change each one later. No value is parsed or checked, so an amount
 * in cp_no stays text.
 */
package com.lorlerio.huishou.mainpage.entity;

/**
 * 付款数据
 */
public class PayMoneyEntity {

    private String telno;                   //整车编码
    private String cp_no;                   //付款金额
    private String zhifu_fangshi;           //付款方式
    private String remark;                  //备注

    /**
     * Arguments go in the order telno, cp_no, zhifu_fangshi, remark; since all four are Strings,
     * swapping two at a call site still compiles, and null is accepted for any of them.
     */
    public PayMoneyEntity(String telno,String cp_no,String zhifu_fangshi ,String remark){

        this.telno = telno;
        this.cp_no = cp_no;
        this.zhifu_fangshi = zhifu_fangshi;
        this.remark = remark;
    }

    public String getTelno() {
        return telno;
    }

    public void setTelno(String telno) {
        this.telno = telno;
    }

    public String getCp_no() {
        return cp_no;
    }

    public void setCp_no(String cp_no) {
        this.cp_no = cp_no;
    }

    public String getZhifu_fangshi() {
        return zhifu_fangshi;
    }

    public void setZhifu_fangshi(String zhifu_fangshi) {
        this.zhifu_fangshi = zhifu_fangshi;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
