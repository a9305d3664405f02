package com.lorlerio.huishou.base;

import java.util.List;

/**
 * Common reply of the car backend: a code and a message, plus the few values some calls
 * return beside them (the new order number, the booking number, a shop name). The rows
 * are left untyped; Gson fills them with maps, which callers cast as they need.
 * An empty one also serves as an EventBus event, posted by NianPingActivity for NianActivity.
 */
public class BaseBean {

    private String code;
    private String msg;
    /**
     * Field names must stay equal to the JSON keys, because Gson matches them by name; a renamed
     * field silently stays null.
     */
    private String name;
    private String dingdan_no;
    private String yuyue_no;
    /**
     * Rows arrive as Gson maps, with numbers read as Double, so a row value of 5 comes back as
     * 5.0.
     */
    private List<?> rows;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDingdan_no() {
        return dingdan_no;
    }

    public void setDingdan_no(String dingdan_no) {
        this.dingdan_no = dingdan_no;
    }

    public String getYuyue_no() {
        return yuyue_no;
    }

    public void setYuyue_no(String yuyue_no) {
        this.yuyue_no = yuyue_no;
    }

    public List<?> getRows() {
        return rows;
    }

    public void setRows(List<?> rows) {
        this.rows = rows;
    }
}
