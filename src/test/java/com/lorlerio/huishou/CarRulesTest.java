/*
 * Tests that each seed collections in the inherited backend, open a screen under Robolectric,
 * drive it with clicks and taps, and check views, toasts, result intents and stored records. Each
 * test starts with the logged-in user from CarTestBase. Lists fill asynchronously, so each test
 * waits on a row count or a view's text before reading rows. A screen started for a result is
 * opened from the Intent its caller started, and its result is passed back with answer using that
 * same Intent.
 */
package com.lorlerio.huishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorlerio.huishou.mainpage.BuyCarOrderActivity;
import com.lorlerio.huishou.mainpage.CarShopActivity;
import com.lorlerio.huishou.mainpage.PayMoneyActivity;
import com.lorlerio.huishou.mainpage.RepairShopActivity;
import com.lorlerio.huishou.mainpage.SelectCarActivity;
import com.lorlerio.huishou.mainpage.VIPCodeActivity;
import com.lorlerio.huishou.minepage.AddNewAddressActivity;
import com.lorlerio.huishou.minepage.AddressListActivity;
import com.lorlerio.huishou.minepage.ZhengCheOrderDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** The rules, branches and error paths the car-service jobs rest on. */
public class CarRulesTest extends CarTestBase {

    /**
     * Seeds one shop car with a fixed deposit of 5000 and freight of 800, and reuses the vehicle
     * number as its app_sort value.
     */
    private void car(String no, String name, String price) {
        backend.add("carshop", rec("vehicle_no", no, "app_name", name, "app_jiage", price, "app_dingjin", "5000",
                "app_yunfei", "800", "app_sort", no));
    }

    /**
     * row measures and lays out the list first, so the row's view exists before its car_name is
     * read.
     */
    private static String name(View list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.car_name)).getText().toString();
    }

    /** The price tab sorts dearest first, a second tap cheapest first. */
    @Test
    public void carShop_priceTabSortsDownThenUp() {
        car("1", "朗逸", "120000");
        car("2", "速腾", "150000");
        car("3", "卡罗拉", "110000");
        CarShopActivity shop = open(CarShopActivity.class);
        // Four rows are the three cars plus the list's footer.
        View list = rows(shop, R.id.car_data, 4);
        // Before any tap, 卡罗拉, the cheapest at 110000, is first.
        assertEquals("卡罗拉", name(list, 0));
        click(shop, R.id.jiage_car);
        // The list is looked up again each time and awaited, because a tap reloads it
        // asynchronously; dearest first puts 速腾 (150000) at 0 and 卡罗拉 (110000) last, at 2.
        await(() -> name(shop.findViewById(R.id.car_data), 0).equals("速腾"));
        assertEquals("卡罗拉", name(shop.findViewById(R.id.car_data), 2));
        click(shop, R.id.jiage_car);
        // The second tap reverses the order, so 卡罗拉 returns to 0 and 速腾 goes to 2.
        await(() -> name(shop.findViewById(R.id.car_data), 0).equals("卡罗拉"));
        assertEquals("速腾", name(shop.findViewById(R.id.car_data), 2));
    }

    /** Another brand drops the chosen model, and after a reset a tap on the old brand chooses it again. */
    @Test
    public void carShop_newBrandDropsTheModelAndResetForgetsTheChoices() {
        // Two cars of different brands; 大众 has two models and 丰田 one, so the model list's length
        // shows which brand is chosen.
        backend.add("carshop", rec("vehicle_no", "1", "app_name", "朗逸", "vehicle_brand", "大众", "vehicle_model", "朗逸"));
        backend.add("carshop", rec("vehicle_no", "2", "app_name", "卡罗拉", "vehicle_brand", "丰田", "vehicle_model", "卡罗拉"));
        backend.add("brands", rec("brand_name", "大众"));
        backend.add("brands", rec("brand_name", "丰田"));
        backend.add("models", rec("brand", "大众", "model_name", "朗逸"));
        backend.add("models", rec("brand", "大众", "model_name", "速腾"));
        backend.add("models", rec("brand", "丰田", "model_name", "卡罗拉"));
        CarShopActivity shop = open(CarShopActivity.class);
        // Two cars plus the footer.
        rows(shop, R.id.car_data, 3);
        openFilter(shop);
        // Brand row 1 is 大众, so the model list holds its two models; row 0 is then picked as the
        // model.
        tap(rows(shop, R.id.all_pinpai, 2), 1, R.id.type_name);
        tap(rows(shop, R.id.chexing_all, 2), 0, R.id.type_name);
        // Switching to the other brand must drop that model: the model list shrinks to 丰田's single
        // model.
        tap(shop.findViewById(R.id.all_pinpai), 0, R.id.type_name);
        rows(shop, R.id.chexing_all, 1);
        click(shop, R.id.ok_btn_car);
        // Only 卡罗拉 passes the filter, leaving one car plus the footer.
        assertEquals("卡罗拉", name(rows(shop, R.id.car_data, 2), 0));
        openFilter(shop);
        // After the reset, the model list shows all three models and the car list both cars again.
        click(shop, R.id.cancle_car);
        rows(shop, R.id.chexing_all, 3);
        rows(shop, R.id.car_data, 3);
        // With the choices forgotten, this tap selects brand 0 afresh instead of toggling it off,
        // so the filter again leaves only 卡罗拉.
        tap(shop.findViewById(R.id.all_pinpai), 0, R.id.type_name);
        click(shop, R.id.ok_btn_car);
        assertEquals("卡罗拉", name(rows(shop, R.id.car_data, 2), 0));
    }

    /** A pull-to-refresh before the first list answer keeps the shop open, and the list still loads. */
    @Test
    public void carShop_refreshBeforeTheFirstAnswer() {
        car("1", "朗逸", "120000");
        // Only created, not started or resumed, so the refresh below runs while the first list
        // request is still pending.
        CarShopActivity shop = Robolectric.buildActivity(CarShopActivity.class).create().get();
        shop.onRefresh(); // as the SwipeRefreshLayout calls it, before the list has answered
        // One car plus the footer shows the load still completes.
        assertEquals("朗逸", name(rows(shop, R.id.car_data, 2), 0));
    }

    /** A voucher is taken on a total that reaches its threshold, and by a repair booking, which passes no total. */
    @Test
    public void vouchers_takenAtTheThresholdAndByARepairBooking() {
        // The returned record is kept so its reco_no can be compared later; 500 off applies from a
        // total of 1000.
        Map<String, String> voucher = backend.add("mydaijinquan", rec("telno", PHONE, "quan_je", "500", "quan_man_je",
                "1000", "isused", "0"));
        // A total of exactly 1000.0 sits on the threshold, so the voucher must still be offered.
        VIPCodeActivity exact = open(VIPCodeActivity.class, new Intent().putExtra("temp", 3).putExtra("allmoney", "1000.0"));
        tap(rows(exact, R.id.vip_data, 1), 0, R.id.select_item);
        assertEquals("500", shadowOf(exact).getResultIntent().getStringExtra("daijin_jine"));

        backend.add("cars", rec("telno", PHONE, "che_no", "粤A12345", "kind", "轿车"));
        // The repair screen is reached the way the app reaches it: through the car chosen on this
        // screen.
        SelectCarActivity select = open(SelectCarActivity.class, new Intent().putExtra("temp", 1));
        tap(rows(select, R.id.selet_car_list, 1), 0, R.id.select_car_layout);
        RepairShopActivity repair = open(RepairShopActivity.class, next(select));
        click(repair, R.id.vip_code);
        // The same Intent is needed later to match the voucher screen's result to this request.
        Intent choosing = next(repair);
        VIPCodeActivity codes = open(VIPCodeActivity.class, choosing);
        tap(rows(codes, R.id.vip_data, 1), 0, R.id.select_item);
        answer(repair, choosing, codes);
        // The repair booking shows the voucher's record number, not its amount.
        assertEquals(voucher.get("reco_no"), text(repair, R.id.huiyuan_text));
    }

    /** Delivery by logistics adds the freight, saves the order unpaid and asks for no payment now. */
    @Test
    public void buyCar_byLogisticsAddsFreightAndStartsNoPayment() {
        car("1", "朗逸", "120000");
        backend.add("addresses", rec("telno", PHONE, "name", "王五", "phone", "13911112222", "address", "科技园", "isdefault", "1"));
        // With freight of 800 and a deposit of 5000, the total must become 5000 + 800 = 5800.0.
        BuyCarOrderActivity buy = open(BuyCarOrderActivity.class, new Intent().putExtra("car_name", "朗逸")
                .putExtra("car_price", "120000").putExtra("car_yunfei", "800").putExtra("chexing_code", "1")
                .putExtra("dingjin", "5000"));
        // Waits for the default address to load, since submitting without one is refused.
        await(() -> text(buy, R.id.shouhuoren).equals("王五"));
        click(buy, R.id.type_layout);
        click(dialog().findViewById(R.id.type_peisong));
        // The total is shown as a double, hence 5800.0.
        assertEquals("5800.0", text(buy, R.id.all_qian));
        click(buy, R.id.submit_btn);
        await(buy::isFinishing);
        Map<String, String> order = only("carorders");
        assertEquals("物流配送|800|5800.0|待付款", order.get("tichefangshi") + "|" + order.get("yunfei") + "|"
                + order.get("summoney") + "|" + order.get("status"));
        // No next activity means no payment screen was started.
        assertNull(next(buy));
    }

    /** An address deleted while choosing one is dropped from the order, which then asks for one. */
    @Test
    public void buyCar_chosenAddressDeletedMeanwhileIsDropped() {
        backend.add("addresses", rec("telno", PHONE, "name", "王五", "phone", "13911112222", "shengshi", "北京市",
                "address", "长安街", "isdefault", "1"));
        BuyCarOrderActivity buy = open(BuyCarOrderActivity.class, new Intent().putExtra("dingjin", "5000"));
        await(() -> text(buy, R.id.shouhuoren).equals("王五"));
        click(buy, R.id.dizhi_layout);
        // Kept so the reopened list below answers the same request.
        Intent choose = next(buy);
        AddressListActivity list = open(AddressListActivity.class, choose);
        click(row(rows(list, R.id.address_data, 1), 0).findViewById(R.id.edit_layout));
        AddNewAddressActivity edit = open(AddNewAddressActivity.class, next(list));
        click(edit, R.id.delet_dizhi);
        await(edit::isFinishing);
        // A fresh list on the same Intent stands for the screen the user returns to after the
        // delete.
        AddressListActivity back = open(AddressListActivity.class, choose);
        await(() -> back.findViewById(R.id.kong_layout).getVisibility() == View.VISIBLE);
        click(back, R.id.dizhi_back);
        answer(buy, choose, back);
        // The receiver's name and the address are both cleared.
        assertEquals("", text(buy, R.id.shouhuoren) + text(buy, R.id.dizhi_shouhuo));
        click(buy, R.id.submit_btn);
        assertEquals("请选择收货地址！", toast());
    }

    /** A wrong wallet password is refused: the balance stays and the order stays unpaid. */
    @Test
    public void payment_wrongWalletPasswordIsRefused() {
        backend.add("paytypes", rec("zhifufangshi", "盛坤钱袋", "kaitong", "True"));
        backend.add("carorders", rec("telno", PHONE, "dingdan_no", "CD1", "status", "待付款"));
        backend.add("wallets", rec("telno", PHONE, "card_no", "QD1", "card_leftmoney", "5000", "zhifu_password", "123456"));
        // Pays order CD1 for 4500.0, below the 5000 balance, so only the password can cause a
        // refusal.
        PayMoneyActivity pay = open(PayMoneyActivity.class, new Intent().putExtra("type", 4).putExtra("carId", "CD1")
                .putExtra("allmoney", "4500.0").putExtra("daijinquan_id", ""));
        await(() -> text(pay, R.id.sk_yu_e).equals("余额：5000.0"));
        click(pay, R.id.pay_btn);
        // Differs from the stored 123456.
        keyIn(pay, "654321");
        await(() -> "支付密码不正确！".equals(toast()));
        assertEquals("5000", only("wallets").get("card_leftmoney"));
        assertEquals("待付款", only("carorders").get("status"));
        // No payment record may be written for a refused password.
        assertTrue(backend.records("payments").isEmpty());
    }

    /** An order waiting for the freight to be confirmed shows the pay button but cannot be paid yet. */
    @Test
    public void carOrder_awaitingFreightCannotBePaidYet() {
        // The status 确认运费 marks an order whose freight the seller has not yet confirmed.
        ZhengCheOrderDetailsActivity order = open(ZhengCheOrderDetailsActivity.class, new Intent()
                .putExtra("order", "CD1").putExtra("status", "确认运费").putExtra("heji_je", "5800.0"));
        assertEquals(View.VISIBLE, order.findViewById(R.id.pay_zcorder).getVisibility());
        click(order, R.id.pay_zcorder);
        assertEquals("请待商家确认！", toast());
        // The tap starts no payment screen.
        assertNull(next(order));
    }
}
