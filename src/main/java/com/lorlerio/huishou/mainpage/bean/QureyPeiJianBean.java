/*
 * Holds a query response: code and msg strings plus a list of RowsBean records, each holding
 * forty-five private String fields behind plain getters and setters. No accessor converts,
 * defaults or validates, so every value, including quantities and amounts, reaches the caller as
 * the text it was given or as null. Like QureyFuWuBean and unlike PeiJianShopBean, neither class
 * implements Serializable.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.util.List;

public class QureyPeiJianBean {

    private String code;
    private String msg;
    /**
     * The list is stored and returned by reference, so every holder sees changes the caller makes
     * after setRows or through getRows. The field is null until set.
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

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Each field starts null and only its own setter changes it. Setting one value never
     * recalculates another, so the object keeps whatever combination of values it was given,
     * consistent or not.
     */
    public static class RowsBean {

        /**
         * Several fields share names with QureyFuWuBean.RowsBean, but the two classes are
         * unrelated types. Values must be copied field by field to move data between them.
         */
        private String service_id;
        private String service_no;
        private String gs_no;
        private String gs_name;
        private String gs_unit;
        /**
         * Quantity-named fields, here and in the gs_number_ group further down, are text, so
         * arithmetic needs parsing. Integer.parseInt("3") gives 3, but a decimal such as "1.5"
         * makes parseInt throw NumberFormatException, so new BigDecimal is the safer parse when a
         * value may have a fraction. null throws NullPointerException either way.
         */
        private String gs_number;
        private String gs_priceduty;
        /**
         * Amounts are text too. Setting gs_number or gs_priceduty does not update gs_money_all, so
         * a caller that changes one must set the others itself.
         */
        private String gs_money_all;
        private String gs_money_cost;
        private String flag_guarantee;
        private String service_insurance;
        /**
         * The flag_ fields accept any string. Compare them with equals called on a constant, so a
         * null field gives false rather than a NullPointerException.
         */
        private String flag_dinggou;
        /**
         * st_code and st_name are set separately, and nothing keeps them matched.
         */
        private String st_code;
        private String gs_fuel;
        private String flag_torf;
        private String gs_figureno;
        private String gs_vehicle_model;
        private String gs_brand;
        private String gs_remark;
        private String flag_import;
        private String have_import;
        /**
         * The _old fields are independent values. No setter moves a current value into them, so
         * they change only when set directly.
         */
        private String gs_old_price;
        private String gs_old_money;
        private String flag_debit;
        private String gs_priceduty_old;
        private String flag_storeout;
        private String gs_name_english;
        private String gs_spell;
        private String gs_address;
        private String gs_import;
        private String gs_goods_alloc;
        private String st_name;
        private String gs_money_all_old;
        private String gs_discount;
        private String flag_property;
        private String isstorein;
        private String gs_number_rescue;
        private String gs_cost_money;
        private String gs_number_material;
        private String gs_number_abstract;
        private String gs_number_return;
        private String score_number;
        private String score_allnumber;
        private String gs_rebate;
        /**
         * Declared last but accessed first; declaration order does not affect the stored values.
         */
        private String tblXuHao;

        /**
         * With a mapper that follows bean naming, getTblXuHao maps to tblXuHao and getGs_no to
         * gs_no. Renaming an accessor or field can therefore leave that value unread or unset.
         */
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

        /**
         * Accepted as any string, with no fixed set of values and no link to any other field.
         */
        public String getGs_unit() {
            return gs_unit;
        }

        public void setGs_unit(String gs_unit) {
            this.gs_unit = gs_unit;
        }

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

        public String getFlag_dinggou() {
            return flag_dinggou;
        }

        public void setFlag_dinggou(String flag_dinggou) {
            this.flag_dinggou = flag_dinggou;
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
         * The field is a String, so this is an ordinary getter for isstorein rather than a boolean
         * is-getter. Callers compare its text instead of testing it as true or false.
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

        /**
         * gs_cost_money and gs_money_cost are both kept. Neither setter copies into the other.
         */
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
         * Returns null if never set. No getter in this class replaces a missing value with "".
         */
        public String getGs_rebate() {
            return gs_rebate;
        }

        public void setGs_rebate(String gs_rebate) {
            this.gs_rebate = gs_rebate;
        }
    }
}
