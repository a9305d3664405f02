/*
 * Checks the rules behind the permit, quote and disposal screens. Each test seeds backend
 * collections with backend.add, opens a screen with show and drives it with the static helpers
 * shared with DisposalAndMarketJobsTest. After each tap or choice, titles(root(...)) reads the
 * rows shown, so every assertion sees the list the last request produced. The permit and disposal
 * tests log in before opening their screens; the quote test opens its screen without logging in.
 */
package com.lorlerio.huishou;

import static com.lorlerio.huishou.DisposalAndMarketJobsTest.PHONE;
import static com.lorlerio.huishou.DisposalAndMarketJobsTest.done;
import static com.lorlerio.huishou.DisposalAndMarketJobsTest.grid;
import static com.lorlerio.huishou.DisposalAndMarketJobsTest.logIn;
import static com.lorlerio.huishou.DisposalAndMarketJobsTest.pick;
import static com.lorlerio.huishou.DisposalAndMarketJobsTest.root;
import static com.lorlerio.huishou.DisposalAndMarketJobsTest.show;
import static com.lorlerio.huishou.DisposalAndMarketJobsTest.tap;
import static com.lorlerio.huishou.DisposalAndMarketJobsTest.text;
import static com.lorlerio.huishou.DisposalAndMarketJobsTest.titles;
import static com.lorlerio.huishou.DisposalAndMarketJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lorlerio.huishou.mainpage.HangQingSearchActivity;
import com.lorlerio.huishou.mainpage.ShenLingSearchActivity;
import com.lorlerio.huishou.mainpage.ZiChanChuZhiDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The rules and error paths the asset-disposal and market jobs rest on. */
public class DisposalAndMarketRulesTest extends AppTest {

    /** A filter chosen after paging asks for the first page again, so no rows of the old filter stay. */
    @Test
    public void permitFilterAfterLoadingMoreStartsAtTheFirstPage() {
        logIn(backend);
        // Eleven rows plus one more make twelve, two more than the ten the first page shows, so a
        // second page exists to load.
        for (int i = 0; i < 11; i++) {
            backend.add("shenling", rec("kehu_mc", "p" + i, "diqu", "江苏"));
        }
        // This is the only 河北 row, so the filter chosen later can match nothing else.
        backend.add("shenling", rec("kehu_mc", "North", "diqu", "河北"));
        ShenLingSearchActivity permits = show(ShenLingSearchActivity.class, null);
        assertEquals(10, titles(root(permits)).size());
        View refresh = permits.findViewById(R.id.refreshLayout);
        // Every event shares t as its down time and event time, so the view reads them as one
        // gesture.
        long t = SystemClock.uptimeMillis();
        // Dragging upward at x = 50 from y = 900 to 300 and lifting there pulls the list's bottom
        // edge, which asks for the next page.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 900}, {MotionEvent.ACTION_MOVE, 600},
                {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
        done();
        // Twelve rows means the two rows of the second page were appended below the first ten.
        assertEquals(12, titles(root(permits)).size());
        tap(permits, R.id.xiaoliang_layout);
        // Had the filtered request kept the second page's offset, or appended to the old list,
        // rows of the old filter would still show beside North.
        pick("河北全省");
        assertEquals(List.of("North"), titles(root(permits)));
    }

    /** The quote key is the pinyin of category and region, with each category's own spellings. */
    @Test
    public void quoteKeysFollowEachCategorysSpellings() {
        // Each pair is a backend kind key and the title that proves it matched; each tab and
        // region choice below must show exactly one of them.
        String[][] quotes = {{"FEIGANG1JIANGZHEHU", "steel JZH"}, {"FEIGANG1SHANGHAIFEIGAN", "steel SH"},
                {"FEILVFOSHANG", "alu FS"}, {"FEIQIANFEIXINCHONGQING1", "lead CQ"}};
        for (String[] quote : quotes) {
            backend.add("hangqing", rec("kind", quote[0], "title", quote[1]));
        }
        HangQingSearchActivity screen = show(HangQingSearchActivity.class, null);
        tap(screen, R.id.rl_feigang);
        // The steel tab with no region chosen already queries the first key.
        assertEquals(List.of("steel JZH"), titles(root(screen)));
        grid(screen, "上海");
        assertEquals(List.of("steel SH"), titles(root(screen)));
        tap(screen, R.id.rl_feilv);
        grid(screen, "佛山");
        assertEquals(List.of("alu FS"), titles(root(screen)));
        tap(screen, R.id.rl_feiqianfeixin);
        grid(screen, "重庆");
        // The title joins the category and region names with 报价, here 废铅废锌 + 重庆 + 报价.
        assertEquals("废铅废锌重庆报价", text(screen, R.id.tv_title));
        assertEquals(List.of("lead CQ"), titles(root(screen)));
    }

    /** Contacts: none left this week is refused with the server's word; one's own post opens at once. */
    @Test
    public void contactViewsRefusedWhenUsedUpAndFreeOnOwnPost() {
        logIn(backend);
        // The record carries the logged-in user's id and zichan_times "0", so no contact views are
        // left for this user.
        backend.add("users", rec("id", backend.records("users").get(0).get("id"), "zichan_times", "0"));
        backend.add("zichan", rec("gonggao_mc", "theirs", "lianxiren", "Zhang"));
        // Only this post has PHONE as its telno, which makes it the user's own.
        backend.add("zichan", rec("gonggao_mc", "mine", "lianxiren", "李四", "telno", PHONE));
        // i = 0 opens the other user's post and i = 1 opens the user's own post, in the order the
        // records were added.
        for (int i = 0; i < 2; i++) {
            String id = backend.records("zichan").get(i).get("reco_no");
            ZiChanChuZhiDetailActivity detail = show(ZiChanChuZhiDetailActivity.class, new Intent().putExtra("reco_no", id));
            tap(detail, R.id.details_addcars);
            // Neither case shows a dialog: the refusal shows no prompt, and the own post needs
            // none.
            assertNull(ShadowDialog.getLatestDialog());
            // The refused post leaves the contact blank; the own post shows 李四 at once.
            assertEquals(i == 0 ? "" : "李四", text(detail, R.id.tv_lianxiren));
        }
        // The refusal text comes from the server and is the last toast shown, so neither detail
        // screen raised a later one.
        assertEquals("本周可用查看次数已用完", toast());
    }
}
