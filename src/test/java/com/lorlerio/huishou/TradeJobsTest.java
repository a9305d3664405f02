package com.lorlerio.huishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorlerio.huishou.base.MainActivity;
import com.lorlerio.huishou.mainpage.DaiCaiGouFaBuActivity;
import com.lorlerio.huishou.mainpage.HangQingSearchActivity;
import com.lorlerio.huishou.mainpage.JiXieSearchActivity;
import com.lorlerio.huishou.mainpage.ShangJiaSearchActivity;
import com.lorlerio.huishou.mainpage.ShangPuActivity;
import com.lorlerio.huishou.mainpage.SuLiaoGongQiuDetailActivity;
import com.lorlerio.huishou.mainpage.SuLiaoGongQiuFaBuActivity;
import com.lorlerio.huishou.mainpage.SuLiaoGongQiuSearchActivity;
import com.lorlerio.huishou.mainpage.ZhaoBiaoSearchActivity;
import com.lorlerio.huishou.mainpage.ZhiPinChangSearchActivity;
import com.lorlerio.huishou.mainpage.ZiChanChuZhiSearchActivity;
import com.lorlerio.huishou.mainpage.bean.ScrollBean;
import com.lorlerio.huishou.minepage.MineDaiCaiGouFaBuActivity;
import com.lorlerio.huishou.minepage.MineShouCangSuLiaoActivity;
import com.lorlerio.huishou.minepage.MineSuLiaoFaBuActivity;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.zhihu.matisse.ui.MatisseActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The recycling trade jobs, part one: home, plastic and waste supply and demand, shops, proxy purchase. */
public class TradeJobsTest extends AppTest {

    static final String ME = "13900000001";
    static final String SELLER = "13900000002";

    @Before
    @After
    public void dropLeftSubscribers() {
        dropSubscribers();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void homeFeedLoadsNewsBannerAndPagedListAndOpensGrid() {
        login(ME, "塑料");
        backend.add("gundongmsg", map("msg", "废塑料涨价"));
        backend.add("gundongmsg", map("msg", "新商家入驻"));
        backend.add("pics", map("kind", "shouyeguanggao", "list_no", "shouyeguanggao", "pic_url", "http://p/1.png"));
        backend.add("pics", map("kind", "shouyeguanggao", "list_no", "shouyeguanggao", "pic_url", "http://p/2.png"));
        for (int i = 1; i <= 12; i++) {
            post(SELLER, i % 2 == 0 ? "供应" : "求购", "PP废料" + i, "PP废料", "合肥");
        }
        MainActivity main = open(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.rv_zhipinchang);
        await(() -> count(list) == 10);
        String news = text(main, R.id.zuixin_zixun);
        assertTrue(news, news.contains("废塑料涨价") && news.contains("新商家入驻"));
        XBanner banner = main.findViewById(R.id.banner);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayoutzhipinchang);
        pull(refresh, -400);
        await(() -> count(list) == 12);
        pull(refresh, 400);
        await(() -> count(list) == 10);

        layout(main);
        ViewPager pages = main.findViewById(R.id.vp_home_gridview);
        Object[][] grid = {{"招标拍卖", ZhaoBiaoSearchActivity.class, null}, {"物资处置", ZiChanChuZhiSearchActivity.class, null},
                {"废旧供求", SuLiaoGongQiuSearchActivity.class, ""}, {"行情中心", HangQingSearchActivity.class, null},
                {"制品厂采购", ZhiPinChangSearchActivity.class, null}, {"塑料求购", SuLiaoGongQiuSearchActivity.class, "buy"},
                {"塑料供应", SuLiaoGongQiuSearchActivity.class, "sale"}, {"塑料机械", JiXieSearchActivity.class, null},
                {"代采购", DaiCaiGouFaBuActivity.class, null}, {"诚信商家", ShangJiaSearchActivity.class, null}};
        for (int i = 0; i < grid.length; i++) {
            GridView page = (GridView) pages.getChildAt(i / 8);
            assertEquals(grid[i][0], ((TextView) ((ViewGroup) page.getAdapter().getView(i % 8, null, page)).getChildAt(1)).getText());
            page.performItemClick(null, i % 8, i % 8);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) grid[i][1]).getName(), next.getComponent().getClassName());
            if (grid[i][2] != null) {
                assertEquals(grid[i][2], next.getStringExtra("kind"));
            }
        }
    }

    @Test
    public void homeVoucherPopupTakesVoucher() {
        login(ME, "塑料");
        Map<String, String> offer = backend.add("daijinquan", map("isshouye", "1", "jine", "20"));
        MainActivity main = open(MainActivity.class);
        await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.get_djq).performClick();
        await(() -> backend.records("mydaijinquan").size() == 1);
        assertEquals(offer.get("reco_no"), backend.records("mydaijinquan").get(0).get("quan_reco_no"));
        await(() -> "领取成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void plasticSearchFiltersOpensDetailAndMarksFavourite() {
        login(ME, "塑料");
        post(SELLER, "供应", "PP废料出售", "PP废料", "合肥");
        post(SELLER, "供应", "PE废料出售", "PE废料", "北京");
        post(SELLER, "求购", "求购PE废料", "PE废料", "北京");
        SuLiaoGongQiuSearchActivity search = open(SuLiaoGongQiuSearchActivity.class, new Intent().putExtra("kind", "sale"));
        RecyclerView list = search.findViewById(R.id.rv_gongqiu);
        await(() -> count(list) == 2);
        assertEquals("供应", text(search, R.id.tv_title));
        ((TextView) search.findViewById(R.id.input_peijian)).setText("出售");
        search.findViewById(R.id.tv_search).performClick();
        await(() -> count(list) == 2);
        search.findViewById(R.id.zonghe_layout).performClick();
        pick("PE废料");
        await(() -> count(list) == 1 && titleOf(list, 0).equals("PE废料出售"));
        search.findViewById(R.id.zonghe_layout).performClick();
        pick("不限");
        search.findViewById(R.id.xiaoliang_layout).performClick();
        pick("合肥");
        await(() -> count(list) == 1 && titleOf(list, 0).equals("PP废料出售"));

        row(search, list, 0).performClick();
        Intent toDetail = shadowOf(search).getNextStartedActivity();
        assertEquals("供应", toDetail.getStringExtra("kind"));
        SuLiaoGongQiuDetailActivity detail = open(SuLiaoGongQiuDetailActivity.class, toDetail);
        await(() -> text(detail, R.id.tv_gonggaomingcheng).equals("PP废料出售"));
        assertEquals("合肥", text(detail, R.id.tv_suozaidi));
        assertEquals("******", text(detail, R.id.tv_shouji));
        detail.findViewById(R.id.shoucang_layout).performClick();
        await(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(toDetail.getStringExtra("reco_no"), backend.records("relations").stream()
                .filter(r -> "shoucang".equals(r.get("rel"))).findFirst().get().get("reco_no"));
    }

    @Test
    public void plasticPublishChecksFieldsThenPublishesAndEdits() {
        login(ME, "塑料");
        SuLiaoGongQiuSearchActivity search = open(SuLiaoGongQiuSearchActivity.class, new Intent().putExtra("kind", "buy"));
        settle();
        search.findViewById(R.id.add_ok_btn).performClick();
        SuLiaoGongQiuFaBuActivity fabu = open(SuLiaoGongQiuFaBuActivity.class, shadowOf(search).getNextStartedActivity());
        settle();
        assertEquals("发布塑料求购", text(fabu, R.id.title));
        fabu.findViewById(R.id.add_ok_btn).performClick();
        assertEquals("请选择类别！", ShadowToast.getTextOfLatestToast());
        fabu.findViewById(R.id.tv_xinxifenlei).performClick();
        pick("PET废料");
        assertEquals("求购PET废料", text(fabu, R.id.et_xinxibiaoti));
        fabu.findViewById(R.id.tv_diqu).performClick();
        pick("芜湖");
        ((TextView) fabu.findViewById(R.id.et_jiage)).setText("3000");
        fabu.findViewById(R.id.tv_sangeyue).performClick();
        addPicture(fabu);
        fabu.findViewById(R.id.add_ok_btn).performClick();
        await(() -> fabu.isFinishing() && backend.records("pics").size() == 1);
        Map<String, String> stored = backend.records("suliao").get(0);
        assertEquals("求购 PET废料 芜湖 3000 三个月 " + ME, stored.get("kind") + " " + stored.get("leibie") + " "
                + stored.get("diqu") + " " + stored.get("jiage") + " " + stored.get("youxiaoqi") + " " + stored.get("telno"));
        assertEquals("suliaobuy " + stored.get("pic_no"), backend.records("pics").get(0).get("kind") + " "
                + backend.records("pics").get(0).get("list_no"));

        Intent edit = new Intent().putExtra("neworedit", "edit").putExtra("reco_no", stored.get("reco_no")).putExtra("temp", 0);
        SuLiaoGongQiuFaBuActivity editor = open(SuLiaoGongQiuFaBuActivity.class, edit);
        await(() -> text(editor, R.id.et_jiage).equals("3000"));
        ((TextView) editor.findViewById(R.id.et_jiage)).setText("2800");
        editor.findViewById(R.id.add_ok_btn).performClick();
        await(editor::isFinishing);
        assertEquals(1, backend.records("suliao").size());
        assertEquals("2800", backend.records("suliao").get(0).get("jiage"));
    }

    @Test
    public void myPlasticPostsCopyDeleteAndMyFavouritesList() {
        login(ME, "塑料");
        post(ME, "供应", "我的PP", "PP废料", "合肥");
        Map<String, String> second = post(ME, "供应", "我的PE", "PE废料", "合肥");
        post(ME, "求购", "我求购PS", "PS废料", "合肥");
        Map<String, String> other = post(SELLER, "供应", "别人的ABS", "ABS废料", "北京");
        MineSuLiaoFaBuActivity mine = open(MineSuLiaoFaBuActivity.class);
        RecyclerView supply = mine.findViewById(R.id.rv_zichanchuzhi);
        await(() -> count(supply) == 2);
        row(mine, supply, 0).findViewById(R.id.tv_copy).performClick();
        await(() -> count(supply) == 3);
        assertEquals("我的PE", titleOf(supply, 0));
        row(mine, supply, 1).findViewById(R.id.tv_delete).performClick();
        confirm();
        await(() -> count(supply) == 2);
        assertEquals(3, backend.records("suliao").stream().filter(r -> ME.equals(r.get("telno"))).count());
        assertTrue(backend.records("suliao").stream().noneMatch(r -> r.get("reco_no").equals(second.get("reco_no"))));
        mine.findViewById(R.id.rl_zhaobiao_ding).performClick();
        RecyclerView demand = mine.findViewById(R.id.rv_zhaobiao);
        await(() -> count(demand) == 1 && titleOf(demand, 0).equals("我求购PS"));

        backend.add("relations", map("telno", ME, "rel", "shoucang", "kind", "suliaogongqiu", "reco_no", other.get("reco_no")));
        MineShouCangSuLiaoActivity favourites = open(MineShouCangSuLiaoActivity.class, new Intent().putExtra("kind", "shoucang"));
        settle();
        favourites.findViewById(R.id.rl_gongqiu_ding).performClick();
        RecyclerView liked = favourites.findViewById(R.id.rv_gongqiu);
        await(() -> count(liked) == 1 && titleOf(liked, 0).equals("别人的ABS"));
    }

    @Test
    public void wasteSupplyAndDemandListsBothKindsAndBrowsingKeepsTheOpenedPost() {
        login(ME, "废旧");
        post(SELLER, "供应", "废钢出售", "PP废料", "合肥");
        post(SELLER, "求购", "求购废纸", "PE废料", "北京");
        // the home grid's 废旧供求 opens the plastic search with an empty kind
        SuLiaoGongQiuSearchActivity search = open(SuLiaoGongQiuSearchActivity.class, new Intent().putExtra("kind", ""));
        RecyclerView list = search.findViewById(R.id.rv_gongqiu);
        await(() -> count(list) == 2);
        row(search, list, 0).performClick();
        Intent toDetail = shadowOf(search).getNextStartedActivity();
        assertEquals("求购", toDetail.getStringExtra("kind"));
        SuLiaoGongQiuDetailActivity detail = open(SuLiaoGongQiuDetailActivity.class, toDetail);
        await(() -> text(detail, R.id.tv_gonggaomingcheng).equals("求购废纸"));
        search.findViewById(R.id.add_ok_btn).performClick();
        assertEquals(1, shadowOf(search).getNextStartedActivity().getIntExtra("temp", -1));

        MineShouCangSuLiaoActivity browsed = open(MineShouCangSuLiaoActivity.class, new Intent().putExtra("kind", "liulan"));
        settle();
        assertEquals("我的浏览", text(browsed, R.id.tv_title));
        browsed.findViewById(R.id.rl_gongqiu_ding).performClick();
        RecyclerView seen = browsed.findViewById(R.id.rv_gongqiu);
        await(() -> count(seen) == 1 && titleOf(seen, 0).equals("求购废纸"));
    }

    @Test
    public void shopListsOnlyThatSellersSupplyAndDemand() {
        login(ME, "塑料");
        backend.add("users", map("telno", SELLER, "gongsimingcheng", "乙再生公司", "zhuying", "PP颗粒", "lianxiren", "李四"));
        post(SELLER, "供应", "乙供PP", "PP废料", "合肥");
        post(SELLER, "供应", "乙供PE", "PE废料", "合肥");
        post(SELLER, "求购", "乙求PS", "PS废料", "合肥");
        post(ME, "供应", "我的PP", "PP废料", "合肥");
        ShangPuActivity shop = open(ShangPuActivity.class, new Intent().putExtra("telno", SELLER));
        RecyclerView supply = shop.findViewById(R.id.rv_zichanchuzhi);
        await(() -> count(supply) == 2 && text(shop, R.id.title).equals("乙再生公司"));
        assertEquals("李四", text(shop, R.id.lianxiren));
        shop.findViewById(R.id.rl_gongqiu).performClick();
        shop.findViewById(R.id.rl_zhaobiao_ding).performClick();
        RecyclerView demand = shop.findViewById(R.id.rv_zhaobiao);
        await(() -> count(demand) == 1 && titleOf(demand, 0).equals("乙求PS"));
        row(shop, demand, 0).performClick();
        assertEquals(SuLiaoGongQiuDetailActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        shop.findViewById(R.id.newcar_back).performClick();
        assertTrue(shop.isFinishing());
    }

    @Test
    public void trustedMerchantsSearchFilterAndOpenShop() {
        backend.add("users", map("telno", SELLER, "gongsimingcheng", "乙公司", "zhuying", "PP颗粒", "dizhi", "合肥", "shoujihao", SELLER));
        backend.add("users", map("telno", "13900000003", "gongsimingcheng", "丙公司", "zhuying", "PE膜", "dizhi", "北京"));
        ShangJiaSearchActivity search = open(ShangJiaSearchActivity.class, new Intent().putExtra("msg", ""));
        RecyclerView list = search.findViewById(R.id.rv_zichanchuzhi);
        await(() -> count(list) == 2);
        ((TextView) search.findViewById(R.id.input_peijian)).setText("PP");
        search.findViewById(R.id.tv_search).performClick();
        await(() -> count(list) == 1);
        assertEquals("乙公司", ((TextView) row(search, list, 0).findViewById(R.id.tv_gongsimingcheng)).getText().toString());
        ((TextView) search.findViewById(R.id.input_peijian)).setText("");
        search.findViewById(R.id.xiaoliang_layout).performClick();
        pick("北京");
        await(() -> count(list) == 1 && "丙公司".equals(((TextView) row(search, list, 0).findViewById(R.id.tv_gongsimingcheng)).getText().toString()));
        search.findViewById(R.id.price_layout).performClick();
        pick("近3天");
        await(() -> "近3天".equals(text(search, R.id.price)) && count(list) == 1);
        row(search, list, 0).performClick();
        Intent toShop = shadowOf(search).getNextStartedActivity();
        assertEquals(ShangPuActivity.class.getName(), toShop.getComponent().getClassName());
        assertEquals("13900000003", toShop.getStringExtra("telno"));
    }

    @Test
    public void proxyPurchasePublishListCopyDeleteAndEdit() {
        login(ME, "塑料");
        Intent fresh = new Intent().putExtra("neworedit", "new").putExtra("temp", 0);
        DaiCaiGouFaBuActivity fabu = open(DaiCaiGouFaBuActivity.class, fresh);
        fabu.findViewById(R.id.tv_xinxifenlei).performClick();
        pick("PP废料");
        fabu.findViewById(R.id.add_ok_btn).performClick();
        assertEquals("请输入采购产品！", ShadowToast.getTextOfLatestToast());
        ((TextView) fabu.findViewById(R.id.et_cg_chanpin)).setText("PP粉碎料");
        fabu.findViewById(R.id.tv_diqu).performClick();
        pick("合肥");
        fabu.findViewById(R.id.add_ok_btn).performClick();
        await(fabu::isFinishing);
        backend.add("daicaigou", map("telno", ME, "cg_fenlei", "PE废料", "cg_chanpin", "PE膜", "diqu", "北京", "fabu_rq", "2024-01-02 10:00:00"));
        assertEquals("PP废料 PP粉碎料 合肥", backend.records("daicaigou").get(0).get("cg_fenlei") + " "
                + backend.records("daicaigou").get(0).get("cg_chanpin") + " " + backend.records("daicaigou").get(0).get("diqu"));

        MineDaiCaiGouFaBuActivity mine = open(MineDaiCaiGouFaBuActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv_zichanchuzhi);
        await(() -> count(list) == 2);
        row(mine, list, 0).findViewById(R.id.tv_copy).performClick();
        await(() -> count(list) == 3);
        row(mine, list, 0).findViewById(R.id.tv_delete).performClick();
        confirm();
        await(() -> count(list) == 2 && backend.records("daicaigou").size() == 2);

        row(mine, list, 0).performClick();
        Intent edit = shadowOf(mine).getNextStartedActivity();
        assertEquals("edit", edit.getStringExtra("neworedit"));
        DaiCaiGouFaBuActivity editor = open(DaiCaiGouFaBuActivity.class, edit);
        await(() -> !text(editor, R.id.et_cg_chanpin).isEmpty());
        ((TextView) editor.findViewById(R.id.et_cg_chanpin)).setText("改后产品");
        editor.findViewById(R.id.add_ok_btn).performClick();
        await(editor::isFinishing);
        assertEquals(1, backend.records("daicaigou").stream().filter(r -> "改后产品".equals(r.get("cg_chanpin"))).count());
        assertEquals(2, backend.records("daicaigou").size());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Screens left open stay registered on the static EventBus across tests (and screens of one
     * test across its steps); a confirm would reach them all.
     */
    static void dropSubscribers() {
        try {
            Field field = EventBus.class.getDeclaredField("typesBySubscriber");
            field.setAccessible(true);
            for (Object subscriber : new ArrayList<>(((Map<?, ?>) field.get(EventBus.getDefault())).keySet())) {
                EventBus.getDefault().unregister(subscriber);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Stores the user as LoginActivity does after a log-in. */
    static void login(String phone, String fanwei) {
        MySharedPreferences p = new MySharedPreferences(RuntimeEnvironment.getApplication());
        p.savePhone(phone);
        p.saveFlag(true);
        p.savekind("免费会员");
        p.savefanwei(fanwei);
        p.saveLianXiRen("张三");
        p.saveshoujihao(phone);
        p.savedianhua(phone);
        p.savegongsimingcheng("甲公司");
        p.savedizhi("合肥");
    }

    static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /** A plastic post as the publish screen stores it. */
    Map<String, String> post(String telno, String kind, String title, String leibie, String diqu) {
        return backend.add("suliao", map("telno", telno, "kind", kind, "gonggao_mc", title, "leibie", leibie, "diqu", diqu,
                "fabu_rq", "2024-01-02 10:00:00", "state", "已发布", "youxiaoqi", "长期", "shoujihao", telno, "dianhua", telno));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int count(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static String titleOf(RecyclerView list, int i) {
        Object item = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(i);
        try {
            return String.valueOf(item.getClass().getMethod("getGonggao_mc").invoke(item));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void layout(Activity a) {
        layout(a.getWindow().getDecorView(), 1920);
    }

    static void layout(View root, int height) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, height);
    }

    /** The row's view, laid out on the screen. */
    static View row(Activity a, RecyclerView list, int i) {
        layout(a);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Drags the layout's content: up (negative) for load more, from the list's end; down for refresh. */
    static void pull(View layout, int dy) {
        View content = ((ViewGroup) layout).getChildAt(0);
        if (dy < 0 && content instanceof RecyclerView) {
            ((RecyclerView) content).scrollToPosition(((RecyclerView) content).getAdapter().getItemCount() - 1);
            layout(layout.getRootView(), 1920);
        }
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, dy / 4}, {MotionEvent.ACTION_MOVE, dy},
                {MotionEvent.ACTION_UP, dy}};
        for (int[] m : moves) {
            MotionEvent e = MotionEvent.obtain(t, t, m[0], 10, 600 + m[1], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Taps the entry with this text in the pop-up list on screen (PopupLeiBie, PopupRiQi). */
    static void pick(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        for (int id : new int[]{R.id.rec_right, R.id.rv_choose_pop}) {
            RecyclerView list = content.findViewById(id);
            if (list == null) {
                continue;
            }
            List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) {
                Object item = data.get(i);
                boolean match = item instanceof ScrollBean ? !((ScrollBean) item).isHeader && text.equals(((ScrollBean) item).t.getText())
                        : text.equals(item);
                if (match) {
                    list.scrollToPosition(i);
                    layout(content, 1920);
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
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "pp.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        row(screen, screen.findViewById(R.id.pic_rv), 0).findViewById(R.id.adp_newscar_img).performClick();
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(MatisseActivity.class, gallery).create().get();
        shadowOf(screen).receiveResult(gallery, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Confirms the latest dialog (DialogUtil.plainStyle). */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
