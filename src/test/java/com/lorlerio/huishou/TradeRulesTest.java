/*
 * Robolectric tests of the rules behind the trade screens: how the supply-and-demand detail masks
 * or shows contacts, how favourites toggle, how three search lists page and filter, and which list
 * the home screen shows a waste-trade user. Each test seeds the shared backend with records, opens
 * an activity, drives it with taps, pulls and picks, then waits on toast text, view text or row
 * counts. The detail helper adds a fresh post and opens its detail screen the way the search list
 * does, so several posts can be viewed within one test.
 */
package com.lorlerio.huishou;

import static com.lorlerio.huishou.TradeJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorlerio.huishou.base.MainActivity;
import com.lorlerio.huishou.mainpage.ShangJiaSearchActivity;
import com.lorlerio.huishou.mainpage.SuLiaoGongQiuDetailActivity;
import com.lorlerio.huishou.mainpage.ZhaoBiaoSearchActivity;
import com.lorlerio.huishou.mainpage.ZhuJiSearchActivity;

import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules and error paths the trade jobs rest on. */
public class TradeRulesTest extends AppTest {

    /**
     * Runs both before and after every test, so each test starts and ends with no subscribers left
     * over.
     */
    @Before
    @After
    public void dropLeftSubscribers() throws Exception {
        dropSubscribers();
    }

    @Test
    public void detailShowsContactsOnlyAfterACountedViewOrToThePosterOrForVipPosters() throws Exception {
        login(ME, "塑料");
        // Gives the viewer an allowance of one counted view, which the dialog text below reports
        // as both the weekly limit and what remains.
        backend.add("users", rec("telno", ME, "suliaogongqiu_times", "1"));
        // This poster is a VIP member, so the last case expects its contacts without any counted
        // view.
        backend.add("users", rec("telno", "13900000009", "kind", "VIP会员"));
        SuLiaoGongQiuDetailActivity free = detail(SELLER, "供应");
        // Contacts are masked as six asterisks until a view is counted.
        assertEquals("******", text(free, R.id.tv_telno));
        tap(free, R.id.details_addcars);
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("您每周可查看1次，本周可用查看次数1次",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Confirming spends the single view, after which both the mobile and the phone field show
        // the seller.
        confirm();
        await(() -> text(free, R.id.tv_shouji).equals(SELLER) && text(free, R.id.tv_telno).equals(SELLER));
        tap(free, R.id.rl_shangpu);
        // The shop link carries the seller's number to the next screen.
        assertEquals(SELLER, shadowOf(free).getNextStartedActivity().getStringExtra("telno"));
        // Cleared mid-test too, before the next detail screen is opened.
        dropSubscribers();

        // A second post by the same seller, opened after the allowance is spent, gets only the
        // used-up toast and stays masked.
        SuLiaoGongQiuDetailActivity used = detail(SELLER, "供应");
        tap(used, R.id.details_addcars);
        await(() -> "本周可用查看次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("******", text(used, R.id.tv_shouji));

        // The viewer's own post is also masked at first, but a tap reveals their own number.
        SuLiaoGongQiuDetailActivity own = detail(ME, "求购");
        assertEquals("******", text(own, R.id.tv_shouji));
        tap(own, R.id.details_addcars);
        await(() -> text(own, R.id.tv_shouji).equals(ME));

        SuLiaoGongQiuDetailActivity vip = detail("13900000009", "供应");
        await(() -> text(vip, R.id.tv_shouji).equals("13900000009"));
    }

    @Test
    public void favouriteTapsToggleAndTheDetailRemembersTheState() {
        login(ME, "塑料");
        SuLiaoGongQiuDetailActivity detail = detail(SELLER, "供应");
        tap(detail, R.id.shoucang_layout);
        await(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        // Reopening with the same intent checks that the favourite state is read back, so the next
        // tap removes it rather than adding it.
        SuLiaoGongQiuDetailActivity again = open(SuLiaoGongQiuDetailActivity.class, detail.getIntent());
        settle();
        tap(again, R.id.shoucang_layout);
        await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        // After the toggle back, no favourite relation remains in the backend.
        assertEquals(0, backend.records("relations").stream().filter(r -> "shoucang".equals(r.get("rel"))).count());
    }

    @Test
    public void merchantListKeepsItsRowsOnAnEmptyLaterPageAndAFilterStartsAtPageOne() {
        for (int i = 0; i < 10; i++) {
            // Merchants 0 and 1 are in 北京 and the other eight in 合肥, so the filter below should
            // leave two rows.
            backend.add("users", rec("telno", "1380000000" + i, "dizhi", i < 2 ? "北京" : "合肥"));
        }
        ShangJiaSearchActivity search = open(ShangJiaSearchActivity.class, new Intent().putExtra("msg", ""));
        RecyclerView list = search.findViewById(R.id.rv_zichanchuzhi);
        await(() -> count(list) == 10);
        // A negative drag asks for the next page; none exists, so the toast shows and the ten rows
        // stay.
        pull(search.findViewById(R.id.refreshLayout), -400);
        await(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, count(list));
        tap(search, R.id.xiaoliang_layout);
        pick("北京");
        await(() -> count(list) == 2);
        // Settling after the filter checks that no later page is appended to the two filtered
        // rows.
        settle();
        assertEquals(2, count(list));
    }

    @Test
    public void biddingFilterPickedWhileMoreRowsLoadShowsOnlyItsRowsAndLetsTheListBePulledAgain() {
        for (int i = 0; i < 11; i++) {
            // Eleven bids fill a first page of ten and leave one for a second page.
            backend.add("zhaobiao", rec("gonggao_mc", "标" + i, "fabu_rq", "2024-01-02 10:00:00", "baomingjiezhi_rq", "2024-01-09"));
        }
        ZhaoBiaoSearchActivity search = open(ZhaoBiaoSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.rv_zhaobiao);
        await(() -> count(list) == 10);
        List<Integer> shown = new ArrayList<>();
        // Records the row count at each full data change, so a stale page would show up as an
        // extra entry.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown.add(count(list));
            }
        });
        synchronized (backend) {
            // the backend answers neither request until both are on their way
            pull(search.findViewById(R.id.refreshLayout), -400);
            tap(search, R.id.price_layout);
            pick("不限");
        }
        DisposalAndMarketJobsTest.done();
        // the late second page of the old filter never stands in for the new first page
        assertEquals(List.of(10), shown);
        // A bid published a day later than the others, expected to appear once the list is
        // refreshed from the top.
        backend.add("zhaobiao", rec("gonggao_mc", "新标", "fabu_rq", "2024-01-03 10:00:00", "baomingjiezhi_rq", "2024-01-10"));
        // The list is scrolled to its first row and laid out so that the positive drag below
        // refreshes instead of loading more.
        list.scrollToPosition(0);
        layout(list.getRootView());
        pull(search.findViewById(R.id.refreshLayout), 400);
        await(() -> titles(list).contains("新标"));
    }

    @Test
    public void additivesListLoadsItsSecondPageAndKeepsItsRowsOnAnEmptyThirdPage() {
        for (int i = 0; i < 11; i++) {
            // Eleven additives: ten on the first page, one on the second and nothing on a third.
            backend.add("zhuji", rec("gonggao_mc", "助剂" + i, "fabu_rq", "2024-01-02 10:00:00"));
        }
        ZhuJiSearchActivity search = open(ZhuJiSearchActivity.class, new Intent().putExtra("msg", ""));
        RecyclerView list = search.findViewById(R.id.rv_zichanchuzhi);
        await(() -> count(list) == 10);
        pull(search.findViewById(R.id.refreshLayout), -400);
        await(() -> count(list) == 11);
        // This third pull finds an empty page, and the settled list must still hold all eleven
        // rows.
        pull(search.findViewById(R.id.refreshLayout), -400);
        settle();
        assertEquals(11, count(list));
    }

    @Test
    public void homeListShowsAssetDisposalToWasteUsers() {
        // A waste-trade user, who should see asset disposals rather than plastic posts.
        login(ME, "废旧");
        backend.add("zichan", rec("gonggao_mc", "旧设备处置", "fabu_rq", "2024-01-02 10:00:00"));
        backend.add("suliao", rec("gonggao_mc", "PP废料", "kind", "供应", "fabu_rq", "2024-01-02 10:00:00"));
        MainActivity main = open(MainActivity.class);
        // Only the disposal title is listed, and the plastic list's refresh layout stays hidden.
        await(() -> titles(main.findViewById(R.id.rv_zichanchuzhi)).equals("[旧设备处置]"));
        assertEquals(View.GONE, main.findViewById(R.id.refreshLayoutzhipinchang).getVisibility());
    }

    /** Opens the detail of a fresh post of the poster, as the search list does. */
    private SuLiaoGongQiuDetailActivity detail(String telno, String kind) {
        // The poster's number goes into the owner, mobile and phone fields, and the title is the
        // kind plus "PP"; the added record's reco_no is what the detail screen loads.
        String id = backend.add("suliao", rec("telno", telno, "kind", kind, "gonggao_mc", kind + "PP", "fabu_rq",
                "2024-01-02 10:00:00", "shoujihao", telno, "dianhua", telno)).get("reco_no");
        SuLiaoGongQiuDetailActivity detail = open(SuLiaoGongQiuDetailActivity.class,
                new Intent().putExtra("reco_no", id).putExtra("kind", kind));
        // Waits for the title to load and then settles, so callers start from a fully shown
        // screen.
        await(() -> !text(detail, R.id.tv_gonggaomingcheng).isEmpty());
        settle();
        return detail;
    }
}
