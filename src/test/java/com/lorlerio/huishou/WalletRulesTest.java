package com.lorlerio.huishou;

import static com.lorlerio.huishou.WalletJobsTest.logIn;
import static com.lorlerio.huishou.WalletJobsTest.tap;
import static com.lorlerio.huishou.WalletJobsTest.text;
import static com.lorlerio.huishou.WalletJobsTest.toast;
import static com.lorlerio.huishou.WalletJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorlerio.huishou.minepage.DreDgeMoneyActivity;
import com.lorlerio.huishou.minepage.FenXiangActivity;
import com.lorlerio.huishou.minepage.GaimiActivity;
import com.lorlerio.huishou.minepage.HuiyuanActivity;
import com.lorlerio.huishou.minepage.JiLuActivity;
import com.lorlerio.huishou.minepage.TixianActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The rules and error paths the wallet and sharing jobs rest on. */
public class WalletRulesTest extends AppTest {

    // Opening: the button works only once the terms are ticked, the password needs 6 digits,
    // and a refusal from the backend is shown while the form stays.
    @Test
    public void openingFormRules() {
        logIn();
        backend.add("wallets", rec("telno", WalletJobsTest.ME, "card_no", "QD7"));
        DreDgeMoneyActivity d = open(DreDgeMoneyActivity.class);
        View button = d.findViewById(R.id.kaitong_btn);
        assertFalse(button.isClickable());
        tap(d, R.id.weixuanzhong);
        assertTrue(button.isClickable());
        tap(d, R.id.xuanzhong);
        assertFalse(button.isClickable());
        tap(d, R.id.weixuanzhong);
        String[][] form = {{"input_name", "张三"}, {"input_pcode", "110101199001011234"},
                {"input_moneycode", "6222001"}, {"input_kaihuhang", "工行"}, {"input_dizhi", "北京"},
                {"input_zfpw", "123456"}, {"input_twozfpw", "12345"}};
        for (String[] field : form) {
            type(d, d.getResources().getIdentifier(field[0], "id", d.getPackageName()), field[1]);
        }
        tap(d, R.id.kaitong_btn);
        assertEquals("请确认6位支付密码！", toast());
        type(d, R.id.input_twozfpw, "123456");
        tap(d, R.id.kaitong_btn);
        await(() -> "钱包已开通".equals(toast()));
        assertFalse(d.isFinishing());
        assertEquals(1, backend.records("wallets").size());
    }

    // A wrong old password is refused with the backend's message; the password stays.
    @Test
    public void wrongOldPasswordRefused() {
        logIn();
        backend.add("wallets", rec("telno", WalletJobsTest.ME, "card_no", "QD7", "zhifu_password", "123456"));
        GaimiActivity g = open(GaimiActivity.class, new Intent().putExtra("kahao", "QD7"));
        type(g, R.id.jiumima, "111111");
        type(g, R.id.xinmima, "654321");
        type(g, R.id.quemima, "654321");
        tap(g, R.id.queding);
        await(() -> "原密码不正确".equals(toast()));
        assertFalse(g.isFinishing());
        assertEquals("123456", backend.records("wallets").get(0).get("zhifu_password"));
    }

    // Below the withdrawal threshold the request button does nothing.
    @Test
    public void withdrawalBelowThresholdIsNotSent() {
        logIn();
        backend.add("ticheng", rec("telno", WalletJobsTest.ME, "ticheng_je", "60"));
        backend.add("tixianlv", rec("tixian_lv", "50", "tixian_jishu", "50"));
        TixianActivity t = open(TixianActivity.class);
        await(() -> text(t, R.id.ketixian).equals("30.00"));
        assertEquals("*注：满50可提现", text(t, R.id.manti));
        type(t, R.id.tixianjine, "20");
        tap(t, R.id.shenqing);
        settle();
        assertNull(ShadowToast.getLatestToast());
        assertTrue(backend.records("tixian").isEmpty());
        assertFalse(t.isFinishing());
    }

    // With nothing found, the member, withdrawal and share lists show their empty view.
    @Test
    public void emptyListsShowEmptyView() {
        logIn();
        Activity[] screens = {open(HuiyuanActivity.class), open(JiLuActivity.class), open(FenXiangActivity.class)};
        int[] lists = {R.id.huiyuan_rv, R.id.tixian_rv, R.id.fenxiang_rv};
        for (int i = 0; i < screens.length; i++) {
            Activity s = screens[i];
            await(() -> s.findViewById(R.id.kong_layout).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, s.findViewById(lists[i]).getVisibility());
        }
    }
}
