/*
 * Runs the start and account screens end to end. Each test seeds backend records or stored
 * preferences, drives real activities by typing and tapping, and then checks toasts, started
 * intents, preferences and backend records. AccountRulesTest imports the static helpers defined
 * here, so changing one changes both classes. Answers to requests arrive off the main thread, so
 * checks that depend on them go through await or awaitToast, while checks made straight after tap
 * rely on the screen reacting without a request.
 */
package com.lorlerio.huishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlerio.huishou.base.MainActivity;
import com.lorlerio.huishou.fragment.FifthFragment;
import com.lorlerio.huishou.fragment.FirstFragment;
import com.lorlerio.huishou.fragment.FourthFragment;
import com.lorlerio.huishou.fragment.SuLiaoDingYueFragment;
import com.lorlerio.huishou.fragment.ThirdFragment;
import com.lorlerio.huishou.loginpage.BindingCarActivity;
import com.lorlerio.huishou.loginpage.GetCodeActivity;
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.loginpage.TermSheetActivity;
import com.lorlerio.huishou.mainpage.CarShopActivity;
import com.lorlerio.huishou.mainpage.NianlieActivity;
import com.lorlerio.huishou.mainpage.ShangPuActivity;
import com.lorlerio.huishou.mainpage.ZhuCeActivity;
import com.lorlerio.huishou.mainpage.ZhusuInfoActivity;
import com.lorlerio.huishou.minepage.AddressListActivity;
import com.lorlerio.huishou.minepage.ComeShopWXActivity;
import com.lorlerio.huishou.minepage.FenXiaoActivity;
import com.lorlerio.huishou.minepage.GXNRActivity;
import com.lorlerio.huishou.minepage.GuanYuMineActivity;
import com.lorlerio.huishou.minepage.MineDaiCaiGouFaBuActivity;
import com.lorlerio.huishou.minepage.MineOrderListActivity;
import com.lorlerio.huishou.minepage.MineSetIngActivity;
import com.lorlerio.huishou.minepage.MineFaBuActivity;
import com.lorlerio.huishou.minepage.MineShouCangActivity;
import com.lorlerio.huishou.minepage.MineSuLiaoFaBuActivity;
import com.lorlerio.huishou.minepage.PersonalCenterActivity;
import com.lorlerio.huishou.minepage.VehicleOrdersActivity;
import com.lorlerio.huishou.minepage.WalletActivity;
import com.lorlerio.huishou.utils.MySharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** The start and account jobs: start, register, log in, terms, mine tab, settings, personal centre. */
public class AccountJobsTest extends AppTest {

    /**
     * Eleven digits, the length the login screen accepts; ten digits are refused, as
     * logInByPasswordStoresTheUser shows.
     */
    static final String PHONE = "13912345678";


    static MySharedPreferences prefs() {
        return new MySharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Stores a logged-in user as LoginActivity does. */
    static void loggedIn(String phone, String kind, String name, String fanwei) {
        // The range argument matters: AccountRulesTest shows it decides which tabs and mine
        // entries are visible, and tap fails on hidden views.
        MySharedPreferences p = prefs();
        p.savePhone(phone);
        p.savekind(kind);
        p.saveLianXiRen(name);
        p.savefanwei(fanwei);
        p.saveFlag(true);
    }

    /**
     * Throws ClassCastException if the id is not an EditText; unlike tap, it neither checks
     * visibility nor idles the looper, and setText still fires the screen's text watchers.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * seen fails the test if the view is not shown, and idling afterwards runs what the click
     * posted to the main looper, but not answers still on network threads.
     */
    static void tap(Activity a, int id) {
        seen(a.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Robolectric removes the intent it returns, so each call consumes one intent and returns null
     * once the queue is empty.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Compares class names, so an intent without an explicit component fails with
     * NullPointerException rather than with an assertion message.
     */
    static void assertOpens(Class<?> screen, Intent intent) {
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * Matches only the latest toast's text, so an identical toast already showing satisfies it at
     * once; a test that needs a fresh toast counts toasts instead.
     */
    static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Loops until next returns null, so later next calls see only intents started by the taps that
     * follow.
     */
    static void drain(Activity a) {
        while (next(a) != null) {
            // the screens the start opened
        }
    }

    @Test
    public void startOpensHomeAndEachTabShowsItsFragment() {
        loggedIn(PHONE, "免费会员", "张三", "全部");
        MainActivity main = open(MainActivity.class);
        settle();
        assertTrue(shown(main, "home") instanceof FirstFragment);
        // Each row holds a tab button, the fragment tag it shows and the class expected under that
        // tag; home comes last, so the loop also checks going back to a fragment that already
        // exists.
        Object[][] tabs = {{R.id.main_tab_dingyue, "dingyue", FourthFragment.class},
                {R.id.main_tab_suliao, "suliao", SuLiaoDingYueFragment.class},
                {R.id.main_tab_huiyuan, "huiyuan", ThirdFragment.class},
                {R.id.main_tab_mine, "mine", FifthFragment.class},
                {R.id.main_tab_home, "home", FirstFragment.class}};
        for (Object[] tab : tabs) {
            tap(main, (Integer) tab[0]);
            assertEquals(tab[2], shown(main, (String) tab[1]).getClass());
            for (String other : new String[]{"home", "dingyue", "suliao", "huiyuan", "mine"}) {
                Fragment f = main.getSupportFragmentManager().findFragmentByTag(other);
                // A tag with no fragment yet passes; any created fragment other than the current
                // tab's must be hidden, so only one tab shows at a time.
                assertTrue(other, f == null || other.equals(tab[1]) || f.isHidden());
            }
        }
    }

    @Test
    public void homeListAnsweringAfterTheScreenIsClosedIsIgnored() {
        loggedIn(PHONE, "免费会员", "张三", "全部");
        // left before it shows: the home list's request answers after the screen is gone
        Robolectric.buildActivity(MainActivity.class).create().start().stop().destroy();
        // No assertion follows, so the test fails only if delivering the late answer to the
        // destroyed screen throws on the main looper.
        settle();
    }

    static Fragment shown(MainActivity main, String tag) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        // isVisible needs the fragment added, not hidden and with its view on screen, so a
        // fragment that is only created, or is hidden, fails here.
        assertTrue(tag + " not shown", f != null && f.isVisible());
        return f;
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.tv_zhuce);
        ZhuCeActivity zhuce = open(ZhuCeActivity.class, next(login));
        tap(zhuce, R.id.tv_getyanzhengma);
        // The toast is read right after tap without waiting, so the empty-phone prompt must come
        // from the screen itself, not from a request.
        assertEquals("请输入您的手机号！", ShadowToast.getTextOfLatestToast());
        type(zhuce, R.id.et_telno, PHONE);
        tap(zhuce, R.id.tv_getyanzhengma);
        await(() -> backend.lastSmsCode(PHONE) != null);
        type(zhuce, R.id.et_pwd, "secret1");
        type(zhuce, R.id.et_lianxiren, "李四");
        type(zhuce, R.id.et_gongsimingcheng, "四海回收");
        type(zhuce, R.id.et_zhuying, "废塑料");
        type(zhuce, R.id.et_dizhi, "杭州");
        // The code field is still empty here, so the submit must be refused with the wrong-code
        // toast.
        tap(zhuce, R.id.add_ok_btn);
        awaitToast("验证码错误");
        type(zhuce, R.id.et_yanzhengma, backend.lastSmsCode(PHONE));
        tap(zhuce, R.id.add_ok_btn);
        // Success shows as the screen finishing and starting MainActivity; the new user's contact
        // name is then read from the first users record.
        await(() -> zhuce.isFinishing());
        assertOpens(MainActivity.class, next(zhuce));
        assertEquals("李四", backend.records("users").get(0).get("lianxiren"));

        // A fresh login with the same phone and password shows that registration stored what the
        // password login checks.
        LoginActivity again = open(LoginActivity.class);
        type(again, R.id.phone_num, PHONE);
        type(again, R.id.et_pwd, "secret1");
        tap(again, R.id.login_btn);
        await(() -> again.isFinishing());
        assertOpens(MainActivity.class, next(again));
    }

    @Test
    public void logInByPasswordStoresTheUser() {
        backend.add("users", rec("telno", PHONE, "pwd", "pw123", "lianxiren", "王五", "kind", "高级会员",
                "shoujihao", PHONE, "dianhua", "0571-1", "dizhi", "宁波", "gongsimingcheng", "王氏", "fanwei", "塑料"));
        LoginActivity login = open(LoginActivity.class);
        // Ten digits: the length check answers at once, so its toast is read without await.
        type(login, R.id.phone_num, "1391234567");
        type(login, R.id.et_pwd, "pw123");
        tap(login, R.id.login_btn);
        assertEquals("手机号长度不对，请输入11位手机号！", ShadowToast.getTextOfLatestToast());
        type(login, R.id.phone_num, PHONE);
        type(login, R.id.et_pwd, "wrong");
        tap(login, R.id.login_btn);
        awaitToast("手机号或密码错误");
        // A refused login must leave no phone stored, which the empty string confirms.
        assertEquals("", prefs().getPhone());
        type(login, R.id.et_pwd, "pw123");
        tap(login, R.id.login_btn);
        await(() -> login.isFinishing());
        assertOpens(MainActivity.class, next(login));
        MySharedPreferences p = prefs();
        // Joining the eight stored fields lets one assertion show which one differs; every value,
        // including dianhua, gongsimingcheng and the password, must come from the seeded users
        // record.
        assertEquals(PHONE + "|王五|高级会员|0571-1|宁波|王氏|塑料|pw123", String.join("|", p.getPhone(),
                p.getLianXiRen(), p.getkind(), p.getdianhua(), p.getdizhi(), p.getgongsimingcheng(), p.getfanwei(), p.getpwd()));
    }

    @Test
    public void logInBySmsCodeAndBindACar() {
        // Both cars carry the phone as che_shouji and neither has a telno, so both are offered for
        // binding.
        backend.add("cars", rec("che_no", "浙A11111", "che_shouji", PHONE, "kehu_no", "K1", "che_xingming", "赵一"));
        backend.add("cars", rec("che_no", "浙A22222", "che_shouji", PHONE, "kehu_no", "K2", "che_xingming", "赵二"));
        GetCodeActivity getCode = open(GetCodeActivity.class, new Intent().putExtra("phone", PHONE));
        assertEquals(PHONE, text(getCode, R.id.phone));
        // Idling 61 s of main-looper time runs the resend countdown out; after that the label
        // reads 点击重新发送, and tapping it requests a code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("点击重新发送", text(getCode, R.id.time_num));
        tap(getCode, R.id.time_num);
        await(() -> backend.lastSmsCode(PHONE) != null);
        String code = backend.lastSmsCode(PHONE);
        // The code field is the second child of get_code, and setting its text submits on its own,
        // with no button tapped.
        EditText input = (EditText) ((ViewGroup) getCode.findViewById(R.id.get_code)).getChildAt(1);
        // The wrong code is 2222 when the real one is 1111 and 1111 otherwise, so it can never
        // match.
        input.setText(code.equals("1111") ? "2222" : "1111");
        awaitToast("验证码错误");
        input.setText(code);
        await(() -> getCode.isFinishing());
        // With cars to bind, a code login goes to BindingCarActivity instead of home, and it has
        // already stored the phone by then.
        Intent bind = next(getCode);
        assertOpens(BindingCarActivity.class, bind);
        assertEquals(PHONE, prefs().getPhone());

        BindingCarActivity binding = open(BindingCarActivity.class, bind);
        RecyclerView list = binding.findViewById(R.id.bind_lists);
        assertEquals(2, list.getAdapter().getItemCount());
        // getChildAt(1) relies on the list having laid out both rows during setup; the row's plate
        // is read before the row is picked.
        View second = list.getChildAt(1);
        String plate = ((TextView) second.findViewById(R.id.user_carpai)).getText().toString();
        second.findViewById(R.id.select_car_layout).performClick();
        tap(binding, R.id.bind_ok);
        awaitToast("绑定成功!");
        assertOpens(MainActivity.class, next(binding));
        for (Map<String, String> car : backend.records("cars")) {
            // Only the picked plate may carry the phone as telno; the other car must still have
            // none, so binding touches exactly one car.
            assertEquals(car.get("che_no"), car.get("che_no").equals(plate) ? PHONE : null, car.get("telno"));
        }
    }

    @Test
    public void termsOfBothKindsShowTheText() {
        LoginActivity login = open(LoginActivity.class);
        // The expected text is the app's own string resource, so both links must show the same
        // terms whatever the wording is.
        String terms = login.getString(R.string.fuwutiaokuan_qiandai);
        for (int link : new int[]{R.id.txt_fuwu, R.id.txt_fuwu2}) {
            tap(login, link);
            Intent intent = next(login);
            assertOpens(TermSheetActivity.class, intent);
            TermSheetActivity sheet = open(TermSheetActivity.class, intent);
            assertEquals(terms, text(sheet, R.id.msg_content));
        }
    }

    @Test
    public void mineTabShowsTheUserFromTheBackendAndOpensEachEntry() {
        MainActivity nobody = open(MainActivity.class);
        // With nobody stored, the start opens other screens; drain drops them so the next check
        // sees only what the mine tab starts.
        drain(nobody);
        tap(nobody, R.id.main_tab_mine);
        assertOpens(LoginActivity.class, next(nobody));

        // The backend's kind and name differ from the cached 免费会员 and 旧名, so the header 高级会员:王五
        // can only come from the backend's answer, and its address 宁波 must be copied into
        // preferences.
        backend.add("users", rec("telno", PHONE, "lianxiren", "王五", "kind", "高级会员", "dizhi", "宁波"));
        loggedIn(PHONE, "免费会员", "旧名", "全部");
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.main_tab_mine);
        await(() -> "高级会员:王五".equals(text(main, R.id.cl_name)));
        assertEquals("宁波", prefs().getdizhi());
        drain(main);
        // Each row pairs an entry view with the screen it must open; with range 全部, every entry
        // must be visible before it is tapped.
        Object[][] entries = {{R.id.personal_layout, PersonalCenterActivity.class}, {R.id.set_btn, MineSetIngActivity.class},
                {R.id.mine_order, MineOrderListActivity.class}, {R.id.vehicle_layout, VehicleOrdersActivity.class},
                {R.id.mine_maicar, CarShopActivity.class}, {R.id.come_shop_layout, ComeShopWXActivity.class},
                {R.id.mine_adress, AddressListActivity.class}, {R.id.mine_nianshen, NianlieActivity.class},
                {R.id.mine_yingxiao, WalletActivity.class}, {R.id.mine_fenxiao, FenXiaoActivity.class},
                {R.id.mine_zhusu, ZhusuInfoActivity.class}, {R.id.mine_car, MineFaBuActivity.class},
                {R.id.suliaofabu, MineSuLiaoFaBuActivity.class}, {R.id.rl_daicaigou, MineDaiCaiGouFaBuActivity.class},
                {R.id.rl_shangpu, ShangPuActivity.class}, {R.id.rl_liulan, MineShouCangActivity.class},
                {R.id.txt_fuwu, TermSheetActivity.class}};
        for (Object[] entry : entries) {
            View row = main.findViewById((Integer) entry[0]);
            assertEquals(View.VISIBLE, row.getVisibility());
            tap(main, (Integer) entry[0]);
            assertOpens((Class<?>) entry[1], next(main));
        }
        tap(main, R.id.mine_adress);
        AddressListActivity addresses = open(AddressListActivity.class, next(main));
        tap(addresses, R.id.dizhi_back);
        assertTrue(addresses.isFinishing());
        tap(main, R.id.reservation_btn);
        assertOpens(LoginActivity.class, next(main));
        assertEquals("", prefs().getPhone());
    }

    @Test
    public void settingsOfferNewerVersionShowNotesAndLogOut() {
        loggedIn(PHONE, "免费会员", "张三", "全部");
        // The backend offers 3.0.3 with an apk on the test server and an HTML note; the app must
        // treat this version as newer and show the dialog that holds up_ok.
        backend.add("versions", rec("kind", "android", "ver", "3.0.3", "android_client_url",
                backend.baseUrl() + "/UpFile/app.apk", "android_version_des", "<p>修复了登录</p>"));
        MineSetIngActivity set = open(MineSetIngActivity.class);
        tap(set, R.id.banben_rl);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.up_ok));
        tap(set, R.id.neirong_rl);
        Intent notes = next(set);
        assertOpens(GXNRActivity.class, notes);
        GXNRActivity gxnr = open(GXNRActivity.class, notes);
        WebView web = gxnr.findViewById(R.id.detail_info);
        // The notes reach the WebView through loadDataWithBaseURL, so the test waits for that call
        // and then checks that the HTML body holds the note text.
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("修复了登录"));
        tap(set, R.id.guanyu_layout);
        assertOpens(GuanYuMineActivity.class, next(set));
        tap(set, R.id.logout);
        assertOpens(LoginActivity.class, next(set));
        assertEquals("", prefs().getPhone());
    }

    @Test
    public void personalCentreSavesANewName() {
        // The backend record and the cached name agree at the start, so the save must visibly
        // change all three: the label, preferences and the users record.
        backend.add("users", rec("telno", PHONE, "name", "老王"));
        prefs().savePhone(PHONE);
        prefs().saveName("老王");
        PersonalCenterActivity centre = open(PersonalCenterActivity.class);
        assertEquals("老王", text(centre, R.id.personal_name));
        tap(centre, R.id.edit_name);
        assertEquals("老王", text(centre, R.id.edit_clname));
        type(centre, R.id.edit_clname, "小李");
        tap(centre, R.id.edit_btn);
        awaitToast("保存成功！");
        assertEquals("小李", text(centre, R.id.personal_name));
        assertEquals("小李", prefs().getName());
        assertEquals("小李", backend.records("users").get(0).get("name"));
    }
}
