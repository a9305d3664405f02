/*
 * Shows two server lists in one RecyclerView and switches between them with two tab TextViews: the
 * message list loaded by mainHttp and the chat records loaded by getchatMsg. Each network callback
 * parses the JSON body with Gson into its own field, bean or chatbean. It then posts a code to the
 * handler, which builds a new MsgDataAdapter over that field's rows and wires item clicks to
 * OpenMsgActivity or ChatLineActivity. The tab flag records which tab is active, so onResume knows
 * whether to reload the chat list, and the tab colors are swapped so main_btn_color marks the
 * active tab.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.chat.ChatLineActivity;
import com.lorlerio.huishou.mainpage.adapter.MsgDataAdapter;
import com.lorlerio.huishou.mainpage.bean.MsgDataBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

public class MessageDataActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout msg_back;
    private TextView xitong_msg,chat_msg;
    private RecyclerView msg_lists;

    /**
     * Codes passed to the handler: msg_main_ui builds the list from bean, chat_msg_main_ui builds
     * it from chatbean.
     */
    private static final int msg_main_ui =100;
    private static final int chat_msg_main_ui = 101;

    private MsgDataAdapter adapter;
    private MySharedPreferences preferences;
    /**
     * Each field is overwritten by its network callback and read later by the handler. The item
     * listeners index into bean's rows by adapter position, so they see whatever response arrived
     * last.
     */
    private MsgDataBean bean,chatbean;

    /**
     * True while the chat tab is active. onClick sets it and onResume reads it; initView starts it
     * false and loads the message list.
     */
    private boolean tab;

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);

        msg_back = (RelativeLayout) findViewById(R.id.msg_back);
        msg_lists = (RecyclerView) findViewById(R.id.msg_lists);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        msg_lists.setLayoutManager(manager);

        chat_msg = (TextView) findViewById(R.id.chat_msg);
        xitong_msg = (TextView) findViewById(R.id.xitong_msg);
        xitong_msg.setTextColor(getResources().getColor(R.color.main_btn_color));
        chat_msg.setTextColor(getResources().getColor(R.color.shouye_btn));

        initListener();

        tab = false;
        mainHttp();
    }

    /**
     * Sends the stored phone as "user", parses the body into chatbean and leaves building the list
     * to the handler.
     */
    private void getchatMsg(){
        OkGo.<String>post("http://app-api.example/appapi/chatrecorder")
                .params("user",preferences.getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG","聊天纪录最后一条=="+body);
                        Gson gson = new Gson();
                        chatbean = gson.fromJson(body,MsgDataBean.class);
                        String code = chatbean.getCode();

                        handler.sendEmptyMessage(chat_msg_main_ui);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // With the chat tab active, every resume fetches the chat records again. With the other
        // tab, only the colors are reset and the list already shown stays as it was.
        if (tab){
            xitong_msg.setTextColor(getResources().getColor(R.color.shouye_btn));
            chat_msg.setTextColor(getResources().getColor(R.color.main_btn_color));

            getchatMsg();
        }else{
            xitong_msg.setTextColor(getResources().getColor(R.color.main_btn_color));
            chat_msg.setTextColor(getResources().getColor(R.color.shouye_btn));

        }

    }

    /**
     * Sends the stored phone as the receiver together with a fixed receiverkind value, parses the
     * body into bean and signals the handler to rebuild the list.
     */
    private void mainHttp(){
        OkGo.<String>post("http://app-api.example/appapi/msglist")
                .params("receiver",preferences.getPhone())
                .params("receiverkind","客户")
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 String body = response.body();
                                 Gson gson = new Gson();
                                 bean = gson.fromJson(body,MsgDataBean.class);

                                 String code = bean.getCode();

                                 handler.sendEmptyMessage(msg_main_ui);
                             }
                         }
                );
    }

    /**
     * A no-argument Handler binds to the looper of the thread that creates it, here the activity's
     * thread, so adapters are set on that thread. Each message replaces the adapter entirely. A
     * single Intent is made per rebuild and reused by every click in that list, each click
     * overwriting the same extra keys.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            final Intent intent = new Intent();
            switch (msg.what){
                case msg_main_ui:
                    adapter = new MsgDataAdapter(MessageDataActivity.this,bean.getRows(),2);
                    msg_lists.setAdapter(adapter);

                    adapter.setOnOpenMsgItemListener(new MsgDataAdapter.OnOpenMsgItemListener() {
                        @Override
                        public void onOpenMsg(int pos, String msgid, String title,String msgdata, String time) {
                            // An unread row ("0") is flipped to "1" locally and the list is
                            // redrawn; no request is sent here. Rows with any other value are left
                            // unchanged.
                            if (bean.getRows().get(pos).getIsread().equals("0")){
                                bean.getRows().get(pos).setIsread("1");
                                adapter.notifyDataSetChanged();
                            }

                            intent.setClass(MessageDataActivity.this,OpenMsgActivity.class);
                            intent.putExtra("msgId",msgid);
                            intent.putExtra("title",title);
                            intent.putExtra("msgdata",msgdata);
                            intent.putExtra("time",time);
                            startActivity(intent);
                        }
                    });
                    break;
                case chat_msg_main_ui:
                    // The chat list uses chatbean's rows, and a click passes only title and msgId
                    // to ChatLineActivity.
                    adapter = new MsgDataAdapter(MessageDataActivity.this,chatbean.getRows(),1);
                    msg_lists.setAdapter(adapter);

                    adapter.setOnOpenMsgItemListener(new MsgDataAdapter.OnOpenMsgItemListener() {
                        @Override
                        public void onOpenMsg(int pos, String msgid, String title,String msgdata, String time) {

                            intent.setClass(MessageDataActivity.this,ChatLineActivity.class);
                            intent.putExtra("title",title);
                            intent.putExtra("msgId",msgid);
                            startActivity(intent);
                        }
                    });
                    break;
            }
        }
    };

    @Override
    public int intiLayout() {
        return R.layout.activity_message_data;
    }

    private void initListener(){
        msg_back.setOnClickListener(this);
        chat_msg.setOnClickListener(this);
        xitong_msg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab click recolors both tabs, sets tab and reloads that tab's list from the server;
        // the back view closes the activity.
        switch (v.getId()){
            case R.id.msg_back:
                finish();
                break;
            case R.id.chat_msg:
                xitong_msg.setTextColor(getResources().getColor(R.color.shouye_btn));
                chat_msg.setTextColor(getResources().getColor(R.color.main_btn_color));

                tab = true;
                getchatMsg();

                break;
            case R.id.xitong_msg:
                xitong_msg.setTextColor(getResources().getColor(R.color.main_btn_color));
                chat_msg.setTextColor(getResources().getColor(R.color.shouye_btn));

                tab = false;
                mainHttp();
                break;
        }
    }

}
