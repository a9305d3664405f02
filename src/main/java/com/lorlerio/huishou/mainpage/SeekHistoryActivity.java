/*
 * Shows the user's past search terms as a three-column grid and lets them search again, pick a
 * past term, or clear the history. initView binds the views, attaches click handlers and posts the
 * stored phone number to the history service. On code "0", the callback keeps the parsed bean in a
 * field and messages the handler, which builds the adapter from it. Picking a term or pressing
 * search opens ZiChanChuZhiSearchActivity with the text under the "msg" extra and closes this
 * screen. Clearing posts to a second service and reloads the list when that service answers
 * "2002".
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.mainpage.adapter.SeekHistoryAdapter;
import com.lorlerio.huishou.mainpage.bean.SeekHistoryBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

public class SeekHistoryActivity extends BaseActivity implements View.OnClickListener {
    private EditText input_pj;
    private RelativeLayout seek_back;
    private RelativeLayout delet_history;
    private TextView search_btn;
    private RecyclerView history_list;
    private SeekHistoryAdapter adapter;


    /**
     * Message code the history callback sends to the handler; handleMessage ignores other values.
     */
    private static final int change_main_ui = 100;
    private SeekHistoryBean bean;
    private BaseBean deletbean;
    private MySharedPreferences preferences;

    @Override
    public void initView() {
        // Created first because both requests read the phone number from it.
        preferences = new MySharedPreferences(this);
        delet_history = findViewById(R.id.delet_history);
        search_btn = (TextView) findViewById(R.id.search_btn);
        seek_back = (RelativeLayout) findViewById(R.id.seek_back);
        input_pj = (EditText) findViewById(R.id.input_pj);
        history_list = findViewById(R.id.history_list);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        history_list.setLayoutManager(manager);
        initListener();
        postHttp();

    }

    private void postHttp() {
        OkGo.<String>post("http://history.example/api/searchhistory")
                .params("telno", preferences.getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String display = response.body();
                        Log.i("TAG", "搜索历史纪录==" + display);
                        Gson gson = new Gson();
                        bean = gson.fromJson(display, SeekHistoryBean.class);
                        // Only code "0" fills the grid; any other code leaves the grid as it was.
                        // bean is written here and read later by the handler when it builds the
                        // adapter.
                        if (bean.getCode().equals("0")) {
                            handler.sendEmptyMessage(change_main_ui);
                        }
                    }
                });
    }

    /**
     * Created without a Looper argument, so it runs on the thread that builds the activity and
     * rebuilds the grid there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // One Intent is made per message and captured by that message's item listener.
            final Intent intent = new Intent();
            if (msg.what == change_main_ui) {
                    // A fresh adapter replaces the old one on each reload, for example after the
                    // history is cleared.
                    adapter = new SeekHistoryAdapter(SeekHistoryActivity.this, bean);
                    history_list.setAdapter(adapter);
                adapter.setOnSelectItemListener(new SeekHistoryAdapter.OnSelectItemListener() {
                    @Override
                    public void onSelectItem(int position, String msg) {
                        // The chosen term goes under the same msg key the search button uses, and
                        // this screen finishes so Back does not return to it.
                        intent.setClass(SeekHistoryActivity.this,ZiChanChuZhiSearchActivity.class);
                        intent.putExtra("msg",msg);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }
    };

    private void initListener() {
        seek_back.setOnClickListener(this);
        search_btn.setOnClickListener(this);
        delet_history.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.seek_back:
                finish();
                break;
            case R.id.search_btn:
                intent.setClass(SeekHistoryActivity.this,ZiChanChuZhiSearchActivity.class);
                // The trimmed input is sent even when it is empty.
                intent.putExtra("msg",input_pj.getText().toString().trim());
                startActivity(intent);
                finish();
                break;
            case R.id.delet_history:
                deletHttp();
                break;
        }
    }

    private void deletHttp() {
        OkGo.<String>post("http://service.example/appapi/delgoodssearchhistory")
                .params("telno", preferences.getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.i("TAG", "清空搜索历史纪录==" + s);
                        Gson gson = new Gson();
                        deletbean = gson.fromJson(s, BaseBean.class);
                        // Success here is "2002", not the "0" the list request expects; for any
                        // other code, the server's msg is shown instead.
                        if (deletbean.getCode().equals("2002")) {
                            toastShort(SeekHistoryActivity.this,"清空成功！");
                            // Reloads the history so the grid shows what the server now holds.
                            postHttp();
                        } else {
                            toastShort(SeekHistoryActivity.this,deletbean.getMsg());
                        }
                    }
                });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_seek_history;
    }
}
