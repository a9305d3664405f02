/*
 * Runs the app's listing, publishing and subscription jobs under Robolectric against a
 * BackendServer seeded with rec records in each test. A test opens a screen the way its caller
 * does, drives it with tap, type and pick, follows started intents with openNext, and asserts on
 * list rows, toasts, screen texts and the records left in the backend. The static helpers hold the
 * flow together. Every tap and show ends in done, which idles the main looper until OkHttp has no
 * running or queued calls. An assertion after a tap therefore sees the finished requests and the
 * screen updates they caused.
 */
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
import com.lorlerio.huishou.mainpage.bean.ScrollBean;
import com.lorlerio.huishou.stub.BackendServer;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.gridview.HomeTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.Dispatcher;

/** The asset-disposal, bidding, purchase, machinery, additive, market and subscription jobs, each run from the screen its callers open. */
public class DisposalAndMarketJobsTest extends AppTest {

    /**
     * Saved both as the logged-in phone and as the users record's telno, so stored login and
     * backend account match.
     */
    static final String PHONE = "13900000011";

    // ------------------------------------------------------------------ helpers (also for DisposalAndMarketRulesTest)

    /** A user stored as LoginActivity stores one, known to the backend with three contact views a week. */
    static void logIn(BackendServer backend) {
        backend.add("users", rec("telno", PHONE, "pwd", "123456", "kind", "免费会员", "lianxiren", "李四",
                "zichan_times", "3", "zhaobiao_times", "3", "zhipinchang_times", "3"));
        // Writing the preferences directly leaves the app in a logged-in state without running
        // LoginActivity. The password matches the users record.
        MySharedPreferences p = new MySharedPreferences(RuntimeEnvironment.getApplication());
        p.savePhone(PHONE);
        p.savepwd("123456");
        p.saveLianXiRen("李四");
        p.savekind("免费会员");
        p.saveFlag(true);
    }


    /**
     * The current time in the form the posts' date fields use, so a post counts as fresh. The
     * asset test relies on this so that 近3天 keeps steel and drops old steel.
     */
    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /**
     * Gives one entry per record in the backend's order. A record without the field adds null.
     */
    static List<String> values(BackendServer backend, String collection, String field) {
        List<String> out = new ArrayList<>();
        for (Map<String, String> r : backend.records(collection)) {
            out.add(r.get(field));
        }
        return out;
    }

    /** Runs the main looper until no request is on its way and nothing is left to run. */
    static void done() {
        // OkHttp's dispatcher counts the calls still running or waiting for a thread.
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Gives up after 10 s even if calls never settle, then idles the looper once more.
        long end = System.currentTimeMillis() + 10000;
        // Three quiet rounds in a row are needed, because a response handled on the main looper
        // can start another request, which resets quiet to 0. For example, counts of 1, 0, 0, 0
        // end the loop after the fourth round.
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? quiet + 1 : 0;
            try {
                // The short sleep gives OkHttp's threads time to pick up or finish calls between
                // checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it.
                Thread.currentThread().interrupt();
            }
        }
        // Runs whatever the last quiet round left posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view) {
        // Waiting after the click means any request the click started has answered before the
        // caller asserts.
        seen(view).performClick();
        done();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /**
     * Only sets the text and waits for nothing. A request that reads the field needs a following
     * tap.
     */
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
        // Robolectric records started intents without launching them. The next one is checked
        // against the expected class and then opened with the same extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return show(screen, intent);
    }

    static <T extends Activity> T show(Class<T> screen, Intent intent) {
        // Opening is followed by done, so the screen's first load has finished when it is
        // returned.
        T shown = open(screen, intent);
        done();
        return shown;
    }

    /** Lays the view out at full width and the height of its content, at most the given height. */
    static void lay(View view, int height) {
        // forceLayout makes a view that was already measured measure and lay out again, so changed
        // data shows up.
        view.forceLayout();
        // The width is exactly 1080 px, and the height wraps the content up to the given cap.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** The texts of the view with textId in the rows of the list. */
    static List<String> rows(View root, int listId, int textId) {
        RecyclerView list = root.findViewById(listId);
        // Scrolling to the top and laying the list out up to 40000 px binds every row at once, so
        // all rows become children. Rows without textId are skipped.
        list.scrollToPosition(0);
        lay(list, 40000);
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
        // Bringing the position into view and laying out 3000 px lets the RecyclerView create a
        // holder for it.
        list.scrollToPosition(position);
        lay(list, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View popupView(int id) {
        // Reads from the content of the pop-up window shown most recently.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Taps the entries with these texts in the pop-up on screen (categories, regions, dates). */
    static void pick(String... texts) {
        // Category and region pop-ups have rec_right, the others rv_choose_pop. The list and its
        // items are read once, before the first tap.
        View list = popupView(R.id.rec_right) != null ? popupView(R.id.rec_right) : popupView(R.id.rv_choose_pop);
        List<?> items = ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData();
        for (String text : texts) {
            int at = 0;
            // Items are either ScrollBean rows, matched by their t's text (rows with no t never
            // match), or plain values matched with equals. The walk stops at the first match, so a
            // repeated text picks the earliest.
            while (!text.equals(items.get(at) instanceof ScrollBean ? ((ScrollBean) items.get(at)).t == null ? null
                    : ((ScrollBean) items.get(at)).t.getText() : items.get(at))) {
                at++;
            }
            // Each tap runs done, so the pop-up's answer to one pick, such as a province, has
            // arrived before the next text, such as a city, is tapped.
            tap(row(list, list.getId(), at));
        }
    }

    /** Taps the cell with the name in the paged grid of the quotes screen. */
    static void grid(Activity activity, String name) {
        ViewPager pager = activity.findViewById(R.id.vp_home_gridview);
        // Each page is made current without animation and laid out so its GridView exists. The
        // cast expects every pager child, the current page or a kept neighbour, to be a GridView.
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            lay(pager, 4000);
            for (int child = 0; child < pager.getChildCount(); child++) {
                GridView grid = (GridView) pager.getChildAt(child);
                for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                    if (name.equals(((HomeTypeBean) grid.getAdapter().getItem(i)).getMtname())) {
                        // performItemClick with a null view runs the grid's item listener for
                        // position i, just as a tap on that cell would.
                        grid.performItemClick(null, i, i);
                        done();
                        return;
                    }
                }
            }
        }
        // Reached only when no page held a cell with that name.
        fail("no " + name + " in the grid");
    }

    static String web(Activity activity) {
        // The detail screens show their HTML through loadDataWithBaseURL. This returns the data of
        // the latest such call on the WebView with id detail.
        return shadowOf((WebView) activity.findViewById(R.id.detail)).getLastLoadDataWithBaseURL().data;
    }

    static void confirmDialog() {
        // Presses the positive button of the latest AlertDialog. The tap then waits for any
        // request the confirmation starts.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The titles in the result list of the search screens that share rv_zichanchuzhi and pj_name. */
    static List<String> titles(View root) {
        return rows(root, R.id.rv_zichanchuzhi, R.id.pj_name);
    }

    // ------------------------------------------------------------------ asset disposal

    @Test
    public void assetDisposalSearchFilterOpenFavouriteLockAndViewContacts() {
        logIn(backend);
        // Four posts: two in 废金属, one of them dated long ago, and one with shenhe 0 that is never
        // listed.
        backend.add("zichan", rec("gonggao_mc", "kettle", "leibie", "化工设备", "fabu_rq", today(), "youxiao_rq", today(),
                "shenhe", "1", "lianxiren", "Zhang", "chanpin_miaoshu", "<p>like new</p>"));
        backend.add("zichan", rec("gonggao_mc", "steel", "leibie", "废金属", "fabu_rq", today(), "shenhe", "1"));
        backend.add("zichan", rec("gonggao_mc", "old steel", "leibie", "废金属", "fabu_rq", "2020-01-01", "shenhe", "1"));
        backend.add("zichan", rec("gonggao_mc", "unchecked", "leibie", "废金属", "shenhe", "0"));

        ZiChanChuZhiSearchActivity search = show(ZiChanChuZhiSearchActivity.class, new Intent().putExtra("msg", ""));
        // Approved posts come back in reverse of the order added, and the unchecked one is left
        // out.
        assertEquals(List.of("old steel", "steel", "kettle"), titles(root(search)));
        tap(search, R.id.zonghe_layout);
        pick("废金属");
        tap(search, R.id.price_layout);
        pick("近3天");
        // Category 废金属 drops kettle and 近3天 drops old steel, so only steel is left.
        assertEquals(List.of("steel"), titles(root(search)));
        tap(search, R.id.zonghe_layout);
        // 不限 clears the category, so the keyword decides alone, and the partial word kett matches
        // kettle.
        pick("不限");
        type(search, R.id.input_peijian, "kett");
        tap(search, R.id.tv_search);
        assertEquals(List.of("kettle"), titles(root(search)));

        tap(row(root(search), R.id.rv_zichanchuzhi, 0));
        ZiChanChuZhiDetailActivity detail = openNext(search, ZiChanChuZhiDetailActivity.class);
        assertEquals("化工设备", text(detail, R.id.tv_chanpinleibie));
        // ll_gongsi stays hidden for this post.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_gongsi).getVisibility());
        tap(detail, R.id.shoucang_layout);
        assertEquals("已收藏", toast());
        tap(detail, R.id.suoding_layout);
        assertEquals("已锁定", toast());
        // Both actions are stored as relations records whose rel is shoucang or suoding.
        assertTrue(values(backend, "relations", "rel").containsAll(List.of("shoucang", "suoding")));
        tap(detail, R.id.details_addcars);
        // The contact name is checked only after the reveal has been confirmed in the dialog.
        confirmDialog();
        assertEquals("Zhang", text(detail, R.id.tv_lianxiren));
        // The description HTML reaches the WebView.
        assertTrue(web(detail).contains("like new"));
    }

    // ------------------------------------------------------------------ disposal review (from the mine tab)

    @Test
    public void disposalReviewPassesOneAndDeletesAnother() {
        logIn(backend);
        // Two posts wait for review with shenhe 0, and ZC3 has already passed.
        backend.add("zichan", rec("gonggao_mc", "lathe", "shenhe", "0", "pic_no", "ZC1", "lianxiren", "Zhao"));
        backend.add("zichan", rec("gonggao_mc", "plate", "shenhe", "0", "pic_no", "ZC2"));
        backend.add("zichan", rec("gonggao_mc", "checked", "shenhe", "1", "pic_no", "ZC3"));

        ZiChanChuZhiShenHeActivity review = show(ZiChanChuZhiShenHeActivity.class, null);
        // The review screen shows plate, the later of the two pending posts, first.
        assertEquals("plate", text(review, R.id.tv_gonggaomingcheng));
        tap(review, R.id.rl_shenhe);
        assertEquals("审核成功", toast());
        // Passing sets plate's shenhe to 1, leaving lathe as the only 0.
        assertEquals(List.of("0", "1", "1"), values(backend, "zichan", "shenhe"));
        // After a pass the screen starts itself again for the next pending post, lathe.
        ZiChanChuZhiShenHeActivity next = openNext(review, ZiChanChuZhiShenHeActivity.class);
        assertEquals("Zhao", text(next, R.id.tv_lianxiren));
        tap(next, R.id.rl_shanchu);
        assertEquals("删除成功", toast());
        // Deleting removes lathe's record entirely, not just its review state.
        assertEquals(List.of("plate", "checked"), values(backend, "zichan", "gonggao_mc"));
        // With nothing pending, the third review screen shows its no_data view.
        assertEquals(View.VISIBLE, openNext(next, ZiChanChuZhiShenHeActivity.class).findViewById(R.id.no_data).getVisibility());
    }

    // ------------------------------------------------------------------ bidding

    @Test
    public void biddingSearchOpenFilesTextFavouriteAndSignUp() {
        logIn(backend);
        // The notice HTML carries a script that must not reach the page, and two files hang on
        // pic_no ZB1.
        backend.add("zhaobiao", rec("gonggao_mc", "copper", "leixing", "废金属拍卖", "fabu_rq", today(), "baomingjiezhi_rq",
                today(), "pic_no", "ZB1", "lianxiren", "Qian", "gonggao", "<p>notice</p><script>x()</script>"));
        backend.add("zhaobiao", rec("gonggao_mc", "cars", "leixing", "机动车拍卖", "fabu_rq", today(), "baomingjiezhi_rq", today()));
        backend.add("pics", rec("kind", "zhaobiao", "list_no", "ZB1", "fileTitle", "terms", "fileExtension", ".doc"));
        backend.add("pics", rec("kind", "zhaobiao", "list_no", "ZB1", "fileTitle", "photo", "fileExtension", ".jpg"));

        ZhaoBiaoSearchActivity search = show(ZhaoBiaoSearchActivity.class, null);
        // Listed in reverse of the order added, as in the other searches.
        assertEquals(List.of("cars", "copper"), rows(root(search), R.id.rv_zhaobiao, R.id.tv_gonggaomingcheng));
        tap(search, R.id.zonghe_layout);
        pick("废金属拍卖");
        // Picking a type filters on leixing.
        assertEquals(List.of("copper"), rows(root(search), R.id.rv_zhaobiao, R.id.tv_gonggaomingcheng));

        tap(row(root(search), R.id.rv_zhaobiao, 0));
        ZhaoBiaoDetailActivity detail = openNext(search, ZhaoBiaoDetailActivity.class);
        assertEquals("废金属拍卖", text(detail, R.id.tv_paimaileixing));
        tap(detail, R.id.shoucang_layout);
        assertEquals("已收藏", toast());
        tap(detail, R.id.gonggao);
        // Opening the notice asks for confirmation first. After it the contact shows, the file
        // list holds only the .doc file and the text screen is started.
        confirmDialog();
        assertEquals("Qian", text(detail, R.id.tv_lianxiren));
        assertEquals(List.of("terms"), rows(root(detail), R.id.wenjian_rv, R.id.file_name));
        ZhaoBiaoTextActivity page = openNext(detail, ZhaoBiaoTextActivity.class);
        assertEquals("拍卖公告", text(page, R.id.tv_title));
        // The notice text is shown with its script removed.
        assertTrue(web(page).contains("notice") && !web(page).contains("x()"));

        tap(detail, R.id.commit_layout);
        ZhaoBiaoBaoMingActivity form = openNext(detail, ZhaoBiaoBaoMingActivity.class);
        // The sign-up form is prefilled with the stored phone.
        assertEquals(PHONE, text(form, R.id.et_telno));
        type(form, R.id.et_lianxiren, " ");
        tap(form, R.id.add_ok_btn);
        // A name made of a single space counts as empty.
        assertEquals("请输入您的真实姓名！", toast());
        type(form, R.id.et_lianxiren, "李四");
        tap(form, R.id.add_ok_btn);
        assertTrue(form.isFinishing());
        Map<String, String> signUp = backend.records("baoming").get(0);
        // The sign-up record links the bidding post's reco_no to the name and phone entered.
        assertEquals(List.of(backend.records("zhaobiao").get(0).get("reco_no"), "李四", PHONE),
                List.of(signUp.get("reco_no"), signUp.get("xingming"), signUp.get("dianhua")));
    }

    // ------------------------------------------------------------------ factory purchase

    @Test
    public void factoryPurchaseSearchOpenAndViewPhone() {
        logIn(backend);
        backend.add("zhipinchang", rec("gonggao_mc", "buy PP", "leibie", "PP再生颗粒", "youxiaoqi", "长期", "fabu_rq", today(),
                "shoujihao", "13922223333", "chanpin_miaoshu", "<p>100 t a month</p>"));
        backend.add("zhipinchang", rec("gonggao_mc", "buy PE", "leibie", "PE再生颗粒", "fabu_rq", today()));

        ZhiPinChangSearchActivity search = show(ZhiPinChangSearchActivity.class, new Intent().putExtra("msg", ""));
        assertEquals(List.of("buy PE", "buy PP"), titles(root(search)));
        tap(search, R.id.zonghe_layout);
        pick("PP再生颗粒");
        assertEquals(List.of("buy PP"), titles(root(search)));
        tap(row(root(search), R.id.rv_zichanchuzhi, 0));
        ZhiPinChangDetailActivity detail = openNext(search, ZhiPinChangDetailActivity.class);
        // Until the contact is revealed, the phone shows as asterisks next to the validity.
        assertEquals("长期 ******", text(detail, R.id.tv_youxiaoshijian) + " " + text(detail, R.id.tv_shouji));
        assertTrue(web(detail).contains("100 t a month"));
        tap(detail, R.id.details_addcars);
        confirmDialog();
        // After confirming, the full phone replaces the mask.
        assertEquals("13922223333", text(detail, R.id.tv_shouji));
    }

    // ------------------------------------------------------------------ machinery

    @Test
    public void machineryPublishWithPictureThenSearchAndOpen() throws Exception {
        logIn(backend);
        // An 8 by 8 PNG is put in the app's external pictures folder before the form opens the
        // picker.
        File gallery = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        gallery.mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(gallery, "jixie.png"));
        JiXieSearchActivity search = show(JiXieSearchActivity.class, new Intent().putExtra("msg", ""));
        tap(search, R.id.add_ok_btn);
        JiXieFaBuActivity form = openNext(search, JiXieFaBuActivity.class);
        // An empty form is refused on its title first.
        tap(form, R.id.add_ok_btn);
        assertEquals("请输入信息标题！", toast());
        type(form, R.id.et_xinxibiaoti, "moulder");
        tap(form, R.id.tv_diqu);
        // Picking 江苏全省 stores the region as 江苏, as the record below shows.
        pick("江苏全省");
        tap(form, R.id.tv_yinian);
        // Tapping the first picture slot starts the picker. The test builds MatisseActivity from
        // that intent and hands its result code and intent back to the form.
        tap(row(root(form), R.id.pic_rv, 0).findViewById(R.id.adp_newscar_img));
        Intent request = shadowOf(form).getNextStartedActivity();
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, request).create().get();
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // After the result arrives, the picture list holds two items.
        assertEquals(2, ((RecyclerView) form.findViewById(R.id.pic_rv)).getAdapter().getItemCount());
        tap(form, R.id.add_ok_btn);
        // await polls until the picture record exists and the form has closed.
        await(() -> !backend.records("pics").isEmpty() && form.isFinishing());
        Map<String, String> machine = backend.records("jixie").get(0);
        assertEquals("moulder 江苏", machine.get("gonggao_mc") + " " + machine.get("diqu"));
        // The picture record's list_no equals the post's pic_no, which ties the upload to the
        // post.
        assertEquals(List.of(machine.get("pic_no")), values(backend, "pics", "list_no"));

        backend.add("jixie", rec("gonggao_mc", "crusher", "fabu_rq", today()));
        tap(search, R.id.tv_search);
        assertEquals(List.of("crusher", "moulder"), titles(root(search)));
        // Row 1 is moulder, because crusher was added later and comes first. Its detail shows the
        // region, the contact name from the login and the validity picked with tv_yinian.
        tap(row(root(search), R.id.rv_zichanchuzhi, 1));
        JiXieDetailActivity detail = openNext(search, JiXieDetailActivity.class);
        assertEquals("江苏 李四 一年", text(detail, R.id.tv_suozaidi) + " " + text(detail, R.id.tv_lianxiren)
                + " " + text(detail, R.id.tv_youxiaoshijian));
    }

    // ------------------------------------------------------------------ additives

    @Test
    public void additivesPublishSearchByCategoryAndOpen() {
        logIn(backend);
        ZhuJiSearchActivity search = show(ZhuJiSearchActivity.class, new Intent().putExtra("msg", ""));
        tap(search, R.id.add_ok_btn);
        ZhuJiFaBuActivity form = openNext(search, ZhuJiFaBuActivity.class);
        tap(form, R.id.add_ok_btn);
        // Without a category the form refuses to save.
        assertEquals("请选择类别！", toast());
        tap(form, R.id.tv_xinxifenlei);
        pick("阻燃剂");
        // Choosing the category fills the title with 供应 followed by the category.
        assertEquals("供应阻燃剂", text(form, R.id.et_xinxibiaoti));
        tap(form, R.id.tv_diqu);
        pick("河北全省");
        type(form, R.id.et_chanpinshuliang, "5吨");
        tap(form, R.id.tv_bannian);
        tap(form, R.id.add_ok_btn);
        assertTrue(form.isFinishing());
        // The chosen category is stored as leibie.
        assertEquals(List.of("阻燃剂"), values(backend, "zhuji", "leibie"));

        backend.add("zhuji", rec("gonggao_mc", "colour", "leibie", "色母剂", "fabu_rq", today()));
        tap(search, R.id.tv_search);
        assertEquals(List.of("colour", "供应阻燃剂"), titles(root(search)));
        tap(search, R.id.zonghe_layout);
        pick("阻燃剂");
        // Filtering on 阻燃剂 leaves only the published post.
        assertEquals(List.of("供应阻燃剂"), titles(root(search)));
        tap(row(root(search), R.id.rv_zichanchuzhi, 0));
        ZhuJiDetailActivity detail = openNext(search, ZhuJiDetailActivity.class);
        assertEquals("河北 5吨 半年", text(detail, R.id.tv_suozaidi) + " " + text(detail, R.id.tv_chanpinshuliang)
                + " " + text(detail, R.id.tv_youxiaoshijian));
        tap(detail, R.id.shoucang_layout);
        assertEquals("已收藏", toast());

        // editing the post keeps a newly picked category
        ZhuJiFaBuActivity edit = show(ZhuJiFaBuActivity.class, new Intent().putExtra("neworedit", "edit")
                .putExtra("reco_no", backend.records("zhuji").get(0).get("reco_no")));
        // Picking another category on the edit screen and saving must replace the stored leibie.
        tap(edit, R.id.tv_xinxifenlei);
        pick("色母剂");
        tap(edit, R.id.add_ok_btn);
        done();
        assertEquals("色母剂", backend.records("zhuji").get(0).get("leibie"));
    }

    // ------------------------------------------------------------------ market quotes

    @Test
    public void marketQuotesByGridAndCategoryThenPage() {
        // Runs without a login. The records cover three quote kinds, and only the copper one
        // carries HTML for its detail page.
        backend.add("hangqing", rec("kind", "PP", "title", "PP today"));
        backend.add("hangqing", rec("kind", "PP", "title", "PP before"));
        backend.add("hangqing", rec("kind", "PET", "title", "PET today"));
        backend.add("hangqing", rec("kind", "FEITONGSHANGHAI", "title", "copper SH", "hangqing", "<p>Cu 60000</p>"));

        HangQingSearchActivity quotes = show(HangQingSearchActivity.class, null);
        // With no cell picked, the PP quotes are listed in reverse of the order added.
        assertEquals(List.of("PP before", "PP today"), titles(root(quotes)));
        // The grid cell named PET switches the list to that kind.
        grid(quotes, "PET");
        assertEquals(List.of("PET today"), titles(root(quotes)));
        tap(quotes, R.id.rl_feitong);
        // rl_feitong swaps in another grid, where the 上海 cell sets the title and lists the
        // FEITONGSHANGHAI record.
        grid(quotes, "上海");
        assertEquals("废铜上海报价", text(quotes, R.id.tv_title));
        assertEquals(List.of("copper SH"), titles(root(quotes)));
        tap(row(root(quotes), R.id.rv_zichanchuzhi, 0));
        HangQingDetailActivity page = openNext(quotes, HangQingDetailActivity.class);
        assertEquals("copper SH", text(page, R.id.tv_title));
        assertTrue(web(page).contains("Cu 60000"));
    }

    // ------------------------------------------------------------------ permits (from the mine tab)

    @Test
    public void permitsSearchByRegionAndDial() {
        logIn(backend);
        // Two customers in different regions, added in the order East, North.
        backend.add("shenling", rec("kehu_mc", "East", "kehu_dh", "13933334444", "diqu", "江苏"));
        backend.add("shenling", rec("kehu_mc", "North", "kehu_dh", "13944445555", "diqu", "河北"));

        ShenLingSearchActivity permits = show(ShenLingSearchActivity.class, null);
        assertEquals(List.of("North", "East"), titles(root(permits)));
        tap(permits, R.id.xiaoliang_layout);
        // The region filter goes through xiaoliang_layout, and 江苏全省 keeps the row whose diqu is
        // 江苏.
        pick("江苏全省");
        assertEquals(List.of("East"), titles(root(permits)));
        tap(row(root(permits), R.id.rv_zichanchuzhi, 0));
        // A row tap dials the customer's number instead of opening a screen.
        Intent dial = shadowOf(permits).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13933334444", dial.getAction() + " " + dial.getData());
    }

    // ------------------------------------------------------------------ keyword subscriptions

    @Test
    public void scrapSubscriptionsAddEditDeleteAndFeed() {
        logIn(backend);
        // One approved post in each region. Which one reaches the feed depends on the
        // subscriptions set up below.
        backend.add("zichan", rec("gonggao_mc", "copper kit", "diqu", "江苏", "shenhe", "1", "fabu_rq", today()));
        backend.add("zichan", rec("gonggao_mc", "wood", "diqu", "河北", "shenhe", "1", "fabu_rq", today()));
        MainActivity main = show(MainActivity.class, null);
        tap(main, R.id.main_tab_dingyue);
        View tab = main.getSupportFragmentManager().findFragmentByTag("dingyue").getView();
        done();
        // No subscriptions exist yet, so the feed is empty.
        assertEquals(List.of(), titles(tab));
        tap(tab.findViewById(R.id.tv_addguanjianci));
        GuanJianCiSearchActivity words = openNext(main, GuanJianCiSearchActivity.class);
        tap(words, R.id.tv_addguanjianci);
        GuanJianCiAddActivity add = openNext(words, GuanJianCiAddActivity.class);
        tap(add, R.id.add_ok_btn);
        // An empty keyword is refused.
        assertEquals("请输入关键词！", toast());
        type(add, R.id.et_guanjianci, "copper");
        tap(add, R.id.tv_diqu);
        // A province and then a city are picked in one pop-up. tv_diqufanhui closes it, and the
        // label joins both with a comma.
        pick("江苏全省", "南京");
        tap(popupView(R.id.tv_diqufanhui));
        assertEquals("江苏,南京", text(add, R.id.tv_diqu));
        tap(add, R.id.add_ok_btn);
        // A second subscription is added straight to the backend, and reloading through rl_zichan
        // lists it before copper.
        backend.add("dingyue", rec("telno", PHONE, "kind", "zichan", "guanjianci", "wood", "diqu", "河北"));
        tap(words, R.id.rl_zichan);
        assertEquals(List.of("wood", "copper"), rows(root(words), R.id.rv_zichanchuzhi, R.id.tv_guanjianci));

        // Editing row 1 (copper) keeps its region and changes the keyword to kit. Deleting row 0
        // then removes wood from both the list and the backend.
        tap(row(root(words), R.id.rv_zichanchuzhi, 1).findViewById(R.id.btn_edit));
        GuanJianCiAddActivity edit = openNext(words, GuanJianCiAddActivity.class);
        assertEquals("江苏,南京", text(edit, R.id.tv_diqu));
        type(edit, R.id.et_guanjianci, "kit");
        tap(edit, R.id.add_ok_btn);
        tap(row(root(words), R.id.rv_zichanchuzhi, 0).findViewById(R.id.btn_del));
        assertEquals(List.of("kit"), rows(root(words), R.id.rv_zichanchuzhi, R.id.tv_guanjianci));
        assertEquals(List.of("kit"), values(backend, "dingyue", "guanjianci"));
        tap(tab.findViewById(R.id.rl_zichan));
        // The feed now matches kit in 江苏 and lists copper kit. Wood in 河北 no longer has a
        // subscription.
        assertEquals(List.of("copper kit"), titles(tab));
    }

    @Test
    public void plasticSubscriptionsFeedFactoryAndWantedPosts() {
        logIn(backend);
        // Two factory posts and one wanted post, all in 广东.
        backend.add("zhipinchang", rec("gonggao_mc", "buy PP", "diqu", "广东", "fabu_rq", today()));
        backend.add("zhipinchang", rec("gonggao_mc", "buy PE", "diqu", "广东", "fabu_rq", today()));
        backend.add("suliao", rec("gonggao_mc", "want flakes", "kind", "求购", "diqu", "广东", "fabu_rq", today()));
        MainActivity main = show(MainActivity.class, null);
        tap(main, R.id.main_tab_suliao);
        View tab = main.getSupportFragmentManager().findFragmentByTag("suliao").getView();
        tap(tab.findViewById(R.id.tv_addguanjianci));
        SuLiaoGuanJianCiSearchActivity words = openNext(main, SuLiaoGuanJianCiSearchActivity.class);
        for (String word : new String[]{"PP", "flakes"}) {
            // PP is subscribed in the rl_zichan list and flakes in the rl_zhaobiao list, each with
            // region 广东全省.
            tap(words, word.equals("PP") ? R.id.rl_zichan : R.id.rl_zhaobiao);
            tap(words, R.id.tv_addguanjianci);
            GuanJianCiAddActivity add = openNext(words, GuanJianCiAddActivity.class);
            type(add, R.id.et_guanjianci, word);
            tap(add, R.id.tv_diqu);
            pick("广东全省");
            tap(popupView(R.id.tv_diqufanhui));
            tap(add, R.id.add_ok_btn);
        }
        // The two lists store their subscriptions under different kinds.
        assertEquals(List.of("zhipinchang", "suliaoqiugou"), values(backend, "dingyue", "kind"));
        tap(tab.findViewById(R.id.rl_zichan));
        // The factory feed matches PP only, so buy PE is left out. The wanted feed appears in
        // rv_zhaobiao.
        assertEquals(List.of("buy PP"), titles(tab));
        tap(tab.findViewById(R.id.rl_zhaobiao));
        assertEquals(List.of("want flakes"), rows(tab, R.id.rv_zhaobiao, R.id.tv_gonggaomingcheng));
    }

    // ------------------------------------------------------------------ members tab

    @Test
    public void membersTabPicksATierAndCalls() {
        // Runs without a login.
        MainActivity main = show(MainActivity.class, null);
        tap(main, R.id.main_tab_huiyuan);
        View tab = main.getSupportFragmentManager().findFragmentByTag("huiyuan").getView();
        tap(tab.findViewById(R.id.ll_liangnian));
        // Choosing ll_liangnian shows only img_jin of the three tier marks.
        assertEquals(List.of(View.GONE, View.VISIBLE, View.GONE), List.of(tab.findViewById(R.id.img_yin).getVisibility(),
                tab.findViewById(R.id.img_jin).getVisibility(), tab.findViewById(R.id.img_pinpai).getVisibility()));
        tap(tab.findViewById(R.id.zixun));
        Intent dial = shadowOf(main).getNextStartedActivity();
        // The consult button dials a fixed number rather than the user's.
        assertEquals(Intent.ACTION_DIAL + " tel:13800000000", dial.getAction() + " " + dial.getData());
    }

    // ------------------------------------------------------------------ search history

    @Test
    public void searchHistoryListsSearchesAgainAndDeletes() {
        logIn(backend);
        for (String word : new String[]{"steel", "lathe"}) {
            // Opening the asset search with a msg word records that search.
            show(ZiChanChuZhiSearchActivity.class, new Intent().putExtra("msg", word));
        }
        SeekHistoryActivity history = show(SeekHistoryActivity.class, null);
        // The history lists the latest search first.
        assertEquals(List.of("lathe", "steel"), rows(root(history), R.id.history_list, R.id.history_msg));
        tap(row(root(history), R.id.history_list, 1).findViewById(R.id.history_msg));
        // Tapping a history entry reopens the asset search with that word in the box.
        assertEquals("steel", text(openNext(history, ZiChanChuZhiSearchActivity.class), R.id.input_peijian));
        tap(history, R.id.delet_history);
        assertEquals("清空成功！", toast());
        assertEquals(List.of(), rows(root(history), R.id.history_list, R.id.history_msg));
        // Clearing empties both the list and the backend's searches collection.
        assertEquals(0, backend.records("searches").size());
    }
}
