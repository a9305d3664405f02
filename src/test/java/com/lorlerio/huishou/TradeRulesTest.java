package com.lorlerio.huishou;

import static com.lorlerio.huishou.TradeJobsTest.ME;
import static com.lorlerio.huishou.TradeJobsTest.SELLER;
import static com.lorlerio.huishou.TradeJobsTest.confirm;
import static com.lorlerio.huishou.TradeJobsTest.count;
import static com.lorlerio.huishou.TradeJobsTest.login;
import static com.lorlerio.huishou.TradeJobsTest.map;
import static com.lorlerio.huishou.TradeJobsTest.pick;
import static com.lorlerio.huishou.TradeJobsTest.pull;
import static com.lorlerio.huishou.TradeJobsTest.row;
import static com.lorlerio.huishou.TradeJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorlerio.huishou.base.MainActivity;
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.mainpage.DaiCaiGouFaBuActivity;
import com.lorlerio.huishou.mainpage.ShangJiaSearchActivity;
import com.lorlerio.huishou.mainpage.SuLiaoGongQiuDetailActivity;
import com.lorlerio.huishou.mainpage.SuLiaoGongQiuFaBuActivity;
import com.lorlerio.huishou.mainpage.SuLiaoGongQiuSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules and error paths the trade jobs rest on. */
public class TradeRulesTest extends AppTest {

    @Before
    @After
    public void dropSubscribers() {
        TradeJobsTest.dropSubscribers();
    }

    @Test
    public void detailShowsContactsToCountedViewsOwnPostsAndVipPostersOnly() {
        login(ME, "塑料");
        backend.add("users", map("telno", ME, "suliaogongqiu_times", "1"));
        backend.add("users", map("telno", "13900000009", "kind", "VIP会员"));
        String first = post(SELLER, "供应", "PP废料").get("reco_no");
        String second = post(SELLER, "供应", "PE废料").get("reco_no");
        String mine = post(ME, "求购", "PS废料").get("reco_no");
        String vip = post("13900000009", "供应", "ABS废料").get("reco_no");

        SuLiaoGongQiuDetailActivity free = detail(first, "供应");
        assertEquals("******", text(free, R.id.tv_telno));
        free.findViewById(R.id.details_addcars).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("您每周可查看1次，本周可用查看次数1次",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        confirm();
        await(() -> text(free, R.id.tv_shouji).equals(SELLER) && text(free, R.id.tv_telno).equals(SELLER));
        free.findViewById(R.id.rl_shangpu).performClick();
        assertEquals(SELLER, shadowOf(free).getNextStartedActivity().getStringExtra("telno"));
        dropSubscribers();

        SuLiaoGongQiuDetailActivity used = detail(second, "供应");
        used.findViewById(R.id.details_addcars).performClick();
        await(() -> "本周可用查看次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("******", text(used, R.id.tv_shouji));

        SuLiaoGongQiuDetailActivity own = detail(mine, "求购");
        assertEquals("******", text(own, R.id.tv_shouji));
        own.findViewById(R.id.details_addcars).performClick();
        await(() -> text(own, R.id.tv_shouji).equals(ME));

        SuLiaoGongQiuDetailActivity paid = detail(vip, "供应");
        await(() -> text(paid, R.id.tv_shouji).equals("13900000009"));
    }

    @Test
    public void favouriteTapsToggleAndTheScreenRemembersTheState() {
        login(ME, "塑料");
        String id = post(SELLER, "供应", "PP废料").get("reco_no");
        SuLiaoGongQiuDetailActivity detail = detail(id, "供应");
        detail.findViewById(R.id.shoucang_layout).performClick();
        await(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        SuLiaoGongQiuDetailActivity again = detail(id, "供应");
        again.findViewById(R.id.shoucang_layout).performClick();
        await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, backend.records("relations").stream().filter(r -> "shoucang".equals(r.get("rel"))).count());
    }

    @Test
    public void publishScreensCheckEmptyFieldsInOrder() {
        login(ME, "塑料");
        SuLiaoGongQiuFaBuActivity fabu = open(SuLiaoGongQiuFaBuActivity.class,
                new Intent().putExtra("neworedit", "new").putExtra("temp", 1));
        fabu.findViewById(R.id.tv_xinxifenlei).performClick();
        pick("PP废料");
        ((TextView) fabu.findViewById(R.id.et_xinxibiaoti)).setText(" ");
        tapAndExpect(fabu, "请输入信息标题！");
        ((TextView) fabu.findViewById(R.id.et_xinxibiaoti)).setText("PP废料出售");
        tapAndExpect(fabu, "请选择所属地区！");

        DaiCaiGouFaBuActivity dai = open(DaiCaiGouFaBuActivity.class, new Intent().putExtra("neworedit", "new").putExtra("temp", 0));
        tapAndExpect(dai, "请选择类别！");
        dai.findViewById(R.id.tv_xinxifenlei).performClick();
        pick("PE废料");
        ((TextView) dai.findViewById(R.id.et_cg_chanpin)).setText("PE膜");
        tapAndExpect(dai, "请选择所属地区！");
        settle();
        assertEquals(0, backend.records("suliao").size() + backend.records("daicaigou").size());
    }

    @Test
    public void withoutLoginTheTradeScreensSendToLogin() {
        post(SELLER, "供应", "PP废料");
        SuLiaoGongQiuSearchActivity search = open(SuLiaoGongQiuSearchActivity.class, new Intent().putExtra("kind", "sale"));
        RecyclerView list = search.findViewById(R.id.rv_gongqiu);
        await(() -> count(list) == 1);
        row(search, list, 0).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        search.findViewById(R.id.add_ok_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        SuLiaoGongQiuFaBuActivity fabu = open(SuLiaoGongQiuFaBuActivity.class,
                new Intent().putExtra("neworedit", "new").putExtra("temp", 1));
        assertEquals(LoginActivity.class.getName(), shadowOf(fabu).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, fabu.isFinishing());
    }

    @Test
    public void merchantFilterAfterLoadMoreStartsAgainAtPageOne() {
        for (int i = 0; i < 11; i++) {
            backend.add("users", map("telno", "1380000000" + i, "gongsimingcheng", "合肥" + i, "dizhi", "合肥"));
        }
        backend.add("users", map("telno", "13700000001", "gongsimingcheng", "京一", "dizhi", "北京"));
        backend.add("users", map("telno", "13700000002", "gongsimingcheng", "京二", "dizhi", "北京"));
        ShangJiaSearchActivity search = open(ShangJiaSearchActivity.class, new Intent().putExtra("msg", ""));
        RecyclerView list = search.findViewById(R.id.rv_zichanchuzhi);
        await(() -> count(list) == 10);
        pull(search.findViewById(R.id.refreshLayout), -400);
        await(() -> count(list) == 13);
        search.findViewById(R.id.xiaoliang_layout).performClick();
        pick("北京");
        await(() -> count(list) == 2);
        settle();
        assertEquals(2, count(list));
    }

    @Test
    public void homeListShowsAssetDisposalForWasteUsers() {
        login(ME, "废旧");
        backend.add("zichan", map("gonggao_mc", "旧设备处置", "diqu", "合肥", "fabu_rq", "2024-01-02 10:00:00"));
        backend.add("suliao", map("gonggao_mc", "PP废料", "kind", "供应", "fabu_rq", "2024-01-02 10:00:00"));
        MainActivity main = open(MainActivity.class);
        RecyclerView assets = main.findViewById(R.id.rv_zichanchuzhi);
        await(() -> count(assets) == 1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.refreshLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.refreshLayoutzhipinchang).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    private java.util.Map<String, String> post(String telno, String kind, String leibie) {
        return backend.add("suliao", map("telno", telno, "kind", kind, "gonggao_mc", kind + leibie, "leibie", leibie,
                "diqu", "合肥", "fabu_rq", "2024-01-02 10:00:00", "shoujihao", telno, "dianhua", telno));
    }

    private SuLiaoGongQiuDetailActivity detail(String recoNo, String kind) {
        SuLiaoGongQiuDetailActivity detail = open(SuLiaoGongQiuDetailActivity.class,
                new Intent().putExtra("reco_no", recoNo).putExtra("kind", kind));
        await(() -> !text(detail, R.id.tv_gonggaomingcheng).isEmpty());
        settle();
        return detail;
    }

    private static void tapAndExpect(Activity screen, String toast) {
        screen.findViewById(R.id.add_ok_btn).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
