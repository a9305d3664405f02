package com.lorlerio.huishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.lorlerio.huishou.base.MainActivity;
import com.lorlerio.huishou.mainpage.GuanJianCiAddActivity;
import com.lorlerio.huishou.mainpage.GuanJianCiSearchActivity;
import com.lorlerio.huishou.mainpage.HangQingDetailActivity;
import com.lorlerio.huishou.mainpage.HangQingSearchActivity;
import com.lorlerio.huishou.mainpage.JiXieDetailActivity;
import com.lorlerio.huishou.mainpage.JiXieFaBuActivity;
import com.lorlerio.huishou.mainpage.JiXieSearchActivity;
import com.lorlerio.huishou.mainpage.SeekHistoryActivity;
import com.lorlerio.huishou.mainpage.ShenLingSearchActivity;
import com.lorlerio.huishou.mainpage.SuLiaoGuanJianCiSearchActivity;
import com.lorlerio.huishou.mainpage.ZhaoBiaoBaoMingActivity;
import com.lorlerio.huishou.mainpage.ZhaoBiaoDetailActivity;
import com.lorlerio.huishou.mainpage.ZhaoBiaoSearchActivity;
import com.lorlerio.huishou.mainpage.ZhaoBiaoTextActivity;
import com.lorlerio.huishou.mainpage.ZhiPinChangDetailActivity;
import com.lorlerio.huishou.mainpage.ZhiPinChangSearchActivity;
import com.lorlerio.huishou.mainpage.ZhuJiDetailActivity;
import com.lorlerio.huishou.mainpage.ZhuJiFaBuActivity;
import com.lorlerio.huishou.mainpage.ZhuJiSearchActivity;
import com.lorlerio.huishou.mainpage.ZiChanChuZhiDetailActivity;
import com.lorlerio.huishou.mainpage.ZiChanChuZhiSearchActivity;
import com.lorlerio.huishou.mainpage.ZiChanChuZhiShenHeActivity;
import com.lorlerio.huishou.stub.BackendServer;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lzy.okgo.OkGo;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.Dispatcher;

/** The recycling-trade jobs of part two, each run from the screen its callers open. */
public class TradeTwoJobsTest extends AppTest {

    static final String PHONE = "13900000011";

    // ------------------------------------------------------------------ helpers (also for TradeTwoRulesTest)

    /** A user stored as LoginActivity stores one, known to the backend with three contact views a week. */
    static void logIn(BackendServer backend) {
        backend.add("users", rec("telno", PHONE, "pwd", "123456", "kind", "免费会员", "lianxiren", "李四",
                "zichan_times", "3", "zhaobiao_times", "3", "zhipinchang_times", "3"));
        MySharedPreferences p = new MySharedPreferences(RuntimeEnvironment.getApplication());
        p.savePhone(PHONE);
        p.savepwd("123456");
        p.saveLianXiRen("李四");
        p.savekind("免费会员");
        p.saveFlag(true);
    }

    static Map<String, String> rec(String... namesAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            map.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static List<String> values(BackendServer backend, String collection, String field) {
        List<String> out = new ArrayList<>();
        for (Map<String, String> r : backend.records(collection)) {
            out.add(r.get(field));
        }
        return out;
    }

    /** Runs the main looper until no request is on its way and nothing is left to run. */
    static void done() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static <T extends Activity> T openNext(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T next = open(screen, intent);
        done();
        return next;
    }

    static void lay(View view) {
        view.forceLayout();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** The texts of the view with textId in each row of the list. */
    static List<String> rows(View root, int listId, int textId) {
        RecyclerView list = root.findViewById(listId);
        lay(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            if (t != null) {
                texts.add(t.getText().toString());
            }
        }
        return texts;
    }

    static View row(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        lay(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    static View popupView(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Taps the entries with these texts in the pop-up on screen (categories, regions, dates). */
    static void pick(String... texts) {
        RecyclerView list = (RecyclerView) popupView(R.id.rec_right);
        list = list != null ? list : (RecyclerView) popupView(R.id.rv_choose_pop);
        for (String text : texts) {
            lay(list);
            View hit = null;
            for (int i = 0; i < list.getChildCount() && hit == null; i++) {
                hit = hasText(list.getChildAt(i), text) ? list.getChildAt(i) : null;
            }
            assertNotNull("no " + text + " in the pop-up", hit);
            tap(hit);
        }
    }

    /** Taps the cell with the name in the paged grid of the quotes screen. */
    static void grid(Activity activity, String name) {
        ViewPager pager = activity.findViewById(R.id.vp_home_gridview);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            lay(pager);
            for (int child = 0; child < pager.getChildCount(); child++) {
                GridView grid = (GridView) pager.getChildAt(child);
                for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                    if (hasText(grid.getAdapter().getView(i, null, grid), name)) {
                        grid.performItemClick(null, i, i);
                        done();
                        return;
                    }
                }
            }
        }
        fail("no " + name + " in the grid");
    }

    static String web(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.detail)).getLastLoadDataWithBaseURL().data;
    }

    static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        done();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // ------------------------------------------------------------------ 1. asset disposal

    @Test
    public void assetDisposalSearchFilterOpenFavouriteLockAndViewContacts() {
        logIn(backend);
        backend.add("zichan", rec("gonggao_mc", "化工反应釜处置", "leibie", "化工设备", "diqu", "江苏", "fabu_rq", today(),
                "shenhe", "1", "pic_no", "ZC01", "lianxiren", "张三", "chanpin_miaoshu", "<p>九成新</p>"));
        backend.add("zichan", rec("gonggao_mc", "库存废钢处置", "leibie", "废金属", "fabu_rq", today(), "shenhe", "1"));
        backend.add("zichan", rec("gonggao_mc", "待审核处置", "leibie", "废金属", "shenhe", "0"));

        ZiChanChuZhiSearchActivity search = open(ZiChanChuZhiSearchActivity.class, new Intent().putExtra("msg", ""));
        done();
        assertEquals(List.of("库存废钢处置", "化工反应釜处置"), rows(root(search), R.id.rv_zichanchuzhi, R.id.pj_name));
        tap(search, R.id.zonghe_layout);
        pick("废金属");
        done();
        assertEquals(List.of("库存废钢处置"), rows(root(search), R.id.rv_zichanchuzhi, R.id.pj_name));
        tap(search, R.id.zonghe_layout);
        pick("不限");
        type(search, R.id.input_peijian, "反应釜");
        tap(search, R.id.tv_search);
        done();
        assertEquals(List.of("化工反应釜处置"), rows(root(search), R.id.rv_zichanchuzhi, R.id.pj_name));

        tap(row(root(search), R.id.rv_zichanchuzhi, 0));
        ZiChanChuZhiDetailActivity detail = openNext(search, ZiChanChuZhiDetailActivity.class);
        assertEquals("化工反应釜处置", text(detail, R.id.tv_gonggaomingcheng));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_gongsi).getVisibility());
        tap(detail, R.id.shoucang_layout);
        done();
        assertEquals("已收藏", toast());
        tap(detail, R.id.suoding_layout);
        done();
        assertEquals("已锁定", toast());
        assertTrue(values(backend, "relations", "rel").containsAll(List.of("shoucang", "suoding")));
        tap(detail, R.id.details_addcars);
        done();
        confirmDialog();
        assertEquals("张三", text(detail, R.id.tv_lianxiren));
        assertTrue(web(detail).contains("九成新"));
    }

    // ------------------------------------------------------------------ 2. disposal review (from the mine tab)

    @Test
    public void disposalReviewPassesOneAndDeletesAnother() {
        logIn(backend);
        backend.add("zichan", rec("gonggao_mc", "旧机床处置", "shenhe", "0", "pic_no", "ZC11", "lianxiren", "赵六"));
        backend.add("zichan", rec("gonggao_mc", "旧钢板处置", "shenhe", "0", "pic_no", "ZC12"));
        backend.add("zichan", rec("gonggao_mc", "已审处置", "shenhe", "1", "pic_no", "ZC13"));

        ZiChanChuZhiShenHeActivity review = open(ZiChanChuZhiShenHeActivity.class);
        done();
        assertEquals("旧钢板处置", text(review, R.id.tv_gonggaomingcheng));
        tap(review, R.id.rl_shenhe);
        done();
        assertEquals("审核成功", toast());
        assertEquals(List.of("0", "1", "1"), values(backend, "zichan", "shenhe"));

        ZiChanChuZhiShenHeActivity next = openNext(review, ZiChanChuZhiShenHeActivity.class);
        assertEquals("赵六", text(next, R.id.tv_lianxiren));
        tap(next, R.id.rl_shanchu);
        done();
        assertEquals("删除成功", toast());
        assertEquals(List.of("旧钢板处置", "已审处置"), values(backend, "zichan", "gonggao_mc"));
        assertEquals(View.VISIBLE, openNext(next, ZiChanChuZhiShenHeActivity.class).findViewById(R.id.no_data).getVisibility());
    }

    // ------------------------------------------------------------------ 3. bidding

    @Test
    public void biddingSearchOpenFilesTextFavouriteAndSignUp() {
        logIn(backend);
        backend.add("zhaobiao", rec("gonggao_mc", "废铜拍卖会", "leixing", "废金属拍卖", "fabu_rq", today(),
                "baomingjiezhi_rq", today(), "pic_no", "ZB01", "lianxiren", "钱八", "gonggao", "<p>公告正文</p><script>x()</script>"));
        backend.add("zhaobiao", rec("gonggao_mc", "机动车拍卖会", "leixing", "机动车拍卖", "fabu_rq", today(),
                "baomingjiezhi_rq", today()));
        backend.add("pics", rec("kind", "zhaobiao", "list_no", "ZB01", "fileTitle", "竞买协议", "fileExtension", ".doc"));
        backend.add("pics", rec("kind", "zhaobiao", "list_no", "ZB01", "fileTitle", "现场照片", "fileExtension", ".jpg"));

        ZhaoBiaoSearchActivity search = open(ZhaoBiaoSearchActivity.class);
        done();
        assertEquals(List.of("机动车拍卖会", "废铜拍卖会"), rows(root(search), R.id.rv_zhaobiao, R.id.tv_gonggaomingcheng));
        tap(search, R.id.zonghe_layout);
        pick("废金属拍卖");
        done();
        assertEquals(List.of("废铜拍卖会"), rows(root(search), R.id.rv_zhaobiao, R.id.tv_gonggaomingcheng));

        tap(row(root(search), R.id.rv_zhaobiao, 0));
        ZhaoBiaoDetailActivity detail = openNext(search, ZhaoBiaoDetailActivity.class);
        assertEquals("废金属拍卖", text(detail, R.id.tv_paimaileixing));
        tap(detail, R.id.shoucang_layout);
        done();
        assertEquals("已收藏", toast());
        tap(detail, R.id.gonggao);
        done();
        confirmDialog();
        assertEquals("钱八", text(detail, R.id.tv_lianxiren));
        assertEquals(List.of("竞买协议"), rows(root(detail), R.id.wenjian_rv, R.id.file_name));
        ZhaoBiaoTextActivity page = openNext(detail, ZhaoBiaoTextActivity.class);
        assertEquals("拍卖公告", text(page, R.id.tv_title));
        assertTrue(web(page).contains("公告正文") && !web(page).contains("x()"));

        tap(detail, R.id.commit_layout);
        ZhaoBiaoBaoMingActivity form = openNext(detail, ZhaoBiaoBaoMingActivity.class);
        assertEquals(PHONE, text(form, R.id.et_telno));
        type(form, R.id.et_lianxiren, " ");
        tap(form, R.id.add_ok_btn);
        assertEquals("请输入您的真实姓名！", toast());
        type(form, R.id.et_lianxiren, "李四");
        type(form, R.id.et_buchongneirong, "带保证金");
        tap(form, R.id.add_ok_btn);
        done();
        assertTrue(form.isFinishing());
        Map<String, String> signUp = backend.records("baoming").get(0);
        assertEquals(List.of(backend.records("zhaobiao").get(0).get("reco_no"), "李四", PHONE, "带保证金"),
                List.of(signUp.get("reco_no"), signUp.get("xingming"), signUp.get("dianhua"), signUp.get("buchongneirong")));
    }

    // ------------------------------------------------------------------ 4. factory purchase

    @Test
    public void factoryPurchaseSearchOpenAndViewPhone() {
        logIn(backend);
        backend.add("zhipinchang", rec("gonggao_mc", "采购PP再生颗粒", "leibie", "PP再生颗粒", "youxiaoqi", "长期",
                "fabu_rq", today(), "shoujihao", "13922223333", "chanpin_miaoshu", "<p>月需100吨</p>"));
        backend.add("zhipinchang", rec("gonggao_mc", "采购PE再生颗粒", "leibie", "PE再生颗粒", "fabu_rq", today()));

        ZhiPinChangSearchActivity search = open(ZhiPinChangSearchActivity.class, new Intent().putExtra("msg", ""));
        done();
        assertEquals(2, rows(root(search), R.id.rv_zichanchuzhi, R.id.pj_name).size());
        tap(search, R.id.zonghe_layout);
        pick("PP再生颗粒");
        done();
        assertEquals(List.of("采购PP再生颗粒"), rows(root(search), R.id.rv_zichanchuzhi, R.id.pj_name));

        tap(row(root(search), R.id.rv_zichanchuzhi, 0));
        ZhiPinChangDetailActivity detail = openNext(search, ZhiPinChangDetailActivity.class);
        assertEquals("长期", text(detail, R.id.tv_youxiaoshijian));
        assertEquals("******", text(detail, R.id.tv_shouji));
        assertTrue(web(detail).contains("月需100吨"));
        tap(detail, R.id.details_addcars);
        done();
        confirmDialog();
        assertEquals("13922223333", text(detail, R.id.tv_shouji));
    }

    // ------------------------------------------------------------------ 5. machinery

    @Test
    public void machineryPublishWithPictureThenSearchAndOpen() throws Exception {
        logIn(backend);
        File gallery = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        gallery.mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(gallery, "jixie.png"));
        JiXieSearchActivity search = open(JiXieSearchActivity.class, new Intent().putExtra("msg", ""));
        done();
        tap(search, R.id.add_ok_btn);
        JiXieFaBuActivity form = openNext(search, JiXieFaBuActivity.class);
        tap(form, R.id.add_ok_btn);
        assertEquals("请输入信息标题！", toast());
        type(form, R.id.et_xinxibiaoti, "二手注塑机");
        tap(form, R.id.tv_diqu);
        pick("江苏全省");
        tap(row(root(form), R.id.pic_rv, 0).findViewById(R.id.adp_newscar_img));
        Intent request = shadowOf(form).getNextStartedActivity();
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, request).create().get();
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.pic_rv)).getAdapter().getItemCount());
        tap(form, R.id.add_ok_btn);
        await(() -> !backend.records("pics").isEmpty() && form.isFinishing());
        Map<String, String> machine = backend.records("jixie").get(0);
        assertEquals("二手注塑机 江苏", machine.get("gonggao_mc") + " " + machine.get("diqu"));
        assertEquals("jixie " + machine.get("pic_no"), values(backend, "pics", "kind").get(0) + " "
                + values(backend, "pics", "list_no").get(0));

        backend.add("jixie", rec("gonggao_mc", "破碎机", "diqu", "浙江", "fabu_rq", today()));
        tap(search, R.id.tv_search);
        done();
        assertEquals(List.of("破碎机", "二手注塑机"), rows(root(search), R.id.rv_zichanchuzhi, R.id.pj_name));
        tap(row(root(search), R.id.rv_zichanchuzhi, 1));
        JiXieDetailActivity detail = openNext(search, JiXieDetailActivity.class);
        assertEquals("江苏 李四", text(detail, R.id.tv_suozaidi) + " " + text(detail, R.id.tv_lianxiren));
    }

    // ------------------------------------------------------------------ 6. additives

    @Test
    public void additivesPublishSearchByCategoryAndOpen() {
        logIn(backend);
        ZhuJiSearchActivity search = open(ZhuJiSearchActivity.class, new Intent().putExtra("msg", ""));
        done();
        tap(search, R.id.add_ok_btn);
        ZhuJiFaBuActivity form = openNext(search, ZhuJiFaBuActivity.class);
        tap(form, R.id.add_ok_btn);
        assertEquals("请选择类别！", toast());
        tap(form, R.id.tv_xinxifenlei);
        pick("阻燃剂");
        assertEquals("供应阻燃剂", text(form, R.id.et_xinxibiaoti));
        tap(form, R.id.tv_diqu);
        pick("河北全省");
        tap(form, R.id.add_ok_btn);
        done();
        assertTrue(form.isFinishing());
        assertEquals(List.of("阻燃剂"), values(backend, "zhuji", "leibie"));

        backend.add("zhuji", rec("gonggao_mc", "供应色母剂", "leibie", "色母剂", "diqu", "广东", "fabu_rq", today()));
        tap(search, R.id.tv_search);
        done();
        assertEquals(List.of("供应色母剂", "供应阻燃剂"), rows(root(search), R.id.rv_zichanchuzhi, R.id.pj_name));
        tap(search, R.id.zonghe_layout);
        pick("阻燃剂");
        done();
        assertEquals(List.of("供应阻燃剂"), rows(root(search), R.id.rv_zichanchuzhi, R.id.pj_name));
        tap(row(root(search), R.id.rv_zichanchuzhi, 0));
        ZhuJiDetailActivity detail = openNext(search, ZhuJiDetailActivity.class);
        assertEquals("河北", text(detail, R.id.tv_suozaidi));
        tap(detail, R.id.shoucang_layout);
        done();
        assertEquals("已收藏", toast());
    }

    // ------------------------------------------------------------------ 7. market quotes

    @Test
    public void marketQuotesByGridAndCategoryThenPage() {
        backend.add("hangqing", rec("kind", "PP", "title", "PP今日报价"));
        backend.add("hangqing", rec("kind", "PP", "title", "PP昨日报价"));
        backend.add("hangqing", rec("kind", "PET", "title", "PET今日报价"));
        backend.add("hangqing", rec("kind", "FEITONGSHANGHAI", "title", "上海废铜报价", "hangqing", "<p>铜 60000</p>"));

        HangQingSearchActivity quotes = open(HangQingSearchActivity.class);
        done();
        assertEquals(List.of("PP昨日报价", "PP今日报价"), rows(root(quotes), R.id.rv_zichanchuzhi, R.id.pj_name));
        grid(quotes, "PET");
        assertEquals("PET报价", text(quotes, R.id.tv_title));
        assertEquals(List.of("PET今日报价"), rows(root(quotes), R.id.rv_zichanchuzhi, R.id.pj_name));
        tap(quotes, R.id.rl_feitong);
        grid(quotes, "上海");
        assertEquals("废铜上海报价", text(quotes, R.id.tv_title));
        assertEquals(List.of("上海废铜报价"), rows(root(quotes), R.id.rv_zichanchuzhi, R.id.pj_name));
        tap(row(root(quotes), R.id.rv_zichanchuzhi, 0));
        HangQingDetailActivity page = openNext(quotes, HangQingDetailActivity.class);
        assertEquals("上海废铜报价", text(page, R.id.tv_title));
        assertTrue(web(page).contains("铜 60000"));
    }

    // ------------------------------------------------------------------ 8. permits (from the mine tab)

    @Test
    public void permitsSearchByRegionAndDial() {
        logIn(backend);
        backend.add("shenling", rec("kehu_mc", "华东塑化", "kehu_pz", "PP", "kehu_dh", "13933334444", "diqu", "江苏"));
        backend.add("shenling", rec("kehu_mc", "北方回收", "kehu_pz", "废纸", "kehu_dh", "13944445555", "diqu", "河北"));

        ShenLingSearchActivity permits = open(ShenLingSearchActivity.class);
        done();
        assertEquals(List.of("北方回收", "华东塑化"), rows(root(permits), R.id.rv_zichanchuzhi, R.id.pj_name));
        tap(permits, R.id.xiaoliang_layout);
        pick("江苏全省");
        done();
        assertEquals(List.of("华东塑化"), rows(root(permits), R.id.rv_zichanchuzhi, R.id.pj_name));
        tap(row(root(permits), R.id.rv_zichanchuzhi, 0));
        Intent dial = shadowOf(permits).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13933334444", dial.getAction() + " " + dial.getData());
    }

    // ------------------------------------------------------------------ 9. keyword subscriptions

    @Test
    public void scrapSubscriptionsAddEditDeleteAndFeed() {
        logIn(backend);
        backend.add("zichan", rec("gonggao_mc", "废铜设备处置", "diqu", "江苏", "shenhe", "1", "fabu_rq", today()));
        backend.add("zichan", rec("gonggao_mc", "木材处置", "diqu", "河北", "shenhe", "1", "fabu_rq", today()));

        MainActivity main = open(MainActivity.class);
        done();
        tap(main, R.id.main_tab_dingyue);
        View tab = main.getSupportFragmentManager().findFragmentByTag("dingyue").getView();
        done();
        assertEquals(0, rows(tab, R.id.rv_zichanchuzhi, R.id.pj_name).size());
        tap(tab.findViewById(R.id.tv_addguanjianci));
        GuanJianCiSearchActivity words = openNext(main, GuanJianCiSearchActivity.class);
        tap(words, R.id.tv_addguanjianci);
        GuanJianCiAddActivity add = openNext(words, GuanJianCiAddActivity.class);
        tap(add, R.id.add_ok_btn);
        assertEquals("请输入关键词！", toast());
        type(add, R.id.et_guanjianci, "铜");
        tap(add, R.id.tv_diqu);
        pick("江苏全省", "南京");
        tap(popupView(R.id.tv_diqufanhui));
        assertEquals("江苏,南京", text(add, R.id.tv_diqu));
        tap(add, R.id.add_ok_btn);
        done();
        backend.add("dingyue", rec("telno", PHONE, "kind", "zichan", "guanjianci", "木材", "diqu", "河北"));
        tap(words, R.id.rl_zichan);
        done();
        assertEquals(List.of("木材", "铜"), rows(root(words), R.id.rv_zichanchuzhi, R.id.tv_guanjianci));

        tap(row(root(words), R.id.rv_zichanchuzhi, 1).findViewById(R.id.btn_edit));
        GuanJianCiAddActivity edit = openNext(words, GuanJianCiAddActivity.class);
        assertEquals("江苏,南京", text(edit, R.id.tv_diqu));
        type(edit, R.id.et_guanjianci, "废铜");
        tap(edit, R.id.add_ok_btn);
        done();
        tap(row(root(words), R.id.rv_zichanchuzhi, 0).findViewById(R.id.btn_del));
        done();
        assertEquals(List.of("废铜"), rows(root(words), R.id.rv_zichanchuzhi, R.id.tv_guanjianci));
        assertEquals(List.of("废铜"), values(backend, "dingyue", "guanjianci"));

        tap(tab.findViewById(R.id.rl_zichan));
        done();
        assertEquals(List.of("废铜设备处置"), rows(tab, R.id.rv_zichanchuzhi, R.id.pj_name));
    }

    @Test
    public void plasticSubscriptionsFeedFactoryAndWantedPosts() {
        logIn(backend);
        backend.add("zhipinchang", rec("gonggao_mc", "采购PP颗粒", "diqu", "广东", "fabu_rq", today()));
        backend.add("zhipinchang", rec("gonggao_mc", "采购PE颗粒", "diqu", "广东", "fabu_rq", today()));
        backend.add("suliao", rec("gonggao_mc", "求购PP破碎料", "kind", "求购", "diqu", "广东", "fabu_rq", today()));

        MainActivity main = open(MainActivity.class);
        done();
        tap(main, R.id.main_tab_suliao);
        View tab = main.getSupportFragmentManager().findFragmentByTag("suliao").getView();
        tap(tab.findViewById(R.id.tv_addguanjianci));
        SuLiaoGuanJianCiSearchActivity words = openNext(main, SuLiaoGuanJianCiSearchActivity.class);
        for (String word : new String[]{"PP", "破碎料"}) {
            tap(words, word.equals("PP") ? R.id.rl_zichan : R.id.rl_zhaobiao);
            tap(words, R.id.tv_addguanjianci);
            GuanJianCiAddActivity add = openNext(words, GuanJianCiAddActivity.class);
            type(add, R.id.et_guanjianci, word);
            tap(add, R.id.tv_diqu);
            pick("广东全省");
            tap(popupView(R.id.tv_diqufanhui));
            tap(add, R.id.add_ok_btn);
            done();
        }
        assertEquals(List.of("zhipinchang", "suliaoqiugou"), values(backend, "dingyue", "kind"));

        tap(tab.findViewById(R.id.rl_zichan));
        done();
        assertEquals(List.of("采购PP颗粒"), rows(tab, R.id.rv_zichanchuzhi, R.id.pj_name));
        tap(tab.findViewById(R.id.rl_zhaobiao));
        done();
        assertEquals(List.of("求购PP破碎料"), rows(tab, R.id.rv_zhaobiao, R.id.tv_gonggaomingcheng));
    }

    // ------------------------------------------------------------------ 10. members tab

    @Test
    public void membersTabPicksATierAndCalls() {
        MainActivity main = open(MainActivity.class);
        done();
        tap(main, R.id.main_tab_huiyuan);
        View tab = main.getSupportFragmentManager().findFragmentByTag("huiyuan").getView();
        tap(tab.findViewById(R.id.ll_liangnian));
        assertEquals(List.of(View.GONE, View.VISIBLE, View.GONE), List.of(tab.findViewById(R.id.img_yin).getVisibility(),
                tab.findViewById(R.id.img_jin).getVisibility(), tab.findViewById(R.id.img_pinpai).getVisibility()));
        tap(tab.findViewById(R.id.zixun));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13800000000", dial.getAction() + " " + dial.getData());
    }

    // ------------------------------------------------------------------ 11. search history

    @Test
    public void searchHistoryListsSearchesAgainAndDeletes() {
        logIn(backend);
        open(ZiChanChuZhiSearchActivity.class, new Intent().putExtra("msg", "废钢"));
        done();
        open(ZiChanChuZhiSearchActivity.class, new Intent().putExtra("msg", "机床"));
        done();

        SeekHistoryActivity history = open(SeekHistoryActivity.class);
        done();
        assertEquals(List.of("机床", "废钢"), rows(root(history), R.id.history_list, R.id.history_msg));
        tap(row(root(history), R.id.history_list, 1).findViewById(R.id.history_msg));
        assertEquals("废钢", shadowOf(history).getNextStartedActivity().getStringExtra("msg"));
        tap(history, R.id.delet_history);
        done();
        assertEquals("清空成功！", toast());
        assertEquals(0, rows(root(history), R.id.history_list, R.id.history_msg).size());
        assertEquals(0, backend.records("searches").size());
    }
}
