/*
 * Shows a car purchase order screen and posts the order. The screen takes car, price, deposit and
 * freight values from the launching intent. It fetches the default delivery address, and then lets
 * the user pick a pickup date, a pickup method, a voucher and another address. The voucher and
 * address come back through onActivityResult. jisuan recomputes the displayed total from the
 * deposit, freight and voucher texts on each resume, after each pickup-method choice and before
 * submit. submitHttp sends that displayed total with the other fields as plain strings. The
 * address, voucher and order values live in shared String fields that the callbacks, dialogs and
 * result handler all read and overwrite.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.dialog.MyDialog;
import com.lorlerio.huishou.minepage.AddressListActivity;
import com.lorlerio.huishou.minepage.bean.DizhiListBean;
import com.lorlerio.huishou.utils.Arith;
import com.lorlerio.huishou.utils.MySharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 购车下单页
 */

public class BuyCarOrderActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout car_back1;
    private RelativeLayout dizhi_layout;
    private RelativeLayout type_layout;
    private RelativeLayout daijin_quan;
    private TextView dizhi_shouhuo;
    private TextView phone_code;
    private TextView shouhuoren;
    private TextView car_namedetails;
    private TextView car_price;
    private TextView yunfei_num;
    private TextView daijinquan_num;
    private ImageView car_pic;
    private RelativeLayout tiche_layout;
    private TextView  tiche_time;
    private TextView  dingjin_txt;
    private TextView  shoufu_txt;
    private TextView  submit_btn;
    private TextView  all_qian;
    private TextView tiche_type;
    private MySharedPreferences  preferences;
    private TimePickerView  pvCustomTime;
    /**
     * Starts empty, so an order submitted without picking a date sends an empty tichedate.
     */
    private String tiche_shijian="";
    private String dingjin;
    private String shoufu;
    private String phone;
    private String recoId;
    private String daijin_money;
    private String daijin_jine;
    private String carpic;
    private String car_name;
    private String carprice;
    private String car_yunfei;
    private String ishave;
    private String chexing_code;
    /**
     * Holds deposit plus freight minus voucher, as computed by jisuan; its text form in all_qian
     * is what gets submitted.
     */
    private double summoney;
    private LoadingDialog loadingDialog;
    private BaseBean  bean;
    private String dz_name;
    private String dz_phone;
    private String dz_dizhi;
    private String shouhuo_ren;
    private String shengshi;
    private String shouhuo_shengshi;
    private String dizhi;
    private MyDialog dialog;
    private String id;
    private DizhiListBean listBean;
    /**
     * Message code posted by the default-address callback; handleMessage then copies the dz_*
     * fields and shengshi into the address views.
     */
    private static final int change_main_ui = 100;
    private static final int daijinquan_back_msg = 1000;                    //获取代金券后刷新
    private static final int shouhuo_dizhi_back_msg = 1001;                    //获取收获地址后刷新
    /**
     * Created while the activity is constructed, so its messages run on that thread's looper, and
     * the network callback can hand view updates to it.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case change_main_ui:
                    if(!TextUtils.isEmpty(dz_name)){
                        shouhuoren.setText(dz_name);
                    }else{
                        shouhuoren.setText("");
                    }
                    if(!TextUtils.isEmpty(dz_phone)){
                        phone_code.setText(dz_phone);
                    }else{
                        phone_code.setText("");
                    }
                    // Because && binds tighter than ||, the address line is set when either the
                    // detail address or the province/city text is non-empty and not the literal
                    // "null". Otherwise the view keeps its earlier text.
                    if(!TextUtils.isEmpty(dz_dizhi) && !"null".equals(dz_dizhi) || (!TextUtils.isEmpty(shengshi) && !"null".equals(shengshi))){
                        dizhi_shouhuo.setText(shengshi+dz_dizhi);
                    }
                    break;
            }
        }
    };

    @Override
    public void initView() {
        // Must exist before normalDizhi, which reads the stored phone number for its request.
        preferences=new MySharedPreferences(this);
        dizhi_layout=(RelativeLayout)findViewById(R.id.dizhi_layout);
        type_layout = (RelativeLayout)findViewById(R.id.type_layout);
        daijin_quan =  (RelativeLayout)findViewById(R.id.daijin_quan);
        tiche_layout = (RelativeLayout)findViewById(R.id.tiche_layout);
        tiche_time=(TextView)findViewById(R.id.tiche_time);
        dingjin_txt=(TextView)findViewById(R.id.dingjin_txt);
        shoufu_txt=(TextView)findViewById(R.id.shoufu_txt);
        submit_btn=(TextView)findViewById(R.id.submit_btn);
        all_qian=(TextView)findViewById(R.id.all_qian);
        tiche_type=(TextView)findViewById(R.id.tiche_type);
        daijinquan_num=(TextView)findViewById(R.id.daijinquan_num);
        yunfei_num=(TextView)findViewById(R.id.yunfei_num);
        car_price=(TextView)findViewById(R.id.car_price);
        car_namedetails=(TextView)findViewById(R.id.car_namedetails);
        dizhi_shouhuo=(TextView)findViewById(R.id.dizhi_shouhuo);
        phone_code=(TextView)findViewById(R.id.phone_code);
        shouhuoren=(TextView)findViewById(R.id.shouhuoren);
        car_back1=(RelativeLayout) findViewById(R.id.car_back1);
        car_pic=(ImageView)findViewById(R.id.car_pic);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        // Order matters: initData fills dingjin and the freight text that jisuan reads. The
        // default-address request then runs asynchronously and fills the address views later.
        initListener();
        initData();
        normalDizhi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onActivityResult on return from the voucher screen, so a newly chosen voucher
        // amount is already in daijinquan_num when the total is recomputed.
        jisuan();
    }
    /*获取收货默认地址*/
    private void normalDizhi() {
        // Posts the user's phone number. Code "1000" takes the first row as the default address
        // and updates the views through the handler. Code "2000" falls back to the address fields
        // set by onActivityResult, which stay null unless an address was picked earlier.
        OkGo.<String>post("http://api.example/appapi/getdefaultaddress")
                .params("telno",preferences.getPhone())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body=response.body();
                        Log.i("TAG","默认地址="+body);
                        Gson gson=new Gson();
                        listBean=gson.fromJson(body,DizhiListBean.class);
                        String code=listBean.getCode();
                        if(code.equals("1000")){
                            // Requires at least one row whenever the code is "1000"; only row 0 is
                            // read.
                            dz_dizhi = listBean.getRows().get(0).getAddress();
                            dz_phone = listBean.getRows().get(0).getPhone();
                            dz_name = listBean.getRows().get(0).getName();
                            recoId = listBean.getRows().get(0).getReco_no();
                            shengshi = listBean.getRows().get(0).getShengshi();
                            handler.sendEmptyMessage(change_main_ui);
                        }else if(code.equals("2000")){
                            if(!TextUtils.isEmpty(shouhuo_ren)){
                                shouhuoren.setText(shouhuo_ren);
                            }
                            if (!TextUtils.isEmpty(phone)) {
                                phone_code.setText(phone);
                            }
                            if(!TextUtils.isEmpty(dizhi) && !"null".equals(dizhi) || (!TextUtils.isEmpty(shouhuo_shengshi) && !"null".equals(shouhuo_shengshi))){
                                dizhi_shouhuo.setText(shouhuo_shengshi+dizhi);
                            }
                        }
                    }
                });
    }
    private void initData() {
        Intent intent=getIntent();
        carpic=intent.getStringExtra("car_pic");
        car_name=intent.getStringExtra("car_name");
        carprice=intent.getStringExtra("car_price");
        car_yunfei=intent.getStringExtra("car_yunfei");
        ishave=intent.getStringExtra("ishave");
        chexing_code=intent.getStringExtra("chexing_code");
        dingjin = intent.getStringExtra("dingjin");
        shoufu = intent.getStringExtra("shoufu");
        car_namedetails.setText(car_name);
        car_price.setText(carprice);
        yunfei_num.setText(car_yunfei);
        dingjin_txt.setText(dingjin);
        shoufu_txt.setText(shoufu);
        // Shows the car_zw image while the car picture loads and also when loading fails.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.car_zw)
                .placeholder(R.mipmap.car_zw);
        Glide.with(this).load(carpic).apply(options).into(car_pic);
    }

    //计算总钱数
    private void jisuan(){
        // Chooses the formula from which texts are present, using Arith for the arithmetic. For
        // example, deposit "5000", freight "200" and voucher "300" give 5000 + 200 - 300 = 4900.
        // With no deposit the total is 0 whatever the freight or voucher. Each non-empty text must
        // parse as a number, or parseDouble throws NumberFormatException.
        if(!TextUtils.isEmpty(daijinquan_num.getText().toString())){
            if(!TextUtils.isEmpty(dingjin)){
                if(!TextUtils.isEmpty(yunfei_num.getText().toString())){
                    summoney= Arith.sub(Arith.add(Double.parseDouble(dingjin),Double.parseDouble(yunfei_num.getText().toString())),Double.parseDouble(daijinquan_num.getText().toString()));
                }else{
                    summoney=Arith.sub(Double.parseDouble(dingjin),Double.parseDouble(daijinquan_num.getText().toString()));
                }
            }else{
                summoney = 0;
            }
        }else{
            if(!TextUtils.isEmpty(dingjin)){
                if(!TextUtils.isEmpty(yunfei_num.getText().toString())){
                    summoney=Arith.add(Double.parseDouble(dingjin),Double.parseDouble(yunfei_num.getText().toString()));
                }else{
                    summoney=Double.parseDouble(dingjin);
                }
            }else{
                summoney = 0;
            }
        }
        // String.valueOf on a double always adds a decimal part, for example "4900.0". This text
        // is also passed to the voucher screen and sent as summoney.
        all_qian.setText(String.valueOf(summoney));
    }
    private void initListener(){
        car_back1.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        daijin_quan.setOnClickListener(this);
        type_layout.setOnClickListener(this);
        dizhi_layout.setOnClickListener(this);
        tiche_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A single intent is shared by all branches; only the address and voucher branches use it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.car_back1:
                finish();
                break;
            case R.id.dizhi_layout:
                intent.setClass(this,AddressListActivity.class);
                intent.putExtra("temp",3);
                startActivityForResult(intent,shouhuo_dizhi_back_msg);
                break;
            case R.id.tiche_layout:
                initDate();
                break;
            case R.id.daijin_quan:
                intent.setClass(this,VIPCodeActivity.class);
                // Passes the total now shown, which already subtracts any voucher chosen earlier.
                intent.putExtra("allmoney",all_qian.getText().toString());
                intent.putExtra("temp",3);
                startActivityForResult(intent,daijinquan_back_msg);
                break;
            case R.id.type_layout:
                setDialog();
                break;
            case R.id.submit_btn:
                // Recomputes first so the submitted summoney matches the current deposit, freight
                // and voucher texts.
                jisuan();
                if(isWanshan()){
                    if(isNetworkAvailable()){
                        loadingDialog.show();
                        submitHttp();
                    }else{
                        loadingDialog.dismiss();
                        toastShort(this,"网络状态不佳，请检查网络重新提交！");
                    }
                }
                break;
        }
    }
    /*选择提车时间*/
    private void initDate() {
        // The picker range runs from now to endDate. Calendar months count from zero, so the month
        // argument 1 means the second month.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2070,1,1);
        //时间选择器
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Stores the bare formatted date for submission, while the label wraps the same
                // date in extra text.
                tiche_shijian = getTime(date);
                tiche_time.setText("预计"+getTime(date)+"提车");
            }
        }).setDate(selectedDate)
                .setRangDate(selectedDate,endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the wheel's current value.
                                // Cancel only dismisses, so tiche_shijian keeps its previous
                                // value.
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
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年","月","日",null,null, null)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0,0,0,40,0,-40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
        pvCustomTime.show();
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Formats as zero-padded year-month-day with hyphens; a new formatter is built on every
        // call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    //判断是否为空
    private boolean isWanshan() {
        // The address check fails only when receiver, phone and address are all empty; any one
        // non-empty value passes. The pickup method must always be chosen.
        if(TextUtils.isEmpty(shouhuoren.getText().toString()) && TextUtils.isEmpty(phone_code.getText().toString()) && TextUtils.isEmpty(dizhi_shouhuo.getText().toString())){
            toastShort(this,"请选择收货地址！");
            return false;
        }else if(TextUtils.isEmpty(tiche_type.getText().toString())){
            toastShort(this,"请选择提车方式！");
            return false;
        }
        return true;
    }
    /*提交数据*/
    private void submitHttp() {
        // An empty voucher becomes "0". The defaults below are written back into the fields, so
        // they persist after this call, and a later jisuan sees a deposit of "0" instead of an
        // empty deposit.
        if(TextUtils.isEmpty(daijinquan_num.getText().toString())){
            daijin_jine="0";
        }else{
            daijin_jine = daijinquan_num.getText().toString();
        }
        if(TextUtils.isEmpty(dingjin)){
            dingjin="0";
        }
        if(TextUtils.isEmpty(carprice)){
            carprice="0";
        }
        // These turn null or empty values into empty strings before they are added as request
        // parameters.
        if(TextUtils.isEmpty(chexing_code)){
            chexing_code="";
        }
        if(TextUtils.isEmpty(car_yunfei)){
            car_yunfei="0";
        }
        if(TextUtils.isEmpty(id)){
            id="";
        }
        if(TextUtils.isEmpty(tiche_shijian)){
            tiche_shijian="";
        }
        if(TextUtils.isEmpty(recoId)){
            recoId="";
        }
        OkGo.<String>post("http://api.example/appapi/cardingdan_tijiao")
                .params("telno",preferences.getPhone())
                .params("vehicle_no",chexing_code)
                .params("money",carprice)
                .params("dingjin",dingjin)
                .params("yunfei",TextUtils.isEmpty(yunfei_num.getText()) ? car_yunfei : yunfei_num.getText().toString())
                .params("summoney",all_qian.getText().toString())
                .params("daijinquan_je",daijin_jine)
                .params("daijinquan_id",id)
                .params("tichedate",tiche_shijian)
                .params("address_id",recoId)
                .params("app_name",car_name)
                .params("tichefangshi",tiche_type.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body=response.body();
                        Log.i("TAG","购车提交订单=="+body);
                        Gson gson=new Gson();
                        bean=gson.fromJson(body,BaseBean.class);
                        // On code "1000", store pickup opens PayMoneyActivity with the order
                        // number, type 4, voucher id and total, and then closes this screen.
                        // Logistics delivery only closes. Any other pickup text leaves the screen
                        // open.
                        if(bean.getCode().equals("1000")){
                            if("到店自提".equals(tiche_type.getText().toString())){
                                toastShort(BuyCarOrderActivity.this,"提交成功");
                                Intent intent =new Intent();
                                intent.setClass(BuyCarOrderActivity.this,PayMoneyActivity.class);
                                intent.putExtra("carId",bean.getDingdan_no());
                                intent.putExtra("type",4);
                                intent.putExtra("daijinquan_id",id);
                                intent.putExtra("allmoney",all_qian.getText().toString());
                                startActivity(intent);
                                finish();
                            }else if("物流配送".equals(tiche_type.getText().toString())){
                                toastShort(BuyCarOrderActivity.this,"提交成功");
                                finish();
                            }
                        }else{
                            toastShort(BuyCarOrderActivity.this,bean.getMsg());
                        }
                        // The loading dialog is also dismissed in onError, so it closes whether
                        // the request succeeds or fails.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                    }
                });
    }
    //提车方式弹框选择
    private void setDialog() {
        // Builds a centered dialog as wide as the screen from the tiche_type_dialog layout; a new
        // dialog is created on each tap.
        dialog = new MyDialog(this, R.style.MyDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.tiche_type_dialog, null);
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay();  //获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度设置为屏幕宽度
        dialogWindow.setAttributes(p);     //设置生效
        dialog.show();
        // Looks up the two choice views inside the dialog's content, which setContentView has
        // already attached.
        initDialogListenenr();
    }

    private void initDialogListenenr() {
        dialog.findViewById(R.id.type_ziti).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Store pickup sets the freight text to "0.0", so jisuan adds nothing for freight
                // and submit sends "0.0".
                tiche_type.setText("到店自提");
                yunfei_num.setText("0.0");
                jisuan();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.type_peisong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tiche_type.setText("物流配送");
                // Logistics delivery restores the freight that came with the intent before
                // recomputing.
                yunfei_num.setText(car_yunfei);
                jisuan();
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled pick leaves the voucher and address
        // unchanged.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case daijinquan_back_msg://代金券返回
                    // Stores the voucher id for submission and shows its amount; jisuan in
                    // onResume then subtracts that amount.
                    id=data.getStringExtra("id");
                    daijin_money=data.getStringExtra("daijin_jine");
                    daijinquan_num.setText(daijin_money);
                    break;
                case shouhuo_dizhi_back_msg://收货地址通过调整地址列表回来
                    shouhuo_ren=data.getStringExtra("shouhuoren");
                    shouhuo_shengshi=data.getStringExtra("shengshi");
                    phone=data.getStringExtra("phone");
                    dizhi=data.getStringExtra("dizhi");
                    String reco_no = data.getStringExtra("reco_no");
                    String haveaddressids = data.getStringExtra("ids");

                    // A returned reco_no means an address was picked, and it replaces the current
                    // one. Otherwise ids is read as a comma-separated list of the remaining
                    // address ids. If the current id followed by a comma is not in it, the
                    // selected address is cleared. For example, ids "12,15," keeps recoId "15" but
                    // clears recoId "7". This branch requires the ids extra to be present.
                    if(!TextUtils.isEmpty(reco_no)){
                        recoId=reco_no;
                        shouhuoren.setText(shouhuo_ren);
                        phone_code.setText(phone);
                        dizhi_shouhuo.setText(shouhuo_shengshi+dizhi);
                    }else{
                        if(haveaddressids.indexOf(recoId+",")<0){
                            recoId = "";
                            shouhuoren.setText("");
                            phone_code.setText("");
                            dizhi_shouhuo.setText("");
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_buy_car_order;
    }
}
