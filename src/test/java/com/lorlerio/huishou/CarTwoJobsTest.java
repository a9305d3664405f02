package com.lorlerio.huishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import android.widget.ListView;

import com.lorlerio.huishou.mainpage.GoodPingJiaActivity;
import com.lorlerio.huishou.mainpage.NianActivity;
import com.lorlerio.huishou.mainpage.NianPingActivity;
import com.lorlerio.huishou.mainpage.NianlieActivity;
import com.lorlerio.huishou.mainpage.PartsDetailsActivity;
import com.lorlerio.huishou.mainpage.PartsHistoryActivity;
import com.lorlerio.huishou.mainpage.PartsShopActivity;
import com.lorlerio.huishou.mainpage.ShoppingCartActivity;
import com.lorlerio.huishou.mainpage.SubmitOrderActivity;
import com.lorlerio.huishou.mainpage.VIPCodeActivity;
import com.lorlerio.huishou.minepage.MineOrderDetailsActivity;
import com.lorlerio.huishou.minepage.MineOrderListActivity;
import com.lorlerio.huishou.utils.MySharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** The car-service jobs of part two, each run from the screen its callers open. */
public class CarTwoJobsTest extends AppTest {

    static final String PHONE = "13900000013";

    @Before
    public void logIn() {
        MySharedPreferences preferences = new MySharedPreferences(RuntimeEnvironment.getApplication());
        preferences.savePhone(PHONE);
        preferences.savekind("免费会员");
        preferences.saveFlag(true);
    }

    // ------------------------------------------------------------------ helpers

    static Map<String, String> rec(String... namesAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            map.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }

    static <T extends Activity> T openNext(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T next = open(screen, intent);
        settle();
        return next;
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row view at the position of a list, laid out. */
    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps a star near the right end of a rating bar (five stars). */
    static void rate(View bar) {
        long now = System.currentTimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() - 1, 1, 0));
    }

    /** Puts images in the gallery the picture picker stand-in answers from. */
    static void galleryImages(int count) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "car" + i + ".png"));
        }
    }

    /** Runs the picker the activity just started and hands its answer back. */
    static void pickPictures(Activity activity) {
        Intent request = shadowOf(activity).getNextStartedActivity();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).create().get();
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    /** Hands the finished screen's result back to the screen that started it, which then resumes. */
    static void returnTo(ActivityController<? extends Activity> caller, Activity callee) {
        shadowOf(caller.get()).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(),
                shadowOf(callee).getResultIntent());
        caller.pause().resume();
        settle();
    }

    static <T extends Activity> ActivityController<T> startNext(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> next = Robolectric.buildActivity(screen, intent).setup();
        settle();
        return next;
    }

    List<Map<String, String>> records(String collection, String field, String value) {
        List<Map<String, String>> found = backend.records(collection);
        found.removeIf(r -> !value.equals(r.get(field)));
        return found;
    }

    // ------------------------------------------------------------------ 1. parts shop

    @Test
    public void partsShopVisitedPartsCartAndOrderWithAddressAndVoucher() {
        backend.add("goods", rec("gs_no", "G1", "gs_name_app", "机油", "gs_price", "12.5", "gs_yunfei", "0"));
        backend.add("goods", rec("gs_no", "G2", "gs_name_app", "滤芯", "gs_price", "20", "gs_yunfei", "6"));
        backend.add("goodsvisits", rec("telno", PHONE, "gs_no", "G1", "gs_name_app", "机油", "gs_price", "12.5"));
        backend.add("goodsvisits", rec("telno", PHONE, "gs_no", "G2", "gs_name_app", "滤芯", "gs_price", "20"));
        Map<String, String> address = backend.add("addresses", rec("telno", PHONE, "name", "李四", "phone", "13800000001",
                "shengshi", "山东省济南市", "address", "历下区1号", "isdefault", "1"));
        Map<String, String> voucher = backend.add("mydaijinquan", rec("telno", PHONE, "quan_je", "5", "quan_man_je", "10", "isused", "0"));

        PartsShopActivity shop = open(PartsShopActivity.class);
        tap(shop, R.id.history_item);
        PartsHistoryActivity history = openNext(shop, PartsHistoryActivity.class);
        assertEquals(2 + 1, count(history, R.id.history_datas));
        tap(row(history, R.id.history_datas, 1).findViewById(R.id.add_shopcar));
        settle();
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        tap(row(history, R.id.history_datas, 0));
        PartsDetailsActivity details = openNext(history, PartsDetailsActivity.class);
        assertEquals("滤芯", text(details, R.id.tv_gs_name));
        tap(details, R.id.add_shopcar);
        settle();
        assertEquals(2, records("shopcart", "telno", PHONE).size());

        tap(shop, R.id.gouwuche);
        ShoppingCartActivity cart = openNext(shop, ShoppingCartActivity.class);
        assertEquals(2, count(cart, R.id.shopcar_data));
        tap(cart, R.id.all_xuanze);
        assertEquals("32.5", text(cart, R.id.all_money));
        tap(row(cart, R.id.shopcar_data, 1).findViewById(R.id.jiahao));
        assertEquals("45.0", text(cart, R.id.all_money));
        tap(cart, R.id.delet_item);
        settle();

        ActivityController<SubmitOrderActivity> submitting = startNext(cart, SubmitOrderActivity.class);
        SubmitOrderActivity submit = submitting.get();
        assertEquals("李四", text(submit, R.id.shouhuoren));
        assertEquals("6.0", text(submit, R.id.yunfei_num));
        assertEquals("51.0", text(submit, R.id.all_qian));
        tap(submit, R.id.daijin_quan);
        VIPCodeActivity vouchers = openNext(submit, VIPCodeActivity.class);
        ListView list = vouchers.findViewById(R.id.vip_data);
        tap(list.getAdapter().getView(0, null, list).findViewById(R.id.select_item));
        returnTo(submitting, vouchers);
        assertEquals("46.0", text(submit, R.id.all_qian));
        tap(submit, R.id.submit_btn);
        settle();

        Map<String, String> order = records("goodsorders", "telno", PHONE).get(0);
        assertEquals("46.0", order.get("summoney"));
        assertEquals("45.0", order.get("money"));
        assertEquals(address.get("reco_no"), order.get("address_id"));
        assertEquals(voucher.get("reco_no"), order.get("daijinquan_id"));
        assertEquals(2, records("orderitems", "dingdan_no", order.get("dingdan_no")).size());
        assertEquals(0, records("shopcart", "telno", PHONE).size());
        assertEquals(order.get("dingdan_no"),
                shadowOf(submit).getNextStartedActivity().getStringExtra("dingdan_no"));
    }

    // ------------------------------------------------------------------ 2. my orders

    private void order(String no, String status, String telno, String... goods) {
        backend.add("goodsorders", rec("dingdan_no", no, "telno", telno, "status", status, "summoney", "30",
                "sumcount", String.valueOf(goods.length), "money", "30", "name", "李四", "createdate", "2024-05-01 10:00:00"));
        for (String gsNo : goods) {
            backend.add("orderitems", rec("dingdan_no", no, "gs_no", gsNo, "gs_name_app", "配件" + gsNo, "gs_price", "15",
                    "gs_count", "1", "gs_yunfei", "0"));
        }
    }

    @Test
    public void myOrdersByStateReceiveBuyAgainAndReview() {
        order("DD1", "待收货", PHONE, "G1", "G2");
        order("DD2", "待评价", PHONE, "G3");
        order("DD3", "待收货", "13000000000", "G4");

        ActivityController<MineOrderListActivity> listing = Robolectric.buildActivity(MineOrderListActivity.class).setup();
        MineOrderListActivity list = listing.get();
        settle();
        assertEquals(2, count(list, R.id.order_lists));
        tap(list, R.id.dai_shouhuo);
        settle();
        assertEquals(1, count(list, R.id.order_lists));
        tap(row(list, R.id.order_lists, 0).findViewById(R.id.status_btn));
        settle();
        assertEquals("待评价", records("goodsorders", "dingdan_no", "DD1").get(0).get("status"));

        tap(list, R.id.dpj_text);
        settle();
        assertEquals(2, count(list, R.id.order_lists));
        tap(row(list, R.id.order_lists, 1).findViewById(R.id.item_layout));
        MineOrderDetailsActivity details = openNext(list, MineOrderDetailsActivity.class);
        assertEquals("待评价", text(details, R.id.title_msg));
        assertEquals(2, count(details, R.id.detail_lists));
        tap(details, R.id.right_btn);
        settle();
        assertEquals(2, records("shopcart", "telno", PHONE).size());
        Intent again = shadowOf(details).getNextStartedActivity();
        assertEquals(ShoppingCartActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(1, again.getIntExtra("temp", 0));

        tap(row(list, R.id.order_lists, 1).findViewById(R.id.pingjia_btn));
        GoodPingJiaActivity review = openNext(list, GoodPingJiaActivity.class);
        tap(review, R.id.commit_goods);
        assertEquals("请留下您对服务的点评！", ShadowToast.getTextOfLatestToast());
        rate(review.findViewById(R.id.fuwu_ratingBar));
        rate(review.findViewById(R.id.shangpin_ratingBar));
        tap(review, R.id.commit_goods);
        await(review::isFinishing);
        assertEquals(2, records("dianping", "list_no", "DD1").size());
        assertEquals("已完成", records("goodsorders", "dingdan_no", "DD1").get(0).get("status"));
        returnTo(listing, review);
        assertEquals(1, count(list, R.id.order_lists));
    }

    // ------------------------------------------------------------------ 6. annual inspection

    @Test
    public void annualInspectionListConfirmAndRateWithPhotos() throws Exception {
        backend.add("nianshen", rec("telno", PHONE, "che_no", "鲁A10001", "status", "已转客户", "che_xingming", "张三"));
        Map<String, String> done = backend.add("nianshen", rec("telno", PHONE, "che_no", "鲁A10002", "status", "已确认"));
        backend.add("nianshen", rec("telno", "13000000000", "che_no", "鲁A99999", "status", "已确认"));

        NianlieActivity list = open(NianlieActivity.class);
        settle();
        assertEquals(2, count(list, R.id.nian_datas));

        tap(row(list, R.id.nian_datas, 1));
        NianActivity confirm = openNext(list, NianActivity.class);
        assertEquals("鲁A10001", text(confirm, R.id.chepai));
        assertEquals("确定完成", text(confirm, R.id.queding));
        tap(confirm, R.id.queding);
        settle();
        assertEquals("确认年审成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已确认", records("nianshen", "che_no", "鲁A10001").get(0).get("status"));

        tap(row(list, R.id.nian_datas, 0));
        NianActivity rated = openNext(list, NianActivity.class);
        assertEquals("评价", text(rated, R.id.queding));
        tap(rated, R.id.queding);
        NianPingActivity ping = openNext(rated, NianPingActivity.class);

        tap(ping, R.id.commit_msg);
        assertEquals("请对服务质量评价！", ShadowToast.getTextOfLatestToast());

        galleryImages(2);
        tap(row(ping, R.id.fuwu_pics, 0).findViewById(R.id.add_img));
        pickPictures(ping);
        assertEquals(3, count(ping, R.id.fuwu_pics));
        rate(ping.findViewById(R.id.fuwu_ratingBar));
        rate(ping.findViewById(R.id.gaijin_ratingBar));
        ((TextView) ping.findViewById(R.id.fuwu_msg)).setText("很好");
        shadowOf(Looper.getMainLooper()).idle();
        tap(ping, R.id.commit_msg);
        await(ping::isFinishing);

        List<Map<String, String>> reviews = records("dianping", "list_no", done.get("reco_no"));
        assertEquals(2, reviews.size());
        assertEquals("点评成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, records("pics", "list_no", done.get("reco_no")).size());
        assertTrue(rated.findViewById(R.id.queding).getVisibility() != View.VISIBLE);
    }
}
