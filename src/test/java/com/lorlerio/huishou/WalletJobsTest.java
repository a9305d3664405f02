/*
 * Tests the wallet, recharge, QR payment, distribution, commission and withdrawal screens. Each
 * test logs in as ME, seeds backend rows, opens a screen with open, and drives it with the local
 * tap and type helpers. It then waits with await for the asynchronous load or reply, and checks
 * the texts shown, the Intents started, the latest toast and the backend records. shown turns a
 * laid-out list into one '|'-joined string, so the order of rows can be compared in one assertion.
 * WeChat requests are judged by the SDK's log, since no WeChat app answers them.
 */
package com.lorlerio.huishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lorlerio.huishou.loginpage.TermSheetActivity;
import com.lorlerio.huishou.mainpage.WxshareActivity;
import com.lorlerio.huishou.minepage.DreDgeMoneyActivity;
import com.lorlerio.huishou.minepage.FenXiangActivity;
import com.lorlerio.huishou.minepage.FenXiaoActivity;
import com.lorlerio.huishou.minepage.GaikaActivity;
import com.lorlerio.huishou.minepage.GaimiActivity;
import com.lorlerio.huishou.minepage.HuiyuanActivity;
import com.lorlerio.huishou.minepage.JiLuActivity;
import com.lorlerio.huishou.minepage.RechargeActivity;
import com.lorlerio.huishou.minepage.TiChengActivity;
import com.lorlerio.huishou.minepage.TixianActivity;
import com.lorlerio.huishou.minepage.TwoCodePayActivity;
import com.lorlerio.huishou.minepage.WalletActivity;
import com.lorlerio.huishou.minepage.ZaixianActivity;
import com.lorlerio.huishou.utils.MySharedPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The wallet and sharing jobs, each run from the screen its caller opens. */
public class WalletJobsTest extends AppTest {

    /**
     * The logged-in phone and the owner telno of every seeded row.
     */
    static final String ME = "13800000001";

    /** A user logged in as LoginActivity stores one. */
    static void logIn() {
        // Stores the phone, the 普通会员 kind and the flag set to true before any screen opens.
        MySharedPreferences p = new MySharedPreferences(RuntimeEnvironment.getApplication());
        p.savePhone(ME);
        p.savekind("普通会员");
        p.saveFlag(true);
    }


    /**
     * One card, QD7, with balance 12.5, score 30, bank 工行, bank card 6222001 and payment password
     * 123456; the tests compare the screens and later records against these values.
     */
    void wallet() {
        backend.add("wallets", rec("telno", ME, "card_no", "QD7", "card_type", "钱袋", "card_kind", "会员卡",
                "card_leftmoney", "12.5", "card_leftscore", "30", "kaihuhang", "工行", "yinhangkahao", "6222001",
                "zhifu_password", "123456"));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Unlike tap, this does not idle the main looper; tests that need text watchers to have run
     * idle it themselves before the next tap.
     */
    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static void tap(Activity a, int id) {
        seen(a.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(Activity a) {
        // getNextStartedActivity removes the Intent it returns, so repeated calls after successive
        // taps each see that tap's screen.
        return shadowOf(a).getNextStartedActivity();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The WeChat SDK got a request and, with no WeChat app, refused it. */
    static boolean wechatRefused() {
        // True once any log under the SDK tag starts with "sendReq failed"; the tests pass it to
        // await, since the request runs asynchronously.
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            if (l.msg.startsWith("sendReq failed")) {
                return true;
            }
        }
        return false;
    }

    /** The texts a laid-out view shows, in order. */
    static String shown(View v) {
        // Lays the view out 1080 wide and up to 5000 tall so the list builds its rows. Texts are
        // joined in tree order, each followed by '|', so two rows of two texts read like
        // "200|送30元|100|送10元|".
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // Invisible views and their subtrees add nothing. Buttons count as TextViews, and an empty
        // TextView still adds a lone '|'.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    // The wallet shows the card and balance; each entry opens its screen with its extras.
    @Test
    public void walletShowsCardAndOpensEachEntry() {
        logIn();
        wallet();
        WalletActivity w = open(WalletActivity.class);
        // The card loads asynchronously; waiting for the balance text means the other fields have
        // been filled too.
        await(() -> text(w, R.id.yu_e).equals("12.5元"));
        assertEquals("QD7", text(w, R.id.kahao));
        assertEquals("30", text(w, R.id.jifen_num));
        assertEquals("钱袋", text(w, R.id.ca_type));
        // yikaitong shows when the user already has a wallet; the next test checks that kaitong
        // shows when there is none.
        assertEquals(View.VISIBLE, w.findViewById(R.id.yikaitong).getVisibility());
        tap(w, R.id.gaimi);
        Intent i = next(w);
        assertEquals(GaimiActivity.class.getName(), i.getComponent().getClassName());
        // The password screen gets the card number as kahao, while the pay-by-code screen at 553
        // gets it as card_no.
        assertEquals("QD7", i.getStringExtra("kahao"));
        tap(w, R.id.zaixian);
        assertEquals(ZaixianActivity.class.getName(), next(w).getComponent().getClassName());
        tap(w, R.id.chongzhika);
        assertEquals(RechargeActivity.class.getName(), next(w).getComponent().getClassName());
        tap(w, R.id.pay_twocode);
        i = next(w);
        assertEquals(TwoCodePayActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("QD7", i.getStringExtra("card_no"));
        tap(w, R.id.gaika);
        assertEquals(GaikaActivity.class.getName(), next(w).getComponent().getClassName());
    }

    // Opening the wallet: the terms, a missing field, then the card is stored.
    @Test
    public void openWalletChecksFormThenStoresCard() {
        logIn();
        WalletActivity w = open(WalletActivity.class);
        // No wallet record is seeded, so the wallet shows the kaitong state instead of a card.
        await(() -> w.findViewById(R.id.kaitong).getVisibility() == View.VISIBLE);
        tap(w, R.id.open_money);
        DreDgeMoneyActivity d = open(DreDgeMoneyActivity.class, next(w));
        tap(d, R.id.tiaokuan_btn);
        TermSheetActivity t = open(TermSheetActivity.class, next(d));
        // More than 20 characters shows the terms text actually loaded.
        assertTrue(text(t, R.id.msg_content).length() > 20);
        type(d, R.id.input_name, "张三");
        type(d, R.id.input_pcode, "110101199001011234");
        type(d, R.id.input_kaihuhang, "工行");
        type(d, R.id.input_dizhi, "北京");
        type(d, R.id.input_zfpw, "123456");
        // The confirmation differs from 123456 on purpose, so the checks are hit in order: card
        // number first, then the password confirmation.
        type(d, R.id.input_twozfpw, "654321");
        tap(d, R.id.weixuanzhong);
        tap(d, R.id.kaitong_btn);
        assertEquals("请填写银行卡号！", toast());
        type(d, R.id.input_moneycode, "6222001");
        tap(d, R.id.kaitong_btn);
        assertEquals("请确认6位支付密码！", toast());
        // After the pending work runs, both refusals leave no wallet record.
        settle();
        assertTrue(backend.records("wallets").isEmpty());
        type(d, R.id.input_twozfpw, "123456");
        tap(d, R.id.kaitong_btn);
        // The screen finishes only after the backend accepts the card.
        await(() -> d.isFinishing());
        assertEquals("钱包开通成功！", toast());
        Map<String, String> card = backend.records("wallets").get(0);
        assertEquals(ME, card.get("telno"));
        assertEquals("6222001", card.get("yinhangkahao"));
        assertEquals("123456", card.get("zhifu_password"));
    }

    // 3a. Changing the bank card, opened from the wallet with its card.
    @Test
    public void changeCardChecksThenStores() {
        logIn();
        wallet();
        WalletActivity w = open(WalletActivity.class);
        await(() -> text(w, R.id.kahao).equals("QD7"));
        tap(w, R.id.gaika);
        GaikaActivity g = open(GaikaActivity.class, next(w));
        // The change screen shows the current bank and card number taken from the wallet.
        assertEquals("工行", text(g, R.id.jiukahao));
        assertEquals("6222001", text(g, R.id.kahao));
        type(g, R.id.xinkahao, "建行");
        tap(g, R.id.queding);
        // The bank name alone is refused; quekahao, the new card number, is also required.
        assertEquals("请输入银行卡号", toast());
        type(g, R.id.quekahao, "6227009");
        shadowOf(Looper.getMainLooper()).idle();
        tap(g, R.id.queding);
        await(() -> g.isFinishing());
        assertEquals("修改成功", toast());
        Map<String, String> card = backend.records("wallets").get(0);
        assertEquals("建行", card.get("kaihuhang"));
        assertEquals("6227009", card.get("yinhangkahao"));
    }

    // 3b. Changing the payment password, opened from the wallet with its card number.
    @Test
    public void changePasswordChecksThenStores() {
        logIn();
        wallet();
        WalletActivity w = open(WalletActivity.class);
        await(() -> text(w, R.id.kahao).equals("QD7"));
        tap(w, R.id.gaimi);
        GaimiActivity g = open(GaimiActivity.class, next(w));
        type(g, R.id.jiumima, "123456");
        type(g, R.id.xinmima, "654321");
        tap(g, R.id.queding);
        // Old and new passwords alone are refused until quemima confirms the new one.
        assertEquals("请确认新密码", toast());
        type(g, R.id.quemima, "654321");
        shadowOf(Looper.getMainLooper()).idle();
        tap(g, R.id.queding);
        await(() -> g.isFinishing());
        assertEquals("修改成功", toast());
        assertEquals("654321", backend.records("wallets").get(0).get("zhifu_password"));
    }

    // Online recharge: the choices list, the payment goes to WeChat, which pays nothing.
    @Test
    public void onlineRechargeGoesToWechatAndBalanceStays() {
        logIn();
        wallet();
        // Each option gives a payment amount, the amount credited and a note, such as 100 paid for
        // 110 credited.
        backend.add("rechargeoptions", rec("zhifu_je", "100", "chongzhi_je", "110", "chongzhi_info", "送10元"));
        backend.add("rechargeoptions", rec("zhifu_je", "200", "chongzhi_je", "230", "chongzhi_info", "送30元"));
        backend.add("rechargeinfo", rec("rechargeonline", "<p>充值说明</p>"));
        ZaixianActivity z = open(ZaixianActivity.class, new Intent().putExtra("kahao", "QD7"));
        View list = z.findViewById(R.id.zai_datas);
        await(() -> shown(list).contains("送30元"));
        // The 200 option is listed first even though it was added second.
        assertEquals("200|送30元|100|送10元|", shown(list));
        tap(z, R.id.chongzhi);
        // Recharging with no amount chosen is refused.
        assertEquals("请选择充值金额", toast());
        ((android.support.v7.widget.RecyclerView) list).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.zaixian_ll).performClick();
        // Choosing the first row puts its payment amount on the button, as "￥ 200 立即充值".
        assertEquals("￥ 200 立即充值", text(z, R.id.chongzhi));
        shadowOf(Looper.getMainLooper()).idle();
        tap(z, R.id.chongzhi);
        await(() -> backend.records("wxorders").size() == 1);
        // The order sent for WeChat payment carries the chosen 200 as zje.
        assertEquals("200", backend.records("wxorders").get(0).get("zje"));
        await(WalletJobsTest::wechatRefused);
        // Since WeChat refuses the payment, the balance stays at 12.5 and no recharge is recorded.
        assertEquals("12.5", backend.records("wallets").get(0).get("card_leftmoney"));
        assertTrue(backend.records("recharges").isEmpty());
    }

    // Recharge by card: a missing password, then an unknown card is refused; the balance stays.
    @Test
    public void rechargeCardRefusedKeepsBalance() {
        logIn();
        wallet();
        RechargeActivity r = open(RechargeActivity.class);
        type(r, R.id.input_kahao, "CZ001");
        tap(r, R.id.chongzhi_btn);
        // The missing password is refused on the screen before any request is sent.
        assertEquals("请填写支付密码", toast());
        type(r, R.id.input_mima, "999");
        tap(r, R.id.chongzhi_btn);
        // The unknown card and password get the server's refusal, which arrives asynchronously.
        await(() -> "充值卡账号或密码不正确！".equals(toast()));
        assertEquals("12.5", backend.records("wallets").get(0).get("card_leftmoney"));
    }

    // Paying by code: the QR code holds the card number the wallet passed.
    @Test
    public void payByCodeShowsCardQr() throws Exception {
        logIn();
        wallet();
        WalletActivity w = open(WalletActivity.class);
        await(() -> text(w, R.id.kahao).equals("QD7"));
        tap(w, R.id.pay_twocode);
        TwoCodePayActivity t = open(TwoCodePayActivity.class, next(w));
        Bitmap b = ((BitmapDrawable) ((ImageView) t.findViewById(R.id.two_code_pic)).getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        // ZXing reads the QR code from the ImageView's bitmap pixels; the decoded text must be the
        // card number the wallet passed.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        assertEquals("QD7", read);
    }

    // Distribution: the page's code and entries, the share list, the share page.
    @Test
    public void distributionPageShareListAndSharePage() {
        logIn();
        // The QR image URL points at the backend itself, so the image can load during the test.
        backend.add("qrcodes", rec("telno", ME, "url", backend.baseUrl() + "/qr.png"));
        backend.add("shareinfo", rec("fenxiangbiaoti", "回收有礼", "fenxiangurl", "http://share.example/a",
                "fenxiangmiaoshu", "来回收"));
        backend.add("shareinfo", rec("fenxiangbiaoti", "邀请好友", "fenxiangurl", "http://share.example/b",
                "fenxiangmiaoshu", "来邀请"));
        FenXiaoActivity p = open(FenXiaoActivity.class);
        // Waiting for the QR drawable shows the page finished loading before the entries are
        // tapped.
        await(() -> ((ImageView) p.findViewById(R.id.erweima)).getDrawable() != null);
        int[] ids = {R.id.fensi, R.id.tixian, R.id.ticheng, R.id.jilu, R.id.fenxiang};
        Class<?>[] screens = {HuiyuanActivity.class, TixianActivity.class, TiChengActivity.class,
                JiLuActivity.class, FenXiangActivity.class};
        // After the loop, i holds the Intent of the last entry, the share list, which is opened
        // next.
        Intent i = null;
        for (int k = 0; k < ids.length; k++) {
            tap(p, ids[k]);
            i = next(p);
            assertEquals(screens[k].getName(), i.getComponent().getClassName());
        }
        FenXiangActivity s = open(FenXiangActivity.class, i);
        View list = s.findViewById(R.id.fenxiang_rv);
        await(() -> shown(list).contains("邀请好友"));
        // The share entries are listed in the reverse of the order they were added.
        assertEquals("邀请好友|回收有礼|", shown(list));
        ((android.support.v7.widget.RecyclerView) list).findViewHolderForAdapterPosition(0).itemView.performClick();
        WxshareActivity x = open(WxshareActivity.class, next(s));
        // Tapping the first entry opens the share page on that entry's fenxiangurl.
        assertEquals("http://share.example/b", shadowOf((WebView) x.findViewById(R.id.detail)).getLastLoadedUrl());
        tap(x, R.id.fenxiang);
        await(WalletJobsTest::wechatRefused);
    }

    // 7a. Members: first and second level fans with their counts.
    @Test
    public void membersListBothLevels() {
        logIn();
        // Two users name ME as toptelno, making them first-level fans; the third names a
        // first-level fan, making it second-level.
        backend.add("users", rec("telno", "13900000001", "toptelno", ME, "createdate", "2024-01-01"));
        backend.add("users", rec("telno", "13900000002", "toptelno", ME, "createdate", "2024-01-02"));
        backend.add("users", rec("telno", "13700000003", "toptelno", "13900000001", "createdate", "2024-01-03"));
        HuiyuanActivity h = open(HuiyuanActivity.class);
        TabLayout tabs = h.findViewById(R.id.huiyuan_tab);
        View list = h.findViewById(R.id.huiyuan_rv);
        await(() -> shown(list).contains("13900000002"));
        assertEquals("一级粉丝(2)", tabs.getTabAt(0).getText().toString());
        assertEquals("二级粉丝(1)", tabs.getTabAt(1).getText().toString());
        // First-level fans are listed newest first by createdate.
        assertEquals("手机：13900000002|日期：2024-01-02|手机：13900000001|日期：2024-01-01|", shown(list));
        tabs.getTabAt(1).select();
        // Selecting the second tab replaces the list with the second-level fan only.
        await(() -> shown(list).equals("手机：13700000003|日期：2024-01-03|"));
    }

    // 7b. Commission: the totals, the details, filtered by a kind from the pop-up.
    @Test
    public void commissionTotalsAndDetailsByKind() {
        logIn();
        backend.add("ticheng", rec("telno", ME, "kind", "整车购买提成", "ticheng_je", "30", "car_je", "30", "createdate", "2024-02-01"));
        backend.add("ticheng", rec("telno", ME, "kind", "盛坤钱袋充值提成", "ticheng_je", "5", "qiandai_je", "5", "createdate", "2024-02-02"));
        backend.add("tixian", rec("telno", ME, "tixian_je", "10", "status", "已提现"));
        TiChengActivity t = open(TiChengActivity.class);
        View list = t.findViewById(R.id.ticheng_rv);
        await(() -> shown(list).contains("2024-02-02"));
        // The total commission is 30 + 5 = 35, withdrawn is the 10 marked 已提现, and not withdrawn
        // is 35 − 10 = 25.
        assertEquals("35", text(t, R.id.zongticheng));
        assertEquals("10", text(t, R.id.yitixian));
        assertEquals("25", text(t, R.id.weitixian));
        // Details are listed newest first, each row showing its kind, date and amount.
        assertEquals("盛坤钱袋充值提成|2024-02-02|5|整车购买提成|2024-02-01|30|", shown(list));
        tap(t, R.id.leibie);
        android.support.v7.widget.RecyclerView kinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_pop);
        // Laying out the pop-up list builds its view holders, so position 1 can be clicked.
        shown(kinds);
        kinds.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The kind at position 1 filters the details down to its one row and appears as the chosen
        // kind.
        await(() -> shown(list).equals("盛坤钱袋充值提成|2024-02-02|5|"));
        assertEquals("盛坤钱袋充值提成", text(t, R.id.leibie_txt));
    }

    // 7c. Withdrawal records, all and by status.
    @Test
    public void withdrawalRecordsByStatus() {
        logIn();
        backend.add("tixian", rec("telno", ME, "tixian_je", "10", "status", "申请中", "createdate", "2024-03-01"));
        backend.add("tixian", rec("telno", ME, "tixian_je", "20", "status", "已提现", "createdate", "2024-03-02"));
        JiLuActivity j = open(JiLuActivity.class);
        View list = j.findViewById(R.id.tixian_rv);
        await(() -> shown(list).contains("已提现"));
        // All records are listed newest first, whatever their status.
        assertEquals("已提现|2024-03-02|20|申请中|2024-03-01|10|", shown(list));
        ((TabLayout) j.findViewById(R.id.tixian_tab)).getTabAt(4).select();
        // Tab 4 shows only the 已提现 records.
        await(() -> shown(list).equals("已提现|2024-03-02|20|"));
    }

    // 7d. A withdrawal: refused above the available amount, then asked for.
    @Test
    public void withdrawalRefusedAboveAvailableThenAsked() {
        logIn();
        backend.add("ticheng", rec("telno", ME, "kind", "整车购买提成", "ticheng_je", "200"));
        backend.add("tixianlv", rec("tixian_lv", "50", "tixian_jishu", "50"));
        TixianActivity t = open(TixianActivity.class);
        // A commission of 200 with tixian_lv 50 and tixian_jishu 50 shows 100.00 available.
        await(() -> text(t, R.id.ketixian).equals("100.00"));
        assertEquals(ME, text(t, R.id.shouji));
        type(t, R.id.tixianjine, "150");
        tap(t, R.id.shenqing);
        // 150 exceeds the 100.00 available and is refused.
        assertEquals("输入金额不能大于可提现金额", toast());
        type(t, R.id.tixianjine, ".");
        tap(t, R.id.shenqing);
        settle();
        // A lone "." is not taken as an amount, and no record is written.
        assertTrue(backend.records("tixian").isEmpty());
        type(t, R.id.tixianjine, "80");
        // Idling lets text watchers handle the new amount before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        tap(t, R.id.shenqing);
        await(() -> t.isFinishing());
        List<Map<String, String>> asked = backend.records("tixian");
        assertEquals("80", asked.get(0).get("tixian_je"));
        // The accepted request is stored as 80 with the status 申请中.
        assertEquals("申请中", asked.get(0).get("status"));
    }
}
