package com.lorlerio.huishou.mainpage.bean;

/**
 * One top-level category (code and name) while the category tree is built.
 */
public class LeibieBean {
    /**
     * id holds the category code, the gs_kind_code of a CeHuaTypeBean row.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
