package com.lorlerio.huishou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlerio.huishou.utils.MySharedPreferences;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Shared steps of the car-service tests: a logged-in user, taps, rows and dialogs. */
public abstract class CarTestBase extends AppTest {

    /**
     * The number logIn stores as the phone; tests compare backend records against it.
     */
    protected static final String PHONE = "13800138000";

    /** The user as LoginActivity stores one. */
    @Before
    public void logIn() {
        // Runs before every test, so each test's screens open as a signed-in user without going
        // through LoginActivity.
        MySharedPreferences p = new MySharedPreferences(RuntimeEnvironment.getApplication());
        p.savePhone(PHONE);
        p.saveFlag(true);
    }


    /**
     * Fails, naming the collection, unless exactly one record is stored. A missing insert or a
     * duplicate one shows up here instead of as a wrong field later.
     */
    protected Map<String, String> only(String collection) {
        List<Map<String, String>> records = backend.records(collection);
        org.junit.Assert.assertEquals(collection, 1, records.size());
        return records.get(0);
    }

    /**
     * The main looper is drained after the click, so work the click posted has run before the test
     * looks.
     */
    protected static void click(View view) {
        seen(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Opens the car shop's filter drawer and lets its slide end. */
    protected static void openFilter(Activity shop) {
        click(shop, R.id.shaixuan_layout);
        // Advancing the looper's clock by a second lets the drawer's slide finish before anything
        // inside it is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        shop.findViewById(R.id.drawer_layout).computeScroll(); // a frame drawn once the drawer's slide is over
    }

    /** Types into the views: id, text, id, text... */
    protected static void type(Activity a, Object... idsAndTexts) {
        // Stops at the last full pair, so an odd trailing id is ignored. Each id must be an
        // Integer and each text a String, or the cast throws.
        for (int i = 0; i + 1 < idsAndTexts.length; i += 2) {
            ((TextView) a.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    /** The named fields of a record, joined by "|". */
    protected static String fields(Map<String, String> record, String... names) {
        // A field the record lacks joins as "null": with no "b", fields(r, "a", "b") gives
        // "x|null".
        return Arrays.stream(names).map(record::get).collect(Collectors.joining("|"));
    }

    protected static String extras(Intent intent, String... names) {
        // Absent extras join as "null", the same as in fields.
        return Arrays.stream(names).map(intent::getStringExtra).collect(Collectors.joining("|"));
    }

    protected static void tap(View list, int position, int id) {
        click(row(list, position).findViewById(id));
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static Intent next(Activity a) {
        // Robolectric takes the intent off its queue. A second call returns the next started
        // intent, or null.
        return shadowOf(a).getNextStartedActivity();
    }

    protected static Intent awaitNext(Activity a) {
        // The one-slot array keeps the intent the lambda took. Calling next again would consume
        // another one.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = next(a)) != null);
        return started[0];
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for the list to hold that many rows (a car shop list counts its footer too). */
    protected static <T extends View> T rows(Activity a, int id, int count) {
        View list = a.findViewById(id);
        // count is -1 while no adapter is set, so waiting for 0 rows cannot pass before the list
        // is filled.
        await(() -> count(list) == count);
        // The caller's T must match the view's real type, or the cast fails where the result is
        // assigned.
        @SuppressWarnings("unchecked") T t = (T) list;
        return t;
    }

    private static int count(View list) {
        if (list instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
            return adapter == null ? -1 : adapter.getItemCount();
        }
        // Any view that is not a RecyclerView is taken as a ListView; another type throws
        // ClassCastException.
        ListView lv = (ListView) list;
        return lv.getAdapter() == null ? -1 : lv.getAdapter().getCount();
    }

    /** The view of a row, laid out as on a tall screen. */
    protected static View row(View list, int position) {
        // The list is laid out at 1080 by 6000 px so rows up to the asked position get child
        // views. A row beyond that height has no view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        if (list instanceof ListView) {
            // ListView children are indexed from the first visible row, hence the offset.
            return ((ListView) list).getChildAt(position - ((ListView) list).getFirstVisiblePosition());
        }
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row of the latest list dialog (brand, model, fleet, use) once it has loaded. */
    protected static int chooseInDialog(int position) {
        ListView list = dialog().findViewById(R.id.dialog_lists);
        // The two kinds of dialog use different list ids; the first one found is used.
        ListView lv = list != null ? list : dialog().findViewById(R.id.mode_lists);
        await(() -> lv.getAdapter() != null);
        click(row(lv, position).findViewById(R.id.select_layout));
        // Read after the tap. Callers use it to check how many choices the dialog offered.
        return lv.getAdapter().getCount();
    }

    /** Confirms the latest picker dialog: the app's own "tv_finish" or the picker's "确定". */
    protected static void confirmPicker() {
        View root = dialog().getWindow().getDecorView();
        View finish = root.findViewById(R.id.tv_finish);
        // Falls back to the first view whose text is "确定" when the dialog has no tv_finish.
        click(finish != null ? finish : byText(root, "确定"));
    }

    protected static View byText(View root, String text) {
        // Depth-first, so the first match in child order wins. contentEquals compares whatever
        // CharSequence type the view holds.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types a payment password on the screen's password keyboard. */
    protected static void keyIn(Activity a, String digits) {
        View keyboard = a.findViewById(R.id.input_paw);
        for (char digit : digits.toCharArray()) {
            click(byText(keyboard, String.valueOf(digit)));
        }
    }

    /** Delivers to the activity the result of the screen it started for a result with that Intent. */
    protected static void answer(Activity a, Intent request, Activity child) {
        // request must be the intent a started for a result, or Robolectric cannot match it to a
        // request code. The child's code and data come from its setResult.
        shadowOf(a).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Intent with which WeChat answers a payment request (errCode 0 paid, -2 cancelled). */
    protected static Intent wechatAnswer(int errCode, String extData) {
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        // toBundle writes errCode and extData into the bundle, so they arrive as fields of the
        // payment response.
        resp.errCode = errCode;
        resp.extData = extData;
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        // content, 0x28000000 and "com.tencent.mm" appear both as extras and as arguments of the
        // last call. Change them together.
        return new Intent().putExtras(bundle).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0x28000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x28000000, "com.tencent.mm"));
    }
}
