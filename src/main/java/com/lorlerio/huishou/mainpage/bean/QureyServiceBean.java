/*
 * Holds a result with a code string, a message string and a list of RowsBean records. The rows'
 * String properties are mostly prefixed serviceitem_, check_, insurance_ and flag_, alongside
 * service_id, service_no, service_insurance, have_import and tblXuHao. Each setter stores its
 * argument and the matching getter returns it unchanged, so a value passes from whoever fills the
 * bean to whoever reads it without parsing or checks. Rows carry no link back to the outer bean;
 * the only shared state is the list reference in rows. No call order is needed, and every field
 * reads as null until set.
 */
package com.lorlerio.huishou.mainpage.bean;

import java.util.List;

/**
 * Has the same code, msg and rows layout as the other result beans in this package, but is a
 * separate type with no common superclass, so it cannot be passed where one of those is expected.
 * With no constructor declared, the implicit no-argument one leaves every field null.
 */
public class QureyServiceBean {

    /**
     * Kept as free text: nothing here interprets code, so checking it is left to whoever reads the
     * bean.
     */
    private String code;
    private String msg;
    /**
     * Has no initializer, so getRows returns null, not an empty list, until setRows runs; callers
     * iterating the rows must handle that.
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
     * Returns the stored list itself, so edits made through it change this bean's rows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the caller's reference without copying, so later changes to that list are visible
     * through getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static, so a row keeps no reference to an enclosing QureyServiceBean and can be created,
     * kept or moved between beans on its own.
     */
    public static class RowsBean {

        /**
         * Every property in this class is a String, including the ones whose names mention money,
         * discount or man_haur. Arithmetic or comparison needs parsing first and must cope with
         * null, blank or non-numeric text, since nothing here validates values.
         */
        private String tblXuHao;
        private String serviceitem_fuel;
        private String serviceitem_name;
        private String flag_torf;
        private String serviceitem_spell;
        private String serviceitem_fzr;
        private String flag_property;
        private String check_worker;
        private String serviceitem_no;
        private String flag_import;
        private String service_no;
        private String service_insurance;
        private String serviceitem_ismaintain;
        private String serviceitem_money_all;
        private String insurance_spell_no;
        private String serviceitem_money_cost;
        private String insurance_spell_money_all;
        private String flag_guarantee;
        private String check_remark;
        /**
         * serviceitem_hjje is a field of its own, separate from serviceitem_money_all and
         * serviceitem_money_cost; nothing here derives it from them.
         */
        private String serviceitem_hjje ;
        private String serviceitem_is_print;
        /**
         * serviceitem_man_haur and serviceitem_check_man_haur are independent, so setting one
         * never copies a value into the other.
         */
        private String serviceitem_man_haur;
        private String serviceitem_discount;
        private String flag_debit;
        private String have_import;
        private String serviceitem_old_money;
        private String service_id;
        private String serviceitem_check_man_haur;
        private String check_state;
        private String insurance_no;
        private String serviceitem_ysbz;

        /**
         * The date fields in this group are plain Strings that are never parsed, so each holds
         * whatever format was set. Sorting them as strings only follows time order if every value
         * uses one fixed-width layout, such as zero-padded year, month and day in that order.
         */
        private String serviceitem_dispatching_date;//派工日期
        private String serviceitem_tgrq;//退工日期

        private String serviceitem_service_date;//服务完成日期
        private String serviceitem_claim;//核赔日期
        private String serviceitem_claim_claim_cop;//核赔保司
        private String serviceitem_tgyy;//退工原因
        /**
         * Accepts any text; no fixed set of status values is enforced here.
         */
        private String serviceitem_status;

        /**
         * serviceitem_schedule and serviceitem_wc are unrelated fields here; neither is derived
         * from or checked against the other.
         */
        private String serviceitem_schedule;
        private String serviceitem_wc;

        private String serviceitem_ysbz_remark ;//异损标注
        /**
         * Separate from check_remark and serviceitem_ysbz_remark; writing one remark field leaves
         * the others as they were.
         */
        private String serviceitem_remark;


        /**
         * The accessors mirror each field's spelling, with underscores and mixed casing such as
         * getTblXuHao, and are ordered differently from the fields. A new field needs its own get
         * and set pair with the same spelling to keep the pattern.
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

        public String getServiceitem_no() {
            return serviceitem_no;
        }

        public void setServiceitem_no(String serviceitem_no) {
            this.serviceitem_no = serviceitem_no;
        }

        public String getServiceitem_name() {
            return serviceitem_name;
        }

        public void setServiceitem_name(String serviceitem_name) {
            this.serviceitem_name = serviceitem_name;
        }

        public String getServiceitem_spell() {
            return serviceitem_spell;
        }

        public void setServiceitem_spell(String serviceitem_spell) {
            this.serviceitem_spell = serviceitem_spell;
        }

        public String getServiceitem_man_haur() {
            return serviceitem_man_haur;
        }

        public void setServiceitem_man_haur(String serviceitem_man_haur) {
            this.serviceitem_man_haur = serviceitem_man_haur;
        }

        public String getServiceitem_check_man_haur() {
            return serviceitem_check_man_haur;
        }

        public void setServiceitem_check_man_haur(String serviceitem_check_man_haur) {
            this.serviceitem_check_man_haur = serviceitem_check_man_haur;
        }

        public String getServiceitem_money_cost() {
            return serviceitem_money_cost;
        }

        public void setServiceitem_money_cost(String serviceitem_money_cost) {
            this.serviceitem_money_cost = serviceitem_money_cost;
        }

        public String getServiceitem_money_all() {
            return serviceitem_money_all;
        }

        public void setServiceitem_money_all(String serviceitem_money_all) {
            this.serviceitem_money_all = serviceitem_money_all;
        }

        public String getServiceitem_schedule() {
            return serviceitem_schedule;
        }

        public void setServiceitem_schedule(String serviceitem_schedule) {
            this.serviceitem_schedule = serviceitem_schedule;
        }

        public String getServiceitem_wc() {
            return serviceitem_wc;
        }

        public void setServiceitem_wc(String serviceitem_wc) {
            this.serviceitem_wc = serviceitem_wc;
        }

        public String getServiceitem_remark() {
            return serviceitem_remark;
        }

        public void setServiceitem_remark(String serviceitem_remark) {
            this.serviceitem_remark = serviceitem_remark;
        }



        public String getFlag_guarantee() {
            return flag_guarantee;
        }

        public void setFlag_guarantee(String flag_guarantee) {
            this.flag_guarantee = flag_guarantee;
        }
        /**
         * Returns the stored text as set. Callers that need a date value must parse it themselves
         * and handle null when no date has been set.
         */
        public String getServiceitem_dispatching_date() {
            return serviceitem_dispatching_date;
        }

        public void setServiceitem_dispatching_date(String serviceitem_dispatching_date) {
            this.serviceitem_dispatching_date = serviceitem_dispatching_date;
        }

        public String getServiceitem_tgrq() {
            return serviceitem_tgrq;
        }

        public void setServiceitem_tgrq(String serviceitem_tgrq) {
            this.serviceitem_tgrq = serviceitem_tgrq;
        }

        public String getServiceitem_service_date() {
            return serviceitem_service_date;
        }

        public void setServiceitem_service_date(String serviceitem_service_date) {
            this.serviceitem_service_date = serviceitem_service_date;
        }

        /**
         * serviceitem_claim and serviceitem_claim_claim_cop are stored apart; setting one does not
         * fill the other.
         */
        public String getServiceitem_claim() {
            return serviceitem_claim;
        }

        public void setServiceitem_claim(String serviceitem_claim) {
            this.serviceitem_claim = serviceitem_claim;
        }

        public String getServiceitem_claim_claim_cop() {
            return serviceitem_claim_claim_cop;
        }

        public void setServiceitem_claim_claim_cop(String serviceitem_claim_claim_cop) {
            this.serviceitem_claim_claim_cop = serviceitem_claim_claim_cop;
        }

        public String getServiceitem_tgyy() {
            return serviceitem_tgyy;
        }

        public void setServiceitem_tgyy(String serviceitem_tgyy) {
            this.serviceitem_tgyy = serviceitem_tgyy;
        }

        public String getServiceitem_status() {
            return serviceitem_status;
        }

        public void setServiceitem_status(String serviceitem_status) {
            this.serviceitem_status = serviceitem_status;
        }
        /**
         * service_insurance, insurance_no, insurance_spell_no and insurance_spell_money_all are
         * four unrelated fields here; none is filled from another.
         */
        public String getService_insurance() {
            return service_insurance;
        }

        public void setService_insurance(String service_insurance) {
            this.service_insurance = service_insurance;
        }
        public String getInsurance_no() {
            return insurance_no;
        }

        public void setInsurance_no(String insurance_no) {
            this.insurance_no = insurance_no;
        }
        public String getInsurance_spell_money_all() {
            return insurance_spell_money_all;
        }

        public void setInsurance_spell_money_all(String insurance_spell_money_all) {
            this.insurance_spell_money_all = insurance_spell_money_all;
        }
        public String getInsurance_spell_no() {
            return insurance_spell_no;
        }

        public void setInsurance_spell_no(String insurance_spell_no) {
            this.insurance_spell_no = insurance_spell_no;
        }

        public String getServiceitem_fuel() {
            return serviceitem_fuel;
        }

        public void setServiceitem_fuel(String serviceitem_fuel) {
            this.serviceitem_fuel = serviceitem_fuel;
        }

        public String getFlag_torf() {
            return flag_torf;
        }

        public void setFlag_torf(String flag_torf) {
            this.flag_torf = flag_torf;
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
         * Stored separately from serviceitem_money_all and serviceitem_money_cost, so updating
         * those does not change it.
         */
        public String getServiceitem_old_money() {
            return serviceitem_old_money;
        }

        public void setServiceitem_old_money(String serviceitem_old_money) {
            this.serviceitem_old_money = serviceitem_old_money;
        }

        public String getFlag_debit() {
            return flag_debit;
        }

        public void setFlag_debit(String flag_debit) {
            this.flag_debit = flag_debit;
        }

        public String getServiceitem_discount() {
            return serviceitem_discount;
        }

        public void setServiceitem_discount(String serviceitem_discount) {
            this.serviceitem_discount = serviceitem_discount;
        }

        public String getServiceitem_ismaintain() {
            return serviceitem_ismaintain;
        }

        public void setServiceitem_ismaintain(String serviceitem_ismaintain) {
            this.serviceitem_ismaintain = serviceitem_ismaintain;
        }

        public String getFlag_property() {
            return flag_property;
        }

        public void setFlag_property(String flag_property) {
            this.flag_property = flag_property;
        }

        public String getServiceitem_is_print() {
            return serviceitem_is_print;
        }

        public void setServiceitem_is_print(String serviceitem_is_print) {
            this.serviceitem_is_print = serviceitem_is_print;
        }

        /**
         * serviceitem_ysbz and serviceitem_ysbz_remark are read and written through their own
         * accessor pairs; setting one leaves the other unchanged.
         */
        public String getServiceitem_ysbz() {
            return serviceitem_ysbz;
        }

        public void setServiceitem_ysbz(String serviceitem_ysbz) {
            this.serviceitem_ysbz = serviceitem_ysbz;
        }

        public String getServiceitem_fzr() {
            return serviceitem_fzr;
        }

        public void setServiceitem_fzr(String serviceitem_fzr) {
            this.serviceitem_fzr = serviceitem_fzr;
        }

        public String getCheck_worker() {
            return check_worker;
        }

        public void setCheck_worker(String check_worker) {
            this.check_worker = check_worker;
        }

        public String getCheck_remark() {
            return check_remark;
        }

        public void setCheck_remark(String check_remark) {
            this.check_remark = check_remark;
        }

        /**
         * check_state, check_worker and check_remark are independent strings, and no combination
         * of them is checked here.
         */
        public String getCheck_state() {
            return check_state;
        }

        public void setCheck_state(String check_state) {
            this.check_state = check_state;
        }

        public String getServiceitem_ysbz_remark() {
            return serviceitem_ysbz_remark;
        }

        public void setServiceitem_ysbz_remark(String serviceitem_ysbz_remark) {
            this.serviceitem_ysbz_remark = serviceitem_ysbz_remark;
        }

        /**
         * As with every setter in this class, the argument is stored unchanged, so null or
         * malformed text is kept and returned as is.
         */
        public String getServiceitem_hjje() {
            return serviceitem_hjje;
        }

        public void setServiceitem_hjje(String serviceitem_hjje) {
            this.serviceitem_hjje = serviceitem_hjje;
        }
    }
}
