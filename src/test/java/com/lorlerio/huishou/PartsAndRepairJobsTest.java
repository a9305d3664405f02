/*
 * Drives the app's parts-shop, order, repair-booking, work-order, come-to-shop, rescue and
 * annual-inspection screens end to end against the backend supplied by PartsAndRepairTestBase.
 * Each test seeds records with backend.add and rec, opens an entry screen, taps and types through
 * its views, and follows every started screen with openNext or startNext. After a tap whose effect
 * is checked next, settle or await runs first. Results are checked both in the visible views and
 * in the stored records read back through records. Screens that hand a result back are resumed
 * through returnTo on the controller kept for them.
 */
package com.lorlerio.huishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlerio.huishou.dialog.viewpager.PagerDialog;
import com.lorlerio.huishou.mainpage.GoodPingJiaActivity;
import com.lorlerio.huishou.mainpage.NianActivity;
import com.lorlerio.huishou.mainpage.NianPingActivity;
import com.lorlerio.huishou.mainpage.NianlieActivity;
import com.lorlerio.huishou.mainpage.PartsDetailsActivity;
import com.lorlerio.huishou.mainpage.PartsHistoryActivity;
import com.lorlerio.huishou.mainpage.PartsShopActivity;
import com.lorlerio.huishou.mainpage.PayMoneyActivity;
import com.lorlerio.huishou.mainpage.QureyYuYueOrderActivity;
import com.lorlerio.huishou.mainpage.RepairShopActivity;
import com.lorlerio.huishou.mainpage.RescueActivity;
import com.lorlerio.huishou.mainpage.ShoppingCartActivity;
import com.lorlerio.huishou.mainpage.SubmitOrderActivity;
import com.lorlerio.huishou.mainpage.VIPCodeActivity;
import com.lorlerio.huishou.mainpage.WorkOrderActivity;
import com.lorlerio.huishou.mainpage.ZengpinActivity;
import com.lorlerio.huishou.minepage.ComeShopMapActivity;
import com.lorlerio.huishou.minepage.ComeShopWXActivity;
import com.lorlerio.huishou.minepage.JinShopWxListActivity;
import com.lorlerio.huishou.minepage.MineOrderDetailsActivity;
import com.lorlerio.huishou.minepage.MineOrderListActivity;
import com.lorlerio.huishou.minepage.ReservationShopActivity;
import com.lorlerio.huishou.minepage.SuggestActivity;
import com.lorlerio.huishou.minepage.YuYueRescueActivity;
import com.lorlerio.huishou.utils.UserViewInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The parts-shop, order, repair, rescue and annual-inspection jobs, each run from the screen its callers open. */
public class PartsAndRepairJobsTest extends PartsAndRepairTestBase {

    // ------------------------------------------------------------------ parts shop

    @Test
    public void partsShopVisitedPartsCartAndOrderWithAddressAndVoucher() {
        // Two goods: G1 at 12.5 with no freight and G2 at 20 with freight 6. Every total asserted
        // below is built from these prices.
        backend.add("goods", rec("gs_no", "G1", "gs_name_app", "机油", "gs_price", "12.5", "gs_yunfei", "0"));
        backend.add("goods", rec("gs_no", "G2", "gs_name_app", "滤芯", "gs_price", "20", "gs_yunfei", "6"));
        // Both goods are recorded as visited by PHONE, so the history list starts with two
        // entries.
        backend.add("goodsvisits", rec("telno", PHONE, "gs_no", "G1", "gs_name_app", "机油", "gs_price", "12.5"));
        backend.add("goodsvisits", rec("telno", PHONE, "gs_no", "G2", "gs_name_app", "滤芯", "gs_price", "20"));
        // The returned maps are kept because the order must point at their reco_no, which the
        // seeded rec did not carry, so backend.add supplies it.
        Map<String, String> address = backend.add("addresses", rec("telno", PHONE, "name", "李四", "phone", "13800000001",
                "shengshi", "山东省济南市", "address", "历下区1号", "isdefault", "1"));
        // Unused voucher with quan_je 5 and quan_man_je 10; picking it later cuts 5 from the
        // total.
        Map<String, String> voucher = backend.add("mydaijinquan", rec("telno", PHONE, "quan_je", "5", "quan_man_je", "10", "isused", "0"));

        PartsShopActivity shop = open(PartsShopActivity.class);
        tap(shop, R.id.history_item);
        PartsHistoryActivity history = openNext(shop, PartsHistoryActivity.class);
        // The expected rows are the two visited goods plus one further row the list holds.
        assertEquals(2 + 1, count(history, R.id.history_datas));
        // Row 1 goes to the cart straight from the list, while row 0 is added from its details
        // screen, so both goods reach the cart by different paths.
        tap(row(history, R.id.history_datas, 1).findViewById(R.id.add_shopcar));
        settle();
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        tap(row(history, R.id.history_datas, 0));
        PartsDetailsActivity details = openNext(history, PartsDetailsActivity.class);
        // Row 0 is G2, whose name the details screen shows.
        assertEquals("滤芯", text(details, R.id.tv_gs_name));
        tap(details, R.id.add_shopcar);
        settle();

        // The cart is opened from the shop, so it must read what both earlier adds stored.
        tap(shop, R.id.gouwuche);
        ShoppingCartActivity cart = openNext(shop, ShoppingCartActivity.class);
        assertEquals(2, count(cart, R.id.shopcar_data));
        // Selecting all gives 12.5 + 20 = 32.5.
        tap(cart, R.id.all_xuanze);
        assertEquals("32.5", text(cart, R.id.all_money));
        // Raising row 1 by one adds 12.5, giving 45.0, so that row holds G1.
        tap(row(cart, R.id.shopcar_data, 1).findViewById(R.id.jiahao));
        assertEquals("45.0", text(cart, R.id.all_money));
        // After the delete button the order still ends up with two items, as asserted at the end.
        tap(cart, R.id.delet_item);
        settle();

        // startNext keeps the controller so returnTo can later deliver the voucher screen's result
        // to this screen.
        ActivityController<SubmitOrderActivity> submitting = startNext(cart, SubmitOrderActivity.class);
        SubmitOrderActivity submit = submitting.get();
        assertEquals("李四", text(submit, R.id.shouhuoren));
        // Freight 6.0 matches G2's gs_yunfei with G1 having none, and the total is 45.0 + 6.0 =
        // 51.0.
        assertEquals("6.0", text(submit, R.id.yunfei_num));
        assertEquals("51.0", text(submit, R.id.all_qian));
        tap(submit, R.id.daijin_quan);
        VIPCodeActivity vouchers = openNext(submit, VIPCodeActivity.class);
        // Picking the first voucher and returning takes 5 off: 51.0 - 5 = 46.0.
        tap(row(vouchers, R.id.vip_data, 0).findViewById(R.id.select_item));
        returnTo(submitting, vouchers);
        assertEquals("46.0", text(submit, R.id.all_qian));
        tap(submit, R.id.submit_btn);
        settle();

        // The stored order carries the discounted sum and links to the address and voucher by
        // their reco_no; its dingdan_no groups two orderitems and is handed to the next screen.
        Map<String, String> order = records("goodsorders", "telno", PHONE).get(0);
        assertEquals("46.0", order.get("summoney"));
        assertEquals(address.get("reco_no"), order.get("address_id"));
        assertEquals(voucher.get("reco_no"), order.get("daijinquan_id"));
        assertEquals(2, records("orderitems", "dingdan_no", order.get("dingdan_no")).size());
        assertEquals(order.get("dingdan_no"),
                shadowOf(submit).getNextStartedActivity().getStringExtra("dingdan_no"));
    }

    /**
     * A voucher picked once must be dropped again when the list is reopened and left by its back
     * button, and the voucher record must stay unused.
     */
    @Test
    public void partsOrderVoucherDroppedWhenTheListIsLeftWithoutAPick() {
        // One cart row already marked for checkout with isjiesuan 1, priced 20 with no freight, so
        // the total starts at 20.
        backend.add("shopcart", rec("telno", PHONE, "gs_no", "G1", "gs_name_app", "机油", "gs_price", "20",
                "gs_count", "1", "gs_yunfei", "0", "isjiesuan", "1"));
        backend.add("addresses", rec("telno", PHONE, "name", "李四", "phone", "13800000001",
                "shengshi", "山东省济南市", "address", "历下区1号", "isdefault", "1"));
        Map<String, String> voucher = backend.add("mydaijinquan", rec("telno", PHONE, "quan_je", "5", "quan_man_je", "10", "isused", "0"));

        // The submit screen is built directly with allMoney 20 rather than through the cart; its
        // controller is kept for returnTo.
        ActivityController<SubmitOrderActivity> submitting = Robolectric.buildActivity(SubmitOrderActivity.class,
                new Intent().putExtra("allMoney", "20")).setup();
        SubmitOrderActivity submit = submitting.get();
        settle();
        tap(submit, R.id.daijin_quan);
        VIPCodeActivity vouchers = openNext(submit, VIPCodeActivity.class);
        tap(row(vouchers, R.id.vip_data, 0).findViewById(R.id.select_item));
        returnTo(submitting, vouchers);
        // 20 - 5 = 15.0 after the pick.
        assertEquals("15.0", text(submit, R.id.all_qian));
        tap(submit, R.id.daijin_quan);
        VIPCodeActivity again = openNext(submit, VIPCodeActivity.class);
        // Leaving with vip_back and no pick restores the full 20.0.
        tap(again, R.id.vip_back);
        returnTo(submitting, again);
        assertEquals("20.0", text(submit, R.id.all_qian));
        tap(submit, R.id.submit_btn);
        settle();

        Map<String, String> order = records("goodsorders", "telno", PHONE).get(0);
        assertEquals("20.0", order.get("summoney"));
        // Without a voucher the order stores daijinquan_id "0", and the earlier pick leaves isused
        // at "0".
        assertEquals("0", order.get("daijinquan_id"));
        assertEquals("0", records("mydaijinquan", "reco_no", voucher.get("reco_no")).get(0).get("isused"));
    }

    // ------------------------------------------------------------------ my orders

    @Test
    public void myOrdersByStateReceiveBuyAgainAndReview() {
        // DD1 awaits receipt and holds two goods; DD2 awaits rating and holds one.
        order("DD1", "待收货", PHONE, "G1", "G2");
        order("DD2", "待评价", PHONE, "G3");

        ActivityController<MineOrderListActivity> listing = Robolectric.buildActivity(MineOrderListActivity.class).setup();
        MineOrderListActivity list = listing.get();
        settle();
        // With no tab chosen both orders show; the dai_shouhuo tab leaves only DD1.
        assertEquals(2, count(list, R.id.order_lists));
        tap(list, R.id.dai_shouhuo);
        settle();
        assertEquals(1, count(list, R.id.order_lists));
        // The status button on the receipt-pending row confirms receipt, moving DD1 to 待评价.
        tap(row(list, R.id.order_lists, 0).findViewById(R.id.status_btn));
        settle();
        assertEquals("待评价", records("goodsorders", "dingdan_no", "DD1").get(0).get("status"));

        // Both orders are now 待评价, so the rating tab lists two.
        tap(list, R.id.dpj_text);
        settle();
        assertEquals(2, count(list, R.id.order_lists));
        // The opened order has two detail lines, so row 1 is DD1.
        tap(row(list, R.id.order_lists, 1).findViewById(R.id.item_layout));
        MineOrderDetailsActivity details = openNext(list, MineOrderDetailsActivity.class);
        assertEquals("待评价", text(details, R.id.title_msg));
        assertEquals(2, count(details, R.id.detail_lists));
        // right_btn copies both goods of DD1 into the cart and then starts the cart screen.
        tap(details, R.id.right_btn);
        settle();
        assertEquals(2, records("shopcart", "telno", PHONE).size());
        assertEquals(ShoppingCartActivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // Rating DD1 from its row; submitting with nothing set is refused with a prompt toast.
        tap(row(list, R.id.order_lists, 1).findViewById(R.id.pingjia_btn));
        GoodPingJiaActivity review = openNext(list, GoodPingJiaActivity.class);
        tap(review, R.id.commit_goods);
        assertEquals("请留下您对服务的点评！", ShadowToast.getTextOfLatestToast());
        // With both bars rated and a goods comment, submission stores two dianping rows for DD1,
        // one of kind 客户点评商品 holding the comment, and marks the order 已完成; await holds until the
        // screen finishes.
        rate(review.findViewById(R.id.fuwu_ratingBar));
        rate(review.findViewById(R.id.shangpin_ratingBar));
        type(review, R.id.shangpin_input_msg, "质量好");
        tap(review, R.id.commit_goods);
        await(review::isFinishing);
        assertEquals(2, records("dianping", "list_no", "DD1").size());
        assertEquals("质量好", records("dianping", "kind", "客户点评商品").get(0).get("neirong"));
        assertEquals("已完成", records("goodsorders", "dingdan_no", "DD1").get(0).get("status"));
        // Back on the list, the rating tab now shows only DD2.
        returnTo(listing, review);
        assertEquals(1, count(list, R.id.order_lists));
    }

    /**
     * An order with no goods: buy-again must still let its loading dialog go.
     */
    @Test
    public void buyAgainOfAnOrderWithNoGoodsLetsTheLoadingDialogGo() {
        // No goods codes follow the phone, so DD5 has no items.
        order("DD5", "已完成", PHONE);

        MineOrderListActivity list = open(MineOrderListActivity.class);
        settle();
        assertEquals(1, count(list, R.id.order_lists));
        tap(row(list, R.id.order_lists, 0).findViewById(R.id.status_btn));
        settle();
        // The latest dialog, the loading one, must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ------------------------------------------------------------------ repair booking

    @Test
    public void repairBookingWithPhotosThenItsServicesPartsAndConfirmation() throws Exception {
        // Car kind 轿车 picks which yuyueneirong items show: the two of kind 轿车预约内容, not the 货车 one.
        car("轿车");
        backend.add("yuyueneirong", rec("kind", "轿车预约内容", "item_name", "保养"));
        backend.add("yuyueneirong", rec("kind", "轿车预约内容", "item_name", "换轮胎"));
        backend.add("yuyueneirong", rec("kind", "货车预约内容", "item_name", "换挂车"));

        // pickCar hands over to the repair screen, which shows the car's plate.
        RepairShopActivity repair = pickCar(1, RepairShopActivity.class);
        assertEquals("鲁A12345", text(repair, R.id.car_code));
        assertEquals(2, count(repair, R.id.yuyue_neirong));
        // The item tapped in row 1 is stored as "保养," with a trailing comma.
        tap(row(repair, R.id.yuyue_neirong, 1).findViewById(R.id.type_item_layout));
        chooseTime(repair);
        type(repair, R.id.licheng, "12000");
        // Two gallery images are picked through the first upload cell, giving two pics rows keyed
        // by the booking number.
        galleryImages(2);
        tap(row(repair, R.id.dangan_up, 0).findViewById(R.id.up_pic));
        pickPictures(repair);
        // The VIN minus its first character is one short, so commit is refused with the
        // 17-character toast; the full VIN then passes.
        type(repair, R.id.vin_code, VIN.substring(1));
        tap(repair, R.id.commit_btn);
        assertEquals("请输入17位车架号！", ShadowToast.getTextOfLatestToast());
        type(repair, R.id.vin_code, VIN);
        tap(repair, R.id.commit_btn);
        settle();

        ReservationShopActivity bookings = openNext(repair, ReservationShopActivity.class);
        Map<String, String> booking = records("yuyue", "telno", PHONE).get(0);
        String no = booking.get("yuyue_no");
        assertEquals("保养,", booking.get("yuyueneirong"));
        assertEquals(2, records("pics", "list_no", no).size());
        assertEquals(1, count(bookings, R.id.yuyue_list));

        // A yuyue record with the booking's reco_no and a new status makes the booking read 待确认施工
        // once the list is reloaded through all_order.
        backend.add("yuyue", rec("reco_no", booking.get("reco_no"), "status", "待确认施工"));
        // Service 150 plus parts 80.5 gives 230.50, printed with two decimals.
        backend.add("weixiuxiangmu", rec("service_no", no, "serviceitem_money_all", "150"));
        backend.add("weixiupeijian", rec("service_no", no, "gs_money_all", "80.5"));
        tap(bookings, R.id.all_order);
        settle();
        tap(row(bookings, R.id.yuyue_list, 0).findViewById(R.id.layout_qurey));
        QureyYuYueOrderActivity order = openNext(bookings, QureyYuYueOrderActivity.class);
        assertEquals("合计：230.50", text(order, R.id.all_money_num_yy));
        // The list holds the two uploaded photos plus one further row.
        assertEquals(2 + 1, count(order, R.id.dangan_lists_yy));
        // pay_money_yy confirms the work order and moves the booking to 已确认施工.
        tap(order, R.id.pay_money_yy);
        settle();
        assertEquals("维修单确认成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("已确认施工", records("yuyue", "yuyue_no", no).get(0).get("status"));
    }

    @Test
    public void workOrderCompletionGoesToSettlementAndShowsGifts() {
        // YY1 has work order WX1 awaiting the customer; YY2 has no service_no.
        backend.add("yuyue", rec("telno", PHONE, "kind", "预约维修", "yuyue_no", "YY1", "service_no", "WX1", "status", "客户待确认"));
        backend.add("yuyue", rec("telno", PHONE, "kind", "预约维修", "yuyue_no", "YY2", "status", "待审核"));
        // app_zhifu_je 230.5 is the amount the pay screen later receives.
        backend.add("weixiu", rec("service_no", "WX1", "status", "客户待确认", "cp_name", "顺达修理厂", "cp_no", "CP1",
                "work_complete_date", "2024-05-02 10:00:00", "yuyuedaodiandate", "2024-05-01 09:00:00", "wcsb", "否",
                "app_zhifu_je", "230.5", "work_remain_money", "0", "dingjin", "0"));
        // Parts total 80.5 is shown as 合计：80.50.
        backend.add("weixiupeijian", rec("service_no", "WX1", "gs_money_all", "80.5", "gs_priceduty", "40.25",
                "gs_number", "2", "flag_guarantee", "False", "service_insurance", "False"));
        backend.add("gifts", rec("list_no", "WX1", "gs_name", "机油滤清器", "gs_unit", "个", "gift_number", "1"));
        backend.add("gifts", rec("list_no", "WX1", "gs_name", "玻璃水", "gs_unit", "瓶", "gift_number", "2"));
        // The fault photo is filed under the booking number YY1, not the work-order number.
        backend.add("pics", rec("kind", "guzhang", "list_no", "YY1", "pic_url", "http://127.0.0.1/fault.jpg"));

        ReservationShopActivity bookings = open(ReservationShopActivity.class, new Intent().putExtra("kind", "预约进店维修"));
        settle();
        assertEquals(2, count(bookings, R.id.yuyue_list));
        // Row 0 answers with the no-work-order toast, so it is YY2; row 1 opens WX1.
        tap(row(bookings, R.id.yuyue_list, 0).findViewById(R.id.qurey_order));
        assertEquals("未生成维修单！", ShadowToast.getTextOfLatestToast());
        tap(row(bookings, R.id.yuyue_list, 1).findViewById(R.id.qurey_order));
        WorkOrderActivity work = openNext(bookings, WorkOrderActivity.class);
        assertEquals("合计：80.50", text(work, R.id.peijian_heji));
        // Status 客户待确认 makes the button read 完工确认.
        assertEquals("完工确认", text(work, R.id.pay_money));
        // The photo's download cell starts a viewer carrying the URLs as UserViewInfo parcelables
        // under imagePaths.
        tap(row(work, R.id.guzhang_lists, 0).findViewById(R.id.down_pic));
        List<UserViewInfo> photos = shadowOf(work).getNextStartedActivity().getParcelableArrayListExtra("imagePaths");
        assertEquals("http://127.0.0.1/fault.jpg", photos.get(0).getUrl());

        // Confirming completion sets WX1 to 完工已确认, sends one msg addressed to the shop by name,
        // and starts PayMoneyActivity with allmoney 230.5.
        tap(work, R.id.pay_money);
        settle();
        assertEquals("完工已确认", records("weixiu", "service_no", "WX1").get(0).get("status"));
        assertEquals(1, records("msgs", "receiver", "顺达修理厂").size());
        Intent pay = shadowOf(work).getNextStartedActivity();
        assertEquals(PayMoneyActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("230.5", pay.getStringExtra("allmoney"));

        // The gift row opens a list of the two gifts filed under WX1.
        tap(work, R.id.zengpin_rl);
        ZengpinActivity gifts = openNext(work, ZengpinActivity.class);
        assertEquals(2, count(gifts, R.id.zengpin_datas));
    }

    // ------------------------------------------------------------------ coming to the shop

    @Test
    public void comeToShopListsShopsShowsPicturesAndBooksAVisit() {
        // CP2 is listed first with a distance of 0.0公里; only CP2 has pictures.
        backend.add("shops", rec("cp_no", "CP1", "cp_name", "顺达修理厂", "zuobiao", "117.1,36.6", "info", "<p>保养</p>"));
        backend.add("shops", rec("cp_no", "CP2", "cp_name", "安泰汽修", "zuobiao", "116.9,36.7", "info", "<p>快修</p>"));
        backend.add("shoppics", rec("cp_no", "CP2", "url", "http://127.0.0.1/a.jpg"));
        backend.add("shoppics", rec("cp_no", "CP2", "url", "http://127.0.0.1/b.jpg"));

        ComeShopWXActivity shops = open(ComeShopWXActivity.class);
        settle();
        assertEquals(2, count(shops, R.id.come_datas));
        View first = row(shops, R.id.come_datas, 0);
        assertEquals("安泰汽修", ((TextView) first.findViewById(R.id.dianming)).getText().toString());
        assertEquals("0.0公里", ((TextView) first.findViewById(R.id.juli)).getText().toString());
        // Tapping the first row's picture shows a PagerDialog, dismissed before the next taps.
        tap(first.findViewById(R.id.shop_item_pic));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PagerDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // A row tap opens SuggestActivity and the navigation layout opens the map.
        tap(first);
        openNext(shops, SuggestActivity.class);
        tap(shops, R.id.daohang_layout);
        openNext(shops, ComeShopMapActivity.class);

        // kuaixiu on row 1, which is CP1, files a 进店维修 booking for that shop.
        tap(row(shops, R.id.come_datas, 1).findViewById(R.id.kuaixiu));
        settle();
        assertEquals("提交进店维修成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("CP1", records("yuyue", "kind", "进店维修").get(0).get("cp_no"));

        // The visits list shows that booking, and its details screen titles it 进店维修单 with the shop
        // name.
        JinShopWxListActivity visits = open(JinShopWxListActivity.class);
        settle();
        assertEquals(1, count(visits, R.id.order_datas));
        tap(row(visits, R.id.order_datas, 0));
        QureyYuYueOrderActivity order = openNext(visits, QureyYuYueOrderActivity.class);
        assertEquals("进店维修单", text(order, R.id.order_title));
        assertEquals("顺达修理厂", text(order, R.id.order_mendian_yy));
    }

    // ------------------------------------------------------------------ rescue

    @Test
    public void rescueRequestWithCarPlaceAndPhotosThenMyRescueList() throws Exception {
        // Car kind 货车 for the rescue screen reached through pickCar.
        car("货车");
        RescueActivity rescue = pickCar(3, RescueActivity.class);
        // A blank address is refused with a toast.
        type(rescue, R.id.input_adress, "");
        tap(rescue, R.id.commit_btn);
        assertEquals("请输入地址！", ShadowToast.getTextOfLatestToast());
        type(rescue, R.id.input_adress, "京沪高速K100");
        type(rescue, R.id.licheng, "80000");
        chooseTime(rescue);
        galleryImages(1);
        tap(row(rescue, R.id.guzhang_up, 0).findViewById(R.id.up_pic));
        pickPictures(rescue);
        // Commit stores a 预约救援 yuyue with the address and one photo, and starts the next screen
        // with kind 预约救援.
        tap(rescue, R.id.commit_btn);
        settle();

        Intent next = shadowOf(rescue).getNextStartedActivity();
        assertEquals("预约救援", next.getStringExtra("kind"));
        Map<String, String> request = records("yuyue", "telno", PHONE).get(0);
        assertEquals("预约救援", request.get("kind"));
        assertEquals("京沪高速K100", request.get("dizhi"));
        assertEquals(1, records("pics", "list_no", request.get("yuyue_no")).size());
        // A 预约维修 booking for the same phone shows the list keeps only the kind passed in the
        // intent: one row.
        backend.add("yuyue", rec("telno", PHONE, "kind", "预约维修", "yuyue_no", "YY9", "status", "待审核"));

        ReservationShopActivity list = open(ReservationShopActivity.class, next);
        settle();
        assertEquals(1, count(list, R.id.yuyue_list));
        // YuYueRescueActivity also lists only the rescue request.
        YuYueRescueActivity mine = open(YuYueRescueActivity.class);
        settle();
        assertEquals(1, count(mine, R.id.order_lists_rescue));
    }

    // ------------------------------------------------------------------ annual inspection

    @Test
    public void annualInspectionListConfirmAndRateWithPhotos() throws Exception {
        // One inspection handed to the customer with an owner name, one already 已确认; done's
        // reco_no keys the later ratings and photos.
        backend.add("nianshen", rec("telno", PHONE, "che_no", "鲁A10001", "status", "已转客户", "che_xingming", "张三"));
        Map<String, String> done = backend.add("nianshen", rec("telno", PHONE, "che_no", "鲁A10002", "status", "已确认"));

        NianlieActivity list = open(NianlieActivity.class);
        settle();
        assertEquals(2, count(list, R.id.nian_datas));
        // The owner name sits in the first child of the kehu view's parent, so row 1 is the 已转客户
        // record.
        ViewGroup line = (ViewGroup) row(list, R.id.nian_datas, 1).findViewById(R.id.kehu).getParent();
        assertEquals("客户名称：张三", ((TextView) line.getChildAt(0)).getText().toString());

        tap(row(list, R.id.nian_datas, 1));
        // For 已转客户 the button reads 确定完成, and confirming sets the status to 已确认.
        NianActivity confirm = openNext(list, NianActivity.class);
        assertEquals("鲁A10001", text(confirm, R.id.chepai));
        assertEquals("确定完成", text(confirm, R.id.queding));
        tap(confirm, R.id.queding);
        settle();
        assertEquals("确认年审成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已确认", records("nianshen", "che_no", "鲁A10001").get(0).get("status"));

        // Row 0 is the already-confirmed record, whose button leads to rating.
        tap(row(list, R.id.nian_datas, 0));
        NianActivity rated = openNext(list, NianActivity.class);
        assertEquals("评价", text(rated, R.id.queding));
        tap(rated, R.id.queding);
        NianPingActivity ping = openNext(rated, NianPingActivity.class);

        // Submitting with no rating is refused.
        tap(ping, R.id.commit_msg);
        assertEquals("请对服务质量评价！", ShadowToast.getTextOfLatestToast());

        // Two gallery images picked through the add cell leave three cells in all.
        galleryImages(2);
        tap(row(ping, R.id.fuwu_pics, 0).findViewById(R.id.add_img));
        pickPictures(ping);
        assertEquals(3, count(ping, R.id.fuwu_pics));
        rate(ping.findViewById(R.id.fuwu_ratingBar));
        rate(ping.findViewById(R.id.gaijin_ratingBar));
        type(ping, R.id.fuwu_msg, "很好");
        // Submitting stores two dianping rows and two .jpg photos keyed by done's reco_no, and
        // afterwards the confirm screen hides its button.
        tap(ping, R.id.commit_msg);
        await(ping::isFinishing);

        assertEquals(2, records("dianping", "list_no", done.get("reco_no")).size());
        List<Map<String, String>> photos = records("pics", "list_no", done.get("reco_no"));
        assertEquals(2, photos.size());
        assertTrue(photos.get(0).get("pic_url"), photos.get(0).get("pic_url").endsWith(".jpg"));
        assertTrue(rated.findViewById(R.id.queding).getVisibility() != View.VISIBLE);
    }
}
