/*
 * Collects a rescue-booking form (vehicle, contact, brand, model, vehicle type, appointment time,
 * chosen service items and two sets of photos) and posts it as one order. initView binds the
 * views, fills fields from the launching Intent, wires both photo lists and requests a booking
 * number; that number is later sent as list_no with every photo upload and with the order. Network
 * callbacks store parsed results in fields and post message codes to the handler, which updates
 * views or leaves the page. Photo picks return through onActivityResult, which uses temp to tell
 * the two lists apart, Base64-encodes each image and uploads the batch joined with '#'.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.previewlibrary.GPreviewBuilder;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.dialog.CarBrandDialog;
import com.lorlerio.huishou.dialog.CarModeDialog;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.dialog.MyDialog;
import com.lorlerio.huishou.mainpage.adapter.UpImgAdapter;
import com.lorlerio.huishou.mainpage.adapter.UpPicAdapter;
import com.lorlerio.huishou.mainpage.adapter.YuYueNeiRongAdapter;
import com.lorlerio.huishou.mainpage.bean.RepairBean;
import com.lorlerio.huishou.mainpage.bean.YuYueNeiRongBean;
import com.lorlerio.huishou.minepage.ReservationShopActivity;
import com.lorlerio.huishou.utils.MySharedPreferences;
import com.lorlerio.huishou.utils.TypeConverter;
import com.lorlerio.huishou.utils.UserViewInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 类描述：救援添加订单
 */
public class RescueActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout repair_back;

    private TextView car_mode;

    /**
     * Handler message code: the handler copies modeName into car_mode; setMode sets modeName
     * before sending it.
     */
    private static final int mode_car = 101;
    /**
     * Handler message code sent after a successful order; it opens ReservationShopActivity with
     * kind "预约救援" and finishes this activity.
     */
    private static final int tiao_zhuan_page_ui = 102;
    /**
     * Model name from the last CarModeDialog callback, read by the mode_car handler case.
     */
    private String modeName;
    private RelativeLayout selecter_car;
    private TextView pinpai;
    private RelativeLayout car_brand;
    /**
     * Handler message code that shows carname in the brand field; setDialog sends it after storing
     * carname.
     */
    private static final int back_pinpai = 100;
    /**
     * Brand name from the last CarBrandDialog callback.
     */
    private String carname;
    private RelativeLayout selet_car_layout;
    /**
     * Request code for SelectCarActivity; onActivityResult matches it to refill the vehicle and
     * contact fields.
     */
    private static final int back_car_code = 1000;
    private ImageView vip_code;
    /**
     * Request code for VIPCodeActivity; onActivityResult matches it to read the returned id.
     */
    private static final int back_vip_code = 1001;
    /**
     * The "id" extra returned by VIPCodeActivity, shown in huiyuan_text.
     */
    private String vip_data;
    private TextView huiyuan_text;
    /**
     * When non-empty, this text wins over the "adress" extra returned by SelectCarActivity, and
     * the zuobiao_ui handler case writes it into input_adress.
     */
    private String address;
    /**
     * Handler message code that writes address into the address field.
     */
    private static final int zuobiao_ui = 105;
    private TimePickerView pvCustomTime;
    private TextView commit_btn;
    private TextView car_type;
    private RelativeLayout car_type_layout;
    private MyDialog dialog;
    private TextView car_code;
    private EditText input_phone;
    private EditText input_name;
    private EditText input_adress;
    private EditText fadongji;
    private EditText vin_code;
    private EditText fuwuyaoqiu;
    /**
     * Booking number taken from a successful order response.
     */
    private String orderId;
    private RelativeLayout select_time;
    /**
     * Vehicle type passed in by the launching Intent; when present, it also picks which
     * service-item list initData requests.
     */
    private String che_type;
    private TextView yuyue_time;
    private TextView tv_long;
    private TextView tv_lat;
    EditText lichengEdt;
    private LoadingDialog loadingDialog;
    private MySharedPreferences preferences;
    private RecyclerView yuyue_neirong;
    private YuYueNeiRongAdapter rongAdapter;
    /**
     * Comma-terminated list of selected service-item ids, rebuilt by upOrder on every submit and
     * sent as yuyueneirong.
     */
    private StringBuffer   buffer = null;

    /**
     * Preview data shared by both photo lists; each tap clears and refills it from the tapped list
     * before opening the viewer.
     */
    private ArrayList<UserViewInfo> mThumbViewInfoList =new ArrayList<UserViewInfo>();
    /**
     * Handler message code that rebuilds the service-item list from rongBean.
     */
    private static final int yuyue_neirong_ui = 104;
    /**
     * Latest parsed service-item response; typeHttp sets it before sending yuyue_neirong_ui, and
     * the handler reads it on that message.
     */
    private YuYueNeiRongBean  rongBean;
    private RepairBean  bean;

    /**
     * Created without a Looper argument, so it binds to the thread that constructs the activity,
     * the main thread, and every case here runs there and may touch views.
     */
    private Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the tiao_zhuan_page_ui case uses this Intent; the other cases ignore it.
            Intent intent =new Intent();
            switch (msg.what){
                case mode_car:
                    car_mode.setText(modeName);
                    break;
                case back_pinpai:
                    pinpai.setText(carname);
                    break;
                case zuobiao_ui:
                    input_adress.setText(address);
                    break;
                case tiao_zhuan_page_ui:
                    intent.setClass(RescueActivity.this, ReservationShopActivity.class);
                    intent.putExtra("kind","预约救援");
                    startActivity(intent);
                    RescueActivity.this.finish();
                    break;
                case  yuyue_neirong_ui:
                    // The adapter is rebuilt with fresh selection state, so ids picked for a
                    // previous vehicle type are dropped here to keep the id list matching the
                    // visible checks.
                    yuyueneironglist.clear();
                    rongAdapter =new YuYueNeiRongAdapter(RescueActivity.this,rongBean);
                    yuyue_neirong.setAdapter(rongAdapter);
                    rongAdapter.setOnSelectorNeiRongListener(new YuYueNeiRongAdapter.OnSelectorNeiRongListener() {
                        @Override
                        public void OnSelectorNeiRong(int pos, String id, String name) {
                            // Toggles the row using the adapter's position-keyed map: a first tap
                            // on row 2 with id "7" marks it true and adds "7", and a second tap
                            // removes "7" and marks it false.
                            if (!rongAdapter.isSelected.get(pos)) {
                                rongAdapter.isSelected.put(pos, true);
                                yuyueneironglist.add(id);
                            } else {
                                // id is a String, so this is List.remove(Object), which deletes
                                // the first equal entry, not the element at an index.
                                yuyueneironglist.remove(id);
                                rongAdapter.isSelected.put(pos, false);
                            }
                            // Redraws every row so the changed check state shows.
                            rongAdapter.notifyDataSetChanged();
                        }
                    });
                    break;
            }
        }
    };
    /**
     * Booking number from getyuyueno; it stays unset until that response arrives with code "1000".
     */
    private String yuyue_no;
    private String backpinpai;
    private RecyclerView guzhang_up;
    private RecyclerView dangan_up;

    private BaseBean yuyuebean;

    /**
     * Tells onActivityResult which list the gallery was opened for: 1 for the archive list
     * (dangan_up), 2 for the fault list (guzhang_up). Both pickers use the same CHOOSE_REQUEST
     * code, so this field is the only way to route the result.
     */
    private int temp;
    /**
     * Archive photos picked but not yet confirmed by the server; updangan clears it when the reply
     * code is "1141".
     */
    private List<LocalMedia> selectList = new ArrayList<LocalMedia>();
    /**
     * Fault-photo counterpart of selectList, cleared by upguzhang when the reply code is "1141".
     */
    private List<LocalMedia> selectList2 = new ArrayList<LocalMedia>();
    private BaseBean beandangan;
    private BaseBean beanguzhang;
    /**
     * Archive photos shown by UpPicAdapter; the adapter holds this same list, so
     * notifyDataSetChanged is enough after changing it.
     */
    private List<LocalMedia> selectdatas = new ArrayList<LocalMedia>();
    private UpPicAdapter adapter;
    /**
     * Fault photos shown by UpImgAdapter, shared with the adapter in the same way.
     */
    private List<LocalMedia> selectdatas2 = new ArrayList<LocalMedia>();
    private UpImgAdapter imgAdapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_rescue;
    }

    @Override
    public void initView() {
        preferences = new MySharedPreferences(this);
        selecter_car = (RelativeLayout) findViewById(R.id.selecter_car);
        car_type_layout = (RelativeLayout) findViewById(R.id.car_type_layout);
        car_type = (TextView) findViewById(R.id.car_type);
        select_time = (RelativeLayout) findViewById(R.id.select_time);
        repair_back = (RelativeLayout) findViewById(R.id.repair_back);
        yuyue_neirong = (RecyclerView) findViewById(R.id.yuyue_neirong);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        yuyue_neirong.setLayoutManager(layoutManager);
        yuyue_time = (TextView) findViewById(R.id.yuyue_time);
        tv_long = (TextView) findViewById(R.id.tv_long);
        tv_lat = (TextView) findViewById(R.id.tv_lat);
        commit_btn = (TextView) findViewById(R.id.commit_btn);
        car_brand = (RelativeLayout) findViewById(R.id.car_brand);
        pinpai = (TextView) findViewById(R.id.pinpai);
        car_mode = (TextView) findViewById(R.id.car_mode);
        selet_car_layout = (RelativeLayout) findViewById(R.id.selet_car_layout);
        car_code = (TextView) findViewById(R.id.car_code);
        input_phone = (EditText) findViewById(R.id.input_phone);
        input_name = (EditText) findViewById(R.id.input_name);
        input_adress = (EditText) findViewById(R.id.input_adress);
        fadongji = (EditText) findViewById(R.id.fadongji);
        vin_code = (EditText) findViewById(R.id.vin_code);
        fuwuyaoqiu = (EditText) findViewById(R.id.fuwuyaoqiu);
        guzhang_up = (RecyclerView) findViewById(R.id.guzhang_up);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        guzhang_up.setLayoutManager(layoutManager2);
        // Turning off nested scrolling lets the outer scrolling layout handle vertical drags that
        // start over these horizontal photo strips.
        guzhang_up.setNestedScrollingEnabled(false);
        dangan_up = (RecyclerView) findViewById(R.id.dangan_up);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        dangan_up.setLayoutManager(layoutManager3);
        dangan_up.setNestedScrollingEnabled(false);
        vip_code = (ImageView) findViewById(R.id.vip_code);
        huiyuan_text = (TextView) findViewById(R.id.huiyuan_text);

        loadingDialog = new LoadingDialog(this);
        // The dialog cannot be dismissed by the user, so it stays up until the upOrder callback or
        // the no-network branch dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        initData();
        initListener();

        setAdapter();
        initAdapter();
        getyuyueno();
    }

    /**
     * Posts with no parameters and stores the returned booking number only when the code is
     * "1000"; any other code leaves yuyue_no unchanged.
     */
    private void getyuyueno() {
        OkGo.<String>post("http://server.example/appapi/getyuyueno")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String resultString = response.body();
                        Gson gson = new Gson();
                        yuyuebean = gson.fromJson(resultString, BaseBean.class);
                        if (yuyuebean.getCode().equals("1000")) {
                            yuyue_no = yuyuebean.getYuyue_no();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Missing extras come back as null, and TextView.setText(null) shows empty text, so a bare
     * launch leaves the form blank. With car_type "轿车" the item request uses kind "轿车预约内容".
     */
    private void initData() {
        Intent data = getIntent();
        car_code.setText(data.getStringExtra("carcode"));
        input_phone.setText(data.getStringExtra("phone"));
        input_name.setText(data.getStringExtra("name"));
        input_adress.setText(data.getStringExtra("adress"));
        pinpai.setText(data.getStringExtra("pinpai"));
        car_mode.setText(data.getStringExtra("chexing"));
        fadongji.setText(data.getStringExtra("fadongji"));
        vin_code.setText(data.getStringExtra("vin"));
        che_type = data.getStringExtra("car_type");
        car_type.setText(che_type);
        if(!TextUtils.isEmpty(che_type)){
            typeHttp(che_type+"预约内容");
        }
    }

    /**
     * Wires the fault-photo list. temp must be set to 2 before the gallery opens so the shared
     * CHOOSE_REQUEST result lands in the fault lists. The picker allows up to 3 images per pick,
     * mode 2 for multiple selection, and compression, so each result carries the compressed path
     * that onActivityResult reads.
     */
    private void initAdapter() {
         imgAdapter = new UpImgAdapter(this, selectdatas2);
        guzhang_up.setAdapter(imgAdapter);
        imgAdapter.setOnAddPicListener(new UpImgAdapter.OnAddPicListener() {
            @Override
            public void onAddPic(int pos) {
                temp = 2;
                // 进入相册 以下是例子：不需要的api可以不写
                PictureSelector.create(RescueActivity.this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(3)// 最大图片选择数量
                        .selectionMode(2)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                        .isCamera(false) // 是否显示拍照按钮
                        .compress(true)// 是否压缩
                        .withAspectRatio(1, 1)// 比例 16:9 3:2 3:4 1:1 可自定义
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            }
        });

        imgAdapter.setOnQureyPicListener(new UpImgAdapter.OnQureyPicListener() {
            @Override
            public void onQureyPic(int position, List<LocalMedia> freePicture, Context context) {
                // Each preview rebuilds the viewer data from the compressed paths of the tapped
                // list, so the viewer shows only that list.
                mThumbViewInfoList.clear();
                for (int i = 0; i < freePicture.size(); i++) {
                    mThumbViewInfoList.add(new UserViewInfo(freePicture.get(i).getCompressPath()));
                }
                computeBoundsBackward(position);
                qureypic(position, mThumbViewInfoList);
            }
        });
    }

    /**
     * URL-encoded "data:image/png;base64,..." strings for the current archive batch, joined into
     * dangan before upload.
     */
    private List<String> up_dangan_pic =new ArrayList<String>();
    /**
     * Encoded strings for the current fault batch, joined into guzhang.
     */
    private List<String> guzhang_up_pic =new ArrayList<String>();

    /**
     * Wires the archive-photo list the same way as initAdapter, except that temp is set to 1.
     */
    private void setAdapter() {
        adapter = new UpPicAdapter(this, selectdatas);
        dangan_up.setAdapter(adapter);
        adapter.setOnAddPicListener(new UpPicAdapter.OnAddPicListener() {
            @Override
            public void onAddPic(int pos) {
                temp = 1;
                // 进入相册 以下是例子：不需要的api可以不写
                PictureSelector.create(RescueActivity.this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(3)// 最大图片选择数量
                        .selectionMode(2)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                        .isCamera(false) // 是否显示拍照按钮
                        .compress(true)// 是否压缩
                        .withAspectRatio(1, 1)// 比例 16:9 3:2 3:4 1:1 可自定义
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            }
        });

        adapter.setOnQureyPicListener(new UpPicAdapter.OnQureyPicListener() {
            @Override
            public void onQureyPic(int position, List<LocalMedia> freePicture, Context context) {
                mThumbViewInfoList.clear();
                for (int i = 0; i < freePicture.size(); i++) {
                    mThumbViewInfoList.add(new UserViewInfo(freePicture.get(i).getCompressPath()));
                }
                computeBoundsBackward(position);
                qureypic(position, mThumbViewInfoList);
            }
        });
    }



    /**
     * Opens the image viewer on the given list at index i, with a dot indicator and single-fling
     * and drag turned off.
     */
    private void qureypic(int i, ArrayList<UserViewInfo> mThumbViewInfoList) {
        GPreviewBuilder.from(this)
                .setData(mThumbViewInfoList)
                .setCurrentIndex(i)
                .setSingleFling(false)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();
    }

    /**
     * Gives each preview entry from the given index to the end a Rect. When a view is found for
     * that position, the Rect is the global visible area of its down_pic image; otherwise the
     * empty Rect is kept.
     */
    private void computeBoundsBackward(int firstCompletelyVisiblePos) {
        for (int i = firstCompletelyVisiblePos; i < mThumbViewInfoList.size(); i++) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            View itemView = layoutManager.findViewByPosition(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = (ImageView) itemView.findViewById(R.id.down_pic);
                thumbView.getGlobalVisibleRect(bounds);
            }
            mThumbViewInfoList.get(i).setBounds(bounds);
        }
    }

    private void initListener() {
        selecter_car.setOnClickListener(this);
        repair_back.setOnClickListener(this);
        commit_btn.setOnClickListener(this);
        car_brand.setOnClickListener(this);
        selet_car_layout.setOnClickListener(this);
        vip_code.setOnClickListener(this);
        select_time.setOnClickListener(this);
        car_type_layout.setOnClickListener(this);
    }

    /**
     * One Intent is created per click and filled only by the branches that start another activity.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.repair_back: //返回
                finish();
                break;
            case R.id.selecter_car://车型
                // Models are listed per brand, so choosing a model first needs a brand.
                if (!TextUtils.isEmpty(pinpai.getText().toString().trim())) {
                    setMode(pinpai.getText().toString().trim());
                }else{
                    toastShort(RescueActivity.this,"请选择品牌");
                }
                break;
            case R.id.car_brand://品牌
                // A new brand makes the old model invalid, so the model is cleared before the
                // brand dialog opens.
                car_mode.setText("");
                setDialog();
                break;
            case R.id.selet_car_layout://选择车辆
                intent.setClass(this, SelectCarActivity.class);
                intent.putExtra("temp",4);
                startActivityForResult(intent, back_car_code);
                break;
            case R.id.vip_code://VIP码
                intent.setClass(this, VIPCodeActivity.class);
                intent.putExtra("temp",2);
                startActivityForResult(intent, back_vip_code);
                break;
            case R.id.select_time://预约时间
                initDate();
                break;
            case R.id.car_type_layout://车辆类型
                // CarBrandDialog is built from the vehicle-type text, so changing the type clears
                // both brand and model.
                pinpai.setText("");
                car_mode.setText("");
                cartype();
                break;
            case R.id.commit_btn://提交
                // The order is only sent after every required field passes isWanShan and the
                // network check. The loading dialog is shown before upOrder so it covers the
                // request.
                if(isWanShan()){
                    if(isNetworkAvailable()){
                        loadingDialog.show();
                        upOrder();
                    }else{
                        loadingDialog.dismiss();
                        toastShort(RescueActivity.this,"网络状态不佳，请检查网络重新提交！");
                    }
                }
                break;
        }
    }

    /**
     * Shows a centred type-choice dialog stretched to the full display width. initDialogListener
     * runs after show and finds its buttons through the dialog, which works once setContentView
     * has inflated them.
     */
    private void cartype() {
        dialog = new MyDialog(this, R.style.MyDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.car_type_selector, null);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager m = dialogWindow.getWindowManager();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = m.getDefaultDisplay().getWidth();    //宽度可设置全屏，或者自定义设置
        dialogWindow.setAttributes(p);
        dialog.show();
        initDialogListener();
    }

    /**
     * Each choice sets the type text and requests that type's service items, for example "货车"
     * requests kind "货车预约内容". The handler then rebuilds the list and clears the earlier picks.
     */
    private void initDialogListener() {
        dialog.findViewById(R.id.type_chengyong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                car_type.setText("轿车");
                typeHttp("轿车预约内容");
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.type_shangyong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                car_type.setText("货车");
                typeHttp("货车预约内容");
                dialog.dismiss();
            }
        });
    }

    /**
     * The response is parsed into rongBean on the callback. Only code "1000" sends
     * yuyue_neirong_ui, so any other reply leaves the current list and picks as they were.
     */
    private void typeHttp(String cartype) {
        OkGo.<String>post("http://server.example/appapi/yuyueneironglist")//请求参数
                .params("kind",cartype)//车辆类型
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        String resultString = response.body();
                        Log.i("TAG","内容列表=="+resultString);
                        Gson gson = new Gson();
                        rongBean = gson.fromJson(resultString, YuYueNeiRongBean.class);
                        if (rongBean.getCode().equals("1000")) {
                            handler.sendEmptyMessage(yuyue_neirong_ui);
                        }
                    }
                });
    }

    /**
     * The picker's range runs from now to year 2070, month index 1, day 1; Calendar months are
     * zero-based, so index 1 is February. Year, month, day, hour and minute columns are shown and
     * seconds are hidden.
     */
    private void initDate() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2070, 1, 1);
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                yuyue_time.setText(getTime(date));
            }
        }).setDate(startDate).setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the chosen date before the
                                // picker closes. The cancel button only dismisses, so the shown
                                // time stays unchanged.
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
                }).setContentTextSize(18).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "秒").setLineSpacingMultiplier(1.2f).setTextXOffset(0, 0, 0, 40, 0, -40).isCenterLabel(false).setDividerColor(0xFF24AD9D).build();
        pvCustomTime.show();
    }

    //时间选择器
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // The formatted text is what isWanShan checks for emptiness and what upOrder URL-encodes
        // as yuyuedaodiandate.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:SS");
        return format.format(date);
    }

    /**
     * Checks the fields in a fixed order; the first empty one shows its toast and returns false,
     * so only one message appears per tap. VIN must be exactly 17 characters after trimming, so a
     * 16-character VIN fails. Vehicle type and time are tested untrimmed, and name, model and
     * service notes are not checked.
     */
    private boolean isWanShan(){
        if(TextUtils.isEmpty(car_code.getText().toString().trim())){
            toastShort(RescueActivity.this,"请选择车辆！");
            return false;
        }
        if(TextUtils.isEmpty(input_phone.getText().toString().trim())){
            toastShort(RescueActivity.this,"请输入手机号！");
            return false;
        }
        if(TextUtils.isEmpty(input_adress.getText().toString().trim())){
            toastShort(RescueActivity.this,"请输入地址！");
            return false;
        }
        if(TextUtils.isEmpty(car_type.getText().toString())){
            toastShort(RescueActivity.this,"请选择车辆类型！");
            return false;
        }
        if(TextUtils.isEmpty(pinpai.getText().toString().trim())){
            toastShort(RescueActivity.this,"请选择品牌！");
            return false;
        }
        if(TextUtils.isEmpty(fadongji.getText().toString().trim())){
            toastShort(RescueActivity.this,"请输入发动机号！");
            return false;
        }
        if(TextUtils.isEmpty(vin_code.getText().toString().trim())||vin_code.getText().toString().trim().length()!=17){
            toastShort(RescueActivity.this,"请输入17位车架号！");
            return false;
        }
        if(TextUtils.isEmpty(yuyue_time.getText().toString())){
            toastShort(RescueActivity.this,"请填写预约时间！");
            return false;
        }
        return true;
    }

    private void upOrder() {
        String orderurl="http://server.example/appapi/yyjy_tijiao";
        // With ids "3" and "8" selected, the buffer becomes "3,8,": each id, including the last,
        // is followed by a comma. With none selected it is empty.
        if(yuyueneironglist.isEmpty()||yuyueneironglist.size()<=0){
            buffer =new StringBuffer("");
        }else {
            buffer =new StringBuffer(yuyueneironglist.get(0)+",");
            for (int i=1;i<yuyueneironglist.size();i++){
                buffer.append(yuyueneironglist.get(i)+",");
            }
        }
        // Disabled so repeat taps cannot send duplicate orders. It is re-enabled on a reply code
        // other than "1000" or on a request error, while success leaves the page.
        commit_btn.setClickable(false);
        OkGo.<String>post(orderurl)
                .params("list_no",yuyue_no)//预约单号
                .params("telno",preferences.getPhone())
                .params("che_no",car_code.getText().toString())//车牌号
                .params("che_shouji",input_phone.getText().toString().trim())//手机号
                .params("che_xingming",input_name.getText().toString().trim())//联系人姓名
                .params("dizhi",input_adress.getText().toString().trim())//联系人地址
                .params("pinpai",pinpai.getText().toString().trim())//品牌
                .params("chexing",car_mode.getText().toString().trim())//车型
                .params("fadongji",fadongji.getText().toString().trim())//发动机号
                .params("vin",vin_code.getText().toString().trim())//vin码
                .params("fuwuyaoqiu",fuwuyaoqiu.getText().toString().trim())//服务要求
                .params("work_mileage",lichengEdt.getText().toString().trim())//工作公里数
                .params("yuyuedaodiandate",new TypeConverter().getURLEncoderString(yuyue_time.getText().toString()))//预约时间
                .params("che_kind",car_type.getText().toString())//车辆类型
                .params("yuyueneirong",buffer.toString())//预约内容
                .params("location",tv_long.getText().toString().trim()+","+tv_lat.getText().toString().trim())//经纬度 例  xx.xxxxx,xx.xxxxxx
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.i("TAG","提交预约=="+result);
                        Gson gson=new Gson();
                        bean = gson.fromJson(result, RepairBean.class);
                        if (bean.getCode().equals("1000")) {
                            orderId=bean.getYuyue_no();
                            // The page switch goes through the handler; the toast still shows
                            // because it is raised before the activity finishes.
                            handler.sendEmptyMessage(tiao_zhuan_page_ui);
                            toastShort(RescueActivity.this,"提交成功");
                        } else {
                            commit_btn.setClickable(true);
                            toastShort(RescueActivity.this,bean.getMsg());
                        }
                        // Runs for both reply codes so the non-cancellable dialog always closes
                        // once a response is parsed.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        commit_btn.setClickable(true);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled picker or selection screen leaves the
     * form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    if (temp == 1) {
                        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                        // New picks are appended to the pending list, which may still hold earlier
                        // picks the server has not confirmed with code "1141".
                        selectList.addAll(list);
                        for (int i = 0; i < selectList.size(); i++) {
                            if (!TextUtils.isEmpty(selectList.get(i).getCompressPath())) {
                                String imageType = selectList.get(i).getCompressPath();
                                // Compares the path's last four characters with ".png" and ".jpg"
                                // and its last five with ".jpeg". For ".../a.jpeg" the
                                // five-character check matches, so the entry is kept. An entry is
                                // removed only when none of the three match.
                                String phototype = imageType.substring(imageType.length() - 4, imageType.length());
                                if (!".png".equals(phototype) && !".jpeg".equals(imageType.substring(imageType.length() - 5, imageType.length())) && !".jpg".equals(imageType.substring(imageType.length() - 4, imageType.length()))) {
                                    selectList.remove(i);
                                    toastShort(RescueActivity.this, "格式只支持，png、jpeg、jpg");
                                }
                            }
                            try {
                                String pic = selectList.get(i).getCompressPath();
                                String b = new TypeConverter().encodeBase64File(pic);
                                // Each image becomes a URL-encoded data URI with a png header,
                                // whatever its real format.
                                up_dangan_pic.add(new TypeConverter().getURLEncoderString("data:image/png;base64," + b));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (up_dangan_pic.size() > 0) {
                                if (!up_dangan_pic.isEmpty()) {
                                    // Rebuilds the payload from the whole encoded list on each
                                    // pass, so with encoded strings A and B it ends as "A#B#".
                                    dangan =new StringBuffer(up_dangan_pic.get(0)+"#");
                                    for (int a =1;a<up_dangan_pic.size();a++){
                                        dangan.append(up_dangan_pic.get(a)+"#");
                                    }
                                }
                            }
                        }
                        // With no network the picks are not shown and the pending and encoded
                        // lists are emptied; the upload call below still runs with whatever dangan
                        // holds.
                        if(isNetworkAvailable()){
                            selectdatas.addAll(selectList);
                        }else{
                            selectList.clear();
                            up_dangan_pic.clear();
                            toastShort(RescueActivity.this,"请检查网络，重新提交！");
                        }
                        // updangan skips an empty payload, so nothing is posted when no image was
                        // encoded.
                        updangan(dangan.toString());
                        adapter.notifyDataSetChanged();
                    } else if (temp == 2) {
                        // Fault-photo branch: the same steps as above, on selectList2,
                        // guzhang_up_pic, guzhang and upguzhang.
                        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                        selectList2.addAll(list);
                        for (int i = 0; i < selectList2.size(); i++) {
                            if (!TextUtils.isEmpty(selectList2.get(i).getCompressPath())) {
                                String imageType = selectList2.get(i).getCompressPath();
                                String phototype = imageType.substring(imageType.length() - 4, imageType.length());
                                if (!".png".equals(phototype) && !".jpeg".equals(imageType.substring(imageType.length() - 5, imageType.length())) && !".jpg".equals(imageType.substring(imageType.length() - 4, imageType.length()))) {
                                    selectList2.remove(i);
                                    toastShort(RescueActivity.this, "格式只支持，png、jpeg、jpg");
                                }
                            }
                            try {
                                String pic = selectList2.get(i).getCompressPath();
                                String b = new TypeConverter().encodeBase64File(pic);
                                guzhang_up_pic.add(new TypeConverter().getURLEncoderString("data:image/png;base64," + b));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (guzhang_up_pic.size() > 0) {
                                if (!guzhang_up_pic.isEmpty()) {
                                    guzhang = new StringBuffer(guzhang_up_pic.get(0)+"#");
                                    for (int a =1;a<guzhang_up_pic.size();a++){
                                        guzhang.append(guzhang_up_pic.get(a)+"#");
                                    }
                                }
                            }
                        }
                        if(isNetworkAvailable()){
                            selectdatas2.addAll(selectList2);
                        }else{
                            selectList2.clear();
                            guzhang_up_pic.clear();
                            toastShort(RescueActivity.this,"请检查网络，重新提交！");
                        }
                        upguzhang(guzhang.toString());
                        imgAdapter.notifyDataSetChanged();
                    }
                    break;
                case back_car_code:
                    // Refills vehicle and contact fields from the chosen car. The address is taken
                    // from the result only when address is empty.
                    car_code.setText(data.getStringExtra("carcode"));
                    input_phone.setText(data.getStringExtra("phone"));
                    input_name.setText(data.getStringExtra("name"));
                    if(!TextUtils.isEmpty(address)){
                        input_adress.setText(address);
                    }else{
                        input_adress.setText(data.getStringExtra("adress"));
                    }
                    pinpai.setText(data.getStringExtra("pinpai"));
                    car_mode.setText(data.getStringExtra("chexing"));
                    fadongji.setText(data.getStringExtra("fadongji"));
                    vin_code.setText(data.getStringExtra("vin"));
                    break;
                case back_vip_code:
                    // Stores and shows the returned "id" extra as the VIP value.
                    vip_data = data.getStringExtra("id");
                    huiyuan_text.setText(vip_data);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * '#'-terminated archive image payload passed to updangan.
     */
    private StringBuffer dangan =new StringBuffer("");
    /**
     * '#'-terminated fault image payload passed to upguzhang.
     */
    private StringBuffer guzhang =new StringBuffer("");
    /**
     * Ids of the checked service items, kept in tap order and joined by upOrder.
     */
    private List<String>  yuyueneironglist=new ArrayList<String>();

    /**
     * Opens the model dialog for the given brand name. The callback stores the model name and lets
     * the handler write it, then closes the dialog.
     */
    private void setMode(String name) {
        CarModeDialog dialog = new CarModeDialog(this, name);
        dialog.show();
        dialog.setOnCancleListener(new CarModeDialog.OnCancleListener() {
            @Override
            public void onCancle(int id, String brandName, String modeName) {
                RescueActivity.this.modeName = modeName;
                handler.sendEmptyMessage(mode_car);
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens the brand dialog for the current vehicle-type text. The chosen name reaches the view
     * through carname and the back_pinpai message.
     */
    private void setDialog() {
        CarBrandDialog dialog = new CarBrandDialog(this, car_type.getText().toString());
        dialog.show();
        dialog.setOnCancleListener(new CarBrandDialog.OnCancleListener() {
            @Override
            public void onCancle(int id, String abbre, String name) {
                RescueActivity.this.carname = name;
                handler.sendEmptyMessage(back_pinpai);
                dialog.dismiss();
            }
        });
    }


    /**
     * Skips empty payloads. Otherwise it posts kind "dangan", the booking number and the
     * '#'-joined images. Reply "1141" clears the pending and encoded lists so the next pick
     * encodes only new images; reply "1142" shows a failure toast. Other codes change nothing.
     */
    private void updangan(String imagedata) {
        if(!TextUtils.isEmpty(imagedata)){
            OkGo.<String>post("http://server.example/appapi/uploadpic")//请求参数
                    .params("kind", "dangan")//档案 dangan；故障 guzhang
                    .params("list_no",yuyue_no)
                    .params("imagedata",imagedata)//多张拼接
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            String resultString = response.body();
                            Log.i("TAG","档案图片=="+resultString);
                            Gson gson = new Gson();
                            beandangan = gson.fromJson(resultString, BaseBean.class);
                            if (beandangan.getCode().equals("1141")) {
                                selectList.clear();
                                up_dangan_pic.clear();
                            }else if(beandangan.getCode().equals("1142")){
                                toastShort(RescueActivity.this,"档案图片上传失败！");
                                selectdatas.remove(selectList);
                            }
                        }
                    });
        }
    }

    /**
     * Fault-photo twin of updangan: it posts kind "guzhang", clears selectList2 and guzhang_up_pic
     * on "1141", and shows a failure toast on "1142".
     */
    private void upguzhang(String imagedata) {
        if(!TextUtils.isEmpty(imagedata)){
            OkGo.<String>post("http://server.example/appapi/uploadpic")//请求参数
                    .params("kind", "guzhang")//档案 dangan；故障 guzhang
                    .params("list_no",yuyue_no)
                    .params("imagedata", imagedata)//多张拼接
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            String resultString = response.body();
                            Gson gson = new Gson();
                            beanguzhang = gson.fromJson(resultString, BaseBean.class);
                            if (beanguzhang.getCode().equals("1141")) {
                                selectList2.clear();
                                guzhang_up_pic.clear();
                            }else if(beanguzhang.getCode().equals("1142")){
                                toastShort(RescueActivity.this,"故障图片上传失败！");
                                selectdatas2.remove(selectdatas2);
                            }
                        }
                    });
        }
    }
}
