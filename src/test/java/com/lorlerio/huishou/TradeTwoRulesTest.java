package com.lorlerio.huishou;

import static com.lorlerio.huishou.TradeTwoJobsTest.PHONE;
import static com.lorlerio.huishou.TradeTwoJobsTest.done;
import static com.lorlerio.huishou.TradeTwoJobsTest.grid;
import static com.lorlerio.huishou.TradeTwoJobsTest.logIn;
import static com.lorlerio.huishou.TradeTwoJobsTest.pick;
import static com.lorlerio.huishou.TradeTwoJobsTest.popupView;
import static com.lorlerio.huishou.TradeTwoJobsTest.rec;
import static com.lorlerio.huishou.TradeTwoJobsTest.root;
import static com.lorlerio.huishou.TradeTwoJobsTest.row;
import static com.lorlerio.huishou.TradeTwoJobsTest.rows;
import static com.lorlerio.huishou.TradeTwoJobsTest.tap;
import static com.lorlerio.huishou.TradeTwoJobsTest.text;
import static com.lorlerio.huishou.TradeTwoJobsTest.toast;
import static com.lorlerio.huishou.TradeTwoJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.mainpage.GuanJianCiAddActivity;
import com.lorlerio.huishou.mainpage.HangQingSearchActivity;
import com.lorlerio.huishou.mainpage.ShenLingSearchActivity;
import com.lorlerio.huishou.mainpage.ZhaoBiaoBaoMingActivity;
import com.lorlerio.huishou.mainpage.ZhaoBiaoSearchActivity;
import com.lorlerio.huishou.mainpage.ZiChanChuZhiDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The rules and error paths the recycling-trade jobs of part two rest on. */
public class TradeTwoRulesTest extends AppTest {

    /** A filter chosen after paging asks for the first page again, so no rows of the old filter stay. */
    @Test
    public void permitFilterAfterLoadingMoreStartsAtTheFirstPage() {
        logIn(backend);
        for (int i = 0; i < 11; i++) {
            backend.add("shenling", rec("kehu_mc", "江苏客户" + i, "diqu", "江苏"));
        }
        backend.add("shenling", rec("kehu_mc", "北方回收", "diqu", "河北"));
        ShenLingSearchActivity permits = open(ShenLingSearchActivity.class);
        done();
        assertEquals(10, rows(root(permits), R.id.rv_zichanchuzhi, R.id.pj_name).size());
        View refresh = permits.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 900}, {MotionEvent.ACTION_MOVE, 600},
                {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
        done();
        assertEquals(12, rows(root(permits), R.id.rv_zichanchuzhi, R.id.pj_name).size());
        tap(permits, R.id.xiaoliang_layout);
        pick("河北全省");
        done();
        assertEquals(List.of("北方回收"), rows(root(permits), R.id.rv_zichanchuzhi, R.id.pj_name));
    }

    /** The quote key is the pinyin of category and region, with each category's own spellings. */
    @Test
    public void quoteKeysFollowEachCategorysSpellings() {
        String[][] quotes = {{"FEIGANG1JIANGZHEHU", "废钢江浙沪"}, {"FEIGANG1SHANGHAIFEIGAN", "废钢上海"},
                {"FEILVFOSHANG", "废铝佛山"}, {"FEIQIANFEIXINCHONGQING1", "铅锌重庆"}};
        for (String[] quote : quotes) {
            backend.add("hangqing", rec("kind", quote[0], "title", quote[1]));
        }
        HangQingSearchActivity screen = open(HangQingSearchActivity.class);
        done();
        tap(screen, R.id.rl_feigang);
        done();
        assertEquals(List.of("废钢江浙沪"), rows(root(screen), R.id.rv_zichanchuzhi, R.id.pj_name));
        grid(screen, "上海");
        assertEquals(List.of("废钢上海"), rows(root(screen), R.id.rv_zichanchuzhi, R.id.pj_name));
        tap(screen, R.id.rl_feilv);
        grid(screen, "佛山");
        assertEquals(List.of("废铝佛山"), rows(root(screen), R.id.rv_zichanchuzhi, R.id.pj_name));
        tap(screen, R.id.rl_feiqianfeixin);
        grid(screen, "重庆");
        assertEquals("废铅废锌重庆报价", text(screen, R.id.tv_title));
        assertEquals(List.of("铅锌重庆"), rows(root(screen), R.id.rv_zichanchuzhi, R.id.pj_name));
    }

    /** Contacts: none left this week is refused with the server's word; one's own post opens at once. */
    @Test
    public void contactViewsRefusedWhenUsedUpAndFreeOnOwnPost() {
        logIn(backend);
        backend.add("users", rec("id", backend.records("users").get(0).get("id"), "zichan_times", "0"));
        backend.add("zichan", rec("gonggao_mc", "别人的处置", "lianxiren", "张三"));
        backend.add("zichan", rec("gonggao_mc", "我的处置", "lianxiren", "李四", "telno", PHONE));
        for (int i = 0; i < 2; i++) {
            String id = backend.records("zichan").get(i).get("reco_no");
            ZiChanChuZhiDetailActivity detail = open(ZiChanChuZhiDetailActivity.class, new Intent().putExtra("reco_no", id));
            done();
            tap(detail, R.id.details_addcars);
            done();
            assertNull(ShadowDialog.getLatestDialog());
            assertEquals(i == 0 ? "" : "李四", text(detail, R.id.tv_lianxiren));
        }
        assertEquals("本周可用查看次数已用完", toast());
    }

    /** A closed bid offers no sign-up; the open one's sign-up form needs a log-in. */
    @Test
    public void biddingSignUpOnlyWhileOpenAndLoggedIn() {
        backend.add("zhaobiao", rec("gonggao_mc", "已截止", "isjiezhi", "1", "fabu_rq", "2024-01-01", "baomingjiezhi_rq", "2024-01-01"));
        backend.add("zhaobiao", rec("gonggao_mc", "报名中", "isjiezhi", "0", "fabu_rq", "2024-01-01", "baomingjiezhi_rq", "2024-01-01"));
        ZhaoBiaoSearchActivity search = open(ZhaoBiaoSearchActivity.class);
        done();
        View closed = row(root(search), R.id.rv_zhaobiao, 1);
        assertEquals(View.GONE, closed.findViewById(R.id.btn_baoming).getVisibility());
        assertEquals(View.VISIBLE, closed.findViewById(R.id.btn_baomingjiezhi).getVisibility());
        tap(row(root(search), R.id.rv_zhaobiao, 0));
        assertEquals(LoginActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        tap(row(root(search), R.id.rv_zhaobiao, 0).findViewById(R.id.btn_baoming));
        Intent signUp = shadowOf(search).getNextStartedActivity();
        assertEquals(backend.records("zhaobiao").get(1).get("reco_no"), signUp.getStringExtra("reco_no"));
        ZhaoBiaoBaoMingActivity form = open(ZhaoBiaoBaoMingActivity.class, signUp);
        assertTrue(form.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    /** Regions picked twice drop out again; with none left the keyword is refused. */
    @Test
    public void keywordRegionsToggleAndAreRequired() {
        logIn(backend);
        GuanJianCiAddActivity add = open(GuanJianCiAddActivity.class, new Intent().putExtra("kind", "zichan")
                .putExtra("id", "").putExtra("guanjianci", "").putExtra("diqu", ""));
        type(add, R.id.et_guanjianci, "铜");
        tap(add, R.id.tv_diqu);
        pick("南京", "苏州", "南京");
        tap(popupView(R.id.tv_diqufanhui));
        assertEquals("苏州", text(add, R.id.tv_diqu));
        tap(add, R.id.tv_diqu);
        pick("苏州", "苏州");
        assertEquals(View.GONE, popupView(R.id.tv_diquselect).getVisibility());
        tap(popupView(R.id.tv_diqufanhui));
        tap(add, R.id.add_ok_btn);
        assertEquals("请您选择地区！", toast());
        assertEquals(0, backend.records("dingyue").size());
    }
}
