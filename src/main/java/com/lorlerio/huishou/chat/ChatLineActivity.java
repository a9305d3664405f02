/*
 * Runs one chat with the peer named by the "title" extra over HrService. initView loads the stored
 * history into msgList and binds the service. When the service connects, the screen hands over its
 * own Messenger, so replies arrive in handlerReply. Each incoming text goes to receiveMsg, which
 * stores it, acknowledges it and shows it if the peer sent it. sendText builds a chat message,
 * passes it to the service through sendToService, then stores and shows it. onDestroy unbinds.
 */
package com.lorlerio.huishou.chat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.chat.adapter.ChatLineAdapter;
import com.lorlerio.huishou.chat.bean.ChatMsg;
import com.lorlerio.huishou.chat.bean.Msg;
import com.lorlerio.huishou.chat.bean.MsgBackOkBean;
import com.lorlerio.huishou.chat.socket.GlobalHr;
import com.lorlerio.huishou.chat.socket.HrService;
import com.lorlerio.huishou.utils.MySharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * 描述：在线聊天
 * 对方由 "title" 传入；通过 Messenger 与 HrService 通信收发消息，聊天记录用 ChatMsg 保存在本地
 */
public class ChatLineActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ChatLineActivity";
    /**
     * These values go into the JSON "cmd" field next to 100 (login) and 101 (heartbeat) of
     * BaseChatBean, so each must stay distinct from those.
     */
    public static final int CMD_MSG = 102;//聊天消息
    public static final int CMD_MSG_BACK_OK = 103;//消息接收成功回复

    private RelativeLayout chat_back;
    private TextView chat_title;
    private RecyclerView chat_rv;
    private EditText chat_input;
    private TextView chat_send;

    private ChatLineAdapter adapter;
    /**
     * The list is shared with the adapter, so every change here is followed by a notify call.
     */
    private List<Msg> msgList = new ArrayList<>();
    private MySharedPreferences preferences;
    private String sender = "";//自己的手机号
    private String receiver = "";//聊天对象

    /**
     * This is null until onServiceConnected and again after a disconnect. sendText and
     * sendToService both check it before sending.
     */
    private Messenger mServiceMessenger;
    /**
     * Holds the result of bindService, so onDestroy unbinds only a connection that was really
     * bound.
     */
    private boolean isBound = false;

    /**
     * 接收HrService的消息
     */
    private Handler handlerReply = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HrService.MSG_BINDED:
                    Log.i(TAG, "已连接聊天服务");
                    break;
                case HrService.MSG_CONNECT_WRONG:
                    toastShort(ChatLineActivity.this, "聊天服务器连接失败，请稍后重试！");
                    break;
                case HrService.MSG_REPLY:
                    // The service must put a String in obj for MSG_REPLY, or this cast fails.
                    receiveMsg((String) msg.obj);
                    break;
            }
        }
    };
    private Messenger mActivityMessenger = new Messenger(handlerReply);

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mServiceMessenger = new Messenger(service);
            //把自己的Messenger交给服务，服务由此回复
            Message msg = Message.obtain();
            msg.what = HrService.MSG_BINDING;
            msg.replyTo = mActivityMessenger;
            try {
                mServiceMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Once this is cleared, sendText refuses to send and receipt acknowledgements are
            // dropped until a new connection.
            mServiceMessenger = null;
        }
    };

    @Override
    public int intiLayout() {
        return R.layout.activity_chat_line;
    }

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        chat_back = findViewById(R.id.chat_back);
        chat_title = findViewById(R.id.chat_title);
        chat_rv = findViewById(R.id.chat_rv);
        chat_input = findViewById(R.id.chat_input);
        chat_send = findViewById(R.id.chat_send);
        chat_back.setOnClickListener(this);
        chat_send.setOnClickListener(this);

        sender = preferences.getPhone();
        // The peer id serves as the screen title, in the history query and in the check of who
        // sent an incoming message.
        receiver = getIntent().getStringExtra("title");
        chat_title.setText(receiver);

        adapter = new ChatLineAdapter(this, msgList);
        chat_rv.setLayoutManager(new LinearLayoutManager(this));
        chat_rv.setAdapter(adapter);
        // History is loaded before binding, so messages that arrive once the service is connected
        // are appended after it.
        loadHistory();

        isBound = bindService(new Intent(this, HrService.class), connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 本地保存的与对方的聊天记录
     */
    private void loadHistory() {
        // The query matches both directions. For example, with sender A and receiver B it finds
        // rows from A to B and from B to A.
        List<ChatMsg> history = LitePal.where("(sender = ? and receiver = ?) or (sender = ? and receiver = ?)",
                sender, receiver, receiver, sender).find(ChatMsg.class);
        for (ChatMsg chatMsg : history) {
            // A row counts as sent only when its sender equals this user's phone; every other row
            // shows as received.
            if (sender.equals(chatMsg.getSender())) {
                msgList.add(new Msg(chatMsg.getContent(), chatMsg.getMsgkind(), Msg.TYPE.SENT));
            } else {
                msgList.add(new Msg(chatMsg.getContent(), chatMsg.getMsgkind(), Msg.TYPE.RECEIVED));
            }
        }
        adapter.notifyDataSetChanged();
        // The scroll runs only on a non-empty list, because otherwise the position would be -1.
        if (msgList.size() > 0) {
            chat_rv.scrollToPosition(msgList.size() - 1);
        }
    }

    /**
     * 收到消息：保存到本地，回复服务器已收到，是当前聊天对象发来的就显示
     */
    private void receiveMsg(String result) {
        try {
            JSONObject json = new JSONObject(result);
            ChatMsg chatMsg = new ChatMsg();
            // optString gives "" for a missing key, so no stored field is null. The optInt call
            // below gives 0 when reco_no is missing or not a number: "57" becomes 57.
            chatMsg.setReco_no(json.optString("reco_no"));
            chatMsg.setSender(json.optString("sender"));
            chatMsg.setReceiver(json.optString("receiver"));
            chatMsg.setMsgkind(json.optString("msgkind"));
            chatMsg.setContent(json.optString("content"));
            chatMsg.setCreatedate(json.optString("createdate"));
            // The message is stored before the acknowledgement is sent, so it is kept even when
            // sendToService drops the acknowledgement.
            chatMsg.save();

            MsgBackOkBean backOkBean = new MsgBackOkBean(sender, json.optInt("reco_no"), CMD_MSG_BACK_OK);
            sendToService(new Gson().toJson(backOkBean) + GlobalHr.END_Flag);

            // Messages from other contacts are stored but not shown on this screen.
            if (chatMsg.getSender().equals(receiver)) {
                addMsg(new Msg(chatMsg.getContent(), chatMsg.getMsgkind(), Msg.TYPE.RECEIVED));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送文字消息
     */
    private void sendText() {
        String content = chat_input.getText().toString().trim();
        // The input is trimmed first, so text made only of spaces is refused.
        if (TextUtils.isEmpty(content)) {
            toastShort(this, "请输入内容！");
            return;
        }
        // While the service is not connected, nothing is sent or stored and the typed text stays
        // in the box.
        if (mServiceMessenger == null) {
            toastShort(this, "正在连接聊天服务，请稍后发送！");
            return;
        }
        String createdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        try {
            JSONObject json = new JSONObject();
            json.put("cmd", CMD_MSG);
            json.put("sender", sender);
            json.put("receiver", receiver);
            json.put("msgkind", "0");
            json.put("content", content);
            json.put("createdate", createdate);
            sendToService(json.toString() + GlobalHr.END_Flag);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error the method stops before saving, so the stored history holds only
            // messages that were handed to the service.
            return;
        }

        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setSender(sender);
        chatMsg.setReceiver(receiver);
        chatMsg.setMsgkind("0");
        chatMsg.setContent(content);
        chatMsg.setCreatedate(createdate);
        chatMsg.save();

        addMsg(new Msg(content, "0", Msg.TYPE.SENT));
        // The input is cleared only after the message was handed over, stored and shown.
        chat_input.setText("");
    }

    private void sendToService(String text) {
        if (mServiceMessenger == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = HrService.MSG_SEND;
        msg.obj = text;
        try {
            mServiceMessenger.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private void addMsg(Msg msg) {
        msgList.add(msg);
        // The new row is the last index, and the list scrolls there so the newest message stays in
        // view.
        adapter.notifyItemInserted(msgList.size() - 1);
        chat_rv.scrollToPosition(msgList.size() - 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_back:
                finish();
                break;
            case R.id.chat_send:
                sendText();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is cleared so a repeated call cannot unbind a second time.
        if (isBound) {
            unbindService(connection);
            isBound = false;
        }
    }
}
