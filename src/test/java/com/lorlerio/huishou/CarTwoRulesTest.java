package com.lorlerio.huishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorlerio.huishou.mainpage.GoodPingJiaActivity;
import com.lorlerio.huishou.mainpage.PayMoneyActivity;
import com.lorlerio.huishou.mainpage.ShoppingCartActivity;
import com.lorlerio.huishou.mainpage.SubmitOrderActivity;
import com.lorlerio.huishou.mainpage.WorkOrderActivity;
import com.lorlerio.huishou.minepage.MineOrderListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The rules and refusals the car-service part two jobs rest on. */
public class CarTwoRulesTest extends CarTwoBase {

    /** Cart and order totals add up with Arith; the cart refuses an empty choice or a zero count. */
    @Test
    public void cartTotalsChoicesCountsAndRemoval() {
        backend.add("shopcart", rec("telno", PHONE, "gs_no", "G1", "gs_name_app", "雨刷", "gs_price", "19.9",
                "gs_count", "1", "gs_yunfei", "0.1", "isjiesuan", "0"));
        backend.add("shopcart", rec("telno", PHONE, "gs_no", "G2", "gs_name_app", "灯泡", "gs_price", "9.9",
                "gs_count", "1", "gs_yunfei", "0.2", "isjiesuan", "0"));

        ShoppingCartActivity cart = open(ShoppingCartActivity.class);
        settle();
        tap(cart, R.id.delet_item);
        assertEquals("未选择要结算的配件，不能结算！", ShadowToast.getTextOfLatestToast());
        tap(cart, R.id.all_xuanze);
        assertEquals("29.8", text(cart, R.id.all_money));
        tap(row(cart, R.id.shopcar_data, 0).findViewById(R.id.jianhao));
        tap(cart, R.id.delet_item);
        assertEquals("商品数量不能为零！", ShadowToast.getTextOfLatestToast());
        tap(row(cart, R.id.shopcar_data, 0).findViewById(R.id.jiahao));
        tap(cart, R.id.delet_item);
        settle();

        SubmitOrderActivity submit = openNext(cart, SubmitOrderActivity.class);
        assertEquals("0.3", text(submit, R.id.yunfei_num));
        assertEquals("30.1", text(submit, R.id.all_qian));
        tap(submit, R.id.submit_btn);
        assertEquals("请填写地址！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.records("goodsorders").size());

        tap(cart, R.id.edit_layout);
        tap(cart, R.id.delet_item);
        settle();
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.records("shopcart").size());
    }

    private WorkOrderActivity workOrder(String serviceNo, String status, String completed) {
        backend.add("weixiu", rec("service_no", serviceNo, "status", status, "work_complete_date", completed,
                "yuyuedaodiandate", "2024-05-01 09:00:00", "wcsb", "否", "app_zhifu_je", "100", "work_remain_money", "0"));
        WorkOrderActivity work = open(WorkOrderActivity.class, new Intent().putExtra("orderId", "YY" + serviceNo)
                .putExtra("serviceId", serviceNo).putExtra("kind", "预约进店维修"));
        settle();
        return work;
    }

    /** Payment waits for the shop's completion date; a settled order is reviewed on three counts. */
    @Test
    public void workOrderSettlementWaitsForTheShopAndSettledOrdersAreReviewed() {
        WorkOrderActivity unfinished = workOrder("WX2", "完工已确认", "");
        assertEquals("支付", text(unfinished, R.id.pay_money));
        tap(unfinished, R.id.pay_money);
        settle();
        assertEquals("服务顾问未确认完工！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(unfinished).getNextStartedActivity());

        WorkOrderActivity settled = workOrder("WX3", "已结算", "2024-05-02 10:00:00");
        assertEquals("点评", text(settled, R.id.pay_money));
        tap(settled, R.id.pay_money);
        GoodPingJiaActivity review = openNext(settled, GoodPingJiaActivity.class);
        rate(review.findViewById(R.id.xiuligong_ratingBar));
        tap(review, R.id.commit_goods);
        assertEquals("请留下您对前台接待的点评！", ShadowToast.getTextOfLatestToast());
        rate(review.findViewById(R.id.qiantai_ratingBar));
        rate(review.findViewById(R.id.peijian_ratingBar));
        tap(review, R.id.commit_goods);
        await(review::isFinishing);
        assertEquals(3, backend.records("dianping").size());
        assertEquals("预约单", backend.records("dianping").get(0).get("yewukind"));
    }

    /** An unpaid order goes to payment with its amount; one awaiting the shop's freight does not. */
    @Test
    public void orderListPaysUnpaidOrdersOnly() {
        backend.add("goodsorders", rec("dingdan_no", "DD5", "telno", PHONE, "status", "待付款", "summoney", "88",
                "sumcount", "1", "daijinquan_id", "7"));
        backend.add("goodsorders", rec("dingdan_no", "DD6", "telno", PHONE, "status", "确认运费", "summoney", "20",
                "sumcount", "1"));
        MineOrderListActivity list = open(MineOrderListActivity.class);
        settle();
        tap(row(list, R.id.order_lists, 0).findViewById(R.id.status_btn));
        assertEquals("商家未确认！", ShadowToast.getTextOfLatestToast());
        tap(row(list, R.id.order_lists, 1).findViewById(R.id.status_btn));
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(PayMoneyActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("DD5", pay.getStringExtra("dingdanID"));
        assertEquals("88", pay.getStringExtra("allmoney"));
        assertEquals(3, pay.getIntExtra("type", 0));
    }
}
