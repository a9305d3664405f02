/*
 * Holds a result made of a code string, a message string and a list of RowsBean records. Each
 * RowsBean carries a flat set of String properties: tblXuHao, fields prefixed gs_, flag_,
 * service_, st_ and score_, and a few others such as have_import and isstorein. Values go in
 * through the setters and come back unchanged through the matching getters; nothing is computed,
 * converted or checked between the two. The outer bean and its rows share no state beyond the list
 * reference kept in rows. No call order is required, but every field reads as null until its
 * setter runs.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.util.List;

/**
 * Declares no constructor, so Java supplies the public no-argument one, and a new instance starts
 * with code, msg and rows all null. It overrides neither equals nor hashCode, so two beans holding
 * the same values still compare unequal with equals.
 */
public class QureyPeiJianDataBean {

    /**
     * Kept as raw text: nothing here compares it against any value, so whatever a particular code
     * means is decided by the callers that read it.
     */
    private String code;
    /**
     * Returned exactly as set, including null or an empty string.
     */
    private String msg;
    /**
     * Has no initializer, so getRows returns null rather than an empty list until setRows is
     * called; loops over the rows need a null check first.
     */
    private List<RowsBean> rows;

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

    /**
     * Hands back the stored list itself, not a copy, so adding or removing rows through the
     * returned list changes what this bean holds.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show through getRows; passing null clears the rows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Being a static nested class, a row holds no hidden reference to an enclosing
     * QureyPeiJianDataBean, so rows can be built, kept or moved between beans on their own.
     */
    public static class RowsBean {

        /**
         * Every property below is a String, including those whose names mention price, money,
         * number, discount or rebate. Any sum or comparison has to parse the text first and cope
         * with null, blank or non-numeric values, since nothing here checks them.
         */
        private String tblXuHao;
        private String gs_address;
        private String gs_cost_money;
        private String gs_discount;
        private String gs_vehicle_model;
        private String gs_spell;
        private String gs_old_price;
        private String gs_brand;
        private String gs_money_all_old;
        private String gs_rebate;
        /**
         * The flag_ properties are text too, not booleans, so a test on them must compare strings,
         * and null remains a separate case from any value that was set.
         */
        private String flag_torf;
        private String gs_figureno;
        private String gs_fuel;
        private String gs_priceduty;
        private String gs_unit;
        private String gs_number;
        private String gs_name;
        private String flag_storeout;
        private String gs_no;
        private String flag_property;
        private String gs_name_english;
        private String service_insurance;
        private String gs_money_all;
        private String gs_money_cost;
        private String flag_dinggou;
        private String have_import;
        private String gs_import;
        private String gs_old_money;
        private String flag_debit;
        private String isstorein;
        private String gs_priceduty_old;
        private String service_id;
        private String service_no;
        private String st_code;
        private String st_name;
        private String flag_guarantee;
        private String gs_remark;
        private String flag_import;
        private String gs_goods_alloc;
        private String gs_number_rescue;
        private String gs_number_material;
        private String gs_number_abstract;
        private String gs_number_return;

        /**
         * score_number and score_allnumber are independent fields; nothing here keeps one
         * consistent with the other.
         */
        private String score_number;
        private String score_allnumber;


        /**
         * The accessors follow each field's spelling exactly, underscores and odd casing included
         * (getTblXuHao, getIsstorein, getFlag_dinggou), and are ordered differently from the field
         * list. When adding a field, add its get and set pair with the same spelling to keep the
         * one-to-one match used throughout the class.
         */
        public String getFlag_dinggou() {
            return flag_dinggou;
        }

        public void setFlag_dinggou(String flag_dinggou) {
            this.flag_dinggou = flag_dinggou;
        }

        public String getTblXuHao() {
            return tblXuHao;
        }

        public void setTblXuHao(String tblXuHao) {
            this.tblXuHao = tblXuHao;
        }

        public String getService_id() {
            return service_id;
        }

        public void setService_id(String service_id) {
            this.service_id = service_id;
        }

        public String getService_no() {
            return service_no;
        }

        public void setService_no(String service_no) {
            this.service_no = service_no;
        }

        public String getGs_no() {
            return gs_no;
        }

        public void setGs_no(String gs_no) {
            this.gs_no = gs_no;
        }

        public String getGs_name() {
            return gs_name;
        }

        public void setGs_name(String gs_name) {
            this.gs_name = gs_name;
        }

        public String getGs_unit() {
            return gs_unit;
        }

        public void setGs_unit(String gs_unit) {
            this.gs_unit = gs_unit;
        }

        /**
         * gs_number is separate from the gs_number_rescue, gs_number_material, gs_number_abstract
         * and gs_number_return fields further down; no total or difference among them is computed
         * or enforced here.
         */
        public String getGs_number() {
            return gs_number;
        }

        public void setGs_number(String gs_number) {
            this.gs_number = gs_number;
        }

        public String getGs_priceduty() {
            return gs_priceduty;
        }

        public void setGs_priceduty(String gs_priceduty) {
            this.gs_priceduty = gs_priceduty;
        }

        /**
         * gs_money_all, gs_money_cost, and further down gs_cost_money and gs_money_all_old, are
         * four separate fields. Setting one leaves the others untouched, so code that reads one
         * must not assume it mirrors another.
         */
        public String getGs_money_all() {
            return gs_money_all;
        }

        public void setGs_money_all(String gs_money_all) {
            this.gs_money_all = gs_money_all;
        }

        public String getGs_money_cost() {
            return gs_money_cost;
        }

        public void setGs_money_cost(String gs_money_cost) {
            this.gs_money_cost = gs_money_cost;
        }

        public String getFlag_guarantee() {
            return flag_guarantee;
        }

        public void setFlag_guarantee(String flag_guarantee) {
            this.flag_guarantee = flag_guarantee;
        }

        public String getService_insurance() {
            return service_insurance;
        }

        public void setService_insurance(String service_insurance) {
            this.service_insurance = service_insurance;
        }

        public String getSt_code() {
            return st_code;
        }

        public void setSt_code(String st_code) {
            this.st_code = st_code;
        }

        public String getGs_fuel() {
            return gs_fuel;
        }

        public void setGs_fuel(String gs_fuel) {
            this.gs_fuel = gs_fuel;
        }

        public String getFlag_torf() {
            return flag_torf;
        }

        public void setFlag_torf(String flag_torf) {
            this.flag_torf = flag_torf;
        }

        public String getGs_figureno() {
            return gs_figureno;
        }

        public void setGs_figureno(String gs_figureno) {
            this.gs_figureno = gs_figureno;
        }

        public String getGs_vehicle_model() {
            return gs_vehicle_model;
        }

        public void setGs_vehicle_model(String gs_vehicle_model) {
            this.gs_vehicle_model = gs_vehicle_model;
        }

        public String getGs_brand() {
            return gs_brand;
        }

        public void setGs_brand(String gs_brand) {
            this.gs_brand = gs_brand;
        }

        public String getGs_remark() {
            return gs_remark;
        }

        public void setGs_remark(String gs_remark) {
            this.gs_remark = gs_remark;
        }

        public String getFlag_import() {
            return flag_import;
        }

        public void setFlag_import(String flag_import) {
            this.flag_import = flag_import;
        }

        public String getHave_import() {
            return have_import;
        }

        public void setHave_import(String have_import) {
            this.have_import = have_import;
        }

        /**
         * gs_old_price and gs_old_money, like gs_priceduty_old below, are stored apart from the
         * similarly named fields without "old"; a setter on one never updates the other.
         */
        public String getGs_old_price() {
            return gs_old_price;
        }

        public void setGs_old_price(String gs_old_price) {
            this.gs_old_price = gs_old_price;
        }

        public String getGs_old_money() {
            return gs_old_money;
        }

        public void setGs_old_money(String gs_old_money) {
            this.gs_old_money = gs_old_money;
        }

        public String getFlag_debit() {
            return flag_debit;
        }

        public void setFlag_debit(String flag_debit) {
            this.flag_debit = flag_debit;
        }

        public String getGs_priceduty_old() {
            return gs_priceduty_old;
        }

        public void setGs_priceduty_old(String gs_priceduty_old) {
            this.gs_priceduty_old = gs_priceduty_old;
        }

        public String getFlag_storeout() {
            return flag_storeout;
        }

        public void setFlag_storeout(String flag_storeout) {
            this.flag_storeout = flag_storeout;
        }

        /**
         * Kept beside gs_name and gs_spell but set separately, so filling gs_name does not fill
         * gs_name_english or gs_spell.
         */
        public String getGs_name_english() {
            return gs_name_english;
        }

        public void setGs_name_english(String gs_name_english) {
            this.gs_name_english = gs_name_english;
        }

        public String getGs_spell() {
            return gs_spell;
        }

        public void setGs_spell(String gs_spell) {
            this.gs_spell = gs_spell;
        }

        public String getGs_address() {
            return gs_address;
        }

        public void setGs_address(String gs_address) {
            this.gs_address = gs_address;
        }

        public String getGs_import() {
            return gs_import;
        }

        public void setGs_import(String gs_import) {
            this.gs_import = gs_import;
        }

        public String getGs_goods_alloc() {
            return gs_goods_alloc;
        }

        public void setGs_goods_alloc(String gs_goods_alloc) {
            this.gs_goods_alloc = gs_goods_alloc;
        }

        public String getSt_name() {
            return st_name;
        }

        public void setSt_name(String st_name) {
            this.st_name = st_name;
        }

        public String getGs_money_all_old() {
            return gs_money_all_old;
        }

        public void setGs_money_all_old(String gs_money_all_old) {
            this.gs_money_all_old = gs_money_all_old;
        }

        public String getGs_discount() {
            return gs_discount;
        }

        public void setGs_discount(String gs_discount) {
            this.gs_discount = gs_discount;
        }

        public String getFlag_property() {
            return flag_property;
        }

        public void setFlag_property(String flag_property) {
            this.flag_property = flag_property;
        }

        /**
         * Lacks the underscore most neighbours use, so its accessors are getIsstorein and
         * setIsstorein; any code that looks the property up by name must use that spelling.
         */
        public String getIsstorein() {
            return isstorein;
        }

        public void setIsstorein(String isstorein) {
            this.isstorein = isstorein;
        }

        public String getGs_number_rescue() {
            return gs_number_rescue;
        }

        public void setGs_number_rescue(String gs_number_rescue) {
            this.gs_number_rescue = gs_number_rescue;
        }

        public String getGs_cost_money() {
            return gs_cost_money;
        }

        public void setGs_cost_money(String gs_cost_money) {
            this.gs_cost_money = gs_cost_money;
        }

        public String getGs_number_material() {
            return gs_number_material;
        }

        public void setGs_number_material(String gs_number_material) {
            this.gs_number_material = gs_number_material;
        }

        public String getGs_number_abstract() {
            return gs_number_abstract;
        }

        public void setGs_number_abstract(String gs_number_abstract) {
            this.gs_number_abstract = gs_number_abstract;
        }

        public String getGs_number_return() {
            return gs_number_return;
        }

        public void setGs_number_return(String gs_number_return) {
            this.gs_number_return = gs_number_return;
        }

        public String getScore_number() {
            return score_number;
        }

        public void setScore_number(String score_number) {
            this.score_number = score_number;
        }

        public String getScore_allnumber() {
            return score_allnumber;
        }

        public void setScore_allnumber(String score_allnumber) {
            this.score_allnumber = score_allnumber;
        }

        /**
         * Like every setter here, it stores the argument unchanged, with no trimming or
         * validation, so null, empty or malformed text is kept and returned as is.
         */
        public String getGs_rebate() {
            return gs_rebate;
        }

        public void setGs_rebate(String gs_rebate) {
            this.gs_rebate = gs_rebate;
        }
    }
}
