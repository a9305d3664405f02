/*
 * Runs the car-service screens through the flows that reach them. Each test seeds backend records,
 * opens each screen with the intent its caller started (taken with next or awaitNext), and checks
 * rows, toasts, result intents and stored records. Helpers such as click, rows, chooseInDialog,
 * confirmPicker, only, fields and extras come from CarTestBase. answer is called once a picker
 * screen has made its choice, before its caller is checked. carShop and unpaidCarOrder seed the
 * catalogue and the unpaid order that several tests use.
 */
package com.lorlerio.huishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.lorlerio.huishou.mainpage.AddNewCarActivity;
import com.lorlerio.huishou.mainpage.BuyCarOrderActivity;
import com.lorlerio.huishou.mainpage.CarDetailsActivity;
import com.lorlerio.huishou.mainpage.CarShopActivity;
import com.lorlerio.huishou.mainpage.PayMoneyActivity;
import com.lorlerio.huishou.mainpage.SelectCarActivity;
import com.lorlerio.huishou.mainpage.VIPCodeActivity;
import com.lorlerio.huishou.mainpage.ZhengCarQureyActivity;
import com.lorlerio.huishou.mainpage.ZhengCarSearchActivity;
import com.lorlerio.huishou.mainpage.client.AddYiXiangClientActivity;
import com.lorlerio.huishou.mainpage.client.YiXiangClientActivity;
import com.lorlerio.huishou.minepage.AddNewAddressActivity;
import com.lorlerio.huishou.minepage.AddressListActivity;
import com.lorlerio.huishou.minepage.MineCarActivity;
import com.lorlerio.huishou.minepage.VehicleOrdersActivity;
import com.lorlerio.huishou.minepage.ZhengCheOrderDetailsActivity;
import com.lorlerio.huishou.wxapi.WXPayEntryActivity;

import org.junit.Test;

import java.util.Map;

/** The car-service jobs (my cars, car shop, intended customers, addresses, vouchers, payment), each run from the screen its callers open. */
public class CarJobsTest extends CarTestBase {

    /**
     * Three cars (V1 and V2 of 大众, V3 of 丰田), one brand for each of two kinds, and two 大众 models;
     * counts asserted later, such as one brand for kind 轿车, follow from these records.
     */
    private void carShop() {
        backend.add("carshop", rec("vehicle_no", "V1", "app_name", "大众朗逸", "vehicle_brand", "大众", "app_dingjin", "5000",
                "app_yunfei", "800", "pic_url", "http://img.example/UpFile/v1.jpg"));
        backend.add("carshop", rec("vehicle_no", "V2", "app_name", "大众速腾", "vehicle_brand", "大众", "app_jiage", "150000"));
        backend.add("carshop", rec("vehicle_no", "V3", "app_name", "丰田卡罗拉", "vehicle_brand", "丰田"));
        backend.add("brands", rec("kind", "轿车", "brand_name", "大众"));
        backend.add("brands", rec("kind", "货车", "brand_name", "解放"));
        backend.add("models", rec("brand", "大众", "model_name", "朗逸"));
        backend.add("models", rec("brand", "大众", "model_name", "速腾"));
    }

    /** A car's page as the car shop opens it. */
    private CarDetailsActivity carPage(String vehicleNo) {
        // get() throws if no seeded car has that vehicle_no; reco_no is read back because carShop
        // sets none, so it is the value the backend assigned.
        Map<String, String> car = backend.records("carshop").stream()
                .filter(r -> vehicleNo.equals(r.get("vehicle_no"))).findFirst().get();
        CarDetailsActivity page = open(CarDetailsActivity.class, new Intent().putExtra("che_no", vehicleNo)
                .putExtra("reco_no", car.get("reco_no")).putExtra("pic", car.get("pic_url")));
        // Waiting for the name means the detail request has answered before the caller goes on.
        await(() -> text(page, R.id.car_name).equals(car.get("app_name")));
        return page;
    }

    @Test
    public void myCars_addEditListAndPick() {
        carShop();
        backend.add("chedui", rec("chedui", "一车队"));
        MineCarActivity mine = open(MineCarActivity.class);
        click(mine, R.id.add_car);
        AddNewCarActivity add = open(AddNewCarActivity.class, next(mine));
        click(add, R.id.type_selet);
        click(dialog().findViewById(R.id.type_chengyong));
        click(add, R.id.pinpai_selet);
        // The compared value is the dialog's choice count: one, because of the two brands only 大众
        // has kind 轿车, the kind the saved car ends up with.
        assertEquals("only the brands of the car's kind", 1, chooseInDialog(0));
        click(add, R.id.selecter_newcar);
        // Both seeded models belong to 大众, hence two.
        assertEquals(2, chooseInDialog(1));
        click(add, R.id.chedui_selet);
        chooseInDialog(0);
        click(add, R.id.riqi_rl);
        confirmPicker();
        // The VIN typed first has 16 characters, so the submit must stop on the 17-character rule
        // before anything is saved.
        type(add, R.id.add_chepai_code, "粤A12345", R.id.et_telno, "张三", R.id.et_lianxiren, "13900000000",
                R.id.et_buchongneirong, "深圳南山", R.id.chejia_code, "LSVAA4180E200001");
        click(add, R.id.add_ok_btn);
        assertEquals("请填写17位车架号！", toast());
        type(add, R.id.chejia_code, "LSVAA4180E2000012");
        click(add, R.id.add_ok_btn);
        await(add::isFinishing);
        Map<String, String> car = only("cars");
        // One joined string checks nine fields; telno is the logged-in PHONE, even though the
        // form's phone field holds a different number.
        assertEquals(PHONE + "|粤A12345|张三|13900000000|轿车|大众|朗逸|一车队|LSVAA4180E2000012", fields(car, "telno", "che_no",
                "che_xingming", "che_shouji", "kind", "pinpai", "chexing", "chedui", "vin"));
        // Only the length is checked, because the date comes from the picker, not from the test.
        assertEquals(10, car.get("vehicle_gcdate").length());

        // One more car for PHONE and one for a different phone: the list must show only PHONE's
        // two cars.
        backend.add("cars", rec("telno", PHONE, "che_no", "粤B66666", "pinpai", "丰田"));
        backend.add("cars", rec("telno", "13700000000", "che_no", "粤C00000"));
        MineCarActivity list = open(MineCarActivity.class);
        // Row 1 is expected to be the car added through the form, as the editor's plate and date
        // check confirms.
        tap(rows(list, R.id.mycar_lists, 2), 1, R.id.car_layout);
        AddNewCarActivity edit = open(AddNewCarActivity.class, next(list));
        assertEquals("粤A12345" + car.get("vehicle_gcdate"), text(edit, R.id.chepai_xiugai) + text(edit, R.id.riqi_txt));
        type(edit, R.id.et_telno, "李四");
        click(edit, R.id.add_ok_btn);
        await(() -> "修改成功！".equals(toast()));
        // The edit must change record 0 in place rather than add a new record.
        assertEquals("李四", backend.records("cars").get(0).get("che_xingming"));

        // temp 2 opens the list as a picker: tapping a row returns its plate and brand and
        // finishes the screen.
        SelectCarActivity select = open(SelectCarActivity.class, new Intent().putExtra("temp", 2));
        tap(rows(select, R.id.selet_car_list, 2), 0, R.id.select_car_layout);
        assertEquals("粤B66666|丰田", extras(shadowOf(select).getResultIntent(), "carcode", "pinpai"));
        assertTrue(select.isFinishing());
    }

    @Test
    public void carShop_filterSearchVisitAndOpen() {
        carShop();
        CarShopActivity shop = open(CarShopActivity.class);
        // The shop shows four rows before filtering and three after picking brand index 1, whose
        // model list shows its two models, and applying the filter.
        rows(shop, R.id.car_data, 4);
        openFilter(shop);
        tap(rows(shop, R.id.all_pinpai, 2), 1, R.id.type_name);
        rows(shop, R.id.chexing_all, 2);
        click(shop, R.id.ok_btn_car);
        rows(shop, R.id.car_data, 3);

        click(shop, R.id.input_chexing);
        Intent searching = next(shop);
        ZhengCarSearchActivity search = open(ZhengCarSearchActivity.class, searching);
        type(search, R.id.input_pj_zc, "速腾");
        click(search, R.id.search_btn_zc);
        // The search result goes back to the shop, which must then list two rows with 大众速腾 first.
        answer(shop, searching, search);
        View list = rows(shop, R.id.car_data, 2);
        assertEquals("大众速腾", text(row(list, 0), R.id.car_name));
        // A new search screen lists the earlier query, and picking it returns that query in the
        // msg extra.
        ZhengCarSearchActivity again = open(ZhengCarSearchActivity.class);
        tap(rows(again, R.id.history_list_zc, 1), 0, R.id.history_msg);
        assertEquals("速腾", shadowOf(again).getResultIntent().getStringExtra("msg"));

        tap(list, 0, R.id.item_layout);
        Intent opened = next(shop);
        assertEquals("V2", opened.getStringExtra("che_no"));
        for (String pic : new String[]{"a.jpg", "b.jpg"}) {
            // The pictures are keyed by appcar plus the reco_no the shop put in the intent, which
            // is the key the page is expected to load its banner from.
            backend.add("pics", rec("kind", "appcar", "list_no", "appcar" + opened.getStringExtra("reco_no"), "pic_url", pic));
        }
        CarDetailsActivity page = open(CarDetailsActivity.class, opened);
        await(() -> text(page, R.id.xianjia_money).equals("150000"));
        // The banner's pager is its first child, and the two seeded pictures must give two pages.
        ViewPager banner = (ViewPager) ((ViewGroup) page.findViewById(R.id.details_banner)).getChildAt(0);
        await(() -> banner.getAdapter().getCount() == 2);

        click(shop, R.id.zuji_layout);
        ZhengCarQureyActivity visited = open(ZhengCarQureyActivity.class, next(shop));
        // The visited list must hold two rows with 大众速腾 first, and clicking that row reopens V2.
        View seen = row(rows(visited, R.id.history_datas_zc, 2), 0);
        assertEquals("大众速腾", text(seen, R.id.pj_name));
        click(seen);
        assertEquals("V2", next(visited).getStringExtra("che_no"));
    }

    @Test
    public void buyCar_orderListOpenAndConfirmArrival() {
        carShop();
        // The default address (isdefault 1) must fill in the receiver, and PHONE has one unused
        // voucher worth 500, usable from 1000.
        backend.add("addresses", rec("telno", PHONE, "name", "王五", "address", "科技园1号", "isdefault", "1"));
        backend.add("mydaijinquan", rec("telno", PHONE, "quan_je", "500", "quan_man_je", "1000", "isused", "0"));
        CarDetailsActivity page = carPage("V1");
        click(page, R.id.tijiao_order);
        BuyCarOrderActivity buy = open(BuyCarOrderActivity.class, next(page));
        await(() -> text(buy, R.id.shouhuoren).equals("王五"));
        click(buy, R.id.daijin_quan);
        Intent choosing = next(buy);
        VIPCodeActivity codes = open(VIPCodeActivity.class, choosing);
        tap(rows(codes, R.id.vip_data, 1), 0, R.id.select_item);
        answer(buy, choosing, codes);
        click(buy, R.id.submit_btn);
        // Submitting before a pick-up method is chosen is refused without a request, so the toast
        // is read at once.
        assertEquals("请选择提车方式！", toast());
        click(buy, R.id.type_layout);
        click(dialog().findViewById(R.id.type_ziti));
        click(buy, R.id.submit_btn);
        Intent pay = awaitNext(buy);
        Map<String, String> order = only("carorders");
        // Deposit 5000 minus voucher 500 gives summoney 4500.0; with 到店自提 the stored freight is
        // 0.0, even though V1 lists app_yunfei 800.
        assertEquals("V1|王五|科技园1号|到店自提|5000|500|4500.0|待付款", fields(order, "vehicle_no", "name", "address",
                "tichefangshi", "dingjin", "daijinquan_je", "summoney", "status"));
        // The order refers to the voucher by the voucher record's reco_no.
        assertEquals(only("mydaijinquan").get("reco_no"), order.get("daijinquan_id"));
        assertEquals("the freight the screen shows", "0.0", order.get("yunfei"));
        assertEquals(PayMoneyActivity.class.getName(), pay.getComponent().getClassName());
        // PayMoneyActivity receives the new order number and the 4500.0 total as carId and
        // allmoney.
        assertEquals(order.get("dingdan_no") + "|4500.0", extras(pay, "carId", "allmoney"));

        // A second order, awaiting receipt: the list shows it at row 0, and its page must offer
        // the confirm button.
        backend.add("carorders", rec("telno", PHONE, "dingdan_no", "CD2", "status", "待收货", "app_name", "大众速腾"));
        VehicleOrdersActivity orders = open(VehicleOrdersActivity.class);
        tap(rows(orders, R.id.order_lists_vehicle, 2), 0, R.id.item_layout);
        ZhengCheOrderDetailsActivity details = open(ZhengCheOrderDetailsActivity.class, next(orders));
        assertEquals("CD2大众速腾", text(details, R.id.order_code) + text(details, R.id.car_name));
        assertEquals(View.VISIBLE, details.findViewById(R.id.queren_btn).getVisibility());
        click(details, R.id.daoche_time);
        confirmPicker();
        click(details, R.id.queren_btn);
        await(details::isFinishing);
        // get(1) is CD2, the second carorders record; confirming must mark it 已完成 and store a
        // 10-character confirm date.
        Map<String, String> arrived = backend.records("carorders").get(1);
        assertEquals("已完成", arrived.get("status"));
        assertEquals(10, arrived.get("kehuqueren_date").length());
    }

    @Test
    public void intendedCustomer_addFromCarPagesAndShow() {
        carShop();
        backend.add("cheliangyongtu", rec("item_name", "自用"));
        CarDetailsActivity one = carPage("V1");
        // From V1 the form lists one car; after backing out and starting again from V3 it lists
        // two, so cars picked from car pages add up.
        click(one, R.id.add_goucheyixinag);
        AddYiXiangClientActivity first = open(AddYiXiangClientActivity.class, next(one));
        rows(first, R.id.car_listview, 1);
        click(first, R.id.add_back);
        CarDetailsActivity page = carPage("V3");
        click(page, R.id.add_goucheyixinag);
        AddYiXiangClientActivity add = open(AddYiXiangClientActivity.class, next(page));
        rows(add, R.id.car_listview, 2);
        click(add, R.id.tianjia_btn);
        // An empty form is refused on the phone field first.
        assertEquals("请填写手机号！", toast());
        type(add, R.id.input_phone, "13655556666", R.id.input_name, "赵六", R.id.input_peizhi, "自动挡");
        click(add, R.id.car_type_layout);
        click(dialog().findViewById(R.id.type_chengyong));
        click(add, R.id.car_brand);
        assertEquals(2, chooseInDialog(1));
        click(add, R.id.selecter_car);
        chooseInDialog(0);
        click(add, R.id.yongtu_layout);
        chooseInDialog(0);
        click(add, R.id.input_time);
        confirmPicker();
        click(add, R.id.tianjia_btn);
        await(add::isFinishing);
        Map<String, String> buyer = only("yixiangkehu");
        // The test never sets xuqiu or gouchefangshi, so 到店看车 and 分期 are the values the form fills
        // in by itself.
        assertEquals("13655556666|赵六|大众|速腾|自用|轿车|到店看车|分期", fields(buyer, "shoujihao", "xingming", "pinpai",
                "chexing", "cheliangyongtu", "che_kind", "xuqiu", "gouchefangshi"));
        // chemx is checked by substring: both picked car names must appear, along with V1's
        // picture file name in quotes.
        assertTrue(buyer.get("chemx").contains("大众朗逸") && buyer.get("chemx").contains("丰田卡罗拉"));
        assertTrue("the car's picture goes with it", buyer.get("chemx").contains("\"v1.jpg\""));

        Intent row = new Intent();
        // Each entry has the form source=extra, and appending an entry to itself lets a bare name
        // serve as both. For example, xingming=name becomes xingming=name=xingming=name, giving
        // names[0] xingming and names[1] name, while shoujihao gives shoujihao twice.
        for (String field : new String[]{"xingming=name", "che_kind=kind", "reco_no=carId", "shoujihao", "xuqiu", "gouchefangshi", "list_no"}) {
            String[] names = (field + "=" + field).split("=");
            row.putExtra(names[1], buyer.get(names[0]));
        }
        YiXiangClientActivity shown = open(YiXiangClientActivity.class, row);
        rows(shown, R.id.car_listview, 2);
        assertEquals("赵六", text(shown, R.id.order_name1));
    }

    @Test
    public void addresses_addEditDeleteAndPick() {
        AddressListActivity list = open(AddressListActivity.class);
        // Waiting for the empty layout shows that the list request has answered before add is
        // tapped.
        await(() -> list.findViewById(R.id.kong_layout).getVisibility() == View.VISIBLE);
        click(list, R.id.dizhi_add);
        AddNewAddressActivity add = open(AddNewAddressActivity.class, next(list));
        type(add, R.id.new_dz_name, "王五", R.id.new_dz_phone, "13911112222", R.id.input_dizhi_data, "长安街1号");
        Dialog before = dialog();
        // dingwei_city is clicked again on each poll until a dialog other than the earlier one
        // appears, so a click made before the screen is ready gets retried.
        await(() -> {
            if (dialog() == before) {
                click(add, R.id.dingwei_city);
            }
            return dialog() != before;
        });
        confirmPicker();
        click(add, R.id.moren_nor);
        click(add, R.id.address_add);
        await(add::isFinishing);
        // The region comes from the confirmed picker, and clicking moren_nor makes this first
        // address the default, with isdefault 1.
        assertEquals(PHONE + "|王五|13911112222|北京市北京市东城区|长安街1号|1",
                fields(only("addresses"), "telno", "name", "phone", "shengshi", "address", "isdefault"));

        backend.add("addresses", rec("telno", PHONE, "name", "钱七", "phone", "13122223333", "shengshi", "广东省深圳市",
                "address", "科技园", "isdefault", "0"));
        AddressListActivity again = open(AddressListActivity.class);
        // List row 0 is the second record, as the 广东省深圳市 check shows.
        View addresses = rows(again, R.id.address_data, 2);
        tap(addresses, 0, R.id.edit_layout);
        AddNewAddressActivity edit = open(AddNewAddressActivity.class, next(again));
        assertEquals("广东省深圳市", text(edit, R.id.shengshi));
        type(edit, R.id.new_dz_name, "钱八");
        click(edit, R.id.moren_nor);
        click(edit, R.id.address_add);
        await(edit::isFinishing);
        // Making the edited address the default must clear the old one: record 0 goes to 0, and
        // record 1 is renamed and gets isdefault 1.
        assertEquals("0|钱八|1", backend.records("addresses").get(0).get("isdefault") + "|"
                + fields(backend.records("addresses").get(1), "name", "isdefault"));
        // Row 1 is the first record, and deleting it leaves only the edited address.
        tap(addresses, 1, R.id.edit_layout);
        click(open(AddNewAddressActivity.class, next(again)), R.id.delet_dizhi);
        await(() -> "删除成功！".equals(toast()));
        Map<String, String> left = only("addresses");

        // temp 3 opens the list as a picker whose result carries the tapped address's name, phone,
        // region, street and reco_no.
        AddressListActivity pick = open(AddressListActivity.class, new Intent().putExtra("temp", 3));
        tap(rows(pick, R.id.address_data, 1), 0, R.id.item_layout);
        assertEquals("钱八|13122223333|广东省深圳市|科技园|" + left.get("reco_no"), extras(shadowOf(pick).getResultIntent(),
                "shouhuoren", "phone", "shengshi", "dizhi", "reco_no"));
    }

    @Test
    public void vouchers_listMineAndRefuseTooSmallOrder() {
        backend.add("mydaijinquan", rec("telno", PHONE, "quan_je", "500", "quan_man_je", "1000", "isused", "1"));
        backend.add("mydaijinquan", rec("telno", PHONE, "quan_je", "2000", "quan_man_je", "8000", "isused", "0"));
        // This voucher belongs to another phone, so only PHONE's two vouchers are listed.
        backend.add("mydaijinquan", rec("telno", "13700000000", "quan_je", "100", "quan_man_je", "0", "isused", "0"));
        VIPCodeActivity mine = open(VIPCodeActivity.class, new Intent().putExtra("temp", 1));
        rows(mine, R.id.vip_data, 2);
        assertEquals("我的代金券", text(mine, R.id.title));

        // Picking mode with a 5800.0 total: row 1 is the used voucher and cannot be taken, and row
        // 0 needs 8000, which is more than 5800, so it is refused with 满8000可用.
        VIPCodeActivity pick = open(VIPCodeActivity.class, new Intent().putExtra("temp", 3).putExtra("allmoney", "5800.0"));
        View list = rows(pick, R.id.vip_data, 2);
        tap(list, 1, R.id.select_item);
        assertFalse("a used voucher cannot be picked", pick.isFinishing());
        tap(list, 0, R.id.select_item);
        assertEquals("满8000可用", toast());
        assertFalse(pick.isFinishing());
    }

    private void unpaidCarOrder() {
        // Two payment types switched on (kaitong True) and one unpaid order, CD1 for 4500,
        // belonging to PHONE.
        backend.add("paytypes", rec("zhifufangshi", "盛坤钱袋", "kaitong", "True"));
        backend.add("paytypes", rec("zhifufangshi", "微信", "kaitong", "True"));
        backend.add("carorders", rec("telno", PHONE, "dingdan_no", "CD1", "status", "待付款", "summoney", "4500"));
    }

    /** The payment screen as an unpaid car order's page opens it. */
    private PayMoneyActivity payScreen() {
        ZhengCheOrderDetailsActivity order = open(ZhengCheOrderDetailsActivity.class, new Intent()
                .putExtra("order", "CD1").putExtra("status", "待付款").putExtra("heji_je", "4500.0").putExtra("daijinquan_id", ""));
        click(order, R.id.pay_zcorder);
        PayMoneyActivity pay = open(PayMoneyActivity.class, next(order));
        // The 余额 prefix shows the wallet balance has answered before the test taps pay.
        await(() -> text(pay, R.id.sk_yu_e).startsWith("余额"));
        return pay;
    }

    @Test
    public void payment_walletRefusedWhileShortThenPaysWithPassword() {
        unpaidCarOrder();
        Map<String, String> wallet = backend.add("wallets", rec("telno", PHONE, "card_no", "QD1", "card_leftmoney", "0",
                "zhifu_password", "123456"));
        PayMoneyActivity pay = payScreen();
        assertEquals("余额：0.0", text(pay, R.id.sk_yu_e));
        click(pay, R.id.pay_btn);
        assertEquals("余额不足！", toast());
        // With 0.0 against 4500.0, the password pad must stay GONE.
        assertEquals(View.GONE, pay.findViewById(R.id.zhifu_pasword).getVisibility());

        // Adding a record with the wallet's reco_no must change that wallet rather than add a new
        // one, since only on wallets below expects a single record.
        backend.add("wallets", rec("reco_no", wallet.get("reco_no"), "card_leftmoney", "5000"));
        PayMoneyActivity again = payScreen();
        assertEquals("余额：5000.0", text(again, R.id.sk_yu_e));
        click(again, R.id.pay_btn);
        assertEquals(View.VISIBLE, again.findViewById(R.id.zhifu_pasword).getVisibility());
        keyIn(again, "123456");
        await(again::isFinishing);
        assertEquals("支付成功！", toast());
        assertEquals("待收货", only("carorders").get("status"));
        // 5000 minus 4500 leaves card_leftmoney at 500.
        assertEquals("500", only("wallets").get("card_leftmoney"));
    }

    @Test
    public void payment_wechatPaysNothingAndItsAnswerIsHandled() {
        unpaidCarOrder();
        PayMoneyActivity pay = payScreen();
        click(pay, R.id.wechat_pay);
        // Choosing WeChat relabels the pay button with the total.
        assertEquals("微信支付4500.0元", text(pay, R.id.pay_btn));
        click(pay, R.id.pay_btn);
        await(pay::isFinishing);
        // The WeChat bill record links CD1 with the same 4500.0 total and the body 整车订单.
        assertEquals("CD1|4500.0|整车订单", fields(only("wxorders"), "weixin_bill_id", "zje", "weixin_pay_body"));

        // An answer with code -2 must end in the cancel toast and a finished entry screen.
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, wechatAnswer(-2, "CD1#4500.0#null#null#null"));
        assertEquals("您已取消付款!", toast());
        assertTrue(entry.isFinishing());
        // settle lets any request the cancel sends get its answer; afterwards the order must still
        // be unpaid, with no payment recorded.
        settle();
        assertEquals("待付款", only("carorders").get("status"));
        assertTrue(backend.records("payments").isEmpty());
    }
}
