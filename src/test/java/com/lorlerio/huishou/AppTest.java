package com.lorlerio.huishou;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lorlerio.huishou.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Base of the job tests: the app runs under Robolectric against a fresh backend stand-in,
 * reached through the OkGo stand-in's huishou.server setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start();
        System.setProperty("huishou.server", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        System.clearProperty("huishou.server");
        backend.stop();
    }

    /** Runs the main looper until the condition holds: answers come from OkHttp's threads. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            pause();
        }
    }

    /** Lets pending requests answer, then runs what they posted. */
    protected static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            pause();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A record's fields from name, value pairs. */
    protected static Map<String, String> rec(String... namesAndValues) {
        Map<String, String> record = new LinkedHashMap<>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            record.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return record;
    }

    /** The view, checked to be shown: a job test taps only what a user can see. */
    protected static <T extends android.view.View> T seen(T view) {
        org.junit.Assert.assertTrue("not shown: " + view, view.isShown());
        return view;
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, null);
    }
}
