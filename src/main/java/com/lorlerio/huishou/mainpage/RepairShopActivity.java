/*
 * Runs a repair-appointment form: it prefills vehicle and contact fields from the launching
 * Intent, fetches an appointment number from the server, and lets the user choose car type, brand,
 * model, time and service items before posting the order. The car type choice drives both the
 * brand dialog and the service-item list request, and the brand in turn drives the model dialog.
 * Photos picked for two picture strips are Base64-encoded and uploaded straight away under the
 * appointment number fetched at start, and the final submit sends that same number. Network
 * callbacks either update views directly or post a message to the shared Handler, which fills in
 * brand, model and the service-item list and, after a successful submit, opens the reservation
 * list.
 */
package com.lorlerio.huishou.mainpage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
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
 * Holds the form state that dialogs, picker results and network callbacks share; the temp field
 * records which picture strip opened the gallery, because both strips use the same request code.
 */
public class RepairShopActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout selecter_car,select_time;
    private RelativeLayout car_type_layout;
    private TextView car_type;
    private TextView car_mode;
    private RelativeLayout car_brand;
    private TextView pinpai;
    private RelativeLayout repair_back;
    private RecyclerView yuyue_neirong;
    private YuYueNeiRongAdapter rongAdapter;
    private TextView commit_btn;
    private TextView car_code;
    private RelativeLayout selet_car_layout;
    private ImageView vip_code;
    private EditText input_phone,vin_code;
    private EditText input_name;
    private EditText input_adress;
    private EditText fadongji;
    private UpPicAdapter adapter;
    private MyDialog dialog;
    private TimePickerView pvCustomTime;
    private TextView yuyue_time;
    private RecyclerView guzhang_up,dangan_up;
    /**
     * Service items currently ticked in the content list, kept in tick order; the selection
     * listener in the handler adds and removes entries, and upOrder joins them with commas.
     */
    private List<String> yuyueneironglist = new ArrayList<>();
    private MySharedPreferences preferences;
    /**
     * Mileage input, read by isWanShan and sent as work_mileage by upOrder.
     */
    EditText lichengEdt;
    /**
     * Message codes handled by the handler below; each must differ from the others so the switch
     * can tell them apart.
     */
    private static final int back_pinpai=100;
    private static final int mode_car=101;
    private static final int tiao_zhuan_page_ui=102;
    private static final int yuyue_neirong_ui=104;
    private String carname,modeName;
    private TextView huiyuan_text;
    /**
     * Request codes for startActivityForResult; they share a switch with
     * PictureConfig.CHOOSE_REQUEST in onActivityResult, so their values must not match it.
     */
    private static final int back_car_code = 1000;
    private static final int back_vip_code = 1001;
    private UpImgAdapter imgAdapter;
    private RepairBean bean;
    private BaseBean beandangan,beanguzhang;
    private BaseBean yuyuebean;
    private EditText fuwuyaoqiu;
    /**
     * vip_data is the id returned by VIPCodeActivity; che_type is the car type passed in the
     * launching Intent.
     */
    private String vip_data,che_type;
    private String backpinpai;
    /**
     * Preview list shared by both picture strips, rebuilt from scratch on every thumbnail tap.
     */
    private ArrayList<UserViewInfo> mThumbViewInfoList=new ArrayList<>();
    private TextView tv_long,tv_lat;
    private String orderId;
    /**
     * Appointment number set by getyuyueno; it stays null until that request succeeds, and both
     * uploads and the submit send whatever it holds.
     */
    private String yuyue_no;
    private LoadingDialog loadingDialog;
    /**
     * Latest service-item response; the handler builds a new adapter from it.
     */
    private YuYueNeiRongBean rongBean;
    private StringBuffer buffer = null;
    /**
     * Upload payloads: encoded images joined with '#', each followed by a '#'. Both start empty so
     * that updangan and upguzhang skip the request before any image is picked.
     */
    private StringBuffer dangan=new StringBuffer("");
    private StringBuffer guzhang=new StringBuffer("");
    /**
     * 1 when the archive strip opened the gallery, 2 when the fault strip did; onActivityResult
     * branches on it.
     */
    private int temp;
    /**
     * Pictures from the current pick batch that no upload response has settled yet, one list per
     * strip.
     */
    private List<LocalMedia> selectList  = new ArrayList<>();
    private List<LocalMedia> selectList2  = new ArrayList<>();
    /**
     * Pictures shown by the archive and fault adapters; the adapters hold these same list objects,
     * so changes appear after a notify call.
     */
    private List<LocalMedia> selectdatas  = new ArrayList<>();
    private List<LocalMedia> selectdatas2  = new ArrayList<>();
    /**
     * Binds every view and sets up the three RecyclerView layouts before initData runs, so the
     * Intent values land in views that already exist. Listeners and adapters are attached next,
     * and the appointment number request goes out last and completes asynchronously.
     */
    @Override
    public void initView() {
        preferences=new MySharedPreferences(this);
        selecter_car = (RelativeLayout) findViewById(R.id.selecter_car);
        car_type_layout = (RelativeLayout) findViewById(R.id.car_type_layout);
        car_type = (TextView) findViewById(R.id.car_type);
        select_time = (RelativeLayout) findViewById(R.id.select_time);
        repair_back = (RelativeLayout) findViewById(R.id.repair_back);
        //预约内容
        yuyue_neirong = (RecyclerView) findViewById(R.id.yuyue_neirong);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        yuyue_neirong.setLayoutManager(manager);

        yuyue_time = (TextView) findViewById(R.id.yuyue_time);

        tv_long = (TextView) findViewById(R.id.tv_long);
        tv_lat = (TextView) findViewById(R.id.tv_lat);

        //车辆信息start
        commit_btn = (TextView) findViewById(R.id.commit_btn);
        car_brand = (RelativeLayout)findViewById(R.id.car_brand);
        pinpai = (TextView)findViewById(R.id.pinpai);
        car_mode = (TextView) findViewById(R.id.car_mode);
        selet_car_layout = (RelativeLayout) findViewById(R.id.selet_car_layout);
        car_code = (TextView) findViewById(R.id.car_code);
        input_phone = (EditText) findViewById(R.id.input_phone);
        input_name = (EditText) findViewById(R.id.input_name);
        input_adress = (EditText) findViewById(R.id.input_adress);
        fadongji = (EditText) findViewById(R.id.fadongji);
        vin_code = (EditText) findViewById(R.id.vin_code);
        fuwuyaoqiu = (EditText) findViewById(R.id.fuwuyaoqiu);

        guzhang_up = (RecyclerView)findViewById(R.id.guzhang_up);
        LinearLayoutManager manager1=new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        guzhang_up.setLayoutManager(manager1);
        // Nested scrolling is turned off for this horizontal picture strip, and dangan_up below
        // gets the same setup.
        guzhang_up.setNestedScrollingEnabled(false);

        dangan_up = (RecyclerView)findViewById(R.id.dangan_up);
        LinearLayoutManager manager2=new LinearLayoutManager(this);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        dangan_up.setLayoutManager(manager2);
        dangan_up.setNestedScrollingEnabled(false);

        vip_code = (ImageView) findViewById(R.id.vip_code);
        huiyuan_text = (TextView) findViewById(R.id.huiyuan_text);

        // Back and outside touches cannot close the loading dialog, so it stays up until the
        // submit code dismisses it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        initData();
        initListener();
        setAdapter();
        initAdapter();
        getyuyueno();
    }

    /**
     * Asks the server for a new appointment number and stores it only when the response code is
     * "1000". On any other code, or if the request fails, yuyue_no keeps its previous value.
     */
    private void getyuyueno() {
        OkGo.<String>post("https://api.carservice.example/appapi/getyuyueno").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Log.i("TAG","获取预约单号=="+result);
                Gson gson = new Gson();
                yuyuebean = gson.fromJson(result,BaseBean.class);
                if (yuyuebean.getCode().equals("1000")){
                    yuyue_no=yuyuebean.getYuyue_no();
                    Log.i("TAG","单号1="+yuyue_no);
                }
            }
        });
    }

    /**
     * Prefills the form from Intent extras; TextView shows a missing extra (null) as empty text.
     * When a car type is present, the service-item list for it is requested with the type plus the
     * suffix 预约内容; for example, 轿车 becomes 轿车预约内容.
     */
    private void initData() {
        Intent intent = getIntent();
        car_code.setText(intent.getStringExtra("carcode"));
        input_phone.setText(intent.getStringExtra("phone"));
        input_name.setText(intent.getStringExtra("name"));
        input_adress.setText(intent.getStringExtra("adress"));

        pinpai.setText(intent.getStringExtra("pinpai"));
        backpinpai = intent.getStringExtra("pinpai");

        car_mode.setText(intent.getStringExtra("chexing"));
        fadongji.setText(intent.getStringExtra("fadongji"));
        vin_code.setText(intent.getStringExtra("vin"));

        car_type.setText(intent.getStringExtra("car_type"));
        che_type = intent.getStringExtra("car_type");
        fuwuyaoqiu.setText(intent.getStringExtra("fuwuyaoqiu"));
        if (!TextUtils.isEmpty(che_type)){
            String kind = che_type+"预约内容";
            typeHttp(kind);
        }
    }

    /**
     * Sets up the fault-picture strip on selectdatas2: the add tile opens the gallery for this
     * strip, and a tap on a thumbnail opens the full-screen preview.
     */
    private void initAdapter() {
        //故障图片上传
        imgAdapter = new UpImgAdapter(this,selectdatas2);
        guzhang_up.setAdapter(imgAdapter);
        //添加图片
        imgAdapter.setOnAddPicListener(new UpImgAdapter.OnAddPicListener() {
            @Override
            public void onAddPic( int position) {
                // onActivityResult needs this marker to know which strip the shared CHOOSE_REQUEST
                // result belongs to, so it must be set before the gallery opens.
                temp = 2;
                // Images only, up to three per pick, no camera tile, with compression on;
                // onActivityResult reads getCompressPath, so the compressed files are what get
                // encoded.
                PictureSelector.create(RepairShopActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(3)
                        .selectionMode(PictureConfig.MULTIPLE)//多选
                        .isCamera(false)
                        .compress(true)
                        .withAspectRatio(1, 1)
                        .showCropGrid(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });

        imgAdapter.setOnQureyPicListener(new UpImgAdapter.OnQureyPicListener() {
            @Override
            public void onQureyPic(int position, List<LocalMedia> list, Context context) {
                // Clearing the list first stops thumbnails from the other strip, or from an
                // earlier tap, from appearing in this preview.
                mThumbViewInfoList.clear();
                for (int i = 0; i < list.size(); i++) {
                    mThumbViewInfoList.add(new UserViewInfo(list.get(i).getCompressPath()));
                }
                computeBoundsBackward(position);
                qureypic(position, mThumbViewInfoList);
            }
        });
    }

    /**
     * Sets up the archive-picture strip on selectdatas. It mirrors initAdapter except that it sets
     * temp to 1 and uses the archive adapter.
     */
    private void setAdapter() {
        //档案图片
        adapter = new UpPicAdapter(this,selectdatas);
        dangan_up.setAdapter(adapter);
        //添加图片
        adapter.setOnAddPicListener(new UpPicAdapter.OnAddPicListener() {
            @Override
            public void onAddPic(int position) {
                temp = 1;
                PictureSelector.create(RepairShopActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(3)
                        .selectionMode(PictureConfig.MULTIPLE)//多选
                        .isCamera(false)
                        .compress(true)
                        .withAspectRatio(1, 1)
                        .showCropGrid(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });

        adapter.setOnQureyPicListener(new UpPicAdapter.OnQureyPicListener() {
            @Override
            public void onQureyPic(int position, List<LocalMedia> list, Context context) {
                mThumbViewInfoList.clear();
                for (int i = 0; i < list.size(); i++) {
                    mThumbViewInfoList.add(new UserViewInfo(list.get(i).getCompressPath()));
                }
                computeBoundsBackward(position);
                qureypic(position, mThumbViewInfoList);
            }
        });
    }
    /**
     * URL-encoded data-URI strings waiting to upload, one list per strip; the upload responses and
     * the no-network branch clear them.
     */
    private List<String> up_dangan_pic=new ArrayList<>();
    private List<String> guzhang_up_pic=new ArrayList<>();
    /**
     * 查看大图
     * @param position
     * @param list
     */
    private void qureypic(int position, ArrayList<UserViewInfo> list){
        // Starts at the tapped position with dot indicators and with drag and single fling turned
        // off; computeBoundsBackward runs before this call, so every entry from that position on
        // carries bounds.
        GPreviewBuilder.from(RepairShopActivity.this)
                .setData(list)
                .setCurrentIndex(position)
                .setSingleFling(false)
                .setDrag(false)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();
    }
    /**
     * 计算缩略图在屏幕上的位置
     * @param index
     */
    private void computeBoundsBackward(int index) {
        for (int i = index; i < mThumbViewInfoList.size(); i++) {
            View itemView = new LinearLayoutManager(this).findViewByPosition(i);
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = (ImageView) itemView.findViewById(R.id.down_pic);
                thumbView.getGlobalVisibleRect(bounds);
            }
            mThumbViewInfoList.get(i).setBounds(bounds);
        }
    }
    /**
     * Sends all eight tappable areas to the single onClick below.
     */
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
    @Override
    public void onClick(View v) {
        // Only the two cases that launch another activity use this Intent.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.selecter_car:
                //选择车型
                if (!TextUtils.isEmpty(pinpai.getText().toString().trim())){
                    setMode(pinpai.getText().toString().trim());
                }else {
                    toastShort(this,"请选择品牌");
                }
                break;
            case R.id.car_type_layout:
                //选择车辆类型
                cartype();
                // Brand and model are cleared as soon as the type dialog is shown, before any
                // choice is made, because both depend on the type.
                pinpai.setText("");
                car_mode.setText("");
                break;
            case R.id.select_time:
                //选择预约时间
                initDate();
                break;
            case R.id.car_brand:
                //品牌
                if (!TextUtils.isEmpty(car_type.getText().toString())){
                    car_mode.setText("");
                    setDialog();
                }else {
                    toastShort(this,"请先选择车辆类型");
                }
                break;
            case R.id.commit_btn:
                // Order matters: validation first, then the connectivity check, and only then is
                // the loading dialog shown and the order posted.
                if (isWanShan()){
                    if (isNetworkAvailable()){
                        loadingDialog.show();
                        upOrder();
                    }else {
                        loadingDialog.dismiss();
                        toastShort(RepairShopActivity.this,"网络状态不佳，请检查网络重新提交！");
                    }
                }
                break;
            case R.id.repair_back:
                finish();
                break;
            case R.id.selet_car_layout:
                // temp=2 goes to SelectCarActivity; the result comes back as back_car_code and
                // refills the vehicle and contact fields.
                intent.setClass(RepairShopActivity.this,SelectCarActivity.class);
                intent.putExtra("temp",2);
                startActivityForResult(intent,back_car_code);
                break;
            case R.id.vip_code:
                // The chosen member id comes back as back_vip_code and is shown in huiyuan_text.
                intent.setClass(RepairShopActivity.this,VIPCodeActivity.class);
                intent.putExtra("temp",2);
                startActivityForResult(intent,back_vip_code);
                break;
        }
    }
    /**
     * 车辆类型
     */
    private void cartype() {
        // A new dialog is built on every call. initDialogListener must run after setContentView,
        // because it looks up the option views inside this content.
        dialog = new MyDialog(this, R.style.MyDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.car_type_selector, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager m = window.getWindowManager();
        WindowManager.LayoutParams p = window.getAttributes();
        Display d = m.getDefaultDisplay();
        // Makes the dialog as wide as the default display.
        p.width = d.getWidth();
        window.setAttributes(p);
        dialog.show();
        initDialogListener();
    }
    /**
     * Each of the two options writes its label into car_type, requests that type's service items
     * using the label plus the 预约内容 suffix, and then closes the dialog.
     */
    private void initDialogListener() {
        dialog.findViewById(R.id.type_chengyong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                car_type.setText("轿车");
                String kind = "轿车预约内容";
                typeHttp(kind);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.type_shangyong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                car_type.setText("货车");
                String kind = "货车预约内容";
                typeHttp(kind);
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts the kind and, when the code is "1000", keeps the response in rongBean and hands the
     * list rebuild to the handler. With any other code the list on screen stays as it was.
     */
    private void typeHttp(String kind) {
        OkGo.<String>post("https://api.carservice.example/appapi/yuyueneironglist")
                .params("kind",kind)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.i("TAG","内容列表=="+result);
                        Gson gson = new Gson();
                        rongBean = gson.fromJson(result,YuYueNeiRongBean.class);
                        if (rongBean.getCode().equals("1000")){
                            handler.sendEmptyMessage(yuyue_neirong_ui);
                        }
                    }
                });
    }
    //预约时间
    private void initDate() {
        // A new picker is built on every tap. It opens at the current time, cannot go earlier than
        // now, and shows year to minute.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so the month argument 1 means the second month of that
        // year, which becomes the upper end of the range.
        startDate.set(2070, 1, 1);
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Writes the chosen time into yuyue_time, which isWanShan requires before a
                // submit.
                yuyue_time.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(selectedDate, startDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData is what triggers onTimeSelect; the cancel icon only
                                // dismisses, so the shown time stays unchanged.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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
    /**
     * 格式化时间(yyyy-MM-dd HH:mm:ss)
     *
     * @return
     */
    private String getTime(Date date) {
        // A new formatter is made on each call, with the default locale and time zone; hours use
        // the 24-hour clock, so 9:05 pm shows as 21:05.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
    /**
     * Checks the fields in form order and stops at the first failure, showing a toast that names
     * that field. Car type, appointment time and mileage are tested without trimming, while the
     * other text fields are trimmed first.
     */
    private boolean isWanShan() {
        if (TextUtils.isEmpty(car_code.getText().toString().trim())){
            toastShort(this,"请选择车辆！");
            return false;
        }

        if (TextUtils.isEmpty(input_phone.getText().toString().trim())){
            toastShort(this,"请输入手机号！");
            return false;
        }

        if (TextUtils.isEmpty(input_name.getText().toString().trim())){
            toastShort(this,"请输入姓名！");
            return false;
        }

        if (TextUtils.isEmpty(input_adress.getText().toString().trim())){
            toastShort(this,"请输入地址！");
            return false;
        }
        if(TextUtils.isEmpty(car_type.getText().toString())){
            toastShort(this,"请选择车辆类型！");
            return false;
        }
        if (TextUtils.isEmpty(pinpai.getText().toString().trim())){
            toastShort(this,"请选择品牌！");
            return false;
        }

        if (TextUtils.isEmpty(car_mode.getText().toString().trim())){
            toastShort(this,"请选择车型！");
            return false;
        }

        if (TextUtils.isEmpty(fadongji.getText().toString().trim())){
            toastShort(this,"请输入发动机号！");
            return false;
        }

        // The trimmed VIN must be exactly 17 characters long, so 16 or 18 characters fail; spaces
        // inside the value count toward the length.
        if (TextUtils.isEmpty(vin_code.getText().toString().trim())|| vin_code.getText().toString().trim().length()!=17){
            toastShort(this,"请输入17位车架号！");
            return false;
        }

        if (TextUtils.isEmpty(yuyue_time.getText().toString())){
            toastShort(this,"请填写预约时间！");
            return false;
        }

        if (TextUtils.isEmpty(lichengEdt.getText().toString())){
            toastShort(this,"请填写行驶里程！");
            return false;
        }
        return true;
    }
    /**
     * Joins the ticked service items, putting a comma after each one: ["A","B"] becomes "A,B,",
     * and an empty list becomes "". It then posts every form field together with the appointment
     * number fetched at start.
     */
    private void upOrder(){
        if (!yuyueneironglist.isEmpty() && yuyueneironglist.size()>0){
            buffer = new StringBuffer(yuyueneironglist.get(0)+",");
            for (int i = 1; i <yuyueneironglist.size(); i++) {
                buffer.append(yuyueneironglist.get(i)+",");
            }
        }else {
            buffer = new StringBuffer("");
        }
        // The submit button stays disabled until the server reports something other than "1000"
        // or the request fails with a network error.
        commit_btn.setClickable(false);
        OkGo.<String>post("https://api.carservice.example/appapi/yywx_tijiao")
                .params("list_no",yuyue_no)//单号
                .params("telno",preferences.getPhone())//手机号
                .params("Che_no",car_code.getText().toString())//车牌
                .params("Che_shouji",input_phone.getText().toString().trim())//车辆手机
                .params("Che_xingming",input_name.getText().toString().trim())//车辆姓名
                .params("dizhi",input_adress.getText().toString().trim())//地址
                .params("pinpai",pinpai.getText().toString().trim())//品牌
                .params("chexing",car_mode.getText().toString().trim())//型号
                .params("fadongji",fadongji.getText().toString().trim())//发动机号
                .params("vin",vin_code.getText().toString().trim())//车架
                .params("fuwuyaoqiu",fuwuyaoqiu.getText().toString().trim())//服务要求
                .params("work_mileage",lichengEdt.getText().toString().trim())//行驶公里数
                .params("yuyuedaodiandate",new TypeConverter().getURLEncoderString(yuyue_time.getText().toString()))//预约到店日期
                .params("che_kind",car_type.getText().toString())//车辆类型
                .params("yuyueneirong",buffer.toString())//预约内容
                .params("location",tv_long.getText().toString().trim()+","+tv_lat.getText().toString().trim())//地理位置
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Log.i("TAG","提交预约=="+result);
                        Gson gson = new Gson();
                        bean = gson.fromJson(result,RepairBean.class);
                        // Only "1000" counts as success: the returned number goes to orderId, and
                        // the handler leaves for the reservation list.
                        if (bean.getCode().equals("1000")){
                            orderId=bean.getYuyue_no();
                            handler.sendEmptyMessage(tiao_zhuan_page_ui);
                            toastShort(RepairShopActivity.this,"提交成功！");
                        }else {
                            commit_btn.setClickable(true);
                            toastShort(RepairShopActivity.this,"提交失败！");
                        }
                        // Runs on both branches, so the loading dialog closes whatever code the
                        // server returns.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request re-enables submit and closes the loading dialog, with
                        // no toast.
                        super.onError(response);
                        commit_btn.setClickable(true);
                        loadingDialog.dismiss();
                    }
                });
    }
    /**
     * Created in a field initializer while the activity is being constructed on the main thread,
     * so messages are handled on the main looper and can touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent();
            switch (msg.what){
                case tiao_zhuan_page_ui:
                    // After a successful submit this opens the reservation list filtered by kind
                    // and finishes this screen, so going back does not return to a form that was
                    // already submitted.
                    intent.setClass(RepairShopActivity.this,ReservationShopActivity.class);
                    intent.putExtra("kind","预约进店维修");
                    startActivity(intent);
                    finish();
                    break;
                case back_pinpai:
                    pinpai.setText(carname);
                    break;
                case mode_car:
                    car_mode.setText(modeName);
                    break;
                case yuyue_neirong_ui:
                    // Ticks from an earlier list are dropped and a new adapter is built from
                    // rongBean, so items from the previous car type can never be submitted.
                    yuyueneironglist.clear();
                    rongAdapter = new YuYueNeiRongAdapter(RepairShopActivity.this,rongBean);
                    yuyue_neirong.setAdapter(rongAdapter);
                    rongAdapter.setOnSelectorNeiRongListener(new YuYueNeiRongAdapter.OnSelectorNeiRongListener() {
                        @Override
                        public void OnSelectorNeiRong(int position,String item,String value) {
                            // Toggles the tapped position: an unticked item is marked and
                            // appended, and a ticked one is unmarked and its first matching entry
                            // removed. Ticking item 3 and then item 1 gives the order
                            // "item3,item1,".
                            if (!rongAdapter.isSelected.get(position)) {
                                rongAdapter.isSelected.put(position, true);
                                yuyueneironglist.add(item);
                            } else {
                                yuyueneironglist.remove(item);
                                rongAdapter.isSelected.put(position, false);
                            }
                            rongAdapter.notifyDataSetChanged();
                        }
                    });
                    break;
            }
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled gallery or picker screen leaves all state
        // untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    //结果回调
                    if (temp==1){
                        List<LocalMedia> images  = PictureSelector.obtainMultipleResult(data);
                        selectList.addAll(images);
                        for (int i = 0; i < selectList.size(); i++) {
                            if (!TextUtils.isEmpty(selectList.get(i).getCompressPath())){
                                String pic = selectList.get(i).getCompressPath();
                                // Compares the last four characters with .png or .jpg and the last
                                // five with .jpeg. The comparison is case-sensitive, so "a.JPG"
                                // fails the test.
                                if (".png".equals(pic.substring(pic.length()-4,pic.length()))
                                        ||".jpeg".equals(pic.substring(pic.length()-5,pic.length()))
                                        ||".jpg".equals(pic.substring(pic.length()-4,pic.length()))){
                                }else {
                                    selectList.remove(i);
                                    toastShort(RepairShopActivity.this,"格式只支持，png、jpeg、jpg");
                                }
                                try {
                                    String path = new TypeConverter().encodeBase64File(selectList.get(i).getCompressPath());
                                    String encode = new TypeConverter().getURLEncoderString("data:image/png;base64,"+path);
                                    up_dangan_pic.add(encode);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (up_dangan_pic.size()>0&&!up_dangan_pic.isEmpty()){
                                    dangan = new StringBuffer(up_dangan_pic.get(0) + "#");
                                    for (int j = 1; j < up_dangan_pic.size(); j++) {
                                        dangan.append(up_dangan_pic.get(j) + "#");
                                    }
                                }
                            }
                        }
                        // With a connection, the batch joins the displayed list; without one, the
                        // batch and its encoded strings are discarded.
                        if (isNetworkAvailable()){
                            selectdatas.addAll(selectList);
                        }else {
                            selectList.clear();
                            up_dangan_pic.clear();
                            toastShort(RepairShopActivity.this,"请检查网络，重新提交！");
                        }
                        // Appending "" turns the StringBuffer into the String that updangan
                        // expects.
                        updangan(dangan+"");
                        adapter.notifyDataSetChanged();
                    }else if (temp==2){
                        // Fault branch: it follows the archive branch step for step, using
                        // selectList2, guzhang_up_pic and guzhang instead.
                        List<LocalMedia> images  = PictureSelector.obtainMultipleResult(data);
                        selectList2.addAll(images);
                        for (int i = 0; i < selectList2.size(); i++) {
                            if (!TextUtils.isEmpty(selectList2.get(i).getCompressPath())){
                                String pic = selectList2.get(i).getCompressPath();
                                if (".png".equals(pic.substring(pic.length()-4,pic.length()))
                                        ||".jpeg".equals(pic.substring(pic.length()-5,pic.length()))
                                        ||".jpg".equals(pic.substring(pic.length()-4,pic.length()))){

                                }else {
                                    selectList2.remove(i);
                                    toastShort(RepairShopActivity.this,"格式只支持，png、jpeg、jpg");
                                }
                                try {
                                    String path = new TypeConverter().encodeBase64File(selectList2.get(i).getCompressPath());
                                    String encode = new TypeConverter().getURLEncoderString("data:image/png;base64,"+path);
                                    guzhang_up_pic.add(encode);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (guzhang_up_pic.size()>0&&!guzhang_up_pic.isEmpty()){
                                    guzhang = new StringBuffer(guzhang_up_pic.get(0) + "#");
                                    for (int j = 1; j < guzhang_up_pic.size(); j++) {
                                        guzhang.append(guzhang_up_pic.get(j) + "#");
                                    }
                                }
                            }
                        }
                        // The connectivity check here decides whether the batch joins the
                        // displayed fault list or is discarded along with its encoded strings.
                        if (isNetworkAvailable()){
                            selectdatas2.addAll(selectList2);
                        }else {
                            selectList2.clear();
                            guzhang_up_pic.clear();
                            toastShort(RepairShopActivity.this,"请检查网络，重新提交！");
                        }
                        upguzhang(guzhang+"");
                        imgAdapter.notifyDataSetChanged();
                    }
                    break;
                case back_car_code:
                    // Refills the vehicle and contact fields from the picked car; car type and the
                    // service-item list are not changed.
                    car_code.setText(data.getStringExtra("carcode"));
                    input_phone.setText(data.getStringExtra("phone"));
                    input_name.setText(data.getStringExtra("name"));
                    input_adress.setText(data.getStringExtra("adress"));

                    pinpai.setText(data.getStringExtra("pinpai"));
                    car_mode.setText(data.getStringExtra("chexing"));
                    fadongji.setText(data.getStringExtra("fadongji"));
                    vin_code.setText(data.getStringExtra("vin"));
                    break;
                case back_vip_code:
                    vip_data=data.getStringExtra("id");
                    huiyuan_text.setText(vip_data);
                    break;
            }
        }
    }
    /**
     * 车型标准
     */
    private void setMode(String brand) {
        // Shows the models for the given brand; the chosen name is stored in modeName and written
        // to car_mode through the mode_car message.
        CarModeDialog dialog = new CarModeDialog(this, brand);
        dialog.show();
        dialog.setOnCancleListener(new CarModeDialog.OnCancleListener() {
            @Override
            public void onCancle(int position, String code, String name) {
                modeName = name;
                handler.sendEmptyMessage(mode_car);
                dialog.dismiss();
            }
        });
    }

    /**
     * 设置品牌
     */
    private void setDialog() {
        // Shows the brands for the current car type text; the chosen name is stored in carname and
        // written to pinpai through the back_pinpai message.
        CarBrandDialog dialog = new CarBrandDialog(this,car_type.getText().toString());
        dialog.show();
        dialog.setOnCancleListener(new CarBrandDialog.OnCancleListener() {
            @Override
            public void onCancle(int position, String code, String name) {
                carname = name;
                handler.sendEmptyMessage(back_pinpai);
                dialog.dismiss();
            }
        });
    }
    /**
     * Sends nothing when the joined string is empty. A response of "1141" clears the pending batch
     * and its encoded strings so the next pick starts fresh, and "1142" shows a toast and takes
     * the batch off the displayed archive list. Other codes change nothing.
     */
    private void updangan(final String path){
        if (!TextUtils.isEmpty(path)){
            OkGo.<String>post("https://api.carservice.example/appapi/uploadpic")
                    .params("kind","dangan")
                    .params("list_no",yuyue_no)
                    .params("imagedata",path)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String result = response.body();
                            Log.i("TAG","档案图片=="+result);
                            Gson gson = new Gson();
                            beandangan = gson.fromJson(result,BaseBean.class);
                            if (beandangan.getCode().equals("1141")){
                                selectList.clear();
                                up_dangan_pic.clear();
                            }else if(beandangan.getCode().equals("1142")){
                                toastShort(RepairShopActivity.this,"档案图片上传失败！");
                                selectdatas.removeAll(selectList);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }
    /**
     * Sends the fault images with kind guzhang. Unlike updangan, it clears the pending batch and
     * encoded strings before looking at the code, so every response ends the batch, and "1142"
     * also shows a failure toast.
     */
    private void upguzhang(String path){
        if (!TextUtils.isEmpty(path)){
            OkGo.<String>post("https://api.carservice.example/appapi/uploadpic")
                    .params("kind","guzhang")
                    .params("list_no",yuyue_no)
                    .params("imagedata",path)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String result = response.body();
                            Gson gson = new Gson();
                            beanguzhang = gson.fromJson(result,BaseBean.class);
                            selectList2.clear();
                            guzhang_up_pic.clear();
                            if (beanguzhang.getCode().equals("1141")){

                            }else if(beanguzhang.getCode().equals("1142")){
                                toastShort(RepairShopActivity.this,"故障图片上传失败！");
                                selectdatas2.remove(selectList2);
                            }
                        }
                    });
        }
    }
    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    public int intiLayout() {
        return R.layout.activity_repair_shop;
    }
}
