/*
 * Robolectric tests of the recycling-trade screens: the home feed, plastic (suliao) and waste
 * (gongqiu) supply and demand, the user's own posts, favourites and locks, shops, merchant search
 * and proxy purchase. Posts are seeded with post(...) using a fixed publish date and state.
 * Screens are driven by tapping views, picking entries from pop-up lists, dragging refresh layouts
 * and confirming dialogs. Lists are checked through their BaseQuickAdapter data, with each item's
 * getter called by reflection, so counts reflect the loaded data rather than the rows laid out.
 * EventBus subscribers are dropped before and after every test, because screens stay registered on
 * the default bus between tests.
 */
package com.lorlerio.huishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorlerio.huishou.base.MainActivity;
import com.lorlerio.huishou.mainpage.*;
import com.lorlerio.huishou.mainpage.bean.ScrollBean;
import com.lorlerio.huishou.minepage.MineDaiCaiGouFaBuActivity;
import com.lorlerio.huishou.minepage.MineFaBuActivity;
import com.lorlerio.huishou.minepage.MineShouCangActivity;
import com.lorlerio.huishou.minepage.MineShouCangSuLiaoActivity;
import com.lorlerio.huishou.minepage.MineSuLiaoFaBuActivity;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.stx.xhb.xbanner.XBanner;
import com.zhihu.matisse.ui.MatisseActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Recycling trade: home, plastic and waste supply and demand, shops, merchants, proxy purchase. */
public class TradeJobsTest extends AppTest {

    /**
     * The logged-in user. SELLER and the other 139 numbers stand for other users, whose posts the
     * "mine" lists must leave out.
     */
    static final String ME = "13900000001";
    static final String SELLER = "13900000002";

    /**
     * Running both before and after clears subscribers left by any earlier test, and also those
     * this test leaves behind.
     */
    @Before
    @After
    public void dropLeftSubscribers() throws Exception {
        dropSubscribers();
    }

    @Test
    public void homeFeedLoadsNewsBannerAndPagedListAndGridOpensScreens() {
        // The home screen gets two scrolling messages, two banner pictures and twelve plastic
        // posts.
        login(ME, "塑料");
        backend.add("gundongmsg", rec("msg", "废塑料涨价"));
        backend.add("gundongmsg", rec("msg", "新商家入驻"));
        for (int i = 1; i <= 2; i++) {
            backend.add("pics", rec("kind", "shouyeguanggao", "list_no", "shouyeguanggao", "pic_url", "http://p/" + i));
        }
        for (int i = 1; i <= 12; i++) {
            // Even i gives 供应 and odd i gives 求购, six of each. The first page holds 10 of the 12.
            post(SELLER, i % 2 == 0 ? "供应" : "求购", "PP" + i, "PP废料", "合肥");
        }
        MainActivity main = open(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.rv_zhipinchang);
        await(() -> count(list) == 10);
        // The ticker text is expected in the order 新商家入驻 then 废塑料涨价, the reverse of seeding, with
        // whitespace after each entry.
        await(() -> text(main, R.id.zuixin_zixun).matches("新商家入驻\\s+废塑料涨价\\s+"));
        // The XBanner's first child is its ViewPager, which holds one page per banner picture.
        assertEquals(2, ((ViewPager) ((XBanner) main.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        // Dragging up loads the rest (10 to 12). Dragging down refreshes back to the first page of
        // 10.
        pull(main.findViewById(R.id.refreshLayoutzhipinchang), -400);
        await(() -> count(list) == 12);
        pull(main.findViewById(R.id.refreshLayoutzhipinchang), 400);
        await(() -> count(list) == 10);

        layout(main);
        ViewPager pages = main.findViewById(R.id.vp_home_gridview);
        // Each grid entry pairs the screen it should start with the kind extra expected on it.
        // Only the two plastic entries carry one: buy, then sale.
        Object[][] grid = {{ZhaoBiaoSearchActivity.class, null}, {ZiChanChuZhiSearchActivity.class, null},
                {GongQiuSearchActivity.class, null}, {HangQingSearchActivity.class, null}, {ZhiPinChangSearchActivity.class, null},
                {SuLiaoGongQiuSearchActivity.class, "buy"}, {SuLiaoGongQiuSearchActivity.class, "sale"},
                {JiXieSearchActivity.class, null}, {DaiCaiGouFaBuActivity.class, null}, {ShangJiaSearchActivity.class, null},
                {ZhuJiSearchActivity.class, null}};
        for (int i = 0; i < grid.length; i++) {
            ((GridView) pages.getChildAt(i / 8)).performItemClick(null, i % 8, i % 8);
            Intent next = next(main, (Class<?>) grid[i][0]);
            assertEquals(grid[i][1], next.getStringExtra("kind"));
        }
    }

    @Test
    public void homeVoucherPopupsTakeOrCloseEachItsOwn() {
        login(ME, "塑料");
        backend.add("daijinquan", rec("isshouye", "1", "jine", "20"));
        backend.add("daijinquan", rec("isshouye", "1", "jine", "30"));
        String offer = backend.add("daijinquan", rec("isshouye", "1", "jine", "50")).get("reco_no"); // listed first: lowest
        open(MainActivity.class);
        // One popup is shown for each voucher with isshouye 1, three in all.
        await(() -> ShadowDialog.getShownDialogs().size() == 3);
        List<android.app.Dialog> popups = new ArrayList<>(ShadowDialog.getShownDialogs());
        seen(popups.get(0).findViewById(R.id.get_djq)).performClick();
        await(() -> "领取成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(offer, backend.records("mydaijinquan").get(0).get("quan_reco_no"));
        seen(popups.get(1).findViewById(R.id.cancle_getdjq)).performClick();
        // Taking the first voucher and closing the second leaves only the third showing, hence
        // [false, false, true].
        assertEquals("[false, false, true]", popups.stream().map(android.app.Dialog::isShowing).collect(Collectors.toList()).toString());
    }

    @Test
    public void plasticSearchFiltersOpensDetailAndMarksFavourite() {
        // The kind sale shows only the three 供应 posts. The keyword 出售 then leaves PP废料出售 and
        // PE废料出售, since PS废料 lacks it.
        login(ME, "塑料");
        post(SELLER, "供应", "PP废料出售", "PP废料", "合肥");
        post(SELLER, "供应", "PE废料出售", "PE废料", "北京");
        post(SELLER, "求购", "求购PE废料", "PE废料", "北京");
        post(SELLER, "供应", "PS废料", "PS废料", "合肥");
        SuLiaoGongQiuSearchActivity search = open(SuLiaoGongQiuSearchActivity.class, new Intent().putExtra("kind", "sale"));
        RecyclerView list = search.findViewById(R.id.rv_gongqiu);
        await(() -> count(list) == 3);
        assertEquals("供应", text(search, R.id.tv_title));
        type(search, R.id.input_peijian, "出售");
        tap(search, R.id.tv_search);
        await(() -> count(list) == 2);
        tap(search, R.id.zonghe_layout);
        pick("PE废料");
        await(() -> titles(list).equals("[PE废料出售]"));
        // The category is reset to 不限 but the keyword stays, so the area filter 合肥 leaves only
        // PP废料出售.
        tap(search, R.id.zonghe_layout);
        pick("不限");
        tap(search, R.id.xiaoliang_layout);
        pick("合肥");
        await(() -> titles(list).equals("[PP废料出售]"));

        row(search, list, 0).performClick();
        Intent toDetail = next(search, SuLiaoGongQiuDetailActivity.class);
        assertEquals("供应", toDetail.getStringExtra("kind"));
        SuLiaoGongQiuDetailActivity detail = open(SuLiaoGongQiuDetailActivity.class, toDetail);
        await(() -> text(detail, R.id.tv_gonggaomingcheng).equals("PP废料出售"));
        // The phone number is shown masked.
        assertEquals("合肥 ******", text(detail, R.id.tv_suozaidi) + " " + text(detail, R.id.tv_shouji));
        tap(detail, R.id.shoucang_layout);
        await(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        // The favourite is stored against the same reco_no that the detail screen was opened with.
        assertEquals(toDetail.getStringExtra("reco_no"), backend.records("relations").get(0).get("reco_no"));
    }

    @Test
    public void plasticPublishChecksFieldsThenPublishesAndMyPostsEditIt() {
        login(ME, "塑料");
        SuLiaoGongQiuSearchActivity search = open(SuLiaoGongQiuSearchActivity.class, new Intent().putExtra("kind", "buy"));
        tap(search, R.id.add_ok_btn);
        SuLiaoGongQiuFaBuActivity fabu = open(SuLiaoGongQiuFaBuActivity.class, next(search, SuLiaoGongQiuFaBuActivity.class));
        settle();
        assertEquals("发布塑料求购", text(fabu, R.id.title));
        tap(fabu, R.id.add_ok_btn);
        assertEquals("请选择类别！", ShadowToast.getTextOfLatestToast());
        tap(fabu, R.id.tv_xinxifenlei);
        pick("PET废料");
        assertEquals("求购PET废料", text(fabu, R.id.et_xinxibiaoti));
        tap(fabu, R.id.tv_diqu);
        pick("芜湖");
        type(fabu, R.id.et_jiage, "3000");
        tap(fabu, R.id.tv_sangeyue);
        addPicture(fabu);
        tap(fabu, R.id.add_ok_btn);
        // The screen finishes and the picture record appears. The test waits for both before
        // reading the post.
        await(() -> fabu.isFinishing() && backend.records("pics").size() == 1);
        Map<String, String> post = backend.records("suliao").get(0);
        assertEquals(rec("kind", "求购", "leibie", "PET废料", "diqu", "芜湖", "jiage", "3000", "youxiaoqi", "三个月", "telno", ME),
                pickOut(post, "kind", "leibie", "diqu", "jiage", "youxiaoqi", "telno"));
        // The picture is stored with kind suliaobuy, and its list_no links it to the post's
        // pic_no.
        assertEquals(rec("kind", "suliaobuy", "list_no", post.get("pic_no")), pickOut(backend.records("pics").get(0), "kind", "list_no"));

        MineSuLiaoFaBuActivity mine = open(MineSuLiaoFaBuActivity.class);
        settle();
        tap(mine, R.id.rl_zhaobiao_ding);
        RecyclerView demand = mine.findViewById(R.id.rv_zhaobiao);
        await(() -> count(demand) == 1);
        row(mine, demand, 0).performClick();
        SuLiaoGongQiuFaBuActivity editor = open(SuLiaoGongQiuFaBuActivity.class, next(mine, SuLiaoGongQiuFaBuActivity.class));
        await(() -> text(editor, R.id.et_jiage).equals("3000"));
        type(editor, R.id.et_jiage, "2800");
        tap(editor, R.id.add_ok_btn);
        await(editor::isFinishing);
        // Editing updates the existing record instead of adding a second one, so only the new
        // price 2800 remains.
        assertEquals("[2800]", backend.records("suliao").stream().map(r -> r.get("jiage")).toList().toString());
    }

    @Test
    public void myPlasticPostsCopyDeleteAndMyFavouritesList() {
        login(ME, "塑料");
        // ME has two 供应 posts and one 求购 post. The SELLER post must not appear in ME's lists.
        post(ME, "供应", "我的PP", "PP废料", "合肥");
        String pe = post(ME, "供应", "我的PE", "PE废料", "合肥").get("reco_no");
        post(ME, "求购", "我求购PS", "PS废料", "合肥");
        String other = post(SELLER, "供应", "别人的ABS", "ABS废料", "北京").get("reco_no");
        MineSuLiaoFaBuActivity mine = open(MineSuLiaoFaBuActivity.class);
        RecyclerView supply = mine.findViewById(R.id.rv_zichanchuzhi);
        await(() -> titles(supply).equals("[我的PE, 我的PP]"));
        // The copy appears first and the original moves down, so row 1 is the original 我的PE. The
        // following assertion checks that its id pe is the one deleted.
        row(mine, supply, 0).findViewById(R.id.tv_copy).performClick();
        await(() -> titles(supply).equals("[我的PE, 我的PE, 我的PP]"));
        row(mine, supply, 1).findViewById(R.id.tv_delete).performClick();
        confirm();
        await(() -> count(supply) == 2);
        assertTrue(backend.records("suliao").stream().noneMatch(r -> r.get("reco_no").equals(pe)));
        tap(mine, R.id.rl_zhaobiao_ding);
        RecyclerView demand = mine.findViewById(R.id.rv_zhaobiao);
        await(() -> titles(demand).equals("[我求购PS]"));

        // A shoucang relation from ME to the other user's post is what puts it in the favourites
        // list.
        backend.add("relations", rec("telno", ME, "rel", "shoucang", "kind", "suliaogongqiu", "reco_no", other));
        MineShouCangSuLiaoActivity favourites = open(MineShouCangSuLiaoActivity.class, new Intent().putExtra("kind", "shoucang"));
        tap(favourites, R.id.rl_gongqiu_ding);
        RecyclerView liked = favourites.findViewById(R.id.rv_gongqiu);
        await(() -> titles(liked).equals("[别人的ABS]"));
    }

    @Test
    public void myPlasticPostsShowNoRowTwiceWhenComingBackAfterTheSecondPage() {
        login(ME, "塑料");
        // Eleven posts: the first page shows 10, and a load-more drag brings the 11th.
        for (int i = 0; i < 11; i++) {
            post(ME, "供应", "我的PP" + i, "PP废料", "合肥");
        }
        ActivityController<MineSuLiaoFaBuActivity> screen = Robolectric.buildActivity(MineSuLiaoFaBuActivity.class).setup();
        RecyclerView supply = screen.get().findViewById(R.id.rv_zichanchuzhi);
        await(() -> count(supply) == 10);
        pull(screen.get().findViewById(R.id.refreshLayout), -400);
        await(() -> count(supply) == 11);
        // Pausing and resuming the screen reloads it. The list must still hold each reco_no once.
        screen.pause().resume();
        settle();
        // names gives List.toString output. Stripping the brackets and splitting on ", " recovers
        // the ids, which are then checked for duplicates.
        List<String> shown = List.of(names(supply, "getReco_no").replaceAll("[\\[\\]]", "").split(", "));
        assertEquals(shown.size(), shown.stream().distinct().count());
    }

    @Test
    public void wasteSearchFromTheHomeGridFiltersAndOpensTheWasteDetail() {
        // In 废旧 mode, grid position 2 opens waste search, which lists only the gongqiu posts. The
        // suliao post stays out.
        login(ME, "废旧");
        post("gongqiu", SELLER, "供应", "废钢出售", "废钢铁", "合肥");
        post("gongqiu", SELLER, "求购", "求购设备", "化工设备", "北京");
        post(SELLER, "供应", "PP废料出售", "PP废料", "合肥");
        MainActivity main = open(MainActivity.class);
        layout(main);
        ((GridView) ((ViewPager) main.findViewById(R.id.vp_home_gridview)).getChildAt(0)).performItemClick(null, 2, 2);
        GongQiuSearchActivity search = open(GongQiuSearchActivity.class, next(main, GongQiuSearchActivity.class));
        RecyclerView list = search.findViewById(R.id.rv_gongqiu);
        await(() -> titles(list).equals("[求购设备, 废钢出售]"));
        assertEquals("废旧供求", text(search, R.id.tv_title));
        tap(search, R.id.zonghe_layout);
        pick("化工设备");
        await(() -> titles(list).equals("[求购设备]"));

        row(search, list, 0).performClick();
        GongQiuDetailActivity detail = open(GongQiuDetailActivity.class, next(search, GongQiuDetailActivity.class));
        await(() -> text(detail, R.id.tv_gonggaomingcheng).equals("求购设备"));
        assertEquals("北京 化工设备 ******", text(detail, R.id.tv_suozaidi) + " " + text(detail, R.id.tv_leibie) + " " + text(detail, R.id.tv_shouji));
        tap(detail, R.id.shoucang_layout);
        await(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        // The favourite just made is expected as the second relations record, with kind gongqiu.
        assertEquals(rec("rel", "shoucang", "kind", "gongqiu"), pickOut(backend.records("relations").get(1), "rel", "kind"));
    }

    @Test
    public void wastePublishChecksFieldsThenPublishesAWastePost() {
        // Without a kind extra the publish screen is a 供应 form, and its title becomes 供应 plus the
        // picked category.
        login(ME, "废旧");
        GongQiuSearchActivity search = open(GongQiuSearchActivity.class);
        tap(search, R.id.add_ok_btn);
        GongQiuFaBuActivity fabu = open(GongQiuFaBuActivity.class, next(search, GongQiuFaBuActivity.class));
        settle();
        assertEquals("发布废旧供应", text(fabu, R.id.title));
        tap(fabu, R.id.add_ok_btn);
        assertEquals("请选择类别！", ShadowToast.getTextOfLatestToast());
        tap(fabu, R.id.tv_xinxifenlei);
        pick("废钢铁");
        tap(fabu, R.id.tv_diqu);
        pick("芜湖");
        addPicture(fabu);
        tap(fabu, R.id.add_ok_btn);
        await(() -> fabu.isFinishing() && backend.records("pics").size() == 1);
        Map<String, String> post = backend.records("gongqiu").get(0);
        assertEquals(rec("kind", "供应", "gonggao_mc", "供应废钢铁", "diqu", "芜湖", "telno", ME),
                pickOut(post, "kind", "gonggao_mc", "diqu", "telno"));
        // Waste pictures are stored with kind sale, linked to the post by pic_no.
        assertEquals(rec("kind", "sale", "list_no", post.get("pic_no")), pickOut(backend.records("pics").get(0), "kind", "list_no"));
    }

    @Test
    public void myWastePostsFromTheMineTabCopyDeleteAndEdit() {
        login(ME, "废旧");
        // Two 供应 and one 求购 waste post for ME, plus a plastic post that the waste list must leave
        // out.
        post("gongqiu", ME, "供应", "我的废钢", "废钢铁", "合肥");
        String paper = post("gongqiu", ME, "供应", "我的废纸", "废纸", "合肥").get("reco_no");
        post("gongqiu", ME, "求购", "我求购设备", "化工设备", "合肥");
        post(ME, "供应", "我的PP", "PP废料", "合肥");
        // The mine-tab entry mine_car opens the user's waste posts, titled 我的废旧发布.
        MineFaBuActivity mine = fromMineTab(R.id.mine_car, MineFaBuActivity.class);
        assertEquals("我的废旧发布", text(mine, R.id.tv_title));
        RecyclerView supply = mine.findViewById(R.id.rv_zichanchuzhi);
        await(() -> titles(supply).equals("[我的废纸, 我的废钢]"));
        row(mine, supply, 0).findViewById(R.id.tv_copy).performClick();
        await(() -> titles(supply).equals("[我的废纸, 我的废纸, 我的废钢]"));
        row(mine, supply, 1).findViewById(R.id.tv_delete).performClick();
        confirm();
        await(() -> count(supply) == 2);
        assertTrue(backend.records("gongqiu").stream().noneMatch(r -> r.get("reco_no").equals(paper)));

        tap(mine, R.id.rl_zhaobiao_ding);
        RecyclerView demand = mine.findViewById(R.id.rv_zhaobiao);
        await(() -> titles(demand).equals("[我求购设备]"));
        row(mine, demand, 0).performClick();
        GongQiuFaBuActivity editor = open(GongQiuFaBuActivity.class, next(mine, GongQiuFaBuActivity.class));
        await(() -> text(editor, R.id.et_xinxibiaoti).equals("我求购设备"));
        assertEquals("发布废旧求购", text(editor, R.id.title));
        type(editor, R.id.et_jiage, "2800");
        tap(editor, R.id.add_ok_btn);
        await(editor::isFinishing);
        // The 求购 record gets the new price, which shows that the edit wrote back to the record it
        // opened.
        assertEquals("2800", backend.records("gongqiu").stream().filter(r -> r.get("kind").equals("求购")).findFirst().get().get("jiage"));
    }

    @Test
    public void wasteLocksAndFavouritesFromTheMineTabListAssetBiddingAndWastePosts() {
        login(ME, "废旧");
        // 旧锅炉 is only locked, through the detail screen below, while 旧车床, the bid and the waste
        // post are only favourited. The two lists must stay apart.
        String locked = backend.add("zichan", rec("gonggao_mc", "旧锅炉", "fabu_rq", "2024-01-02 10:00:00", "shenhe", "1")).get("reco_no");
        String asset = backend.add("zichan", rec("gonggao_mc", "旧车床", "fabu_rq", "2024-01-02 10:00:00", "shenhe", "1")).get("reco_no");
        String bid = backend.add("zhaobiao", rec("gonggao_mc", "钢材招标", "fabu_rq", "2024-01-02 10:00:00", "baomingjiezhi_rq", "2024-02-01")).get("reco_no");
        String waste = post("gongqiu", SELLER, "供应", "废钢出售", "废钢铁", "合肥").get("reco_no");
        for (String[] liked : new String[][]{{"zichan", asset}, {"zhaobiao", bid}, {"gongqiu", waste}}) {
            backend.add("relations", rec("telno", ME, "rel", "shoucang", "kind", liked[0], "reco_no", liked[1]));
        }
        ZiChanChuZhiDetailActivity assetDetail = open(ZiChanChuZhiDetailActivity.class, new Intent().putExtra("reco_no", locked));
        settle();
        tap(assetDetail, R.id.suoding_layout);
        await(() -> "已锁定".equals(ShadowToast.getTextOfLatestToast()));

        // Each mine-tab entry opens its own new MainActivity and then the list screen.
        MineShouCangActivity locks = fromMineTab(R.id.rl_suoding, MineShouCangActivity.class);
        assertEquals("我的锁定", text(locks, R.id.tv_title));
        await(() -> titles(locks.findViewById(R.id.rv_zichanchuzhi)).equals("[旧锅炉]"));
        MineShouCangActivity favourites = fromMineTab(R.id.rl_mineshoucang, MineShouCangActivity.class);
        await(() -> titles(favourites.findViewById(R.id.rv_zichanchuzhi)).equals("[旧车床]"));
        tap(favourites, R.id.rl_zhaobiao_ding);
        await(() -> titles(favourites.findViewById(R.id.rv_zhaobiao)).equals("[钢材招标]"));
        tap(favourites, R.id.rl_gongqiu_ding);
        await(() -> titles(favourites.findViewById(R.id.rv_gongqiu)).equals("[废钢出售]"));
    }

    @Test
    public void shopListsThatSellersWastePostsAndOpensTheWasteDetail() {
        login(ME, "废旧");
        // SELLER's user record gives the shop its name and contact. The shop must list only
        // SELLER's waste posts, leaving out the plastic post and ME's.
        backend.add("users", rec("telno", SELLER, "gongsimingcheng", "乙再生公司", "lianxiren", "李四"));
        post("gongqiu", SELLER, "供应", "乙供废钢", "废钢铁", "合肥");
        post("gongqiu", SELLER, "求购", "乙求设备", "化工设备", "合肥");
        post(SELLER, "供应", "乙供PP", "PP废料", "合肥");
        post("gongqiu", ME, "供应", "我的废钢", "废钢铁", "合肥");
        ShangPuActivity shop = open(ShangPuActivity.class, new Intent().putExtra("telno", SELLER));
        RecyclerView supply = shop.findViewById(R.id.rv_zichanchuzhi);
        await(() -> titles(supply).equals("[乙供废钢]") && text(shop, R.id.title).equals("乙再生公司"));
        assertEquals("李四", text(shop, R.id.lianxiren));
        // rl_gongqiu selects the waste section and rl_zhaobiao_ding switches it to the 求购 list.
        tap(shop, R.id.rl_gongqiu);
        tap(shop, R.id.rl_zhaobiao_ding);
        RecyclerView demand = shop.findViewById(R.id.rv_zhaobiao);
        await(() -> titles(demand).equals("[乙求设备]"));
        row(shop, demand, 0).performClick();
        GongQiuDetailActivity detail = open(GongQiuDetailActivity.class, next(shop, GongQiuDetailActivity.class));
        await(() -> text(detail, R.id.tv_gonggaomingcheng).equals("乙求设备"));
        tap(shop, R.id.newcar_back);
        assertTrue(shop.isFinishing());
    }

    @Test
    public void trustedMerchantsSearchFilterAndOpenThePlasticShop() {
        login(ME, "塑料");
        // Three merchants. 乙's zhuying matches both the keyword PP and the category PP再生颗粒. 丙 and
        // 丁 are in 北京, and only 丁 carries the old createdate 2020-01-01, so 近3天 leaves only 丙.
        backend.add("users", rec("telno", SELLER, "gongsimingcheng", "乙", "zhuying", "PP再生颗粒", "dizhi", "合肥"));
        backend.add("users", rec("telno", "13900000003", "gongsimingcheng", "丙", "zhuying", "PE膜", "dizhi", "北京"));
        backend.add("users", rec("telno", "13900000004", "gongsimingcheng", "丁", "dizhi", "北京", "createdate", "2020-01-01"));
        post("13900000003", "供应", "丙供PE", "PE废料", "北京");
        post("13900000003", "求购", "丙求PP", "PP废料", "北京");
        post("gongqiu", "13900000003", "供应", "丙供废钢", "废钢铁", "北京");
        // An empty msg extra opens the search with no keyword, so all three merchants are listed.
        ShangJiaSearchActivity search = open(ShangJiaSearchActivity.class, new Intent().putExtra("msg", ""));
        RecyclerView list = search.findViewById(R.id.rv_zichanchuzhi);
        await(() -> count(list) == 3);
        type(search, R.id.input_peijian, "PP");
        tap(search, R.id.tv_search);
        await(() -> names(list, "getGongsimingcheng").equals("[乙]"));
        type(search, R.id.input_peijian, "");
        tap(search, R.id.zonghe_layout);
        pick("PP再生颗粒");
        await(() -> names(list, "getGongsimingcheng").equals("[乙]"));
        tap(search, R.id.zonghe_layout);
        pick("不限");
        await(() -> count(list) == 3);
        tap(search, R.id.xiaoliang_layout);
        pick("北京");
        await(() -> names(list, "getGongsimingcheng").equals("[丁, 丙]"));
        tap(search, R.id.price_layout);
        pick("近3天");
        await(() -> names(list, "getGongsimingcheng").equals("[丙]"));
        row(search, list, 0).performClick();
        SuLiaoShangPuActivity shop = open(SuLiaoShangPuActivity.class, next(search, SuLiaoShangPuActivity.class));
        RecyclerView supply = shop.findViewById(R.id.rv_zichanchuzhi);
        // 丙's plastic shop lists its plastic supply only. The waste post 丙供废钢 stays out.
        await(() -> titles(supply).equals("[丙供PE]") && text(shop, R.id.title).equals("丙"));
        tap(shop, R.id.rl_gongqiu);
        tap(shop, R.id.rl_zhaobiao_ding);
        RecyclerView demand = shop.findViewById(R.id.rv_zhaobiao);
        await(() -> titles(demand).equals("[丙求PP]"));
        row(shop, demand, 0).performClick();
        next(shop, SuLiaoGongQiuDetailActivity.class);
    }

    @Test
    public void proxyPurchasePublishListCopyDeleteAndEdit() {
        login(ME, "塑料");
        // Opened as new with temp 0. The first submit stops at the missing product, and the second
        // succeeds once the product and area are set.
        DaiCaiGouFaBuActivity fabu = open(DaiCaiGouFaBuActivity.class, new Intent().putExtra("neworedit", "new").putExtra("temp", 0));
        tap(fabu, R.id.tv_xinxifenlei);
        pick("PP废料");
        tap(fabu, R.id.add_ok_btn);
        assertEquals("请输入采购产品！", ShadowToast.getTextOfLatestToast());
        type(fabu, R.id.et_cg_chanpin, "PP粉碎料");
        tap(fabu, R.id.tv_diqu);
        pick("合肥");
        tap(fabu, R.id.add_ok_btn);
        await(fabu::isFinishing);
        assertEquals(rec("telno", ME, "cg_fenlei", "PP废料", "cg_chanpin", "PP粉碎料", "diqu", "合肥"),
                pickOut(backend.records("daicaigou").get(0), "telno", "cg_fenlei", "cg_chanpin", "diqu"));
        // A second record is added directly, so the user's list starts with two.
        backend.add("daicaigou", rec("telno", ME, "cg_fenlei", "PE废料", "cg_chanpin", "PE膜", "fabu_rq", "2024-01-02 10:00"));

        MineDaiCaiGouFaBuActivity mine = open(MineDaiCaiGouFaBuActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv_zichanchuzhi);
        await(() -> count(list) == 2);
        row(mine, list, 0).findViewById(R.id.tv_copy).performClick();
        await(() -> count(list) == 3);
        row(mine, list, 0).findViewById(R.id.tv_delete).performClick();
        confirm();
        // After the delete, both the list and the stored records are back to two.
        await(() -> count(list) == 2 && backend.records("daicaigou").size() == 2);
        row(mine, list, 1).performClick();
        DaiCaiGouFaBuActivity editor = open(DaiCaiGouFaBuActivity.class, next(mine, DaiCaiGouFaBuActivity.class));
        await(() -> text(editor, R.id.et_cg_chanpin).equals("PP粉碎料"));
        type(editor, R.id.et_cg_chanpin, "PP颗粒");
        tap(editor, R.id.add_ok_btn);
        await(editor::isFinishing);
        // Sorting makes the check independent of record order: the edit replaced PP粉碎料 with PP颗粒
        // in place.
        assertEquals("[PE膜, PP颗粒]", backend.records("daicaigou").stream().map(r -> r.get("cg_chanpin")).sorted().toList().toString());
    }

    // ------------------------------------------------------------------ helpers

    /** Screens left open stay registered on the static EventBus across tests; a confirm would reach them all. */
    static void dropSubscribers() throws Exception {
        // EventBus keeps its subscribers in the private map typesBySubscriber, which is read
        // through reflection.
        Field field = EventBus.class.getDeclaredField("typesBySubscriber");
        field.setAccessible(true);
        // The keys are copied first because unregister removes entries from that same map.
        // Iterating the live key set while unregistering would throw
        // ConcurrentModificationException.
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) field.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Stores the user as LoginActivity does after a log-in. */
    static void login(String phone, String fanwei) {
        // Stores the phone, the logged-in flag, the kind 免费会员 and the fanwei passed by the test
        // (塑料 or 废旧), which decides which trade the test works in.
        MySharedPreferences p = new MySharedPreferences(RuntimeEnvironment.getApplication());
        p.savePhone(phone);
        p.saveFlag(true);
        p.savekind("免费会员");
        p.savefanwei(fanwei);
    }

    /**
     * Same as a field pick, but into a HashMap. Comparisons rely on Map equality, which ignores
     * order, and absent fields map to null.
     */
    static Map<String, String> pickOut(Map<String, String> record, String... fields) {
        Map<String, String> m = new HashMap<>();
        for (String f : fields) {
            m.put(f, record.get(f));
        }
        return m;
    }


    /** A plastic post as the publish screen stores it. */
    Map<String, String> post(String telno, String kind, String title, String leibie, String diqu) {
        return post("suliao", telno, kind, title, leibie, diqu);
    }

    /** A plastic (suliao) or waste (gongqiu) post as the publish screen stores it. */
    Map<String, String> post(String collection, String telno, String kind, String title, String leibie, String diqu) {
        // Every post gets the same fabu_rq and the state 已发布, with shoujihao and dianhua set to
        // the poster's phone, so posts differ only in the fields passed in.
        return backend.add(collection, rec("telno", telno, "kind", kind, "gonggao_mc", title, "leibie", leibie, "diqu", diqu,
                "fabu_rq", "2024-01-02 10:00:00", "state", "已发布", "shoujihao", telno, "dianhua", telno));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void tap(Activity a, int id) {
        seen(a.findViewById(id)).performClick();
        // Idling lets the click's posted work, such as pop-ups, dialogs and started screens, run
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the mine tab's entry, shown to the logged-in user, and opens the screen it starts. */
    static <T extends Activity> T fromMineTab(int entry, Class<T> screen) {
        // A fresh MainActivity is opened each time, then switched to the mine tab.
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.main_tab_mine);
        // isShown requires the entry and all its ancestors to be visible, so this fails if the
        // entry is hidden from the logged-in user.
        assertTrue(main.findViewById(entry).isShown());
        tap(main, entry);
        return open(screen, next(main, screen));
    }

    /** The next screen started, checked to be of the class. */
    static Intent next(Activity a, Class<?> screen) {
        // Consumes the next started intent and returns it unopened, so the caller chooses whether
        // to open the screen.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static int count(RecyclerView list) {
        // Counts the adapter's data instead of laid-out children, so it works before any layout
        // pass. It fails with a ClassCastException if the list's adapter is not a
        // BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The titles (gonggao_mc) of the list's posts. */
    static String titles(RecyclerView list) {
        return names(list, "getGonggao_mc");
    }

    /** What the getter answers for each item of the list. */
    static String names(RecyclerView list, String getter) {
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            try {
                // Calls the public no-argument getter on each item. String.valueOf turns a null
                // result into "null", and a missing getter fails the test as an AssertionError.
                names.add(String.valueOf(item.getClass().getMethod(getter).invoke(item)));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return names.toString();
    }

    static void layout(Activity a) {
        layout(a.getWindow().getDecorView());
    }

    static void layout(View root) {
        // Lays out the whole tree at an exact 1080 x 1920 so RecyclerViews and grids bind their
        // children.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The row's view, laid out on the screen. */
    static View row(Activity a, RecyclerView list, int i) {
        layout(a);
        // Only bound positions have a holder. A row outside the laid-out area would return null
        // here.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Drags the layout's content: up (negative) for load more, from the list's end; down for refresh. */
    static void pull(ViewGroup layout, int dy) {
        // For a load-more drag, the list is first scrolled to its last item and laid out again, so
        // the drag starts from the list's end. Downward drags leave the list where it is.
        if (dy < 0 && layout.getChildAt(0) instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) layout.getChildAt(0);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            layout(layout.getRootView());
        }
        // Down, a quarter move, a full move, then up, all at x 10. For dy = -400 the y values are
        // 600, 500, 200 and 200.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, dy / 4}, {MotionEvent.ACTION_MOVE, dy},
                {MotionEvent.ACTION_UP, dy}};
        for (int[] m : moves) {
            layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, m[0], 10, 600 + m[1], 0));
        }
    }

    /** Taps the entry with this text in the pop-up list on screen (PopupLeiBie, PopupRiQi). */
    static void pick(String text) {
        // Searches the latest popup window's content, trying rec_right first and then
        // rv_choose_pop. A list the popup lacks counts as empty.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int id : new int[]{R.id.rec_right, R.id.rv_choose_pop}) {
            RecyclerView list = content.findViewById(id);
            List<?> data = list == null ? new ArrayList<>() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) {
                Object item = data.get(i);
                // ScrollBean headers are skipped, and entries are matched on their t's text. Plain
                // entries are matched with equals.
                if (item instanceof ScrollBean ? !((ScrollBean) item).isHeader && text.equals(((ScrollBean) item).t.getText())
                        : text.equals(item)) {
                    // Scrolling to the entry and laying out the content binds its row before it is
                    // clicked. Only the first match is tapped.
                    list.scrollToPosition(i);
                    layout(content);
                    list.findViewHolderForAdapterPosition(i).itemView.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no entry " + text);
    }

    /** Taps the picture tile; the gallery answers with a picture put in the app's pictures folder. */
    static void addPicture(Activity screen) {
        File dir = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The picture is written before the tile is tapped, so it already exists in the app's
        // pictures folder when the gallery is opened.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "pp.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        row(screen, screen.findViewById(R.id.pic_rv), 0).findViewById(R.id.adp_newscar_img).performClick();
        // The tile starts the gallery for a result. That intent is used to create the gallery
        // screen, and its result code and data are passed back to the publishing screen through
        // receiveResult.
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(MatisseActivity.class, gallery).create().get();
        shadowOf(screen).receiveResult(gallery, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Confirms the latest dialog (DialogUtil.plainStyle). */
    static void confirm() {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs what the positive button posts, such as deleting a row, before the test
        // waits on the list.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
