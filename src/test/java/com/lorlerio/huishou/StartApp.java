/*
 * Launches MainActivity in Robolectric against local backend and chat servers. It prints every
 * visible text on the launcher screen and saves a 1080×1920 PNG of the screen. The servers start
 * first because their URL and port go into system properties before the activity is built; a
 * finally block stops both servers even if a step throws. printTexts walks the laid-out view tree
 * depth first.
 */
package com.lorlerio.huishou;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlerio.huishou.base.MainActivity;
import com.lorlerio.huishou.stub.BackendServer;
import com.lorlerio.huishou.stub.ChatServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the app in Robolectric against the backend and chat stand-ins, opens the
 * launcher, prints the texts on its screen and writes a screenshot to target/start-screen.png.
 * Run it with `mvn -B test -Dtest=StartApp` (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start();
        ChatServer chat = ChatServer.start();
        // Set before buildActivity, so the backend URL and the chat host and port are in place
        // when the screen starts.
        System.setProperty("huishou.server", backend.baseUrl());
        System.setProperty("hr.host", "127.0.0.1");
        System.setProperty("hr.port", String.valueOf(chat.port()));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Fifty idles with 20 ms sleeps, about one second, let replies that arrive on other
            // threads post their callbacks and run them.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            View root = activity.getWindow().getDecorView();
            // Exact specs force the decor view to the screenshot size; without measure and layout,
            // draw would paint a zero-sized tree.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            System.out.println("== Texts on the screen of " + activity.getClass().getSimpleName() + " ==");
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== Screenshot: " + png.getAbsolutePath() + " ==");
        } finally {
            chat.stop();
            backend.stop();
        }
    }

    /**
     * Returns at any view that is not VISIBLE, skipping its whole subtree. Blank texts are
     * dropped, and the rest print trimmed in tree order.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
