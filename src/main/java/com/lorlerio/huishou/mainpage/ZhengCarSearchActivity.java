/*
 * Lets the user pick a whole-car search term, either typed or tapped from a three-column grid of
 * past searches fetched from carsearchhistory for the stored phone number. A response with code
 * 1000 or 2000 is parsed into bean and passed by message to the handler, which builds a
 * SeekHistoryAdapter from the whole bean. Choosing a term returns it under the extra "msg" with
 * RESULT_OK and closes the screen. The delete button clears the history on the server and then
 * fetches it again.
 */
package com.lorlerio.huishou.mainpage;

import android.app.Activity;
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

/**
 * 整车搜索
 */
public class ZhengCarSearchActivity extends BaseActivity implements View.OnClickListener {

    private EditText input_pj;
    private TextView search_btn;
    private RelativeLayout seek_back;
    private RecyclerView history_list;
    private RelativeLayout delet_history;

    private MySharedPreferences preferences;
    /**
     * Latest history response, replaced on each postHttp success and read by the handler when it
     * builds the adapter.
     */
    private SeekHistoryBean bean;
    private BaseBean deletbean;
    private SeekHistoryAdapter adapter;

    //更新列表的消息
    private static final int change_main_ui = 100;

    @Override
    public void initView() {

        preferences = new MySharedPreferences(this);
        delet_history = findViewById(R.id.delet_history_zc);
        search_btn = findViewById(R.id.search_btn_zc);
        seek_back = findViewById(R.id.seek_back_zc);
        input_pj = findViewById(R.id.input_pj_zc);
        history_list = findViewById(R.id.history_list_zc);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        history_list.setLayoutManager(manager);

        initListener();
        postHttp();
    }

    private void initListener() {
        seek_back.setOnClickListener(this);
        search_btn.setOnClickListener(this);

        delet_history.setOnClickListener(this);
    }

    private void postHttp() {

        // Codes 1000 and 2000 both refresh the grid, so a 2000 reply is still handed to the
        // adapter; other codes leave the current grid as it is.
        OkGo.<String>post("http://api.recycle-demo.example/appapi/carsearchhistory").
                params("telno", preferences.getPhone()).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Log.i("TAG", "搜索历史纪录==" + json);
                        Gson gson = new Gson();
                        bean = gson.fromJson(json, SeekHistoryBean.class);
                        String code = bean.getCode();
                        if (code.equals("1000")) {
                            handler.sendEmptyMessage(change_main_ui);
                        } else if (code.equals("2000")) {
                            handler.sendEmptyMessage(change_main_ui);
                        }
                    }
                });

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_zheng_car_search;
    }

    /**
     * Each change_main_ui message replaces the adapter with one built from the current bean and
     * sets a new item listener.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Declared final so that the item listener below can capture it; it stays empty unless
            // an item is selected.
            final Intent intent = new Intent();
            if (msg.what == change_main_ui) {
                adapter = new SeekHistoryAdapter(ZhengCarSearchActivity.this, bean);
                history_list.setAdapter(adapter);

                adapter.setOnSelectItemListener(new SeekHistoryAdapter.OnSelectItemListener() {
                    @Override
                    public void onSelectItem(int position, String pj) {

                        // The tapped term becomes the result; setResult returns it to whichever
                        // activity started this screen for a result, and the class set on the
                        // intent does not choose the receiver.
                        intent.setClass(ZhengCarSearchActivity.this, CarShopActivity.class);
                        intent.putExtra("msg", pj);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
            }
        }
    };

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.seek_back_zc:
                finish();
                break;
            // The trimmed input is returned the same way as a tapped history item, even when it is
            // empty.
            case R.id.search_btn_zc:
                intent.setClass(this, CarShopActivity.class);
                intent.putExtra("msg", input_pj.getText().toString().trim());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.delet_history_zc:
                deletHttp();
                break;
        }
    }

    /**
     * Clears the search history on delgoodssearchhistory; code 2002 toasts success and fetches the
     * list again, and any other code toasts the server's msg.
     */
    private void deletHttp() {
        OkGo.<String>post("http://api.recycle-demo.example/appapi/delgoodssearchhistory").
                params("telno", preferences.getPhone()).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Log.i("TAG", "清空搜索历史纪录==" + json);
                        Gson gson = new Gson();
                        deletbean = gson.fromJson(json, BaseBean.class);
                        if (deletbean.getCode().equals("2002")) {
                            toastShort(ZhengCarSearchActivity.this, "清空成功！");
                            postHttp();

                        } else {

                            toastShort(ZhengCarSearchActivity.this, deletbean.getMsg());
                        }

                    }
                });
    }
}
