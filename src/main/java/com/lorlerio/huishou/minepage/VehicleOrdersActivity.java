/*
 * Shows the signed-in user's vehicle orders in a list that can be filtered by one of four status
 * tabs. A tab click recolors the tab labels, stores the chosen status in type and calls postHttp,
 * which posts the phone number and that status. A 1000 response is handed to the handler, which
 * installs a new ZhengCheAdapter, and any other code shows the empty placeholder instead. Tapping
 * a row opens ZhengCheOrderDetailsActivity with that row's fields as extras. The first visible
 * row's position and offset are written to the "key" preferences when scrolling changes state and
 * on pause, and they are read back on resume.
 */
package com.lorlerio.huishou.minepage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.lorlerio.huishou.minepage.adapter.ZhengCheAdapter;
import com.lorlerio.huishou.minepage.bean.ZhengCheBean;
import com.lorlerio.huishou.utils.MySharedPreferences;

/**
 * 整车订单
 */
public class VehicleOrdersActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout vehicle_back;
    private TextView ywc_text_vehicle;
    private RelativeLayout yiwancheng_vehicle;
    private TextView dsh_text_vehicle;
    private RelativeLayout wei_tiche_vehicle;
    private TextView dfk_text_vehicle;
    private RelativeLayout all_layout_vehicle;
    private TextView all_text_vehicle;
    /**
     * Supplies the phone number that postHttp sends as telno.
     */
    private MySharedPreferences preferences;
    private RecyclerView order_lists_vehicle;
    private RelativeLayout dai_fudingjin_vehicle;
    /**
     * Status filter sent with each request: "" for the all tab, or one of the three literals that
     * onClick assigns.
     */
    private String type;
    /**
     * Latest parsed response, written in onSuccess and read by the handler to build the adapter.
     */
    private ZhengCheBean bean;
    /**
     * Empty-state placeholder, shown in place of the list whenever a response code is not 1000.
     */
    private RelativeLayout kong_layout;
    /**
     * Rebuilt for every successful response, so it always wraps the current bean.
     */
    private ZhengCheAdapter adapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_vehicle_orders;
    }

    @Override
    public void initView() {
        // Must be created before postHttp runs below, because the request reads the phone number
        // from it.
        preferences = new MySharedPreferences(this);
        vehicle_back = (RelativeLayout) findViewById(R.id.vehicle_back);
        ywc_text_vehicle = (TextView) findViewById(R.id.ywc_text_vehicle);
        yiwancheng_vehicle = (RelativeLayout) findViewById(R.id.yiwancheng_vehicle);
        dsh_text_vehicle = (TextView) findViewById(R.id.dsh_text_vehicle);
        wei_tiche_vehicle = (RelativeLayout) findViewById(R.id.wei_tiche_vehicle);
        dfk_text_vehicle = (TextView) findViewById(R.id.dfk_text_vehicle);
        all_layout_vehicle = (RelativeLayout) findViewById(R.id.all_layout_vehicle);
        all_text_vehicle = (TextView) findViewById(R.id.all_text_vehicle);
        order_lists_vehicle = (RecyclerView) findViewById(R.id.order_lists_vehicle);
        // Kept as a LinearLayoutManager because scrollToPosition and getPositionAndOffset both
        // cast the list's layout manager to that type.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        order_lists_vehicle.setLayoutManager(layoutManager);
        dai_fudingjin_vehicle = (RelativeLayout) findViewById(R.id.dai_fudingjin_vehicle);
        kong_layout = (RelativeLayout) findViewById(R.id.kong_layout);
        // Runs after every view is looked up, since initListener sets listeners on the fields
        // found above.
        initListener();
        // Starts on the all-orders tab, which matches the first branch of onResume.
        type = "";
        postHttp();
        // Attaches the scroll listener once; later resumes only restore and save, they do not add
        // listeners again.
        saveWeizhi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the saved scroll position before the list is requested again below.
        scrollToPosition();
        // type only ever holds "" or the three literals assigned in onClick, and identical
        // literals are the same interned String, so these == checks pick the matching tab to
        // highlight.
        if (type == "") {
            all_text_vehicle.setTextColor(getResources().getColor(R.color.main_btn_color));
            dfk_text_vehicle.setTextColor(getResources().getColor(R.color.heise_text));
            dsh_text_vehicle.setTextColor(getResources().getColor(R.color.heise_text));
            ywc_text_vehicle.setTextColor(getResources().getColor(R.color.heise_text));
        } else if (type == "待付款") {
            all_text_vehicle.setTextColor(getResources().getColor(R.color.heise_text));
            dfk_text_vehicle.setTextColor(getResources().getColor(R.color.main_btn_color));
            dsh_text_vehicle.setTextColor(getResources().getColor(R.color.heise_text));
            ywc_text_vehicle.setTextColor(getResources().getColor(R.color.heise_text));
        } else if (type == "待收货") {
            all_text_vehicle.setTextColor(getResources().getColor(R.color.heise_text));
            dfk_text_vehicle.setTextColor(getResources().getColor(R.color.heise_text));
            dsh_text_vehicle.setTextColor(getResources().getColor(R.color.main_btn_color));
            ywc_text_vehicle.setTextColor(getResources().getColor(R.color.heise_text));
        } else if (type == "已完成") {
            all_text_vehicle.setTextColor(getResources().getColor(R.color.heise_text));
            dfk_text_vehicle.setTextColor(getResources().getColor(R.color.heise_text));
            dsh_text_vehicle.setTextColor(getResources().getColor(R.color.heise_text));
            ywc_text_vehicle.setTextColor(getResources().getColor(R.color.main_btn_color));
        }
        // Reloads the list each time the screen returns to the front, so the first launch requests
        // it both here and in initView.
        postHttp();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves where the list is scrolled to so the next onResume can restore it.
        getPositionAndOffset();
    }

    /**
     * Pixel top of the first visible row, paired with lastPosition below.
     */
    private int lastOffset;
    private int lastPosition;
    private SharedPreferences sharedPreferences;

    private void saveWeizhi() {
        // Fires on every scroll state change, including settling to idle, so the saved position
        // follows the user's latest scroll.
        order_lists_vehicle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }
            }
        });
    }

    /**
     * 读取保存的position和偏移值并滚动到该位置
     */
    private void scrollToPosition() {
        // Both keys default to 0, so with nothing saved yet the list scrolls to row 0 with no
        // offset.
        sharedPreferences = getSharedPreferences("key", Context.MODE_PRIVATE);
        lastOffset = sharedPreferences.getInt("lastOffset", 0);
        lastPosition = sharedPreferences.getInt("lastPosition", 0);
        if (order_lists_vehicle.getLayoutManager() != null && lastPosition >= 0) {
            LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) order_lists_vehicle.getLayoutManager());
            // Example: a saved position of 3 with offset -40 puts row 3 forty pixels above the
            // list's top edge, as it was when saved.
            linearLayoutManager.scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    /**
     * 获取第一个item的偏移值和位置
     */
    private void getPositionAndOffset() {
        // The list's first child is the topmost row currently laid out, which is the first visible
        // one.
        LinearLayoutManager layoutManager = (LinearLayoutManager) order_lists_vehicle.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        // With no rows laid out, for example an empty list, nothing is written and the previously
        // saved values stay in place.
        if (topView != null) {
            //获取与该view的top
            lastOffset = topView.getTop();
            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
            // Writes to the same "key" file and key names that scrollToPosition reads.
            sharedPreferences = getSharedPreferences("key", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("lastOffset", lastOffset);
            editor.putInt("lastPosition", lastPosition);
            // commit writes synchronously, so the values are stored before this method returns.
            editor.commit();
        }
    }

    /**
     * Asynchronous request that uses the current type; the list only changes when the response
     * arrives.
     */
    private void postHttp(){
        OkGo.<String>post("http://backend.example/appapi/cardingdanlist")
                .params("telno",preferences.getPhone())
                .params("status",type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();
                        Log.i("TAG","整车订单客户=="+body);
                        Gson gson = new Gson();
                        // The whole body is parsed into bean before its code is checked, so the
                        // handler always reads the bean from this response.
                        bean = gson.fromJson(body, ZhengCheBean.class);
                        // Only the string code 1000 counts as success; any other value takes the
                        // empty-state branch.
                        if (bean.getCode().equals("1000")){

                            // The list itself is filled in the handler, which reads the bean
                            // stored above.
                            handler.sendEmptyMessage(change_main_ui);
                        }else{

                            // Hides the list and shows the placeholder, so a status with no orders
                            // shows an empty screen rather than the previous tab's rows.
                            kong_layout.setVisibility(View.VISIBLE);
                            order_lists_vehicle.setVisibility(View.GONE);
                        }
                    }
                });
    }
    /**
     * Every clickable area routes to the single onClick below, which switches on the view id.
     */
    private void initListener(){
        vehicle_back.setOnClickListener(this);
        all_layout_vehicle.setOnClickListener(this);
        dai_fudingjin_vehicle.setOnClickListener(this);
        wei_tiche_vehicle.setOnClickListener(this);
        yiwancheng_vehicle.setOnClickListener(this);
    }
    /**
     * Message code that tells the handler a successful list response is ready in bean.
     */
    private static final int change_main_ui = 100;
    /**
     * Only change_main_ui messages are handled; any other what value is ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == change_main_ui){
                kong_layout.setVisibility(View.GONE);
                order_lists_vehicle.setVisibility(View.VISIBLE);
                // A fresh adapter replaces the old one for each response, so the row click
                // listener must be attached again below.
                adapter = new ZhengCheAdapter(VehicleOrdersActivity.this, bean);
                order_lists_vehicle.setAdapter(adapter);
                adapter.setOnZhengCheListener(new ZhengCheAdapter.OnZhengCheListener() {
                    @Override
                    public void onZhengChe(String reco_no, String dingjin, int order_no, String order_status,String tiche_date,String kehu_name,String kehu_tel,String kehu_addr,
                                           String vehicle_picurl,String vehicle_noid,String vehicle_zhong,String vehicle_yunfei,String dai_total,String heji_total,
                                           String tiche_type,String daijinquan_id,String vehicle_status,String kehu_arr_date,String kh_file,String resv_no) {

                        // Extra keys do not always match parameter names, and the details screen
                        // reads them by these keys.
                        Intent o_intet = new Intent(VehicleOrdersActivity.this,ZhengCheOrderDetailsActivity.class);
                        o_intet.putExtra("dingjin",dingjin);
                        o_intet.putExtra("reco_no",reco_no);
                        // The order status travels under the key "order".
                        o_intet.putExtra("order",order_status);
                        o_intet.putExtra("tichedate",tiche_date);
                        o_intet.putExtra("name",kehu_name);
                        o_intet.putExtra("phone",kehu_tel);
                        o_intet.putExtra("dizhi",kehu_addr);
                        o_intet.putExtra("pic_url",vehicle_picurl);
                        // vehicle_noid is sent as "vehicle_no", while "vehicle_noid" at the end
                        // carries resv_no.
                        o_intet.putExtra("vehicle_no",vehicle_noid);
                        o_intet.putExtra("money",vehicle_zhong);
                        o_intet.putExtra("yunfei",vehicle_yunfei);
                        o_intet.putExtra("daijinquan_je",dai_total);
                        o_intet.putExtra("heji_je",heji_total);
                        o_intet.putExtra("tiche_type",tiche_type);
                        o_intet.putExtra("daijinquan_id",daijinquan_id);
                        o_intet.putExtra("status",vehicle_status);
                        o_intet.putExtra("kehuqueren_date",kehu_arr_date);
                        o_intet.putExtra("kehuqueren_info",kh_file);
                        o_intet.putExtra("vehicle_noid",resv_no);
                        startActivity(o_intet);

                    }
                });

            }

        }
    };

    @Override
    public void onClick(View view) {
        // The back area closes the screen; each of the four tabs highlights its own label, sets
        // type and requests the list again.
        switch (view.getId()){
            case R.id.vehicle_back:
                finish();
                break;
            case R.id.all_layout_vehicle:
                // The chosen tab's label gets main_btn_color and the other three get heise_text,
                // the same scheme onResume applies for each type.
                all_text_vehicle.setTextColor(getResources().getColor(R.color.main_btn_color));
                dfk_text_vehicle.setTextColor(getResources().getColor(R.color.heise_text));
                dsh_text_vehicle.setTextColor(getResources().getColor(R.color.heise_text));
                ywc_text_vehicle.setTextColor(getResources().getColor(R.color.heise_text));
                type = "";
                postHttp();
                break;
            case R.id.dai_fudingjin_vehicle:
                dfk_text_vehicle.setTextColor(getResources().getColor(R.color.main_btn_color));
                all_text_vehicle.setTextColor(getResources().getColor(R.color.heise_text));
                dsh_text_vehicle.setTextColor(getResources().getColor(R.color.heise_text));
                ywc_text_vehicle.setTextColor(getResources().getColor(R.color.heise_text));
                type = "待付款";
                postHttp();
                break;
            case R.id.wei_tiche_vehicle:
                dsh_text_vehicle.setTextColor(getResources().getColor(R.color.main_btn_color));
                all_text_vehicle.setTextColor(getResources().getColor(R.color.heise_text));
                dfk_text_vehicle.setTextColor(getResources().getColor(R.color.heise_text));
                ywc_text_vehicle.setTextColor(getResources().getColor(R.color.heise_text));
                type = "待收货";
                postHttp();
                break;
            case R.id.yiwancheng_vehicle:
                ywc_text_vehicle.setTextColor(getResources().getColor(R.color.main_btn_color));
                all_text_vehicle.setTextColor(getResources().getColor(R.color.heise_text));
                dfk_text_vehicle.setTextColor(getResources().getColor(R.color.heise_text));
                dsh_text_vehicle.setTextColor(getResources().getColor(R.color.heise_text));
                type = "已完成";
                postHttp();
                break;

        }
    }

}
