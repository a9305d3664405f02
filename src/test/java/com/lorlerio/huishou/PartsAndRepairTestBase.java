/*
 * Shared set-up and helpers for the parts and repair tests. Before each test, logIn stores a
 * phone, member kind and flag in MySharedPreferences. Tests then seed backend rows with order and
 * car, open screens, and move on with startNext or openNext, which read the Intent the previous
 * screen started. tap and type idle the main looper, and the opening helpers call settle, so a
 * screen's posted work has run before the next assertion. returnTo and pickPictures deliver
 * results back to the calling screen.
 */
package com.lorlerio.huishou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.lorlerio.huishou.mainpage.SelectCarActivity;
import com.lorlerio.huishou.utils.MySharedPreferences;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Shared set-up and steps of the parts and repair tests: a logged-in user and the taps they make. */
public abstract class PartsAndRepairTestBase extends AppTest {

    /**
     * The logged-in phone, also used as the owner telno of seeded cars and cart rows.
     */
    static final String PHONE = "13900000013";
    static final String VIN = "LSVAA4182E2123456";

    /**
     * Runs before each test, so every screen starts with a stored phone, the 免费会员 kind and the
     * flag set to true.
     */
    @Before
    public void logIn() {
        MySharedPreferences preferences = new MySharedPreferences(RuntimeEnvironment.getApplication());
        preferences.savePhone(PHONE);
        preferences.savekind("免费会员");
        preferences.saveFlag(true);
    }


    /** Opens the screen the activity just started, with the Intent it put. */
    static <T extends Activity> ActivityController<T> startNext(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> next = Robolectric.buildActivity(screen, intent).setup();
        settle();
        return next;
    }

    /**
     * Drops the controller, so use startNext when returnTo will need it later.
     */
    static <T extends Activity> T openNext(Activity from, Class<T> screen) {
        return startNext(from, screen).get();
    }

    /**
     * Idling the main looper after the click runs the handlers and posts the click queued, before
     * the caller asserts.
     */
    static void tap(View view) {
        seen(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row view at the position of a list, laid out. */
    static View row(Activity activity, int listId, int position) {
        View list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list instanceof ListView ? ((ListView) list).getChildAt(position)
                : ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts 0 while the list has no adapter yet, such as before its data arrives.
     */
    static int count(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps a star near the right end of a rating bar (five stars). */
    static void rate(View bar) {
        long now = System.currentTimeMillis();
        seen(bar).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() - 1, 1, 0));
    }

    /** Puts images in the gallery the picture picker stand-in answers from. */
    static void galleryImages(int count) throws Exception {
        // mkdirs creates the pictures directory if it is missing. Files are named car0.png,
        // car1.png and so on, each an 8×8 RGB PNG.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "car" + i + ".png"));
        }
    }

    /** Runs the picker the activity just started and hands its answer back. */
    static void pickPictures(Activity activity) {
        Intent request = shadowOf(activity).getNextStartedActivity();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).create().get();
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    /** Hands the finished screen's result back to the screen that started it, which then resumes. */
    static void returnTo(ActivityController<? extends Activity> caller, Activity callee) {
        shadowOf(caller.get()).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(),
                shadowOf(callee).getResultIntent());
        caller.pause().resume();
        settle();
    }


    /**
     * Keeps rows whose field equals value; rows without the field drop out, since
     * value.equals(null) is false.
     */
    List<Map<String, String>> records(String collection, String field, String value) {
        List<Map<String, String>> found = backend.records(collection);
        found.removeIf(r -> !value.equals(r.get(field)));
        return found;
    }

    /**
     * Each goods number gets its own item at 15 with count 1, so two goods match the order's
     * summoney of 30.
     */
    void order(String no, String status, String telno, String... goods) {
        backend.add("goodsorders", rec("dingdan_no", no, "telno", telno, "status", status, "summoney", "30"));
        for (String gsNo : goods) {
            backend.add("orderitems", rec("dingdan_no", no, "gs_no", gsNo, "gs_price", "15", "gs_count", "1", "gs_yunfei", "0"));
        }
    }

    /**
     * One car owned by PHONE with the shared VIN; kind sets which kind of car the row is.
     */
    void car(String kind) {
        backend.add("cars", rec("telno", PHONE, "che_no", "鲁A12345", "che_shouji", "13800000002", "che_xingming", "王五",
                "dizhi", "济南市", "pinpai", "大众", "chexing", "朗逸", "fadongji", "E123", "vin", VIN, "kind", kind));
    }

    /** Picks the user's car on SelectCarActivity, which opens the booking screen the temp names. */
    static <T extends Activity> T pickCar(int temp, Class<T> screen) {
        SelectCarActivity select = open(SelectCarActivity.class, new Intent().putExtra("temp", temp));
        settle();
        tap(row(select, R.id.selet_car_list, 0).findViewById(R.id.select_car_layout));
        return openNext(select, screen);
    }

    /**
     * Confirms the time dialog at once with tv_finish, accepting whatever time it starts on.
     */
    static void chooseTime(Activity screen) {
        tap(screen, R.id.select_time);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
    }

    /**
     * Idles so that text watchers' work has run before the next tap.
     */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
