/*
 * Runs a bound Android service that keeps one TCP socket to a chat server and relays traffic
 * between it and a single client Messenger. When the client sends MSG_BINDING, the service stores
 * its reply Messenger and starts InitSocketThread. That thread connects, sends a login JSON frame
 * ending in #end, starts ReadThread and schedules the heartbeat runnable. ReadThread buffers
 * incoming text, splits it on #end, forwards cmd 102 frames as MSG_REPLY and resets the failure
 * counter on cmd 101. A failed send, or three heartbeat rounds without a reply, closes the socket
 * and starts a new connection thread.
 */
package com.lorlerio.huishou.chat.socket;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.lorlerio.huishou.chat.bean.BaseChatBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.net.UnknownHostException;

import org.json.JSONObject;

/**
 * 描述：Socket服务
 */
public class HrService extends Service {

    public static final String HOST = "203.0.113.10";
    public static final int PORT = 52436;
    /**
     * Codes 0 and 1 arrive from the client; codes 2, 3 and 4 go back to it through sendReBack.
     */
    public static final int MSG_SEND = 1;
    public static final int MSG_REPLY = 2;
    public static final int MSG_BINDING = 0;
    public static final int MSG_BINDED = 3;
    public static final int MSG_CONNECT_WRONG = 4;
    private String smsg = "";/* 需发送的信息 */
    private BaseChatBean upbean;//连接服务器准备登录包
    private BaseChatBean bean = null;//心跳包
    /**
     * Null means not connected. initSocket connects only while this is null, and closeSocket
     * clears it so the next InitSocketThread reconnects.
     */
    private WeakReference<Socket> mSocket;//键接的Socket对象
    private ReadThread mReadThread;//读取接收消息的线程
    private MySharedPreferences preferences;//获得手机号
    private static final long HEART_BEAT_RATE = 20 * 1000;//心跳间隔 20s
    /**
     * Set on every successful write, so any outgoing message, not just a heartbeat, postpones the
     * next heartbeat.
     */
    private long sendTime = 0L;//最后发送的时间
    /**
     * Goes up once per heartbeat round and drops to 0 when a cmd 101 frame arrives; reaching 3
     * forces a reconnect.
     */
    private int heartCount = 0;//心跳失败次数
    private static final String TAG = "HrService";
    /**
     * Taken from MSG_BINDING's replyTo; until it is set, sendReBack only logs.
     */
    private Messenger mActivityMessenger;


    /**
     * 接收Activity的消息
     */
    private Handler handlerReceive = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_BINDING:
                    // Stored before any reply can be sent. The socket is opened only if none
                    // exists, so binding again does not open a second connection.
                    mActivityMessenger = msg.replyTo;
                    //开始Socket连接
                    if (mSocket == null) {
                        new InitSocketThread().start();
                    }
                    // MSG_BINDED is sent at once, without waiting for the connection attempt to
                    // finish.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            sendReBack(MSG_BINDED, "");
                        }
                    }).start();
                    break;
                case MSG_SEND:
                    // Cast to String and written unchanged, so the caller must supply any #end
                    // framing.
                    final String result = (String) msg.obj;
                    Log.i(TAG, "57_发送#####：" + msg);

                    smsg = result;
                    //开启线程，发送数据
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            boolean sent = sendMsg(result);

                            //普通消息发送失败后再次尝试
                            if (!sent) {
                                closeSocket();
                                new InitSocketThread().start();
                                sendReBack(MSG_CONNECT_WRONG, "");
                                Log.d(TAG, "63_普通消息发送失败，尝试重启#####");
                            }
                        }
                    }).start();
                    break;
            }
        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        Log.e(TAG, "绑定");
        // Each lifecycle entry point publishes this instance in GlobalHr.myservice.
        GlobalHr.myservice = HrService.this;
        // The client talks to handlerReceive through this Messenger and must send MSG_BINDING with
        // replyTo set to get replies.
        return new Messenger(handlerReceive).getBinder();
    }

    @Override
    public void onRebind(Intent intent) {
        Log.e(TAG, "重新绑定");
        GlobalHr.myservice = HrService.this;

        //开启Socket连接
        if (mSocket == null) {
            new InitSocketThread().start();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.e(TAG, "onUnbind");
        // Returning true makes the system call onRebind when a client binds again.
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalHr.myservice = HrService.this;
        preferences = new MySharedPreferences(HrService.this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeSocket();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        GlobalHr.myservice = HrService.this;
        // Asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    /**
     * Stops heartbeats first, so none fires on a dead socket, then ends ReadThread, closes the
     * socket and clears mSocket. It can be called from several worker threads.
     */
    public void closeSocket() {
        mHandler.removeCallbacks(heartBeatRunnable);
        if (mReadThread != null) {
            mReadThread.release();
        }
        // ReadThread.release already closed this same socket; releaseLastSocket skips closed
        // sockets, so this second close does nothing.
        releaseLastSocket(mSocket);
        //清空引用，以便重新连接
        mSocket = null;
    }

    //发送心跳包
    private Handler mHandler = new Handler();
    /**
     * Fires every 20 s. For example, if the last write was 5 s ago it only reschedules; if it was
     * 25 s ago, heartCount rises by one and a heartbeat is sent.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            //如果超过心跳间隔没有发送消息，则发送一个心跳包
            if (System.currentTimeMillis() - sendTime >= HEART_BEAT_RATE) {

                heartCount++;
                // On the third round without a cmd 101 reply, it reconnects and returns without
                // rescheduling; a successful initSocket posts this runnable again.
                if (heartCount >= 3) {//连续三次未收到心跳回复则重新连接Socket
                    Log.d(TAG, "83_超过" + heartCount + "次未收到心跳包，重连Socket");
                    closeSocket();
                    new InitSocketThread().start();
                    heartCount = 0;
                    return;
                }
                // Built once, from the stored phone and command 101, and reused for later
                // heartbeats.
                if (bean == null) {
                    bean = new BaseChatBean(preferences.getPhone(), 101);
                }
                Gson gson = new Gson();
                String json = gson.toJson(bean);//转化为JSON并加上结束标志#end
                final String sendMsg = json + GlobalHr.END_Flag;
                Log.i(TAG, "Service心跳发送_93:" + sendMsg);
                // The write goes to a worker thread because mHandler runs on the main thread,
                // where Android forbids network I/O.
                new Thread(new Runnable() { /* 开线程发送原始信息 */
                    @Override
                    public void run() {
                        boolean result = sendMsg(sendMsg);
                        if (!result) {
                            Log.d(TAG, "98_心跳包发送失败，尝试重启");
                            closeSocket();
                            new InitSocketThread().start();
                        }
                    }
                }).start();


            }
            // Reschedules itself whether or not a heartbeat was sent this round.
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };


    /**
     * Writes the string's bytes in the platform default charset. Returns false if there is no
     * socket, the socket is closed or its output is shut down, or the write throws; only a success
     * updates sendTime.
     */
    public boolean sendMsg(String msg) {
        // Covers both a never-set reference and one whose Socket has been cleared.
        if (null == mSocket || null == mSocket.get()) {
            return false;
        }
        Socket soc = mSocket.get();
        try {
            if (!soc.isClosed() && !soc.isOutputShutdown()) {
                OutputStream os = soc.getOutputStream();
                os.write(msg.getBytes());
                os.flush();
                sendTime = System.currentTimeMillis();//每次发送成功，就记录一下最后成功发送的时间
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Synchronized, so two InitSocketThreads cannot both pass the null check and open two sockets.
     */
    private synchronized void initSocket() {//初始化Socket
        try {
            if (mSocket == null) {

                // The system properties hr.host and hr.port override the defaults. This is a
                // blocking connect. On failure an IOException reports MSG_CONNECT_WRONG, but
                // UnknownHostException, caught first, is only logged.
                Socket socket = new Socket(System.getProperty("hr.host", HOST), Integer.getInteger("hr.port", PORT));
                // Set before the login send so that sendMsg can find the socket.
                mSocket = new WeakReference<Socket>(socket);
                if (upbean == null) {
                    upbean = new BaseChatBean(preferences.getPhone(), 100);
                }
                Gson gson = new Gson();
                String json1 = gson.toJson(upbean);//转化为JSON并加上结束标志#end
                final String sendMsg = json1 + GlobalHr.END_Flag;
                // The login frame, command 100, is sent from its own thread; if the send fails,
                // the whole connection is rebuilt.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean result = sendMsg(sendMsg);
                        if (!result) {
                            closeSocket();
                            new InitSocketThread().start();
                        }
                    }
                }).start();
                mReadThread = new ReadThread(socket);
                mReadThread.start();
                // The first heartbeat check runs 20 s after connecting.
                mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);//启动心跳包

            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            sendReBack(MSG_CONNECT_WRONG, "");
        }
    }


    /* 线程，用来不断的接收消息 */
    class ReadThread extends Thread {
        private WeakReference<Socket> mWeakSocket;
        private boolean isStart = true;

        public ReadThread(Socket socket) {
            mWeakSocket = new WeakReference<Socket>(socket);
        }


        /**
         * Clearing isStart and closing the socket both end the read loop at its next condition
         * check.
         */
        public void release() {
            isStart = false;
            releaseLastSocket(mWeakSocket);
        }

        @Override
        public void run() {
            super.run();
            Socket socket = mWeakSocket.get();
            if (null != socket) {

                InputStream is = null;
                InputStreamReader isr = null;
                BufferedReader br = null;

                // Holds text across reads, so a frame split over several reads, or several frames
                // in one read, still parse.
                String response = "";//粘包转义依据
                try {
                    is = socket.getInputStream();
                    isr = new InputStreamReader(is, "utf-8");
                    br = new BufferedReader(isr);


                    // Each pass reads only what available() reports, which may be zero bytes, and
                    // decodes it in the platform default charset.
                    while (isStart && !socket.isClosed() && !socket.isInputShutdown()) {
                        InputStream inputStream = socket.getInputStream();
                        int available = inputStream.available();
                        byte[] bytes = new byte[available];
                        inputStream.read(bytes);
                        String s = new String(bytes);
                        Log.d(TAG, s);

                        try {
                            response = response + s;
                            if (!TextUtils.isEmpty(response)) {
                                Log.e(TAG, "接受消息**==" + response);

                                // No complete frame yet; keep the partial text and read again.
                                if (!response.contains("#end")) {
                                    continue;
                                }
                                //接受成功
                                while (response.contains("#end")) {
                                    // For example, with "A#endB" the frame is "A" and "B" is kept;
                                    // 4 is the length of "#end".
                                    int i = response.indexOf("#end");
                                    String sub = response.substring(0, i);
                                    response = response.substring(i + 4);
                                    // response has already moved past this frame, so a frame that
                                    // is not JSON or has no cmd is dropped by the catch below, and
                                    // frames still buffered are handled on the next pass.
                                    JSONObject json = new JSONObject(sub);
                                    String cmd = json.getString("cmd");
                                    // cmd is compared as a string. 102 forwards the frame's JSON,
                                    // without #end, to the client; 101 clears heartCount; any
                                    // other value is ignored.
                                    if (cmd.equals("102")) {
                                        Log.e(TAG, "收到消息==" + sub);

                                        sendReBack(MSG_REPLY, sub);

                                    } else if (cmd.equals("101")) {
                                        heartCount = 0;

                                    }

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closes whatever was opened, even if reading failed partway.
                    try {
                        if (is != null)
                            is.close();
                        if (br != null)
                            br.close();
                        if (isr != null)
                            isr.close();
                        Log.d(TAG, "250_关闭流");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    /**
     * Lets initSocket's blocking connect run off the main thread; every reconnect path starts a
     * new one.
     */
    class InitSocketThread extends Thread {
        @Override
        public void run() {
            super.run();
            initSocket();
        }
    }

    /**
     * The parameter shadows the field, so the caller chooses which reference to close. A null
     * reference, a cleared Socket or an already closed socket is skipped.
     */
    private void releaseLastSocket(WeakReference<Socket> mSocket) {
        try {
            if (null != mSocket) {
                Socket sk = mSocket.get();
                if (sk != null && !sk.isClosed()) {
                    sk.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Message.obtain reuses a pooled Message. If no client has bound yet, the reply is only
     * logged; a RemoteException, thrown for example when the client process has died, is logged as
     * well.
     */
    private void sendReBack(int what, String obj) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        try {
            if (mActivityMessenger != null) {
                mActivityMessenger.send(msg);
            } else {
                Log.i(TAG, "272_mActivityMessenger is empty");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }
}
