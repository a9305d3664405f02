/*
 * Holds one decoded response: a code string, a message string and a list of RowsBean records, each
 * of which is a flat bag of 174 text fields. Nothing here fetches, parses or computes anything.
 * Values come in through the setters, or through anything that writes the private fields directly,
 * and the getters hand them back unchanged. The envelope owns only a reference to its list, and
 * each RowsBean owns only its own strings, so a reader sees exactly what was last stored. No call
 * order is required: a getter called before its setter returns null.
 */
package com.lorlerio.huishou.minepage.bean;

import java.util.List;

/**
 * There is no explicit constructor, so the compiler supplies a public no-argument one that leaves
 * code, msg and rows null. The class overrides neither equals nor hashCode. Two envelopes with
 * identical contents therefore compare unequal and count as two separate keys in a HashMap or
 * HashSet.
 */
public class WorkOrderBean {

    /**
     * Kept as text, so callers must compare it with equals; using == compares references and can
     * be false even when the characters match. A numeric check needs an explicit Integer.parseInt,
     * which throws NumberFormatException for input like "1a" and also for null.
     */
    private String code;
    /**
     * Nothing in this class ties msg to code or rows: any of the three may be set while the others
     * stay null. Any rule about which ones appear together holds only if whatever fills the bean
     * keeps it.
     */
    private String msg;
    /**
     * May be null (never set, or set to null), empty, or contain null elements, and the class
     * checks none of these. A loop such as for (RowsBean r : getRows()) throws
     * NullPointerException when the field is null, and it must test each r if elements can be
     * null.
     */
    private List<RowsBean> rows;

    /**
     * Returns the stored reference, or null until setCode has run.
     */
    public String getCode() {
        return code;
    }

    /**
     * Accepts any string, including null, and overwrites the previous value without trimming, so "
     * 0" and "0" are different under equals.
     */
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
     * Returns the very List object that was stored, not a copy. Adding, removing or sorting
     * through the returned reference changes what every later getRows call sees; for example,
     * Collections.sort on it reorders the bean's own rows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * through getRows. If the list passed in is unmodifiable, such as one from List.of or
     * Collections.unmodifiableList, any mutation through getRows throws
     * UnsupportedOperationException.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Declared static, so it holds no hidden reference to a WorkOrderBean and can be built on its
     * own with new WorkOrderBean.RowsBean(). A non-static inner class would instead need an
     * enclosing instance, which instantiation through a no-argument constructor cannot supply. It
     * overrides no Object method: equals is identity, and toString prints the class name and a
     * hash rather than field values, so logging a row shows none of its data. It does not
     * implement java.io.Serializable, so ObjectOutputStream.writeObject on a row throws
     * NotSerializableException.
     */
    public static class RowsBean {

        /**
         * Every field from here through yuyue_no is a private String. Its exact name is the only
         * link to any outside key, because name-based mapping by field or by bean property matches
         * characters exactly. Renaming a field or its accessor changes which key fills it.
         * java.beans.Introspector derives the property name last_lc from getLast_lc by
         * lower-casing only the first letter, so the property and field names agree.
         */
        private String last_lc;
        /**
         * This field and guarantee_insurance_gs_je are separate strings. Nothing here adds them
         * together or compares them with guarantee_balance or insurance_balance further down, so
         * any total shown beside them has to be computed by the caller.
         */
        private String guarantee_insurance_man_je;
        private String guarantee_insurance_gs_je;
        /**
         * Stored as text, so arithmetic needs parsing first, and the parse type matters. new
         * BigDecimal("0.1").add(new BigDecimal("0.2")) is exactly 0.3, while
         * Double.parseDouble("0.1") + Double.parseDouble("0.2") gives 0.30000000000000004.
         */
        private String dinggou_hjje;
        /**
         * A different field from work_wclcje, which is declared much later. Each has its own
         * setter, so writing one leaves the other untouched, and a reader must pick the intended
         * one by its exact name.
         */
        private String work_wclcje1;
        /**
         * Amounts kept as strings do not sort numerically. "9.5".compareTo("10") is positive
         * because '9' sorts after '1', so a list ordered on the raw text puts 9.5 after 10 unless
         * the values are parsed first.
         */
        private String app_quan_je;
        private String app_zhifu_je;
        private String quan_je;
        private String pinpai;
        /**
         * The setter for this field sits further down, after the accessors of the next two fields.
         * Member order in a Java class has no effect on calls, so the field reads and writes like
         * its neighbours.
         */
        private String fuwuyaoqiu;
        /**
         * The setter accepts any text, and no date format is checked here or in the other
         * date-named fields. Comparing two such strings with compareTo gives chronological order
         * only if the source always uses one fixed-width layout with the largest unit first.
         */
        private String yuyuedaodiandate;
        private String xiugaiyuanyin;
        private String dingjin;
        /**
         * A status held as text is best tested with the literal on the left, as in a
         * constant.equals(getDingjin_status()) call. That form returns false when the field is
         * null, whereas getDingjin_status().equals(...) throws NullPointerException.
         */
        private String dingjin_status;
        private String dingjin_info;
        /**
         * Identifiers kept as strings keep their leading zeros: "007" stays "007", while
         * Integer.parseInt("007") is 7. Converting before comparing would make "007" and "7" look
         * equal.
         */
        private String dinggou_no;
        private String daijinquan_id;
        /**
         * The one camelCase name among the fields. Its accessors getTblXuHao and setTblXuHao give
         * the bean property tblXuHao, so field-based and property-based lookup agree for it just
         * as they do for the underscore names.
         */
        private String tblXuHao;
        private String id;
        /**
         * A separate field from service_noy, declared near the end. The two are never copied into
         * each other, so whoever fills or reads a row must use the exact one intended.
         */
        private String service_no;
        /**
         * The ten fields sharing the cl_ prefix are linked only by their names. The class holds no
         * nested object for them, so each one is filled, read and left null independently of the
         * others.
         */
        private String cl_code;
        private String cl_name;
        private String cl_chassis;
        private String cl_fullname;
        private String cl_spell;
        private String cl_address;
        private String cl_yb;
        private String cl_reserve;
        private String cl_driver;
        private String cl_driver_spell;
        /**
         * The vehicle_ fields are independent of the cl_ fields. For example, vehicle_spell and
         * cl_spell are two different strings, and setting one never changes the other.
         */
        private String vehicle_no;
        private String vehicle_spell;
        private String vehicle_vin;
        private String vehicle_engine;
        private String vehicle_vehicle_model;
        private String vehicle_external_color;
        private String work_charge_tandard;
        private String work_charge_type;
        /**
         * Any arithmetic between this value and another numeric-looking field such as last_lc must
         * parse both and handle null first. Parsing "15200" and "15000" with Integer.parseInt and
         * subtracting gives 200, but if either value is null the parse throws
         * NumberFormatException.
         */
        private String work_mileage;
        private String work_oil_deposit;
        /**
         * The reception, completion and balance date strings are not checked against each other. A
         * row can hold a complete date without a reception date, or one that sorts earlier, so
         * validation, if any is needed, is up to the caller.
         */
        private String work_reception_date;
        private String work_tool;
        private String work_wxjd;
        private String work_complete_date;
        private String work_dispatching_us_name;
        private String work_supervisor;
        private String work_jl_date;
        private String work_balanceperson;
        private String work_balancedate;
        private String work_invoice;
        /**
         * The work_person_ and work_gs_ groups each have four fields that sit side by side. The
         * bean computes none of them from another: it does not multiply a count by a fee or
         * subtract a duty part. Each value is exactly what the source sent.
         */
        private String work_person_fee;
        private String work_person_count;
        private String work_person_duty_money;
        private String work_person_unduty;
        private String work_gs_fee;
        private String work_gs_count;
        private String work_gs_duty_money;
        private String work_gs_unduty;
        /**
         * These fee and cost fields are unrelated strings. If a caller sums them, nulls must be
         * skipped or replaced first, because new BigDecimal((String) null) throws
         * NullPointerException.
         */
        private String work_manage_fee;
        private String work_outhandle_fee;
        private String work_outhandle_cost;
        private String work_other_fee;
        private String work_money_uncount;
        private String work_moeny_in_original;
        private String work_person_cost;
        private String work_money_cost;
        private String work_zxr;
        private String work_other;
        private String work_outhandle;
        private String work_discountreson;
        /**
         * Kept as free text, so any branching on a business type or service kind has to compare
         * strings with equals. A switch on a String works only when the value is non-null; a null
         * selector throws NullPointerException.
         */
        private String work_business_type;
        private String work_servicekind;
        private String work_remark;
        private String work_us_name;
        private String work_wk_name;
        private String work_guarantee_gs_fee;
        private String work_guarantee_man_haurfee;
        private String work_sbgsff;
        private String work_sbgss;
        /**
         * Balances are stored exactly as delivered. The bean never recalculates them from the
         * guarantee or insurance fee and cost fields declared around them.
         */
        private String guarantee_balance;
        private String insurance_balance;
        /**
         * A single String, not a list, so anything derived from it, such as separate entries, is
         * the caller's work.
         */
        private String work_image;
        private String model_type_code;
        /**
         * Flags are Strings rather than booleans. Boolean.parseBoolean returns true only for
         * "true" in any case mix, so applying it to a flag written in another form gives false.
         * Tests should compare against the text the source actually sends.
         */
        private String flag_fast;
        private String work_money_financein_real;
        private String work_remain_money;
        private String department_name;
        private String vehicle_gcdate;
        /**
         * The discount number and discount name are set separately, and nothing keeps them
         * consistent. A row can carry a number with a null name, or the reverse.
         */
        private String discount_no;
        private String discount_name;
        private String work_guarantee_gs_cost;
        private String work_insurance_gs_fee;
        private String work_insurance_gs_cost;
        private String work_insurance_man_haur_fee;
        private String work_money_insurance_financein_real;
        private String work_insurance_man_haur_cost;
        private String work_balancetype;
        private String cp_no;
        private String cp_name;
        /**
         * Setting ordered_datetime does not touch flag_ordered, and setting the flag does not
         * clear the date. The two can disagree if they are filled from different places.
         */
        private String flag_ordered;
        private String ordered_datetime;
        /**
         * A rate kept as text gives no sign of its scale. Before multiplying, for example 100 by
         * the parsed rate, the caller must know from the source whether the text is a fraction or
         * a percentage.
         */
        private String work_duty_rate;
        private String work_kpduty_money;
        private String work_duty_no;
        private String work_sum_money_all;
        /**
         * The card fields, including card_no and pay_card_no, are separate strings with their own
         * accessors. A row can hold a value in either one, both or neither.
         */
        private String flag_card_balance;
        private String card_no;
        private String card_kind;
        private String pay_card_cash;
        private String card_item_rate;
        private String card_gs_rate;
        private String pay_card_no;
        private String pay_card_money_all;
        private String service_returnvisit_result;
        private String work_ismaintain;
        private String vehicle_zjno;
        /**
         * The rescue number and money fields come in two versions, with and without the _storein
         * suffix. These are four independent strings, and none of them is computed from another.
         */
        private String work_rescue_number;
        private String work_rescue_money_all;
        private String work_rescue_number_storein;
        private String work_rescue_money_all_storein;
        private String work_money_dutyout;
        private String work_sjhk;
        private String work_yqhk;
        private String flag_list_interface;
        private String us_name_list_interface;
        /**
         * A String even where it looks like an index. It must be parsed before being used as one:
         * "3" becomes 3 through Integer.parseInt, while a null or non-digit value throws
         * NumberFormatException.
         */
        private String position;
        private String work_tmcj_sxrq;
        private String work_tmcj_is_show;
        private String special_no;
        private String work_kpduty_money_old;
        private String work_yysje;
        /**
         * Changing flag_rescue does not clear or fill the rescue_ fields that follow. A row may
         * carry rescue details whatever text the flag holds.
         */
        private String flag_rescue;
        private String rescue_type;
        private String rescue_set_out_date;
        private String rescue_arrive_date;
        private String rescue_back_date;
        private String rescue_carno;
        private String rescue_address;
        private String fault_describe;
        /**
         * The outward and return kilometre values are separate strings. Any difference between
         * them must be computed by the caller after parsing both.
         */
        private String rescue_kilometres;
        private String rescue_kilometres_back;
        private String rescue_oil;
        private String work_advice;
        private String next_maintain_date;
        private String flag_termination;
        private String sketch_map;
        /**
         * The tc, wclc and wcrs groups each hold three related-looking strings. No setter derives
         * one of a group from the other two; for example, setWork_tcje reads neither work_tc nor
         * work_tcdj.
         */
        private String work_tc;
        private String work_tcdj;
        private String work_tcje;
        private String work_wclc;
        private String work_wclcdj;
        private String work_wclcje;
        private String work_wcrs;
        private String work_wcrsdj;
        private String work_wcrsje;
        private String serviceitem_ysbz_sum;
        private String work_wclcjsr;
        private String work_wclcjsrb;
        private String wcsb;
        private String service_noy;
        private String service_revisit_date;
        private String service_revisit_satisfaction;
        /**
         * The type is String, not boolean, so the "is" prefix plays no part in bean naming. The
         * getter is getIs_formal and the Introspector property is is_formal, because the isX form
         * applies only to boolean getters.
         */
        private String is_formal;
        private String service_wtyy;
        private String work_wcry;
        private String score_number_sum;
        private String loan_rate;
        private String work_money_fault;
        private String work_tcf;
        private String work_diaocf;
        private String work_daocf;
        private String type_achievement;
        /**
         * Status is text like the other fields, so a branch on it needs equals with null handled.
         * Comparing with == can fail even for matching characters, because strings built at run
         * time are separate objects.
         */
        private String status;
        private String yuyue_no;


        public String getLast_lc() {
            return last_lc;
        }

        /**
         * The this. qualifier is needed because the parameter has the same name as the field.
         * Without it, the assignment would write the parameter to itself and the field would stay
         * null. Every setter below relies on the same form.
         */
        public void setLast_lc(String last_lc) {
            this.last_lc = last_lc;
        }

        public String getGuarantee_insurance_man_je() {
            return guarantee_insurance_man_je;
        }

        public void setGuarantee_insurance_man_je(String guarantee_insurance_man_je) {
            this.guarantee_insurance_man_je = guarantee_insurance_man_je;
        }

        public String getGuarantee_insurance_gs_je() {
            return guarantee_insurance_gs_je;
        }

        public void setGuarantee_insurance_gs_je(String guarantee_insurance_gs_je) {
            this.guarantee_insurance_gs_je = guarantee_insurance_gs_je;
        }

        public String getDinggou_hjje() {
            return dinggou_hjje;
        }

        public void setDinggou_hjje(String dinggou_hjje) {
            this.dinggou_hjje = dinggou_hjje;
        }

        /**
         * Returns work_wclcje1 only. Code that wants work_wclcje must call getWork_wclcje instead;
         * the two getters never fall back on each other.
         */
        public String getWork_wclcje1() {
            return work_wclcje1;
        }

        public void setWork_wclcje1(String work_wclcje1) {
            this.work_wclcje1 = work_wclcje1;
        }

        public String getApp_quan_je() {
            return app_quan_je;
        }

        public void setApp_quan_je(String app_quan_je) {
            this.app_quan_je = app_quan_je;
        }

        public String getApp_zhifu_je() {
            return app_zhifu_je;
        }

        public void setApp_zhifu_je(String app_zhifu_je) {
            this.app_zhifu_je = app_zhifu_je;
        }

        public String getQuan_je() {
            return quan_je;
        }

        public void setQuan_je(String quan_je) {
            this.quan_je = quan_je;
        }

        public String getPinpai() {
            return pinpai;
        }

        public void setPinpai(String pinpai) {
            this.pinpai = pinpai;
        }

        public String getFuwuyaoqiu() {
            return fuwuyaoqiu;
        }

        public String getYuyuedaodiandate() {
            return yuyuedaodiandate;
        }

        public void setYuyuedaodiandate(String yuyuedaodiandate) {
            this.yuyuedaodiandate = yuyuedaodiandate;
        }

        public String getXiugaiyuanyin() {
            return xiugaiyuanyin;
        }

        public void setXiugaiyuanyin(String xiugaiyuanyin) {
            this.xiugaiyuanyin = xiugaiyuanyin;
        }

        /**
         * This setter comes after the yuyuedaodiandate and xiugaiyuanyin accessors rather than
         * next to getFuwuyaoqiu, but it writes the fuwuyaoqiu field just like the other setters
         * do.
         */
        public void setFuwuyaoqiu(String fuwuyaoqiu) {
            this.fuwuyaoqiu = fuwuyaoqiu;
        }

        public String getDingjin() {
            return dingjin;
        }

        public void setDingjin(String dingjin) {
            this.dingjin = dingjin;
        }

        public String getDingjin_status() {
            return dingjin_status;
        }

        public void setDingjin_status(String dingjin_status) {
            this.dingjin_status = dingjin_status;
        }

        public String getDingjin_info() {
            return dingjin_info;
        }

        public void setDingjin_info(String dingjin_info) {
            this.dingjin_info = dingjin_info;
        }

        public String getDinggou_no() {
            return dinggou_no;
        }

        public void setDinggou_no(String dinggou_no) {
            this.dinggou_no = dinggou_no;
        }

        public String getDaijinquan_id() {
            return daijinquan_id;
        }

        public void setDaijinquan_id(String daijinquan_id) {
            this.daijinquan_id = daijinquan_id;
        }

        /**
         * The getter name comes from the field name with its first letter raised, which keeps the
         * Introspector property equal to tblXuHao.
         */
        public String getTblXuHao() {
            return tblXuHao;
        }

        public void setTblXuHao(String tblXuHao) {
            this.tblXuHao = tblXuHao;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getService_no() {
            return service_no;
        }

        public void setService_no(String service_no) {
            this.service_no = service_no;
        }

        public String getCl_code() {
            return cl_code;
        }

        public void setCl_code(String cl_code) {
            this.cl_code = cl_code;
        }

        public String getCl_name() {
            return cl_name;
        }

        public void setCl_name(String cl_name) {
            this.cl_name = cl_name;
        }

        public String getCl_chassis() {
            return cl_chassis;
        }

        public void setCl_chassis(String cl_chassis) {
            this.cl_chassis = cl_chassis;
        }

        public String getCl_fullname() {
            return cl_fullname;
        }

        public void setCl_fullname(String cl_fullname) {
            this.cl_fullname = cl_fullname;
        }

        /**
         * The spell fields are held as separate strings from the names they sit next to. Nothing
         * keeps cl_spell in step with cl_name, so a change to one needs its own setter call.
         */
        public String getCl_spell() {
            return cl_spell;
        }

        public void setCl_spell(String cl_spell) {
            this.cl_spell = cl_spell;
        }

        public String getCl_address() {
            return cl_address;
        }

        public void setCl_address(String cl_address) {
            this.cl_address = cl_address;
        }

        public String getCl_yb() {
            return cl_yb;
        }

        public void setCl_yb(String cl_yb) {
            this.cl_yb = cl_yb;
        }

        public String getCl_reserve() {
            return cl_reserve;
        }

        public void setCl_reserve(String cl_reserve) {
            this.cl_reserve = cl_reserve;
        }

        public String getCl_driver() {
            return cl_driver;
        }

        public void setCl_driver(String cl_driver) {
            this.cl_driver = cl_driver;
        }

        public String getCl_driver_spell() {
            return cl_driver_spell;
        }

        public void setCl_driver_spell(String cl_driver_spell) {
            this.cl_driver_spell = cl_driver_spell;
        }

        public String getVehicle_no() {
            return vehicle_no;
        }

        public void setVehicle_no(String vehicle_no) {
            this.vehicle_no = vehicle_no;
        }

        public String getVehicle_spell() {
            return vehicle_spell;
        }

        public void setVehicle_spell(String vehicle_spell) {
            this.vehicle_spell = vehicle_spell;
        }

        public String getVehicle_vin() {
            return vehicle_vin;
        }

        public void setVehicle_vin(String vehicle_vin) {
            this.vehicle_vin = vehicle_vin;
        }

        public String getVehicle_engine() {
            return vehicle_engine;
        }

        public void setVehicle_engine(String vehicle_engine) {
            this.vehicle_engine = vehicle_engine;
        }

        public String getVehicle_vehicle_model() {
            return vehicle_vehicle_model;
        }

        public void setVehicle_vehicle_model(String vehicle_vehicle_model) {
            this.vehicle_vehicle_model = vehicle_vehicle_model;
        }

        public String getVehicle_external_color() {
            return vehicle_external_color;
        }

        public void setVehicle_external_color(String vehicle_external_color) {
            this.vehicle_external_color = vehicle_external_color;
        }

        public String getWork_charge_tandard() {
            return work_charge_tandard;
        }

        public void setWork_charge_tandard(String work_charge_tandard) {
            this.work_charge_tandard = work_charge_tandard;
        }

        public String getWork_charge_type() {
            return work_charge_type;
        }

        public void setWork_charge_type(String work_charge_type) {
            this.work_charge_type = work_charge_type;
        }

        public String getWork_mileage() {
            return work_mileage;
        }

        public void setWork_mileage(String work_mileage) {
            this.work_mileage = work_mileage;
        }

        public String getWork_oil_deposit() {
            return work_oil_deposit;
        }

        public void setWork_oil_deposit(String work_oil_deposit) {
            this.work_oil_deposit = work_oil_deposit;
        }

        public String getWork_reception_date() {
            return work_reception_date;
        }

        public void setWork_reception_date(String work_reception_date) {
            this.work_reception_date = work_reception_date;
        }

        public String getWork_tool() {
            return work_tool;
        }

        public void setWork_tool(String work_tool) {
            this.work_tool = work_tool;
        }

        public String getWork_wxjd() {
            return work_wxjd;
        }

        public void setWork_wxjd(String work_wxjd) {
            this.work_wxjd = work_wxjd;
        }

        public String getWork_complete_date() {
            return work_complete_date;
        }

        public void setWork_complete_date(String work_complete_date) {
            this.work_complete_date = work_complete_date;
        }

        public String getWork_dispatching_us_name() {
            return work_dispatching_us_name;
        }

        public void setWork_dispatching_us_name(String work_dispatching_us_name) {
            this.work_dispatching_us_name = work_dispatching_us_name;
        }

        public String getWork_supervisor() {
            return work_supervisor;
        }

        public void setWork_supervisor(String work_supervisor) {
            this.work_supervisor = work_supervisor;
        }

        public String getWork_jl_date() {
            return work_jl_date;
        }

        public void setWork_jl_date(String work_jl_date) {
            this.work_jl_date = work_jl_date;
        }

        public String getWork_balanceperson() {
            return work_balanceperson;
        }

        public void setWork_balanceperson(String work_balanceperson) {
            this.work_balanceperson = work_balanceperson;
        }

        public String getWork_balancedate() {
            return work_balancedate;
        }

        public void setWork_balancedate(String work_balancedate) {
            this.work_balancedate = work_balancedate;
        }

        public String getWork_invoice() {
            return work_invoice;
        }

        public void setWork_invoice(String work_invoice) {
            this.work_invoice = work_invoice;
        }

        public String getWork_person_fee() {
            return work_person_fee;
        }

        public void setWork_person_fee(String work_person_fee) {
            this.work_person_fee = work_person_fee;
        }

        public String getWork_person_count() {
            return work_person_count;
        }

        public void setWork_person_count(String work_person_count) {
            this.work_person_count = work_person_count;
        }

        public String getWork_person_duty_money() {
            return work_person_duty_money;
        }

        public void setWork_person_duty_money(String work_person_duty_money) {
            this.work_person_duty_money = work_person_duty_money;
        }

        public String getWork_person_unduty() {
            return work_person_unduty;
        }

        public void setWork_person_unduty(String work_person_unduty) {
            this.work_person_unduty = work_person_unduty;
        }

        public String getWork_gs_fee() {
            return work_gs_fee;
        }

        public void setWork_gs_fee(String work_gs_fee) {
            this.work_gs_fee = work_gs_fee;
        }

        public String getWork_gs_count() {
            return work_gs_count;
        }

        public void setWork_gs_count(String work_gs_count) {
            this.work_gs_count = work_gs_count;
        }

        public String getWork_gs_duty_money() {
            return work_gs_duty_money;
        }

        public void setWork_gs_duty_money(String work_gs_duty_money) {
            this.work_gs_duty_money = work_gs_duty_money;
        }

        public String getWork_gs_unduty() {
            return work_gs_unduty;
        }

        public void setWork_gs_unduty(String work_gs_unduty) {
            this.work_gs_unduty = work_gs_unduty;
        }

        public String getWork_manage_fee() {
            return work_manage_fee;
        }

        public void setWork_manage_fee(String work_manage_fee) {
            this.work_manage_fee = work_manage_fee;
        }

        public String getWork_outhandle_fee() {
            return work_outhandle_fee;
        }

        public void setWork_outhandle_fee(String work_outhandle_fee) {
            this.work_outhandle_fee = work_outhandle_fee;
        }

        public String getWork_outhandle_cost() {
            return work_outhandle_cost;
        }

        public void setWork_outhandle_cost(String work_outhandle_cost) {
            this.work_outhandle_cost = work_outhandle_cost;
        }

        public String getWork_other_fee() {
            return work_other_fee;
        }

        public void setWork_other_fee(String work_other_fee) {
            this.work_other_fee = work_other_fee;
        }

        public String getWork_money_uncount() {
            return work_money_uncount;
        }

        public void setWork_money_uncount(String work_money_uncount) {
            this.work_money_uncount = work_money_uncount;
        }

        /**
         * The accessor name repeats the field name character for character. Renaming either the
         * field or the accessor alone would leave field-based and property-based lookup pointing
         * at different names.
         */
        public String getWork_moeny_in_original() {
            return work_moeny_in_original;
        }

        public void setWork_moeny_in_original(String work_moeny_in_original) {
            this.work_moeny_in_original = work_moeny_in_original;
        }

        public String getWork_person_cost() {
            return work_person_cost;
        }

        public void setWork_person_cost(String work_person_cost) {
            this.work_person_cost = work_person_cost;
        }

        public String getWork_money_cost() {
            return work_money_cost;
        }

        public void setWork_money_cost(String work_money_cost) {
            this.work_money_cost = work_money_cost;
        }

        public String getWork_zxr() {
            return work_zxr;
        }

        public void setWork_zxr(String work_zxr) {
            this.work_zxr = work_zxr;
        }

        public String getWork_other() {
            return work_other;
        }

        public void setWork_other(String work_other) {
            this.work_other = work_other;
        }

        public String getWork_outhandle() {
            return work_outhandle;
        }

        public void setWork_outhandle(String work_outhandle) {
            this.work_outhandle = work_outhandle;
        }

        public String getWork_discountreson() {
            return work_discountreson;
        }

        public void setWork_discountreson(String work_discountreson) {
            this.work_discountreson = work_discountreson;
        }

        public String getWork_business_type() {
            return work_business_type;
        }

        public void setWork_business_type(String work_business_type) {
            this.work_business_type = work_business_type;
        }

        public String getWork_servicekind() {
            return work_servicekind;
        }

        public void setWork_servicekind(String work_servicekind) {
            this.work_servicekind = work_servicekind;
        }

        public String getWork_remark() {
            return work_remark;
        }

        public void setWork_remark(String work_remark) {
            this.work_remark = work_remark;
        }

        public String getWork_us_name() {
            return work_us_name;
        }

        public void setWork_us_name(String work_us_name) {
            this.work_us_name = work_us_name;
        }

        public String getWork_wk_name() {
            return work_wk_name;
        }

        public void setWork_wk_name(String work_wk_name) {
            this.work_wk_name = work_wk_name;
        }

        public String getWork_guarantee_gs_fee() {
            return work_guarantee_gs_fee;
        }

        public void setWork_guarantee_gs_fee(String work_guarantee_gs_fee) {
            this.work_guarantee_gs_fee = work_guarantee_gs_fee;
        }

        public String getWork_guarantee_man_haurfee() {
            return work_guarantee_man_haurfee;
        }

        public void setWork_guarantee_man_haurfee(String work_guarantee_man_haurfee) {
            this.work_guarantee_man_haurfee = work_guarantee_man_haurfee;
        }

        public String getWork_sbgsff() {
            return work_sbgsff;
        }

        public void setWork_sbgsff(String work_sbgsff) {
            this.work_sbgsff = work_sbgsff;
        }

        public String getWork_sbgss() {
            return work_sbgss;
        }

        public void setWork_sbgss(String work_sbgss) {
            this.work_sbgss = work_sbgss;
        }

        public String getGuarantee_balance() {
            return guarantee_balance;
        }

        public void setGuarantee_balance(String guarantee_balance) {
            this.guarantee_balance = guarantee_balance;
        }

        public String getInsurance_balance() {
            return insurance_balance;
        }

        public void setInsurance_balance(String insurance_balance) {
            this.insurance_balance = insurance_balance;
        }

        public String getWork_image() {
            return work_image;
        }

        public void setWork_image(String work_image) {
            this.work_image = work_image;
        }

        public String getModel_type_code() {
            return model_type_code;
        }

        public void setModel_type_code(String model_type_code) {
            this.model_type_code = model_type_code;
        }

        public String getFlag_fast() {
            return flag_fast;
        }

        public void setFlag_fast(String flag_fast) {
            this.flag_fast = flag_fast;
        }

        public String getWork_money_financein_real() {
            return work_money_financein_real;
        }

        public void setWork_money_financein_real(String work_money_financein_real) {
            this.work_money_financein_real = work_money_financein_real;
        }

        public String getWork_remain_money() {
            return work_remain_money;
        }

        public void setWork_remain_money(String work_remain_money) {
            this.work_remain_money = work_remain_money;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        public String getVehicle_gcdate() {
            return vehicle_gcdate;
        }

        public void setVehicle_gcdate(String vehicle_gcdate) {
            this.vehicle_gcdate = vehicle_gcdate;
        }

        public String getDiscount_no() {
            return discount_no;
        }

        public void setDiscount_no(String discount_no) {
            this.discount_no = discount_no;
        }

        public String getDiscount_name() {
            return discount_name;
        }

        public void setDiscount_name(String discount_name) {
            this.discount_name = discount_name;
        }

        public String getWork_guarantee_gs_cost() {
            return work_guarantee_gs_cost;
        }

        public void setWork_guarantee_gs_cost(String work_guarantee_gs_cost) {
            this.work_guarantee_gs_cost = work_guarantee_gs_cost;
        }

        public String getWork_insurance_gs_fee() {
            return work_insurance_gs_fee;
        }

        public void setWork_insurance_gs_fee(String work_insurance_gs_fee) {
            this.work_insurance_gs_fee = work_insurance_gs_fee;
        }

        public String getWork_insurance_gs_cost() {
            return work_insurance_gs_cost;
        }

        public void setWork_insurance_gs_cost(String work_insurance_gs_cost) {
            this.work_insurance_gs_cost = work_insurance_gs_cost;
        }

        public String getWork_insurance_man_haur_fee() {
            return work_insurance_man_haur_fee;
        }

        public void setWork_insurance_man_haur_fee(String work_insurance_man_haur_fee) {
            this.work_insurance_man_haur_fee = work_insurance_man_haur_fee;
        }

        public String getWork_money_insurance_financein_real() {
            return work_money_insurance_financein_real;
        }

        public void setWork_money_insurance_financein_real(String work_money_insurance_financein_real) {
            this.work_money_insurance_financein_real = work_money_insurance_financein_real;
        }

        public String getWork_insurance_man_haur_cost() {
            return work_insurance_man_haur_cost;
        }

        public void setWork_insurance_man_haur_cost(String work_insurance_man_haur_cost) {
            this.work_insurance_man_haur_cost = work_insurance_man_haur_cost;
        }

        public String getWork_balancetype() {
            return work_balancetype;
        }

        public void setWork_balancetype(String work_balancetype) {
            this.work_balancetype = work_balancetype;
        }

        public String getCp_no() {
            return cp_no;
        }

        public void setCp_no(String cp_no) {
            this.cp_no = cp_no;
        }

        public String getCp_name() {
            return cp_name;
        }

        public void setCp_name(String cp_name) {
            this.cp_name = cp_name;
        }

        public String getFlag_ordered() {
            return flag_ordered;
        }

        public void setFlag_ordered(String flag_ordered) {
            this.flag_ordered = flag_ordered;
        }

        public String getOrdered_datetime() {
            return ordered_datetime;
        }

        public void setOrdered_datetime(String ordered_datetime) {
            this.ordered_datetime = ordered_datetime;
        }

        public String getWork_duty_rate() {
            return work_duty_rate;
        }

        public void setWork_duty_rate(String work_duty_rate) {
            this.work_duty_rate = work_duty_rate;
        }

        /**
         * This field and work_kpduty_money_old further down are separate. Setting this one does
         * not copy the previous value into the _old field; only setWork_kpduty_money_old writes
         * that field.
         */
        public String getWork_kpduty_money() {
            return work_kpduty_money;
        }

        public void setWork_kpduty_money(String work_kpduty_money) {
            this.work_kpduty_money = work_kpduty_money;
        }

        public String getWork_duty_no() {
            return work_duty_no;
        }

        public void setWork_duty_no(String work_duty_no) {
            this.work_duty_no = work_duty_no;
        }

        public String getWork_sum_money_all() {
            return work_sum_money_all;
        }

        public void setWork_sum_money_all(String work_sum_money_all) {
            this.work_sum_money_all = work_sum_money_all;
        }

        public String getFlag_card_balance() {
            return flag_card_balance;
        }

        public void setFlag_card_balance(String flag_card_balance) {
            this.flag_card_balance = flag_card_balance;
        }

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public String getCard_kind() {
            return card_kind;
        }

        public void setCard_kind(String card_kind) {
            this.card_kind = card_kind;
        }

        public String getPay_card_cash() {
            return pay_card_cash;
        }

        public void setPay_card_cash(String pay_card_cash) {
            this.pay_card_cash = pay_card_cash;
        }

        public String getCard_item_rate() {
            return card_item_rate;
        }

        public void setCard_item_rate(String card_item_rate) {
            this.card_item_rate = card_item_rate;
        }

        public String getCard_gs_rate() {
            return card_gs_rate;
        }

        public void setCard_gs_rate(String card_gs_rate) {
            this.card_gs_rate = card_gs_rate;
        }

        public String getPay_card_no() {
            return pay_card_no;
        }

        public void setPay_card_no(String pay_card_no) {
            this.pay_card_no = pay_card_no;
        }

        public String getPay_card_money_all() {
            return pay_card_money_all;
        }

        public void setPay_card_money_all(String pay_card_money_all) {
            this.pay_card_money_all = pay_card_money_all;
        }

        public String getService_returnvisit_result() {
            return service_returnvisit_result;
        }

        public void setService_returnvisit_result(String service_returnvisit_result) {
            this.service_returnvisit_result = service_returnvisit_result;
        }

        public String getWork_ismaintain() {
            return work_ismaintain;
        }

        public void setWork_ismaintain(String work_ismaintain) {
            this.work_ismaintain = work_ismaintain;
        }

        public String getVehicle_zjno() {
            return vehicle_zjno;
        }

        public void setVehicle_zjno(String vehicle_zjno) {
            this.vehicle_zjno = vehicle_zjno;
        }

        public String getWork_rescue_number() {
            return work_rescue_number;
        }

        public void setWork_rescue_number(String work_rescue_number) {
            this.work_rescue_number = work_rescue_number;
        }

        public String getWork_rescue_money_all() {
            return work_rescue_money_all;
        }

        public void setWork_rescue_money_all(String work_rescue_money_all) {
            this.work_rescue_money_all = work_rescue_money_all;
        }

        public String getWork_rescue_number_storein() {
            return work_rescue_number_storein;
        }

        public void setWork_rescue_number_storein(String work_rescue_number_storein) {
            this.work_rescue_number_storein = work_rescue_number_storein;
        }

        public String getWork_rescue_money_all_storein() {
            return work_rescue_money_all_storein;
        }

        public void setWork_rescue_money_all_storein(String work_rescue_money_all_storein) {
            this.work_rescue_money_all_storein = work_rescue_money_all_storein;
        }

        public String getWork_money_dutyout() {
            return work_money_dutyout;
        }

        public void setWork_money_dutyout(String work_money_dutyout) {
            this.work_money_dutyout = work_money_dutyout;
        }

        public String getWork_sjhk() {
            return work_sjhk;
        }

        public void setWork_sjhk(String work_sjhk) {
            this.work_sjhk = work_sjhk;
        }

        public String getWork_yqhk() {
            return work_yqhk;
        }

        public void setWork_yqhk(String work_yqhk) {
            this.work_yqhk = work_yqhk;
        }

        public String getFlag_list_interface() {
            return flag_list_interface;
        }

        public void setFlag_list_interface(String flag_list_interface) {
            this.flag_list_interface = flag_list_interface;
        }

        public String getUs_name_list_interface() {
            return us_name_list_interface;
        }

        public void setUs_name_list_interface(String us_name_list_interface) {
            this.us_name_list_interface = us_name_list_interface;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getWork_tmcj_sxrq() {
            return work_tmcj_sxrq;
        }

        public void setWork_tmcj_sxrq(String work_tmcj_sxrq) {
            this.work_tmcj_sxrq = work_tmcj_sxrq;
        }

        public String getWork_tmcj_is_show() {
            return work_tmcj_is_show;
        }

        public void setWork_tmcj_is_show(String work_tmcj_is_show) {
            this.work_tmcj_is_show = work_tmcj_is_show;
        }

        public String getSpecial_no() {
            return special_no;
        }

        public void setSpecial_no(String special_no) {
            this.special_no = special_no;
        }

        /**
         * Written only through this setter. Nothing here keeps it in sync with work_kpduty_money.
         */
        public String getWork_kpduty_money_old() {
            return work_kpduty_money_old;
        }

        public void setWork_kpduty_money_old(String work_kpduty_money_old) {
            this.work_kpduty_money_old = work_kpduty_money_old;
        }

        public String getWork_yysje() {
            return work_yysje;
        }

        public void setWork_yysje(String work_yysje) {
            this.work_yysje = work_yysje;
        }

        public String getFlag_rescue() {
            return flag_rescue;
        }

        public void setFlag_rescue(String flag_rescue) {
            this.flag_rescue = flag_rescue;
        }

        public String getRescue_type() {
            return rescue_type;
        }

        public void setRescue_type(String rescue_type) {
            this.rescue_type = rescue_type;
        }

        public String getRescue_set_out_date() {
            return rescue_set_out_date;
        }

        public void setRescue_set_out_date(String rescue_set_out_date) {
            this.rescue_set_out_date = rescue_set_out_date;
        }

        public String getRescue_arrive_date() {
            return rescue_arrive_date;
        }

        public void setRescue_arrive_date(String rescue_arrive_date) {
            this.rescue_arrive_date = rescue_arrive_date;
        }

        public String getRescue_back_date() {
            return rescue_back_date;
        }

        public void setRescue_back_date(String rescue_back_date) {
            this.rescue_back_date = rescue_back_date;
        }

        public String getRescue_carno() {
            return rescue_carno;
        }

        public void setRescue_carno(String rescue_carno) {
            this.rescue_carno = rescue_carno;
        }

        public String getRescue_address() {
            return rescue_address;
        }

        public void setRescue_address(String rescue_address) {
            this.rescue_address = rescue_address;
        }

        public String getFault_describe() {
            return fault_describe;
        }

        public void setFault_describe(String fault_describe) {
            this.fault_describe = fault_describe;
        }

        public String getRescue_kilometres() {
            return rescue_kilometres;
        }

        public void setRescue_kilometres(String rescue_kilometres) {
            this.rescue_kilometres = rescue_kilometres;
        }

        /**
         * A separate field from rescue_kilometres, so both setters must be called to fill the
         * pair.
         */
        public String getRescue_kilometres_back() {
            return rescue_kilometres_back;
        }

        public void setRescue_kilometres_back(String rescue_kilometres_back) {
            this.rescue_kilometres_back = rescue_kilometres_back;
        }

        public String getRescue_oil() {
            return rescue_oil;
        }

        public void setRescue_oil(String rescue_oil) {
            this.rescue_oil = rescue_oil;
        }

        public String getWork_advice() {
            return work_advice;
        }

        public void setWork_advice(String work_advice) {
            this.work_advice = work_advice;
        }

        public String getNext_maintain_date() {
            return next_maintain_date;
        }

        public void setNext_maintain_date(String next_maintain_date) {
            this.next_maintain_date = next_maintain_date;
        }

        public String getFlag_termination() {
            return flag_termination;
        }

        public void setFlag_termination(String flag_termination) {
            this.flag_termination = flag_termination;
        }

        public String getSketch_map() {
            return sketch_map;
        }

        public void setSketch_map(String sketch_map) {
            this.sketch_map = sketch_map;
        }

        public String getWork_tc() {
            return work_tc;
        }

        public void setWork_tc(String work_tc) {
            this.work_tc = work_tc;
        }

        public String getWork_tcdj() {
            return work_tcdj;
        }

        public void setWork_tcdj(String work_tcdj) {
            this.work_tcdj = work_tcdj;
        }

        public String getWork_tcje() {
            return work_tcje;
        }

        public void setWork_tcje(String work_tcje) {
            this.work_tcje = work_tcje;
        }

        public String getWork_wclc() {
            return work_wclc;
        }

        public void setWork_wclc(String work_wclc) {
            this.work_wclc = work_wclc;
        }

        public String getWork_wclcdj() {
            return work_wclcdj;
        }

        public void setWork_wclcdj(String work_wclcdj) {
            this.work_wclcdj = work_wclcdj;
        }

        public String getWork_wclcje() {
            return work_wclcje;
        }

        public void setWork_wclcje(String work_wclcje) {
            this.work_wclcje = work_wclcje;
        }

        public String getWork_wcrs() {
            return work_wcrs;
        }

        public void setWork_wcrs(String work_wcrs) {
            this.work_wcrs = work_wcrs;
        }

        public String getWork_wcrsdj() {
            return work_wcrsdj;
        }

        public void setWork_wcrsdj(String work_wcrsdj) {
            this.work_wcrsdj = work_wcrsdj;
        }

        public String getWork_wcrsje() {
            return work_wcrsje;
        }

        public void setWork_wcrsje(String work_wcrsje) {
            this.work_wcrsje = work_wcrsje;
        }

        public String getServiceitem_ysbz_sum() {
            return serviceitem_ysbz_sum;
        }

        public void setServiceitem_ysbz_sum(String serviceitem_ysbz_sum) {
            this.serviceitem_ysbz_sum = serviceitem_ysbz_sum;
        }

        public String getWork_wclcjsr() {
            return work_wclcjsr;
        }

        public void setWork_wclcjsr(String work_wclcjsr) {
            this.work_wclcjsr = work_wclcjsr;
        }

        public String getWork_wclcjsrb() {
            return work_wclcjsrb;
        }

        public void setWork_wclcjsrb(String work_wclcjsrb) {
            this.work_wclcjsrb = work_wclcjsrb;
        }

        /**
         * Plain pass-through like the others: the value is returned exactly as setWcsb stored it,
         * with no trimming or default.
         */
        public String getWcsb() {
            return wcsb;
        }

        public void setWcsb(String wcsb) {
            this.wcsb = wcsb;
        }

        /**
         * Reads service_noy only, never service_no.
         */
        public String getService_noy() {
            return service_noy;
        }

        public void setService_noy(String service_noy) {
            this.service_noy = service_noy;
        }

        public String getService_revisit_date() {
            return service_revisit_date;
        }

        public void setService_revisit_date(String service_revisit_date) {
            this.service_revisit_date = service_revisit_date;
        }

        public String getService_revisit_satisfaction() {
            return service_revisit_satisfaction;
        }

        public void setService_revisit_satisfaction(String service_revisit_satisfaction) {
            this.service_revisit_satisfaction = service_revisit_satisfaction;
        }

        /**
         * Returns the raw text. A caller that needs a true/false answer must decide how each
         * possible string maps to one.
         */
        public String getIs_formal() {
            return is_formal;
        }

        public void setIs_formal(String is_formal) {
            this.is_formal = is_formal;
        }

        public String getService_wtyy() {
            return service_wtyy;
        }

        public void setService_wtyy(String service_wtyy) {
            this.service_wtyy = service_wtyy;
        }

        public String getWork_wcry() {
            return work_wcry;
        }

        public void setWork_wcry(String work_wcry) {
            this.work_wcry = work_wcry;
        }

        public String getScore_number_sum() {
            return score_number_sum;
        }

        public void setScore_number_sum(String score_number_sum) {
            this.score_number_sum = score_number_sum;
        }

        public String getLoan_rate() {
            return loan_rate;
        }

        public void setLoan_rate(String loan_rate) {
            this.loan_rate = loan_rate;
        }

        public String getWork_money_fault() {
            return work_money_fault;
        }

        public void setWork_money_fault(String work_money_fault) {
            this.work_money_fault = work_money_fault;
        }

        public String getWork_tcf() {
            return work_tcf;
        }

        public void setWork_tcf(String work_tcf) {
            this.work_tcf = work_tcf;
        }

        public String getWork_diaocf() {
            return work_diaocf;
        }

        public void setWork_diaocf(String work_diaocf) {
            this.work_diaocf = work_diaocf;
        }

        public String getWork_daocf() {
            return work_daocf;
        }

        public void setWork_daocf(String work_daocf) {
            this.work_daocf = work_daocf;
        }

        public String getType_achievement() {
            return type_achievement;
        }

        public void setType_achievement(String type_achievement) {
            this.type_achievement = type_achievement;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * The last accessor pair. Because every field is private, a field added below yuyue_no
         * needs its own get/set pair before code outside the class can reach it, and before the
         * Introspector reports it as a property.
         */
        public String getYuyue_no() {
            return yuyue_no;
        }

        public void setYuyue_no(String yuyue_no) {
            this.yuyue_no = yuyue_no;
        }
    }
}
