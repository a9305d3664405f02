/*
 * Checks the refusals and sums of the parts cart, order submission and repair payment screens.
 * Cart rows are seeded in the backend, the cart screen is driven by taps on its rows and buttons,
 * and the order screen is opened from the Intent the cart started. Each refusal is checked through
 * the latest toast and by showing that no backend record or next screen resulted.
 */
package com.lorlerio.huishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorlerio.huishou.mainpage.ShoppingCartActivity;
import com.lorlerio.huishou.mainpage.SubmitOrderActivity;
import com.lorlerio.huishou.mainpage.WorkOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The rules and refusals the parts and repair jobs rest on. */
public class PartsAndRepairRulesTest extends PartsAndRepairTestBase {

    /** Cart and order totals add up with Arith; the cart refuses an empty choice or a zero count. */
    @Test
    public void cartTotalsChoicesCountsAndRemoval() {
        // Two unsettled rows of count 1: prices 19.9 and 9.9, freight 0.1 and 0.2, so goods total
        // 29.8 and freight 0.3.
        backend.add("shopcart", rec("telno", PHONE, "gs_no", "G1", "gs_name_app", "雨刷", "gs_price", "19.9",
                "gs_count", "1", "gs_yunfei", "0.1", "isjiesuan", "0"));
        backend.add("shopcart", rec("telno", PHONE, "gs_no", "G2", "gs_name_app", "灯泡", "gs_price", "9.9",
                "gs_count", "1", "gs_yunfei", "0.2", "isjiesuan", "0"));

        ShoppingCartActivity cart = open(ShoppingCartActivity.class);
        settle();
        // Outside edit mode, delet_item settles the cart; with nothing selected it refuses.
        tap(cart, R.id.delet_item);
        assertEquals("未选择要结算的配件，不能结算！", ShadowToast.getTextOfLatestToast());
        tap(cart, R.id.all_xuanze);
        assertEquals("29.8", text(cart, R.id.all_money));
        // The minus button takes the first row's count from 1 to 0, which settling refuses; the
        // plus button at 134 puts it back to 1.
        tap(row(cart, R.id.shopcar_data, 0).findViewById(R.id.jianhao));
        tap(cart, R.id.delet_item);
        assertEquals("商品数量不能为零！", ShadowToast.getTextOfLatestToast());
        tap(row(cart, R.id.shopcar_data, 0).findViewById(R.id.jiahao));
        tap(cart, R.id.delet_item);
        settle();

        SubmitOrderActivity submit = openNext(cart, SubmitOrderActivity.class);
        // Freight 0.1 + 0.2 gives 0.3, and the total is 29.8 + 0.3 = 30.1.
        assertEquals("0.3", text(submit, R.id.yunfei_num));
        assertEquals("30.1", text(submit, R.id.all_qian));
        tap(submit, R.id.submit_btn);
        assertEquals("请填写地址！", ShadowToast.getTextOfLatestToast());
        // The address check stops the order before any goodsorders record is written.
        assertEquals(0, backend.records("goodsorders").size());

        // edit_layout switches delet_item from settling to deleting, and both selected rows are
        // removed.
        tap(cart, R.id.edit_layout);
        tap(cart, R.id.delet_item);
        settle();
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.records("shopcart").size());
    }

    /** A work order the customer confirmed is not paid before the shop has completed it. */
    @Test
    public void workOrderPaymentWaitsForTheShopsCompletion() {
        // The status says the customer confirmed the work, while wcsb is 否; the booking date and
        // amounts give the screen a full order to show.
        backend.add("weixiu", rec("service_no", "WX2", "status", "完工已确认", "yuyuedaodiandate", "2024-05-01 09:00:00",
                "wcsb", "否", "app_zhifu_je", "100", "work_remain_money", "0"));
        WorkOrderActivity unfinished = open(WorkOrderActivity.class, new Intent().putExtra("orderId", "YY2")
                .putExtra("serviceId", "WX2").putExtra("kind", "预约进店维修"));
        settle();
        // The pay button reads 支付 even though paying will be refused, so the check happens only on
        // the tap.
        assertEquals("支付", text(unfinished, R.id.pay_money));
        tap(unfinished, R.id.pay_money);
        settle();
        assertEquals("服务顾问未确认完工！", ShadowToast.getTextOfLatestToast());
        // No payment screen is started after the refusal.
        assertNull(shadowOf(unfinished).getNextStartedActivity());
    }
}
