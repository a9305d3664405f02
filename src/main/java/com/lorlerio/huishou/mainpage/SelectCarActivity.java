/*
 * Lists the user's cars and hands the chosen one to a repair or a rescue screen, depending on the
 * integer temp extra the screen was started with. Each time the screen is created or resumed, it
 * posts the stored phone number to the car-list service. Code "1000" messages the handler, which
 * shows the list and builds the adapter; any other code shows the empty layout. When a car is
 * picked, its ten details go into an Intent as extras. temp 1 and 3 start RepairShopActivity or
 * RescueActivity, while temp 2 and 4 return the Intent as this screen's result.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.mainpage.adapter.SeletCarAdapter;
import com.lorlerio.huishou.minepage.bean.MyCarBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

public class SelectCarActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout select_back;
    private ListView selet_car_list;
    private SeletCarAdapter adapter;
    private MyCarBean carBean;
    private RelativeLayout kong_layout;
    private MySharedPreferences preferences;

    @Override
    public void initView() {
        // Must exist before postHttp, which reads the phone number from it.
        preferences = new MySharedPreferences(this);
        add_newcar = findViewById(R.id.add_newcar);
        select_back = (RelativeLayout) findViewById(R.id.select_back);
        selet_car_list = (ListView) findViewById(R.id.selet_car_list);
        kong_layout = findViewById(R.id.kong_layout);
        // temp is read here, before any car can be picked, because the selection handler branches
        // on it.
        initData();
        initListener();
        postHttp();
    }


    /**
     * Fetches the list again whenever this screen comes back to the front, for example after
     * AddNewCarActivity, started by the add button, closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        postHttp();
    }

    private void initData() {
        // Defaults to 0 when the extra is absent; with 0, picking a car matches no branch and
        // nothing happens.
        temp = getIntent().getIntExtra("temp", 0);
    }

    private void postHttp() {
        OkGo.<String>post("http://service.example/appapi/mycarlist")
                .params("telno", preferences.getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.i("TAG", "车辆选择==" + s);
                        Gson gson = new Gson();
                        carBean = gson.fromJson(s, MyCarBean.class);
                        // Only "1000" counts as success. The empty-layout path changes the views
                        // right in this callback, while the success path goes through the handler.
                        if (carBean.getCode().equals("1000")) {
                            handler.sendEmptyMessage(init_view_ui);
                        }else {
                            kong_layout.setVisibility(View.VISIBLE);
                            selet_car_list.setVisibility(View.GONE);
                        }
                    }
                });
    }


    /**
     * Declared after its first use, but as a static final constant its position does not matter.
     */
    private static final int init_view_ui = 100;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Shows the list and hides the empty layout before filling it, undoing any earlier
            // empty state.
            if (msg.what == init_view_ui) {
                kong_layout.setVisibility(View.GONE);
                selet_car_list.setVisibility(View.VISIBLE);
                // The adapter and its listener are rebuilt from carBean on every successful load,
                // so each resume replaces the previous ones.
                adapter = new SeletCarAdapter(SelectCarActivity.this, carBean);
                selet_car_list.setAdapter(adapter);

                adapter.setOnBackDataListener(new SeletCarAdapter.OnBackDataListener() {
                    @Override
                    public void onBackData(int position, String carcode, String linkphone, String linkname, String carplace, String carbrand, String carmodel, String engine, String vin, String carfleet, String carclass) {

                        //维修
                        if (temp == 1 || temp == 2) {
                            // Both branches use the same extra keys, so RepairShopActivity and
                            // RescueActivity read the same names, for example the car's place
                            // under adress.
                            Intent intent = new Intent(SelectCarActivity.this, RepairShopActivity.class);
                            intent.putExtra("carcode",carcode);
                            intent.putExtra("phone",linkphone);
                            intent.putExtra("name",linkname);
                            intent.putExtra("adress",carplace);
                            intent.putExtra("pinpai",carbrand);
                            intent.putExtra("chexing",carmodel);
                            intent.putExtra("fadongji",engine);
                            intent.putExtra("vin",vin);
                            intent.putExtra("chedui",carfleet);
                            intent.putExtra("car_type",carclass);
                            // Example: opened with temp 1, picking a car starts RepairShopActivity
                            // with these extras and closes the list; with temp 2, the same Intent
                            // goes back to the caller with RESULT_OK.
                            if(temp == 1){
                                startActivity(intent);
                                finish();
                            }else if(temp == 2){
                                // Only the extras matter to the caller here; the target class set
                                // on the Intent is not used when it is returned as a result.
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                        }  else if (temp == 3 || temp == 4) {
                            // Mirrors the repair branch: temp 3 starts RescueActivity, and temp 4
                            // returns the extras as a result.
                            Intent intent = new Intent(SelectCarActivity.this, RescueActivity.class);
                            intent.putExtra("carcode",carcode);
                            intent.putExtra("phone",linkphone);
                            intent.putExtra("name",linkname);
                            intent.putExtra("adress",carplace);
                            intent.putExtra("pinpai",carbrand);
                            intent.putExtra("chexing",carmodel);
                            intent.putExtra("fadongji",engine);
                            intent.putExtra("vin",vin);
                            intent.putExtra("chedui",carfleet);
                            intent.putExtra("car_type",carclass);
                            if(temp == 3){
                                startActivity(intent);
                                finish();
                            }else if(temp == 4){
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }

                    }
                });
            }
        }
    };
    /**
     * Button that opens AddNewCarActivity; it is bound in initView before initListener uses it.
     */
    private ImageView add_newcar;
    /**
     * Mode taken from the launching Intent: 1 and 2 mean repair, 3 and 4 mean rescue, and each
     * pair is split into start-and-close versus return-a-result.
     */
    private int temp;

    private void initListener() {
        select_back.setOnClickListener(this);
        add_newcar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.select_back:
                finish();
                break;
            case R.id.add_newcar:
                intent.setClass(this, AddNewCarActivity.class);
                // AddNewCarActivity is given temp 1; this screen stays open underneath, and
                // onResume fetches the list again when it returns.
                intent.putExtra("temp",1);
                startActivity(intent);
                break;
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_select_car;
    }
}
