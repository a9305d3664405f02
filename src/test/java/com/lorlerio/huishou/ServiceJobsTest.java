/*
 * Robolectric tests that drive the lodging and parking, violation, notice and news, message, push,
 * HTML and empty-list screens. Each test seeds records with backend.add, opens a screen, acts on
 * it through its views and then checks both what it shows and what backend.records holds
 * afterwards. The helpers lay out a RecyclerView at a fixed size so its rows are bound, find a row
 * by its visible text, and tap a view and then idle the main looper so work posted by the click
 * runs before the next assertion. next follows the activity a screen just started and opens it
 * with that intent. Where a test calls login, it does so before opening the screen, so the stored
 * phone is already present.
 */
package com.lorlerio.huishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.*;
import com.lorlerio.huishou.base.MainActivity;
import com.lorlerio.huishou.chat.ChatLineActivity;
import com.lorlerio.huishou.getui.DemoIntentService;
import com.lorlerio.huishou.html.html.*;
import com.lorlerio.huishou.mainpage.*;
import com.lorlerio.huishou.mainpage.client.*;
import com.lorlerio.huishou.utils.view.ClearEditText;
import com.lorlerio.huishou.utils.MySharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Parking and lodging, violations, notices and news, messages, push, HTML; then the rules they rest on. */
public class ServiceJobsTest extends AppTest {

    /**
     * The logged-in phone. Seeded records carry it as telno or receiver, while records for
     * 13900000009 stand for another user's data, which the lists are expected to leave out.
     */
    static final String ME = "13800000001";

    /** A user logged in as LoginActivity stores one. */
    static void login(String phone) {
        // Writes the phone, the kind 个人 and the logged-in flag into preferences, so a screen
        // opened afterwards starts with them stored.
        MySharedPreferences p = new MySharedPreferences(RuntimeEnvironment.getApplication());
        p.savePhone(phone);
        p.savekind("个人");
        p.saveFlag(true);
    }


    /**
     * Copies only the named fields, in the given order, so an assertion compares just those fields
     * and ignores generated ones such as yuyue_no. A field the record lacks maps to null. Map
     * equality ignores entry order, so the order matters only for failure messages.
     */
    static Map<String, String> pick(Map<String, String> record, String... fields) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String f : fields) {
            m.put(f, record.get(f));
        }
        return m;
    }

    /** The rows of a list, laid out. */
    static RecyclerView lay(RecyclerView list) {
        // Without a measure and layout pass the RecyclerView has no child views, so getChildAt
        // would find nothing. A 1080 x 4000 exact size leaves room for more rows than a
        // phone-height window would.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The row of a list that shows the text. */
    static View row(RecyclerView list, String text) {
        // Only rows bound by this layout are searched. A row matches when one of its visible texts
        // equals the text exactly, since List.contains uses equals, and the first match wins.
        lay(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists every visible text in the list, which shows what was actually
        // bound.
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /**
     * Depth-first, in child order. A view that is already of the type is added without descending
     * into it, so a matching ViewGroup's own children are not collected separately.
     */
    static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The texts shown in a view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        for (TextView text : all(view, TextView.class)) {
            // Only the TextView's own visibility is checked. A visible TextView inside a GONE
            // parent is still counted, while INVISIBLE and GONE ones are skipped.
            if (text.getVisibility() == View.VISIBLE) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    static void tap(View parent, int id) {
        seen(parent.findViewById(id)).performClick();
        // Idling runs the handlers and messages that the click posted, such as dialogs and started
        // screens, before the caller inspects anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue, so calls in a row
        // return successive starts in order. A null result means nothing was started and fails
        // here with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Opening with the captured intent hands its extras to the new screen, just as a real
        // start would.
        return open(screen, intent);
    }

    static View dialogView() {
        // Callers use this right after the tap that shows a dialog, so the latest dialog is the
        // one that tap opened.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    // ---------------------------------------------------------------- parking and lodging

    @Test
    public void bookRoomsAndParkingForADateLeavesTheBookingUnpaid() {
        login(ME);
        // CP1 offers both lodging and parking. CP2 offers parking only, which is why its booking
        // screen hides the room choice. Each room and parking line has a unit price (dj) and a
        // stock (sl), and the taps below are limited by that stock.
        backend.add("shops", rec("cp_no", "CP1", "cp_name", "悦来客栈", "app_cp_kind", "自营", "app_zhusu", "住宿",
                "app_tingche", "停车"));
        backend.add("shops", rec("cp_no", "CP2", "cp_name", "平安驿站", "app_cp_kind", "自营", "app_tingche", "停车"));
        backend.add("fangjian", rec("cp_no", "CP1", "fangjian_kind", "标间", "fangjian_dj", "120", "sl", "3"));
        backend.add("fangjian", rec("cp_no", "CP1", "fangjian_kind", "大床", "fangjian_dj", "80", "sl", "1"));
        backend.add("chewei", rec("cp_no", "CP1", "chewei_kind", "地面", "chewei_dj", "5", "sl", "2"));
        backend.add("chewei", rec("cp_no", "CP1", "chewei_kind", "地下", "chewei_dj", "8", "sl", "1"));

        ZhusuInfoActivity info = open(ZhusuInfoActivity.class);
        RecyclerView places = info.findViewById(R.id.zhusu_rv);
        // The list fills after the screen's load returns, so the test polls until both shops are
        // present.
        await(() -> places.getAdapter().getItemCount() == 2);
        // a shop with parking only offers no room choice
        tap(row(places, "平安驿站"), R.id.zhu_yuyue);
        ZhusuActivity parkingOnly = next(info, ZhusuActivity.class);
        assertEquals(View.GONE, parkingOnly.findViewById(R.id.zhusu_cb).getVisibility());
        assertEquals(View.VISIBLE, parkingOnly.findViewById(R.id.tingche_cb).getVisibility());
        tap(row(places, "悦来客栈"), R.id.zhu_yuyue);
        ZhusuActivity book = next(info, ZhusuActivity.class);
        settle();

        // the date: the last day the day wheel offers
        View screen = book.getWindow().getDecorView();
        tap(screen, R.id.shijian_txt);
        View picker = dialogView();
        // The third NumberPicker in the date dialog is taken as the day wheel, so this index
        // depends on the order in which the dialog lays out its wheels.
        NumberPicker day = all(picker, NumberPicker.class).get(2);
        // NumberPicker.setValue does not notify the listener, so the listener is called directly
        // with the last value, as a user's scroll to the end would.
        shadowOf(day).getOnValueChangeListener().onValueChange(day, day.getValue(), day.getMaxValue());
        tap(picker, R.id.tv_finish);
        String when = ((TextView) book.findViewById(R.id.shijian_txt)).getText().toString();
        // The chosen date text has the day at characters 8 and 9, as in yyyy-MM-dd. parseInt drops
        // a leading zero, so for example "05" becomes 5, and 5 + "日" is compared with the wheel's
        // shown label.
        assertEquals(day.getDisplayedValues()[day.getMaxValue()], Integer.parseInt(when.substring(8, 10)) + "日");

        // rooms: 1 x 120, then chosen anew: 2 x 120 + 1 x 80 (the second tap stops at the 1 left)
        tap(screen, R.id.zhusu_cb);
        settle();
        // In the first round one 标间 is added and confirmed. The dialog is then reopened and the
        // selection is built again from there.
        tap(row((RecyclerView) dialogView().findViewById(R.id.zhusu_rv), "标间"), R.id.adp_jia);
        tap(dialogView(), R.id.queding);
        tap(screen, R.id.zhusu_cb);
        settle();
        View rooms = dialogView();
        RecyclerView roomList = rooms.findViewById(R.id.zhusu_rv);
        // 标间 twice gives 2 x 120 = 240. 大床 is tapped twice, but its stock is 1, so it stays at 1 x
        // 80. The total is 240 + 80 = 320.
        for (String kind : new String[]{"标间", "标间", "大床", "大床"}) {
            tap(row(roomList, kind), R.id.adp_jia);
        }
        assertEquals("确定（320.0）", ((TextView) rooms.findViewById(R.id.queding)).getText().toString());
        tap(rooms, R.id.queding);
        // One detail line per room kind: 标间 and 大床.
        assertEquals(2, ((RecyclerView) book.findViewById(R.id.zhusu_rv_xi)).getAdapter().getItemCount());
        // parking: 1 space x 2 hours x 5 + 1 space x 1 hour x 8
        tap(screen, R.id.tingche_cb);
        settle();
        View parking = dialogView();
        // 地面 gets 1 space for 2 hours at 5, which is 10. 地下 gets 1 space for 1 hour at 8, which is
        // 8. Parking totals 18, and the booking total is 320 + 18 = 338.
        View ground = row((RecyclerView) parking.findViewById(R.id.tingche_rv), "地面");
        tap(ground, R.id.adp_che_jia);
        tap(ground, R.id.adp_ting_jia);
        tap(ground, R.id.adp_ting_jia);
        View below = row((RecyclerView) parking.findViewById(R.id.tingche_rv), "地下");
        tap(below, R.id.adp_che_jia);
        tap(below, R.id.adp_ting_jia);
        tap(parking, R.id.queding);
        assertEquals("提交预约（338.0）", ((TextView) book.findViewById(R.id.tijiao_txt)).getText().toString());

        ((TextView) book.findViewById(R.id.beizhu_edt)).setText("晚到");
        tap(screen, R.id.tijiao_txt);
        await(() -> book.isFinishing());
        // The stored amounts are plain integers ("320", "338"), while the buttons show them with
        // one decimal place ("338.0").
        Map<String, String> booking = backend.records("zhusu").get(0);
        assertEquals(rec("telno", ME, "cp_no", "CP1", "yuyue_date", when, "zhusu_je", "320", "tingche_je", "18",
                "yuyue_je", "338", "remark", "晚到"), pick(booking, "telno", "cp_no", "yuyue_date", "zhusu_je",
                "tingche_je", "yuyue_je", "remark"));
        // each line carries its own amount
        assertEquals(2, backend.records("zhusumx").size());
        for (Map<String, String> line : backend.records("zhusumx")) {
            // Each room line stores its own line amount: 标间 2 x 120 = 240 and 大床 1 x 80 = 80.
            assertEquals(line.get("fangjian_kind").equals("标间") ? "240" : "80", line.get("fangjian_je"));
        }
        assertEquals(2, backend.records("tingchemx").size());
        for (Map<String, String> line : backend.records("tingchemx")) {
            // Each parking line does the same: 地面 1 x 2 x 5 = 10 and 地下 1 x 1 x 8 = 8.
            assertEquals(line.get("chewei_kind").equals("地面") ? "10" : "8", line.get("chewei_je"));
        }
        // the WeChat order is prepared, but with no WeChat app nothing is paid
        assertEquals(booking.get("yuyue_no"), backend.records("wxorders").get(0).get("weixin_bill_id"));
        assertEquals("待支付", backend.records("zhusu").get(0).get("status"));
    }

    @Test
    public void myBookingsListAndOpenOneWithItsLines() {
        login(ME);
        // ZS1 has zhusu "1" and tingche "0", so its detail screen shows room lines and hides the
        // parking section. ZS3 belongs to another phone, so the list expects two rows.
        backend.add("zhusu", rec("yuyue_no", "ZS1", "telno", ME, "cp_name", "悦来客栈", "yuyue_date",
                "2026-05-03 18:00:00", "status", "待支付", "zhusu", "1", "tingche", "0", "yuyue_je", "240", "remark", "晚到"));
        backend.add("zhusu", rec("yuyue_no", "ZS2", "telno", ME, "cp_name", "平安驿站", "status", "已支付"));
        backend.add("zhusu", rec("yuyue_no", "ZS3", "telno", "13900000009", "cp_name", "别人的", "status", "待支付"));
        backend.add("zhusumx", rec("yuyue_no", "ZS1", "fangjian_kind", "标间", "fangjian_dj", "120", "fangjian_sl", "2"));

        Activity mine = open(WodeZhuActivity.class);
        RecyclerView list = mine.findViewById(R.id.zhusu_rv);
        await(() -> list.getAdapter().getItemCount() == 2);
        row(list, "悦来客栈").performClick();
        Activity detail = next(mine, ZhusuDetailActivity.class);
        RecyclerView rooms = detail.findViewById(R.id.zhusu_rv_xi);
        await(() -> rooms.getAdapter().getItemCount() == 1);
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("悦来客栈", "ZS1",
                "2026-05-03 18:00:00", "待支付", "240", "晚到")));
        // The room row shows the quantity 2 from fangjian_sl.
        assertTrue(texts(row(rooms, "标间")).contains("2"));
        assertEquals(View.GONE, detail.findViewById(R.id.tingche_layout).getVisibility());
    }

    // ---------------------------------------------------------------- violations and reviews

    @Test
    public void violationsListSearchBoxAndEveryScreenTheListOffers() {
        // Nothing is seeded for this screen, yet its adapter reports five items.
        Activity list = open(WeiguiInfoActivity.class);
        RecyclerView rows = lay(list.findViewById(R.id.weigui_rv));
        assertEquals(5, rows.getAdapter().getItemCount());
        // Clicking the third row expands it. A second layout is needed so the rebound rows reflect
        // the change, after which only the clicked row shows its detail section.
        rows.getChildAt(2).performClick();
        lay(rows);
        View open = rows.getChildAt(2);
        assertEquals(View.VISIBLE, open.findViewById(R.id.weigui_xiangqing).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.weigui_xiangqing).getVisibility());
        // Each button in the expanded row starts a different screen. next consumes those starts
        // one at a time, so the order of taps and checks must match.
        tap(open, R.id.weichu);
        Activity chuli = next(list, ChuliActivity.class);
        tap(open, R.id.shensu);
        next(list, ShensuActivity.class);
        tap(open, R.id.shenchu);
        next(list, ShensuChuliActivity.class);
        tap(open, R.id.shanchu);
        // Deleting only shows a toast. No confirmation screen is started.
        assertEquals("删除", ShadowToast.getTextOfLatestToast());
        tap(list.getWindow().getDecorView(), R.id.tbar_tianjia_img);
        next(list, XinWeiguiActivity.class);

        // the search box: its clear icon shows while it has text and focus, and a tap on it clears it
        ClearEditText search = list.findViewById(R.id.tbar_suosou_edt);
        search.requestFocus();
        search.setText("超速");
        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the clear icon on
        // the right.
        assertTrue(search.getCompoundDrawables()[2] != null);
        // The x position is one pixel inside the right padding edge, where the right drawable
        // sits. An ACTION_UP there counts as a tap on the icon.
        int x = search.getWidth() - search.getPaddingRight() - 1;
        search.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals("", search.getText().toString());
        assertTrue(search.getCompoundDrawables()[2] == null);

        // The processing screen opened earlier is still available, so its two entries can be
        // checked after the list's own.
        tap(chuli.getWindow().getDecorView(), R.id.kaohe_photo);
        next(chuli, KaohePhotoActivity.class);
        tap(chuli.getWindow().getDecorView(), R.id.kaohe_file);
        next(chuli, KaoheFileActivity.class);
    }

    /** A downloaded file opens in the reader as KaoheFileAdp starts it: its name as the title. */
    @Test
    public void aDownloadedFileOpensInTheReader() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        File file = new File(dir, "考核办法.pdf");
        // 2048 zero bytes make 2048 / 1024 = 2.0 KB, which is the size shown under the name.
        java.nio.file.Files.write(file.toPath(), new byte[2048]);
        Activity reader = open(TBSActivity.class, new Intent().putExtra("filePath", file.getPath())
                .putExtra("fileName", file.getName()).putExtra("destFileDir", dir.getPath()));
        List<String> shown = texts(reader.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("考核办法.pdf") && shown.contains("考核办法.pdf\n2.0 KB"));
    }

    // ---------------------------------------------------------------- notices and news

    @Test
    public void noticesOfACategoryOpenInDetailAndNewsShowsItsText() {
        login(ME);
        // Two notices share the category 系统通知 and one is in 活动. Opening with 系统通知 must list
        // exactly the two. The image tag lets the test check that the detail HTML is styled to fit
        // the width.
        backend.add("gonggao", rec("leibie", "系统通知", "title", "停水通知", "createdate", "2026-05-01",
                "content", "<p>明天停水</p><img src=\"a.png\">"));
        backend.add("gonggao", rec("leibie", "系统通知", "title", "放假通知", "createdate", "2026-05-02", "content", ""));
        backend.add("gonggao", rec("leibie", "活动", "title", "促销", "createdate", "2026-05-03"));
        Activity notices = open(NoticeActivity.class, new Intent().putExtra("leibie", "系统通知"));
        RecyclerView list = notices.findViewById(R.id.notice_rv);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("系统通知", ((TextView) notices.findViewById(R.id.notice_title)).getText().toString());
        tap(row(list, "停水通知"), R.id.notice_rl);
        Activity detail = next(notices, NoticeDetailsActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("停水通知", "2026-05-01")));
        // The WebView shadow records the data from the last loadDataWithBaseURL call, so the
        // assertion reads the HTML exactly as the screen passed it.
        String html = shadowOf((WebView) detail.findViewById(R.id.detail)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("明天停水") && html.contains("style=\"max-width:100%;height:auto\""));

        // The id returned by backend.add is the key that the news screen is opened with.
        String id = backend.add("topnews", rec("gs_no", "TC01", "tuwen", "<p>保养套餐</p><script>x()</script>")).get("reco_no");
        Activity news = open(NewsInfoActivity.class, new Intent().putExtra("reco_no", id).putExtra("kind", "套餐"));
        WebView page = news.findViewById(R.id.detail);
        await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        // The script element is expected to be gone from the page, while the text is kept.
        assertTrue(html, html.contains("保养套餐") && !html.contains("script"));
        tap(news.getWindow().getDecorView(), R.id.tijiao);
        Intent shop = shadowOf(news).getNextStartedActivity();
        assertEquals(RepairShopActivity.class.getName(), shop.getComponent().getClassName());
        // The shop screen receives the news record's gs_no as fuwuyaoqiu.
        assertEquals("TC01", shop.getStringExtra("fuwuyaoqiu"));

        // a news item that is gone leaves its page empty
        Activity gone = open(NewsInfoActivity.class, new Intent().putExtra("reco_no", "0").putExtra("kind", "套餐"));
        settle();
        // With nothing loaded, the shadow has no recorded load, so it returns null.
        assertNull(shadowOf((WebView) gone.findViewById(R.id.detail)).getLastLoadDataWithBaseURL());
    }

    // ---------------------------------------------------------------- messages

    @Test
    public void messagesListOpenOneMarksItReadAndAChatOpensTheChat() {
        login(ME);
        // Two messages are for ME (one unread, one read) and one is for another phone, so the box
        // lists two. The single chat record from 13900000002 appears only after switching to the
        // chat tab.
        backend.add("msgs", rec("receiver", ME, "receiverkind", "客户", "title", "完工提醒", "content", "已完工",
                "isread", "0", "createdate", "2026-05-02 08:00"));
        backend.add("msgs", rec("receiver", ME, "receiverkind", "客户", "title", "旧消息", "isread", "1"));
        backend.add("msgs", rec("receiver", "13900000009", "receiverkind", "客户", "title", "别人的", "isread", "0"));
        backend.add("chat", rec("sender", "13900000002", "receiver", ME, "msgkind", "0", "content", "你好", "isread", "0"));

        Activity box = open(MessageDataActivity.class);
        RecyclerView list = box.findViewById(R.id.msg_lists);
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = row(list, "完工提醒");
        assertEquals(View.VISIBLE, row.findViewById(R.id.weidu_msg).getVisibility());
        assertEquals(View.INVISIBLE, row(list, "旧消息").findViewById(R.id.weidu_msg).getVisibility());
        // The unread marker turns INVISIBLE as soon as the row is clicked, while the stored isread
        // flag changes later, which is why it is awaited.
        row.findViewById(R.id.msg_item).performClick();
        assertEquals(View.INVISIBLE, row(list, "完工提醒").findViewById(R.id.weidu_msg).getVisibility());
        Activity msg = next(box, OpenMsgActivity.class);
        assertTrue(texts(msg.getWindow().getDecorView()).containsAll(Arrays.asList("完工提醒", "已完工", "2026-05-02 08:00")));
        await(() -> "1".equals(backend.records("msgs").get(0).get("isread")));

        tap(box.getWindow().getDecorView(), R.id.chat_msg);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(list, "13900000002")).contains("你好"));
        tap(row(list, "13900000002"), R.id.msg_item);
        Intent chat = shadowOf(box).getNextStartedActivity();
        assertEquals(ChatLineActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen gets the other party's phone as its title.
        assertEquals("13900000002", chat.getStringExtra("title"));
    }

    // ---------------------------------------------------------------- push

    private static void push(int action, Serializable data) {
        // Builds the push service with the action and payload as extras, then creates it and
        // delivers one start command, so each call processes exactly one push.
        Robolectric.buildService(DemoIntentService.class, new Intent().putExtra(GTIntentService.EXTRA_ACTION, action)
                .putExtra(GTIntentService.EXTRA_DATA, data)).create().startCommand(0, 1);
    }

    @Test
    public void aPassThroughOrATappedNotificationOpensTheAppAndEachNotificationPlaysItsSound() {
        push(GTIntentService.ACTION_MESSAGE_DATA, new GTTransmitMessage("新订单".getBytes()));
        push(GTIntentService.ACTION_NOTIFICATION_CLICKED, new GTNotificationMessage("派单提醒"));
        // One MainActivity start is expected for the pass-through and one for the clicked
        // notification, and both are read from the application's queue of started activities.
        for (int i = 0; i < 2; i++) {
            Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            // started from a service: without a new task a device refuses it
            assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }

        // Titles and sounds are paired by index. There are 18 titles and 17 sounds, so the last
        // title, 其他, has no sound and is expected to play nothing, which is counted as 0.
        String[] titles = {"待审核提醒", "分期处理提醒", "服务顾问完工待确认", "挂牌处理", "结算提醒", "客户待确认", "派单提醒",
                "清欠处理", "确认施工提醒", "完工提醒", "已付定金提醒", "已确认施工提醒", "预付定金提醒", "整车订单提醒",
                "年审挂牌代办提醒", "年审预约回复提醒", "预约年审单已完成提醒", "其他"};
        int[] sounds = {R.raw.daishenhe, R.raw.fenqi, R.raw.guwen, R.raw.guapai, R.raw.jiesuan, R.raw.daiqueren,
                R.raw.paidan, R.raw.qingqian, R.raw.shigong, R.raw.wangong, R.raw.yifuding, R.raw.yiqueren,
                R.raw.yufuding, R.raw.zhengche, R.raw.nianshengua, R.raw.nianshenyu, R.raw.yuyuenian};
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every data source gets a 1000 ms duration and no preparation delay, so a shadow player
        // can be prepared and started without real media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Every player created while a push is handled is collected, and the list is cleared
        // before each push.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        for (int i = 0; i < titles.length; i++) {
            players.clear();
            push(GTIntentService.ACTION_NOTIFICATION_ARRIVED, new GTNotificationMessage(titles[i]));
            ShadowMediaPlayer played = null;
            // Keeps the last collected player that reached STARTED, or null if none did.
            for (ShadowMediaPlayer p : players) {
                played = p.getState() == ShadowMediaPlayer.State.STARTED ? p : played;
            }
            // The title is the failure message. When no player started, the expected resource id
            // is compared with 0.
            assertEquals(titles[i], i < sounds.length ? sounds[i] : 0, played == null ? 0 : played.getSourceResId());
        }
    }

    /** The shop is told when the customer confirms a repair as done: SendMsgUtils posts the push. */
    @Test
    public void confirmingARepairDonePushesAMessageToTheShop() {
        login(ME);
        // The repair is waiting for the customer's confirmation. Its cp_name becomes the receiver
        // of the message, and the orderId extra YY1 is expected in the message content.
        backend.add("weixiu", rec("service_no", "WX1", "telno", ME, "status", "客户待确认", "cp_name", "城东店",
                "wcsb", "否"));
        Activity order = open(WorkOrderActivity.class, new Intent().putExtra("serviceId", "WX1").putExtra("orderId", "YY1"));
        settle();
        tap(order.getWindow().getDecorView(), R.id.pay_money);
        await(() -> !backend.records("msgs").isEmpty());
        Map<String, String> msg = backend.records("msgs").get(0);
        // The message goes from ME to the shop as 门店, titled 完工提醒 and unread.
        assertEquals(rec("sender", ME, "receiver", "城东店", "receiverkind", "门店", "title", "完工提醒", "isread", "0"),
                pick(msg, "sender", "receiver", "receiverkind", "title", "isread"));
        assertTrue(msg.get("content").contains("YY1"));
    }

    // ---------------------------------------------------------------- HTML (library code: the README example)

    @Test
    public void htmlTextShowsItsPictureSizedByHtmlUtilsAndEachTableAsItsOwnLink() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        // A 40 x 30 PNG is written as a.png into the folder whose path, with a trailing slash, is
        // handed to the image getter below.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new File(dir, "a.png"))) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        HtmlTextView view = new HtmlTextView(RuntimeEnvironment.getApplication());
        List<String> tapped = new ArrayList<>();
        // newInstance returns a fresh TableLink, so each table in the HTML can hold its own span.
        // onClick records that span's table HTML, so tapping both links yields both tables in text
        // order.
        class TableLink extends ClickableTableSpan {
            @Override
            public ClickableTableSpan newInstance() {
                return new TableLink();
            }

            @Override
            public void onClick(View widget) {
                tapped.add(getTableHtml());
            }
        }
        view.setClickableTableSpan(new TableLink());
        view.setHtml("<p>说明</p><img src=\"a.png\"><table><tr><td>1</td></tr></table><table><tr><td>2</td></tr></table>",
                new HtmlHttpImageGetter(view, dir.getPath() + "/"));
        android.text.Spanned text = (android.text.Spanned) view.getText();
        // Each table appears in the text as the link label 查看表格.
        assertTrue(text.toString(), text.toString().contains("说明") && text.toString().contains("查看表格"));
        android.text.style.ImageSpan picture = text.getSpans(0, text.length(), android.text.style.ImageSpan.class)[0];
        // The picture's drawable gets its bounds only after the image has loaded, so the test
        // polls for a non-zero width.
        await(() -> picture.getDrawable().getBounds().width() > 0);
        // a 40 x 30 picture on a screen 320 wide (at most 480): twice its size
        assertEquals(new android.graphics.Rect(0, 0, 80, 60), picture.getDrawable().getBounds());
        for (ClickableTableSpan link : text.getSpans(0, text.length(), ClickableTableSpan.class)) {
            link.onClick(view);
        }
        assertEquals("[<table><tr><td>1</td></tr></table>, <table><tr><td>2</td></tr></table>]", tapped.toString());
    }

    // ---------------------------------------------------------------- rules and error paths

    /** No places, no bookings, no notices of the category: each list gives way to its empty view. */
    @Test
    public void emptyAnswersShowTheEmptyView() {
        login(ME);
        // This booking belongs to another phone, so the booking list for ME is still empty. With
        // no shops and no notices seeded, all three screens should fall back to kong_layout.
        backend.add("zhusu", rec("telno", "13900000009", "cp_name", "别人的", "status", "待支付"));
        for (Activity screen : new Activity[]{open(ZhusuInfoActivity.class), open(WodeZhuActivity.class),
                open(NoticeActivity.class, new Intent().putExtra("leibie", "系统通知"))}) {
            View empty = screen.findViewById(R.id.kong_layout);
            await(() -> empty.getVisibility() == View.VISIBLE);
        }
    }

    /** A parts package in the news is ordered at once, for the package the news names. */
    @Test
    public void aPartsPackageInTheNewsIsOrderedDirectly() {
        login(ME);
        // Unlike 套餐, the kind 配件套餐 turns the button into a direct order. Tapping it writes a
        // taocan record for ME with the news record's gs_no TC02, then shows a toast and finishes
        // the screen.
        String id = backend.add("topnews", rec("gs_no", "TC02", "tuwen", "<p>配件包</p>")).get("reco_no");
        Activity news = open(NewsInfoActivity.class, new Intent().putExtra("reco_no", id).putExtra("kind", "配件套餐"));
        settle();
        TextView order = news.findViewById(R.id.tijiao);
        assertEquals("直接下单", order.getText().toString());
        tap(order.getRootView(), R.id.tijiao);
        await(() -> news.isFinishing());
        assertEquals("下单成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(rec("telno", ME, "taocan", "TC02"), pick(backend.records("taocan").get(0), "telno", "taocan"));
    }
}
