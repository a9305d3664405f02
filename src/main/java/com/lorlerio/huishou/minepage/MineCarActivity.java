/*
 * Lists the cars registered to the stored phone number and opens the car form from each row or
 * from the add button. postHttp runs in initView and again on every onResume. A reply with code
 * "1000" is stored in carBean and a message is posted to the main-thread handler, which builds a
 * new MyCarAdapter from it. Clicking a row sends that car's fields to AddNewCarActivity with temp
 * 2, while the add button opens the same screen with temp 1 and no car fields. Any other reply
 * code leaves the current list unchanged.
 */
package com.lorlerio.huishou.minepage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.mainpage.AddNewCarActivity;
import com.lorlerio.huishou.minepage.adapter.MyCarAdapter;
import com.lorlerio.huishou.minepage.bean.MyCarBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

/**
 * 我的车辆的Activity
 */

public class MineCarActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout car_back;
    private RecyclerView mycar_lists;
    private ImageView add_car;
    private MyCarAdapter adapter;
    /**
     * Message code that the handler acts on. Other what values are ignored.
     */
    private static final int my_car_list = 100;
    /**
     * Written by the network callback and read later by the handler, so it must be set before the
     * message is sent.
     */
    private MyCarBean carBean;
    private MySharedPreferences preferences;
    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        car_back = (RelativeLayout) findViewById(R.id.car_back);
        mycar_lists = (RecyclerView) findViewById(R.id.mycar_lists);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MineCarActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mycar_lists.setLayoutManager(linearLayoutManager);
        add_car = (ImageView) findViewById(R.id.add_car);
        initListener();
        postHttp();

    }

    /**
     * Refetching on each resume rebuilds the list after returning from AddNewCarActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        postHttp();
    }

    /**
     * Constructed on the main thread with the activity, so adapter and RecyclerView changes happen
     * on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case my_car_list:
                    // A fresh adapter is made on each successful load, so the item listener is
                    // attached again every time.
                    adapter = new MyCarAdapter(MineCarActivity.this,carBean);
                    mycar_lists.setAdapter(adapter);
                    adapter.setOnItemClickListener(new MyCarAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(String kind,int position, String cp_chepai, String cp_chepai2, String cp_name, String cp_dizhi, String cp_chexi, String cp_chexing, String fmotor_parts_no, String vin_code, String chedui,String vehicle_gcdate) {
                            // Several keys differ from the parameter names, e.g. cp_chepai2 goes
                            // under "car_phone" and cp_chexi under "pinpai". AddNewCarActivity
                            // reads these keys.
                            Intent intent = new Intent(MineCarActivity.this, AddNewCarActivity.class);
                            intent.putExtra("chepai", cp_chepai);
                            intent.putExtra("car_phone", cp_chepai2);
                            intent.putExtra("car_name", cp_name);
                            intent.putExtra("dizhi", cp_dizhi);
                            intent.putExtra("pinpai", cp_chexi);
                            intent.putExtra("chexing", cp_chexing);
                            intent.putExtra("fadongji", fmotor_parts_no);
                            intent.putExtra("vin_code", vin_code);
                            intent.putExtra("chedui", chedui);
                            intent.putExtra("kind", kind);
                            // temp 2 marks this path, where the car's fields are supplied, unlike
                            // the add button's temp 1.
                            intent.putExtra("temp", 2);
                            intent.putExtra("vehicle_gcdate",vehicle_gcdate);
                            startActivity(intent);
                        }
                    });
                    break;
            }
        }
    };

    private void postHttp() {
        OkGo.<String>post("http://api.example/appapi/mycarlist")
                .params("telno", preferences.getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG","车辆类型=="+body);
                        Gson gson = new Gson();
                        carBean = gson.fromJson(body, MyCarBean.class);
                    // Only code "1000" triggers a rebuild. On any other code nothing is shown or
                    // hidden, so the previous list stays on screen.
                    if (carBean.getCode().equals("1000")) {
                        handler.sendEmptyMessage(my_car_list);
                    }
                    }
                });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_mine_car;
    }

    private void initListener() {
        car_back.setOnClickListener(MineCarActivity.this);
        add_car.setOnClickListener(MineCarActivity.this);
    }


    @Override
    public void onClick(View v) {
        // Only the add_car branch uses this Intent. Back simply finishes.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.car_back:
                finish();
                break;
            case R.id.add_car:
                intent.setClass(MineCarActivity.this, AddNewCarActivity.class);
                // temp 1 with no other extras, as opposed to temp 2 with a full set of car fields
                // from a row click.
                intent.putExtra("temp", 1);
                startActivity(intent);
                break;
        }
    }
}
