/*
 * Drives the chat screen end to end under Robolectric. Each test starts a ChatServer on a local
 * port, points the app at it through the hr.host and hr.port system properties, and makes
 * HrService's own binder the one bindService hands out. The first test reaches ChatLineActivity
 * from a car's detail page and plays the staff side over a raw socket with END_FLAG-delimited JSON
 * frames. It checks that text and picture messages appear and are stored in LitePal, then reopens
 * the screen from storage. The second test stops the server first and waits for the
 * connection-failure toast.
 */
package com.lorlerio.huishou;

import static com.lorlerio.huishou.ServiceJobsTest.ME;
import static com.lorlerio.huishou.ServiceJobsTest.login;
import static com.lorlerio.huishou.ServiceJobsTest.rec;
import static com.lorlerio.huishou.ServiceJobsTest.tap;
import static com.lorlerio.huishou.ServiceJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlerio.huishou.chat.ChatLineActivity;
import com.lorlerio.huishou.chat.bean.ChatMsg;
import com.lorlerio.huishou.chat.socket.HrService;
import com.lorlerio.huishou.mainpage.CarDetailsActivity;
import com.lorlerio.huishou.stub.ChatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

/** Chat through HrService against the chat server stand-in; pictures are decoded for real. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatJobTest extends AppTest {

    /**
     * The staff account: the czy record names it for cars, and the chat screen's title extra
     * carries it.
     */
    private static final String STAFF = "13900000002";
    private ChatServer chat;
    private ServiceController<HrService> service;

    @Before
    public void startChat() {
        chat = ChatServer.start();
        // Set before HrService is created below, and cleared again in stopChat so no later test
        // sees this test's port.
        System.setProperty("hr.host", "127.0.0.1");
        System.setProperty("hr.port", String.valueOf(chat.port()));
        // Robolectric binds no real service: the chat screen is handed HrService's own binder.
        service = Robolectric.buildService(HrService.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), HrService.class),
                service.get().onBind(new Intent()));
    }

    @After
    public void stopChat() {
        // The service is destroyed and the server stopped after every test, whether it passed or
        // not.
        service.destroy();
        chat.stop();
        System.clearProperty("hr.host");
        System.clearProperty("hr.port");
    }

    @Test
    public void aCarPageOpensTheChatTheMessageArrivesAndTheReplyShowsAndIsKept() throws Exception {
        login(ME);
        backend.add("czy", rec("kind", "car", "czy", STAFF));
        backend.add("carshop", rec("vehicle_no", "V1", "app_name", "轻卡", "app_jiage", "90000"));
        Activity car = open(CarDetailsActivity.class, new Intent().putExtra("che_no", "V1"));
        settle();
        // The consult tap only records the next intent, and the test opens ChatLineActivity with
        // that intent itself.
        tap(car.getWindow().getDecorView(), R.id.zixun_car);
        Intent intent = shadowOf(car).getNextStartedActivity();
        assertEquals(STAFF, intent.getStringExtra("title"));
        ChatLineActivity line = open(ChatLineActivity.class, intent);
        // ME is online at the server only after the screen has connected through the service, so
        // frames sent before that could be lost.
        await(() -> chat.isOnline(ME));

        Socket staff = new Socket("127.0.0.1", chat.port());
        // A read waiting longer than 10 s throws instead of hanging the test.
        staff.setSoTimeout(10000);
        // A cmd 100 frame carrying a username puts the staff socket online, so messages addressed
        // to STAFF reach it.
        send(staff, "{\"username\":\"" + STAFF + "\",\"cmd\":100}");
        await(() -> chat.isOnline(STAFF));

        TextView input = line.findViewById(R.id.chat_input);
        // Sending with an empty box is refused with a toast before anything goes out.
        tap(line.getWindow().getDecorView(), R.id.chat_send);
        assertEquals("请输入内容！", ShadowToast.getTextOfLatestToast());
        input.setText("车还在吗");
        tap(line.getWindow().getDecorView(), R.id.chat_send);
        // Reads exactly one frame, everything up to the first END_FLAG, decoded as UTF-8 so the
        // Chinese content can be compared.
        String got = new Scanner(staff.getInputStream(), "UTF-8").useDelimiter(ChatServer.END_FLAG).next();
        assertTrue(got, got.contains("\"sender\":\"" + ME + "\"") && got.contains("\"content\":\"车还在吗\"")
                && got.contains("\"receiver\":\"" + STAFF + "\""));

        // A text reply (msgkind 0) from STAFF to ME.
        send(staff, "{\"cmd\":102,\"sender\":\"" + STAFF + "\",\"receiver\":\"" + ME
                + "\",\"msgkind\":\"0\",\"content\":\"在的\",\"createdate\":\"2026-05-01 10:00:00\"}");
        await(() -> texts(ServiceJobsTest.lay(line.findViewById(R.id.chat_rv))).contains("在的"));
        // After the reply is shown, a frame with cmd 103 is also expected to reach the server.
        await(() -> chat.received().stream().anyMatch(f -> f.contains("\"cmd\":103")));

        // a picture message shows the red picture stored under its number, not the placeholder
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "chat.png");
        // A 40 by 30 bitmap filled with red is saved as PNG, so its pixels can be recognised once
        // it is shown.
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The pics record maps the number P1, which the picture message carries as its content, to
        // the file's URI.
        backend.add("pics", rec("kind", "chatmsg", "list_no", "P1", "pic_url", Uri.fromFile(picture).toString()));
        send(staff, "{\"cmd\":102,\"sender\":\"" + STAFF + "\",\"receiver\":\"" + ME
                + "\",\"msgkind\":\"1\",\"content\":\"P1\",\"createdate\":\"2026-05-01 10:01:00\"}");
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // a frame is drawn: the picture's size is known
            // Passes only when an ImageView with id left_pic holds a bitmap whose centre pixel is
            // red, so any other drawable fails.
            return ServiceJobsTest.all(line.findViewById(R.id.chat_rv), ImageView.class).stream().anyMatch(v -> {
                Bitmap shown = v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap() : null;
                return v.getId() == R.id.left_pic && shown != null && shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == Color.RED;
            });
        });
        staff.close();

        // the messages are kept and shown again when the conversation is opened anew
        assertEquals(3, LitePal.where("receiver = ? or sender = ?", STAFF, STAFF).find(ChatMsg.class).size());
        line.finish();
        // The fresh screen gets only the title extra, so both texts must come from the stored
        // messages.
        ChatLineActivity again = open(ChatLineActivity.class, new Intent().putExtra("title", STAFF));
        assertTrue(texts(ServiceJobsTest.lay(again.findViewById(R.id.chat_rv))).containsAll(java.util.Arrays.asList("车还在吗", "在的")));
    }

    @Test
    public void aChatServerThatCannotBeReachedIsReported() {
        login(ME);
        // Stopping the server before the screen opens makes the connection attempt fail.
        chat.stop();
        open(ChatLineActivity.class, new Intent().putExtra("title", STAFF));
        await(() -> "聊天服务器连接失败，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Frames are UTF-8 bytes ending with END_FLAG, the same form the test reads back with Scanner.
     */
    private static void send(Socket socket, String frame) throws Exception {
        OutputStream out = socket.getOutputStream();
        out.write((frame + ChatServer.END_FLAG).getBytes(StandardCharsets.UTF_8));
        out.flush();
    }
}
