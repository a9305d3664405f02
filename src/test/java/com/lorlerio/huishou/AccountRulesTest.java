/*
 * Checks the rules under the account jobs using AccountJobsTest's helpers. It covers how the
 * stored business range shows or hides tabs and mine entries, and which version counts as newer.
 * It also covers what a missing user or a missing car does to login, to the mine tab and to saving
 * a name.
 */
package com.lorlerio.huishou;

import static com.lorlerio.huishou.AccountJobsTest.assertOpens;
import static com.lorlerio.huishou.AccountJobsTest.awaitToast;
import static com.lorlerio.huishou.AccountJobsTest.loggedIn;
import static com.lorlerio.huishou.AccountJobsTest.next;
import static com.lorlerio.huishou.AccountJobsTest.prefs;
import static com.lorlerio.huishou.AccountJobsTest.tap;
import static com.lorlerio.huishou.AccountJobsTest.text;
import static com.lorlerio.huishou.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lorlerio.huishou.base.MainActivity;
import com.lorlerio.huishou.loginpage.GetCodeActivity;
import com.lorlerio.huishou.minepage.MineSetIngActivity;
import com.lorlerio.huishou.minepage.PersonalCenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The rules and error paths the account jobs rest on. */
public class AccountRulesTest extends AppTest {

    @Test
    public void businessRangePicksTabsAndMineEntries() {
        // range, phone, then visible?: dingyue tab, plastic tab, plastic entry, scrap entry, review entry
        Object[][] cases = {{"废旧", "15500000000", true, false, false, true, true},
                {"塑料", "13900000001", false, true, true, false, false},
                {"全部", "13900000002", true, true, true, true, false}};
        for (Object[] c : cases) {
            // Each pass stores a new profile over the last one and opens a new MainActivity, so
            // the cases share only preferences, and those are rewritten each time.
            loggedIn((String) c[1], "免费会员", "张三", (String) c[0]);
            MainActivity main = open(MainActivity.class);
            tap(main, R.id.main_tab_mine);
            int[] ids = {R.id.main_tab_dingyue, R.id.main_tab_suliao, R.id.suliaofabu, R.id.mine_car, R.id.rl_shenhe};
            for (int i = 0; i < ids.length; i++) {
                // The message names the range and index, e.g. 塑料 #2 for the plastic entry; true
                // means VISIBLE and false means GONE, never INVISIBLE.
                assertEquals(c[0] + " #" + i, (Boolean) c[i + 2] ? View.VISIBLE : View.GONE,
                        main.findViewById(ids[i]).getVisibility());
            }
        }
    }

    @Test
    public void versionCheckOffersTheUpdateOnlyForANewerVersion() {
        MineSetIngActivity set = open(MineSetIngActivity.class);
        // The cases expect versions to be compared part by part as numbers: 3.0.10 must be newer
        // even though it sorts before 3.0.2 as text. It comes last because its dialog would break
        // the no-dialog check of any later pass.
        for (String ver : new String[]{"3.0.2", "3.0.1", "2.10.0", "3.0.10"}) {
            backend.add("versions", rec("kind", "android", "ver", ver, "android_client_url", "http://x/a.apk"));
            // Counting toasts before the tap makes the wait end only on a new toast, not on the
            // same text left by the previous pass.
            int toasts = ShadowToast.shownToastCount();
            tap(set, R.id.banben_rl);
            if (ver.equals("3.0.10")) {
                await(() -> ShadowDialog.getLatestDialog() != null);
            } else {
                await(() -> ShadowToast.shownToastCount() > toasts);
                assertEquals("当前是最新版本！", ShadowToast.getTextOfLatestToast());
                assertEquals(ver, 0, ShadowDialog.getShownDialogs().size());
            }
        }
    }

    @Test
    public void unknownUserOnTheMineTabClearsTheCachedProfile() {
        loggedIn(AccountJobsTest.PHONE, "高级会员", "王五", "全部");
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.main_tab_mine);
        await(() -> text(main, R.id.cl_name).isEmpty());
        assertEquals("", prefs().getkind() + prefs().getLianXiRen());
    }

    @Test
    public void codeLoginWithNoCarToBindGoesHome() {
        // No cars are seeded, so after the right code the login goes straight home with 登录成功
        // instead of to the binding screen.
        String phone = AccountJobsTest.PHONE;
        GetCodeActivity getCode = open(GetCodeActivity.class, new Intent().putExtra("phone", phone));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        tap(getCode, R.id.time_num);
        await(() -> backend.lastSmsCode(phone) != null);
        ((EditText) ((ViewGroup) getCode.findViewById(R.id.get_code)).getChildAt(1)).setText(backend.lastSmsCode(phone));
        awaitToast("登录成功");
        assertOpens(MainActivity.class, next(getCode));
        assertEquals(phone, prefs().getPhone());
    }

    @Test
    public void savingANameForAnUnknownUserShowsTheBackendMessage() {
        // No users record exists for the phone, so the save fails with the backend's message, and
        // neither the cached name nor the label may change.
        prefs().savePhone(AccountJobsTest.PHONE);
        prefs().saveName("老王");
        PersonalCenterActivity centre = open(PersonalCenterActivity.class);
        tap(centre, R.id.edit_name);
        type(centre, R.id.edit_clname, "小李");
        tap(centre, R.id.edit_btn);
        awaitToast("没有找到记录");
        assertEquals("老王", prefs().getName());
        assertEquals("老王", text(centre, R.id.personal_name));
    }
}
