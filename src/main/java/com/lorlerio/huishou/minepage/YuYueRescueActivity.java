/*
 * Lists the current user's rescue-reservation orders in a vertical RecyclerView, filtered by four
 * tabs. initView finds the views, highlights the "all" tab and requests with an empty status. Each
 * tab click paints only its own label in main_btn_color and sends the request again with that
 * tab's status string. The network callback stores the parsed reply in the shared bean field and
 * either shows the empty-state layout or posts change_main_ui to the handler, which builds a new
 * adapter from that bean.
 */
package com.lorlerio.huishou.minepage;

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
import com.lorlerio.huishou.minepage.adapter.YuYueJyAdapter;
import com.lorlerio.huishou.minepage.bean.YuYueJiuYuanBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

public class YuYueRescueActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rescue_back;
    private TextView dfdj_text_rescue;
    private RelativeLayout daifudingjin_rescue;
    private TextView ywc_text_rescue;
    private RelativeLayout yiwancheng_rescue;
    private TextView zsg_text_rescue;
    private RelativeLayout zaishigong_rescue;
    private RelativeLayout all_layout_rescue;
    private TextView all_text_rescue;
    private RecyclerView order_lists_rescue;
    private RelativeLayout kong_layout;
    /**
     * Supplies the phone number sent as telno with every list request.
     */
    private MySharedPreferences preferences;
    /**
     * Written by the postHttp callback and read later by the handler, so the adapter is built from
     * whichever reply was stored last.
     */
    private YuYueJiuYuanBean bean;

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        rescue_back = findViewById(R.id.rescue_back);
        dfdj_text_rescue = findViewById(R.id.dfdj_text_rescue);
        daifudingjin_rescue = findViewById(R.id.daifudingjin_rescue);
        ywc_text_rescue = findViewById(R.id.ywc_text_rescue);
        yiwancheng_rescue = findViewById(R.id.yiwancheng_rescue);
        zsg_text_rescue = findViewById(R.id.zsg_text_rescue);
        zaishigong_rescue = findViewById(R.id.zaishigong_rescue);
        all_layout_rescue = findViewById(R.id.all_layout_rescue);
        kong_layout = findViewById(R.id.kong_layout);
        all_text_rescue = findViewById(R.id.all_text_rescue);
        order_lists_rescue = findViewById(R.id.order_lists_rescue);

        // A RecyclerView draws no rows without a layout manager, so this has to be in place before
        // the handler sets an adapter.
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        order_lists_rescue.setLayoutManager(manager);
        initListener();
        // The starting colours match the "all" filter requested just below, so the highlighted tab
        // agrees with the data shown.
        all_text_rescue.setTextColor(getResources().getColor(R.color.main_btn_color));
        zsg_text_rescue.setTextColor(getResources().getColor(R.color.heise_text));
        ywc_text_rescue.setTextColor(getResources().getColor(R.color.heise_text));
        // An empty status is the "all" filter, the same value the all_layout_rescue tab sends.
        postHttp("");
    }

    /**
     * Posts telno from preferences, the given status and the fixed kind "预约救援", then parses the
     * body into YuYueJiuYuanBean and treats code "1000" as success.
     */
    private void postHttp(String status) {
        OkGo.<String>post("http://api.example/appapi/jiuyuanweixiulist").params("telno",preferences.getPhone()).params("status",status)
                .params("kind","预约救援").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.i("TAG","预约救援=="+body);
                Gson gson=new Gson();
                // Overwrites the shared bean on each reply, so a later tab's reply replaces an
                // earlier one.
                bean = gson.fromJson(body,YuYueJiuYuanBean.class);
                // Any code other than "1000" shows kong_layout and hides the list; the existing
                // adapter is not cleared, only hidden.
                if (bean.getCode().equals("1000")){
                    kong_layout.setVisibility(View.GONE);
                    order_lists_rescue.setVisibility(View.VISIBLE);
                    // Building the adapter is passed to the handler as an empty message whose what
                    // is change_main_ui (100).
                    handler.sendEmptyMessage(change_main_ui);
                }else {
                    kong_layout.setVisibility(View.VISIBLE);
                    order_lists_rescue.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initListener() {
        rescue_back.setOnClickListener(this);
        all_layout_rescue.setOnClickListener(this);
        zaishigong_rescue.setOnClickListener(this);
        yiwancheng_rescue.setOnClickListener(this);
        daifudingjin_rescue.setOnClickListener(this);
    }

    private static final int change_main_ui=100;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * handleMessage runs on that thread.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
                if (msg.what==change_main_ui){
                    // Each successful reply creates a new adapter around the current bean instead
                    // of updating the old one, so both listeners are attached again each time.
                    adapter = new YuYueJyAdapter(YuYueRescueActivity.this, bean);
                    order_lists_rescue.setAdapter(adapter);
                    adapter.setOnQureyDetailsListener(new YuYueJyAdapter.OnQureyDetailsListener() {
                        @Override
                        public void onQureyDetails(int position, String settle_back_time) {

                        }
                    });
                    adapter.setOnQureyOrderListener(new YuYueJyAdapter.OnQureyOrderListener() {
                        @Override
                        public void onQureyOrder(int position, String rescue_back_id) {

                        }
                    });
                }
        }
    };
    private YuYueJyAdapter adapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_yu_yue_rescue;
    }

    @Override
    public void onClick(View view) {
        // Every tab branch sets its own label to main_btn_color and the other three to heise_text,
        // then calls postHttp: zaishigong_rescue sends "待确认施工", yiwancheng_rescue sends "完工待确认",
        // daifudingjin_rescue sends "待付定金".
        switch (view.getId()){
            case R.id.rescue_back:
                finish();
                break;
            case R.id.all_layout_rescue:
                all_text_rescue.setTextColor(getResources().getColor(R.color.main_btn_color));
                zsg_text_rescue.setTextColor(getResources().getColor(R.color.heise_text));
                ywc_text_rescue.setTextColor(getResources().getColor(R.color.heise_text));
                dfdj_text_rescue.setTextColor(getResources().getColor(R.color.heise_text));
                postHttp("");
                break;
            case R.id.zaishigong_rescue:
                zsg_text_rescue.setTextColor(getResources().getColor(R.color.main_btn_color));
                all_text_rescue.setTextColor(getResources().getColor(R.color.heise_text));
                ywc_text_rescue.setTextColor(getResources().getColor(R.color.heise_text));
                dfdj_text_rescue.setTextColor(getResources().getColor(R.color.heise_text));
                postHttp("待确认施工");
                break;
            case R.id.yiwancheng_rescue:
                ywc_text_rescue.setTextColor(getResources().getColor(R.color.main_btn_color));
                zsg_text_rescue.setTextColor(getResources().getColor(R.color.heise_text));
                all_text_rescue.setTextColor(getResources().getColor(R.color.heise_text));
                dfdj_text_rescue.setTextColor(getResources().getColor(R.color.heise_text));
                postHttp("完工待确认");
                break;
            case R.id.daifudingjin_rescue:
                dfdj_text_rescue.setTextColor(getResources().getColor(R.color.main_btn_color));
                zsg_text_rescue.setTextColor(getResources().getColor(R.color.heise_text));
                all_text_rescue.setTextColor(getResources().getColor(R.color.heise_text));
                ywc_text_rescue.setTextColor(getResources().getColor(R.color.heise_text));
                postHttp("待付定金");
                break;
        }
    }
}
