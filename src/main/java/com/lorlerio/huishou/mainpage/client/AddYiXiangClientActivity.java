/*
 * Screen for entering a prospective customer: it binds the form views, builds a list of vehicle
 * maps from the launching Intent's extras merged with the car list saved in MySharedPreferences,
 * and shows that list through CarAdapter. Dialogs and a time picker fill the type, brand, model,
 * usage and visit-time fields, with a chosen type required before brand and a brand required
 * before model. On submit, isWanShan validates, then tianjiaHttp posts the form values plus the
 * vehicle list as JSON with OkGo. The saved car list is rewritten on load and on each row delete,
 * and is reset to empty after the server answers with code 2002.
 */
package com.lorlerio.huishou.mainpage.client;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.dialog.CarBrandDialog;
import com.lorlerio.huishou.dialog.CarModeDialog;
import com.lorlerio.huishou.dialog.CheLiangUseDialog;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.dialog.MyDialog;
import com.lorlerio.huishou.mainpage.client.adapter.CarAdapter;
import com.lorlerio.huishou.utils.MySharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 添加意向客户
 */
public class AddYiXiangClientActivity extends BaseActivity implements View.OnClickListener{

    private RelativeLayout add_back, car_brand,selecter_car,yongtu_layout,car_type_layout;
    private LinearLayout daodiankanche, shangmenbaifang, fenqi, xiankuan;
    private ImageView kanche_pic, baifang_pic, fenqi_pic, xiankuan_pic;
    private EditText input_adress, input_luxian, input_name, input_phone, input_zaizhong, input_peizhi, input_think;
    private TimePickerView pvCustomTime;
    private TextView input_time, tianjia_btn, cheyongtu1, cheyongtu2,car_mode,pinpai,car_type;
    /**
     * Vehicle values read from the Intent in initdata; each is null when its extra is missing, and
     * only pic_url is replaced with an empty string.
     */
    private String shoufu, dingjin, jiage, carName, pic_url, vehicle_no, vehicle_brand, vehicle_model;
    private ListView car_listview;
    private CarAdapter mAdapter;
    /**
     * Backs CarAdapter directly, so any change here must be followed by notifyDataSetChanged and a
     * height recalculation, as the delete listener does.
     */
    private List<Map<String, Object>> dataList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private BaseBean baseBean;
    //用来接收已保存的车辆
    private MySharedPreferences preferences;
    /**
     * Defaults sent to the server when the user never taps the visit or payment options; the click
     * handlers overwrite them with the matching label.
     */
    private String xuqiu = "到店看车", goucheType = "分期";
    /**
     * Holds the most recent vehicle-type dialog, created anew on every tap so that
     * initDialogListener can look up its buttons.
     */
    private MyDialog dialog;

    @Override
    public int intiLayout() {
        return R.layout.activity_add_yi_xiang_client;
    }

    @Override
    public void initView() {
        // Created first because initdata reads and writes the saved car list through it.
        preferences = new MySharedPreferences(this);
        add_back = findViewById(R.id.add_back);
        car_type_layout= findViewById(R.id.car_type_layout);
        car_type= findViewById(R.id.car_type);
        kanche_pic = findViewById(R.id.kanche_pic);
        car_brand = findViewById(R.id.car_brand);
        selecter_car = findViewById(R.id.selecter_car);
        yongtu_layout = findViewById(R.id.yongtu_layout);
        baifang_pic = findViewById(R.id.baifang_pic);
        fenqi_pic = findViewById(R.id.fenqi_pic);
        xiankuan_pic = findViewById(R.id.xiankuan_pic);
        tianjia_btn = findViewById(R.id.tianjia_btn);
        cheyongtu1 = findViewById(R.id.cheyongtu1);
        cheyongtu2 = findViewById(R.id.cheyongtu2);
        car_mode = findViewById(R.id.car_mode);
        pinpai = findViewById(R.id.pinpai);
        daodiankanche = findViewById(R.id.daodiankanche);
        shangmenbaifang = findViewById(R.id.shangmenbaifang);
        fenqi = findViewById(R.id.fenqi);
        xiankuan = findViewById(R.id.xiankuan);
        input_adress = findViewById(R.id.input_adress);
        input_luxian = findViewById(R.id.input_luxian);
        input_name = findViewById(R.id.input_name);
        input_phone = findViewById(R.id.input_phone);
        input_zaizhong = findViewById(R.id.input_zaizhong);
        input_peizhi = findViewById(R.id.input_peizhi);
        input_time = findViewById(R.id.input_time);
        input_think = findViewById(R.id.input_think);
        car_listview = findViewById(R.id.car_listview);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        // initdata must run before initListener, since initListener registers the delete callback
        // on mAdapter, which initdata creates.
        initdata();
        initListener();
    }

    private void initdata() {
        Intent intent = getIntent();
        shoufu = intent.getStringExtra("shoufu");
        dingjin = intent.getStringExtra("dingjin");
        jiage = intent.getStringExtra("jiage");
        carName = intent.getStringExtra("car_name");
        pic_url = intent.getStringExtra("pic_url");
        vehicle_no = intent.getStringExtra("vehicle_no");
        vehicle_brand = intent.getStringExtra("vehicle_brand");
        vehicle_model = intent.getStringExtra("vehicle_model");
        // An empty string rather than null lets tianjiaHttp test pic_url with TextUtils.isEmpty
        // before splitting it.
        if (pic_url == null) {
            pic_url = "";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("app_shoufu", shoufu);
        map.put("app_dingjin", dingjin);
        map.put("app_jiage", jiage);
        map.put("app_name", carName);
        map.put("pic_url", pic_url);
        map.put("vehicle_no", vehicle_no);
        map.put("vehicle_brand", vehicle_brand);
        map.put("vehicle_model", vehicle_model);


        // The Intent's car goes in first, then every saved car is appended; if the same car was
        // saved earlier, both maps hold equal entries and removeDuplicate keeps one.
        dataList.add(map);


        dataList.addAll(preferences.getCarList());
        //去除重复的数据
        dataList=removeDuplicate(dataList);
        // The merged list is written back at once, so the car passed in this time is remembered
        // even if the user leaves without submitting.
        preferences.setCarList(dataList);
        mAdapter = new CarAdapter(this, dataList);
        car_listview.setAdapter(mAdapter);
        // Called after setAdapter because the height is measured from the adapter's rows.
        setListViewHeightBasedOnChildren(car_listview);
    }

    private void initListener() {
        add_back.setOnClickListener(this);
        daodiankanche.setOnClickListener(this);
        shangmenbaifang.setOnClickListener(this);
        fenqi.setOnClickListener(this);
        xiankuan.setOnClickListener(this);
        car_brand.setOnClickListener(this);
        selecter_car.setOnClickListener(this);
        yongtu_layout.setOnClickListener(this);
        tianjia_btn.setOnClickListener(this);
        input_time.setOnClickListener(this);
        car_type_layout.setOnClickListener(this);
        mAdapter.setOnDeleteListener(new CarAdapter.onDeleteListener() {
            @Override
            public void delete(int position) {
                // Removing from the shared list and saving it keeps the stored car list equal to
                // what is shown.
                dataList.remove(position);
                preferences.setCarList(dataList);
                mAdapter.notifyDataSetChanged();
                setListViewHeightBasedOnChildren(car_listview);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //车辆类型
            case R.id.car_type_layout:
                // Changing the vehicle type clears brand and model, because the brand dialog is
                // gated on a type and the model dialog on a brand.
                cartype();
                pinpai.setText("");
                car_mode.setText("");
                break;
            case R.id.add_back:
                finish();
                break;
            //到店看车
            case R.id.daodiankanche:
                xuqiu = "到店看车";
                kanche_pic.setBackgroundResource(R.mipmap.yixiang_xuanzhong);
                baifang_pic.setBackgroundResource(R.mipmap.yixiang_weixuan);
                break;
            //上门拜访
            case R.id.shangmenbaifang:
                xuqiu = "上门拜访";
                kanche_pic.setBackgroundResource(R.mipmap.yixiang_weixuan);
                baifang_pic.setBackgroundResource(R.mipmap.yixiang_xuanzhong);
                break;
            //分期
            case R.id.fenqi:
                goucheType = "分期";
                fenqi_pic.setBackgroundResource(R.mipmap.yixiang_xuanzhong);
                xiankuan_pic.setBackgroundResource(R.mipmap.yixiang_weixuan);
                break;
            //现款
            case R.id.xiankuan:
                goucheType = "现款";
                fenqi_pic.setBackgroundResource(R.mipmap.yixiang_weixuan);
                xiankuan_pic.setBackgroundResource(R.mipmap.yixiang_xuanzhong);
                break;
            //选择品牌
            case R.id.car_brand:
                // A brand may only be picked once a vehicle type is set; the model is cleared each
                // time the brand dialog opens, since it belongs to the previous brand.
                if (!TextUtils.isEmpty(car_type.getText().toString())){
                    final CarBrandDialog dialog = new CarBrandDialog(this,"");
                    dialog.show();
                    dialog.setOnCancleListener(new CarBrandDialog.OnCancleListener() {
                        @Override
                        public void onCancle(int position, String caBrand, String id) {
                            // The third callback value, not the second, is what goes into the
                            // brand field and is later passed to CarModeDialog and posted as
                            // pinpai.
                            pinpai.setText(id);
                            dialog.dismiss();
                        }
                    });
                    car_mode.setText("");
                }else{
                    toastShort(this,"请选择车辆类型");
                }
                break;


            //选择车型
            case R.id.selecter_car:
                if (!TextUtils.isEmpty(pinpai.getText().toString())){
                    // The current brand text is handed to the dialog so it can offer that brand's
                    // models.
                    final CarModeDialog dialog = new CarModeDialog(this,pinpai.getText().toString());
                    dialog.show();
                    dialog.setOnCancleListener(new CarModeDialog.OnCancleListener() {
                        @Override
                        public void onCancle(int position, String brand, String name) {
                            car_mode.setText(name);

                            dialog.dismiss();
                        }
                    });
                }else{
                    toastShort(this,"请先选择品牌！");
                }
                break;
            //车辆用途
            case R.id.yongtu_layout:
                final CheLiangUseDialog useDialog = new CheLiangUseDialog(this);
                useDialog.show();
                useDialog.setOnCancleListener(new CheLiangUseDialog.OnCancleListener() {
                    @Override
                    public void onCancle(int position, String bianma, String name) {
                        // Only the first usage field is filled here; the submitted usage is
                        // cheyongtu1 followed directly by cheyongtu2.
                        cheyongtu1.setText(name);
                        useDialog.dismiss();
                    }
                });
                break;
            //选择时间
            case R.id.input_time:
                initDate();
                break;
            //添加意向客户
            case R.id.tianjia_btn:
                // Validation runs first; the loading dialog is shown only when the request is
                // actually sent, and the response callbacks dismiss it.
                if (isWanShan()) {
                    if (isNetworkAvailable()) {
                        loadingDialog.show();
                        tianjiaHttp();
                    } else {
                        loadingDialog.dismiss();
                        toastShort(AddYiXiangClientActivity.this, "网络状态不佳，请检查网络重新提交！");
                    }
                }
                break;
        }
    }


    /***
     * 选择车辆类型弹窗
     */
    private void cartype() {
        // A new dialog is built on each call and stored in the field that initDialogListener
        // reads.
        dialog = new MyDialog(this,R.style.MyDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.car_type_selector,null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager m = window.getWindowManager();
        WindowManager.LayoutParams p = window.getAttributes();
        // Stretches the dialog to the full display width, centred vertically by the gravity above.
        p.width = m.getDefaultDisplay().getWidth();
        window.setAttributes(p);
        dialog.show();
        // Must follow setContentView, because the button lookups search the dialog's inflated
        // layout.
        initDialogListener();
    }

    private void initDialogListener() {
        // Each option writes its fixed label into car_type, which is posted as che_kind and
        // unlocks brand selection.
        dialog.findViewById(R.id.type_chengyong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                car_type.setText("轿车");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.type_shangyong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                car_type.setText("货车");
                dialog.dismiss();
            }
        });
    }


    /**
     * 选择日期
     */
    private void initDate() {
        // 时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at zero, so this end bound is February 1 of that year; the range
        // runs from the current moment to it, so past times cannot be picked.
        endDate.set(2070, 1, 1);

        // A new picker is built on every tap; the inner button listeners reach it through the
        // pvCustomTime field.
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                input_time.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker deliver the current wheel value to
                                // onTimeSelect, which fills input_time before the picker closes.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
        pvCustomTime.show();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // A new formatter per call; the text produced is what is posted as baifangshijian.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    private void tianjiaHttp() {
        List<Map<String, Object>> list = new ArrayList<>();
        // The maps added to list are the same objects held in dataList, so the shortened pic_url
        // also stays in dataList after this loop.
        for (Map<String, Object> map : dataList) {
            String pic_url = (String) map.get("pic_url");
            if (!TextUtils.isEmpty(pic_url)) {
                // Keeps only the part after the last slash, so a value like a/b/c.jpg becomes
                // c.jpg before it is posted.
                String[] split = pic_url.split("/");
                map.put("pic_url", split[split.length - 1]);
            }
            list.add(map);
        }
        Log.d("TAG---------------", JSONObject.toJSONString(list));
        OkGo.<String>post("http://api.example/appapi/addyixiangkehu")
                .params("telno", preferences.getPhone())
                .params("shoujihao", input_phone.getText().toString().trim())
                .params("xingming", input_name.getText().toString().trim())
                .params("dizhi", input_adress.getText().toString().trim())
                .params("pinpai", pinpai.getText().toString().trim())
                .params("chexing", car_mode.getText().toString().trim())
                .params("peizhi", input_peizhi.getText().toString().trim())
                .params("xuqiu", xuqiu)
                .params("baifangshijian", input_time.getText().toString().trim())
                .params("cheliangyongtu", cheyongtu1.getText().toString() + cheyongtu2.getText().toString())
                .params("gouchefangshi", goucheType)
                .params("zaizhong", input_zaizhong.getText().toString())
                .params("luxian", input_luxian.getText().toString().trim())
                .params("che_kind",car_type.getText().toString())
                .params("chemx", JSONObject.toJSONString(list))
                .params("username", "")
                .params("goucheinfo", input_think.getText().toString().trim())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.i("TAG", "添加意向客户==" + body);
                        Gson gson = new Gson();
                        // The body must parse into BaseBean; the code 2002 alone marks success,
                        // any other code shows the failure toast.
                        baseBean = gson.fromJson(body, BaseBean.class);
                        if (baseBean.getCode().equals("2002")) {
                            // finish does not end this method, so the saved car list is still
                            // cleared and the toast shown after it.
                            finish();
                            preferences.setCarList(new ArrayList<Map<String, Object>>());
                            toastShort(AddYiXiangClientActivity.this, "添加成功！");
                        } else {
                            toastShort(AddYiXiangClientActivity.this, "添加失败！");
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Checks phone, then configuration, then brand; the first empty one gets its own toast and
     * stops the rest, and no other field is required.
     */
    private boolean isWanShan() {
        if (TextUtils.isEmpty(input_phone.getText().toString().trim())) {
            toastShort(AddYiXiangClientActivity.this, "请填写手机号！");
            return false;
        }
        if (TextUtils.isEmpty(input_peizhi.getText().toString().trim())) {
            toastShort(AddYiXiangClientActivity.this, "请填写需要的配置！");
            return false;
        }
        if (TextUtils.isEmpty(pinpai.getText().toString().trim())) {
            toastShort(AddYiXiangClientActivity.this, "请填写车辆品牌！");
            return false;
        }
        return true;
    }

    /**
     * Gives the ListView a fixed height tall enough for every row, so it shows all rows instead of
     * scrolling on its own.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {

        if (listView == null) {
            return;
        }

        // 获取ListView对应的Adapter

        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {

            return;
        }

        int totalHeight = 0;

        // The adapter builds a fresh view per row here, without recycling.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目

            View listItem = listAdapter.getView(i, null, listView);

            // Passing 0 for both specs measures each row unconstrained, so its measured height is
            // its natural content height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // Example: three rows of 100 px each with a 2 px divider give 300 + 2 × 2 = 304 px, since
        // dividers sit only between rows.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

        // listView.getDividerHeight()获取子项间分隔符占用的高度

        // params.height最后得到整个ListView完整显示需要的高度

        listView.setLayoutParams(params);
    }


    /**
     * Two maps count as duplicates when they hold equal keys and values; the given list is
     * emptied, refilled with the distinct maps in hash order and returned as the same object.
     */
    public static List removeDuplicate(List<Map<String, Object>> list) {
        Set<Map<String, Object>> set = new HashSet<Map<String, Object>>(list);
        list.clear();
        list.addAll(set);
        return list;
    }

}
