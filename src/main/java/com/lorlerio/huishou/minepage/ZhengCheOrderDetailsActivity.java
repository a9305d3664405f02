/*
 * Shows one whole-vehicle order built entirely from Intent extras, and lets the user pay, confirm
 * the car's arrival, open the car's details or start a chat with a consultant. initView looks up
 * the views, wires the clicks, fills the screen through initData and then calls chatHttp, whose
 * reply fills the receiver field that the consult button reads later. The status extra decides
 * which action views appear. Arrival confirmation needs a date picked through selector_day before
 * daocheHttp posts it and, on code 2002, closes the screen.
 */
package com.lorlerio.huishou.minepage;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.chat.ChatLineActivity;
import com.lorlerio.huishou.chat.bean.ReceiverBean;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.mainpage.CarDetailsActivity;
import com.lorlerio.huishou.mainpage.PayMoneyActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 整车订单详情
 */
public class ZhengCheOrderDetailsActivity extends BaseActivity implements View.OnClickListener {

    private TextView price_zc;
    private TextView dingjin_zc;
    /**
     * Hidden unless initData reveals it for a matching status; clicking it opens payment only
     * while the order is awaiting payment.
     */
    private TextView pay_zcorder;

    private ImageView car_image;
    private LinearLayout daocheqk_layout;
    private EditText daoche_shuoming;
    private RelativeLayout daoche_time;
    private RelativeLayout qurey_car_details;
    /**
     * Holds the picked arrival date as yyyy-MM-dd text, prefilled from the kehuqueren_date extra.
     * It must be non-empty before confirming, and its text is sent as kehuqueren_date.
     */
    private TextView dao_qingkaung;

    private RelativeLayout zc_back;
    private TextView queren_btn;
    private RelativeLayout zixun_btn;
    /**
     * Made non-cancellable in initView so it stays up until the confirmation request's callback
     * dismisses it.
     */
    private LoadingDialog loadingDialog;


    private TextView order_code;
    private TextView order_time;
    private TextView ordername;
    private TextView orderphone;
    private TextView orderdizhi;
    private TextView car_name;
    private TextView tiche_type;
    private TextView yunfei_money;
    private TextView daijinquan_money;
    private TextView heji_money;

    private String kehuqueren_date;//客户确认日期
    private String kehuqueren_info;//客户到车说明
    private String order;//订单号
    private String tichetype;//提车方式
    private String reco_no;
    private String tichedate;//提车时间
    private String name;//收车人姓名
    private String phone;//收车人电话
    private String dizhi;//收车地址
    private String pic_url;
    /**
     * Shown as the car name but read from the vehicle_no extra, while the vehicle_no field below
     * comes from vehicle_noid and is passed on as che_no.
     */
    private String app_name;
    private String money;
    private String yunfei;
    private String daijinquan_je;
    private String heji_je;
    private String daijinquan_id;
    /**
     * Compared with equals in initData and onClick, so the status extra must be supplied or those
     * calls throw.
     */
    private String status;
    private String dingjin;
    private BaseBean baseBean;
    /**
     * Set only by the chatHttp callback and stays null until a reply with code 1000 arrives, which
     * is why zixun_btn checks it before opening the chat.
     */
    private String receiver;//咨询人员
    private ReceiverBean receiverBean;
    private String vehicle_no;

    /**
     * The views are looked up first because initListener and initData use them. The chat request
     * starts last and finishes asynchronously, after the screen is shown.
     */
    @Override
    public void initView() {
        price_zc = findViewById(R.id.price_zc);
        dingjin_zc = findViewById(R.id.dingjin_zc);
        pay_zcorder = findViewById(R.id.pay_zcorder);

        car_image = findViewById(R.id.car_image);
        daocheqk_layout = findViewById(R.id.daocheqk_layout);
        daoche_shuoming = findViewById(R.id.daoche_shuoming);
        daoche_time = findViewById(R.id.daoche_time);
        qurey_car_details = findViewById(R.id.qurey_car_details);
        dao_qingkaung=findViewById(R.id.dao_qingkaung);

        zc_back = findViewById(R.id.zc_back);
        queren_btn = findViewById(R.id.queren_btn);

        zixun_btn = findViewById(R.id.zixun_btn);
        order_code = findViewById(R.id.order_code);
        order_time = findViewById(R.id.order_time);
        ordername = findViewById(R.id.ordername);
        orderphone = findViewById(R.id.orderphone);
        orderdizhi = findViewById(R.id.orderdizhi);
        car_name = findViewById(R.id.car_name);
        tiche_type = findViewById(R.id.tiche_type);
        yunfei_money = findViewById(R.id.yunfei_money);
        daijinquan_money = findViewById(R.id.daijinquan_money);
        heji_money = findViewById(R.id.heji_money);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        initListener();
        initData();

        chatHttp();

    }

    private void initListener() {
        zc_back.setOnClickListener(this);
        zixun_btn.setOnClickListener(this);
        pay_zcorder.setOnClickListener(this);
        queren_btn.setOnClickListener(this);
        daoche_time.setOnClickListener(this);
        qurey_car_details.setOnClickListener(this);

    }

    /**
     * A string extra that is absent comes back as null, and the field and view that use it stay
     * empty. The one exception is order_time, which prefixes its value with a label.
     */
    private void initData() {

        Intent intent = getIntent();
        kehuqueren_date = intent.getStringExtra("kehuqueren_date");
        kehuqueren_info = intent.getStringExtra("kehuqueren_info");
        order = intent.getStringExtra("order");
        reco_no = intent.getStringExtra("reco_no");
        tichedate = intent.getStringExtra("tichedate");
        tichetype = intent.getStringExtra("tiche_type");
        name = intent.getStringExtra("name");
        phone = intent.getStringExtra("phone");
        dizhi = intent.getStringExtra("dizhi");
        pic_url = intent.getStringExtra("pic_url");
        app_name = intent.getStringExtra("vehicle_no");
        money = intent.getStringExtra("money");
        yunfei = intent.getStringExtra("yunfei");
        daijinquan_je = intent.getStringExtra("daijinquan_je");
        heji_je = intent.getStringExtra("heji_je");
        daijinquan_id = intent.getStringExtra("daijinquan_id");
        status = intent.getStringExtra("status");
        dingjin = intent.getStringExtra("dingjin");
        vehicle_no = intent.getStringExtra("vehicle_noid");

        order_code.setText(order);
        order_time.setText("时间：" + tichedate);
        dao_qingkaung.setText(kehuqueren_date);
        daoche_shuoming.setText(kehuqueren_info);
        ordername.setText(name);
        orderphone.setText(phone);
        orderdizhi.setText(dizhi);
        car_name.setText(app_name);
        price_zc.setText(money);
        dingjin_zc.setText(dingjin);
        tiche_type.setText(tichetype);
        yunfei_money.setText(yunfei);
        daijinquan_money.setText(daijinquan_je);
        heji_money.setText(heji_je);

        // The same car_zw image is shown while loading and if pic_url fails or is null.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.car_zw)
                .error(R.mipmap.car_zw);
        Glide.with(this).load(pic_url).apply(options).into(car_image);

        // Awaiting payment and freight confirmation both reveal the pay button; awaiting receipt
        // reveals the confirm button and the arrival section; any other status leaves these views
        // as the layout defines them.
        if (status.equals("待付款")) {
            pay_zcorder.setVisibility(View.VISIBLE);
        } else if (status.equals("待收货")) {
            queren_btn.setVisibility(View.VISIBLE);
            daocheqk_layout.setVisibility(View.VISIBLE);
        } else if (status.equals("确认运费")) {
            pay_zcorder.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 获取咨询人员
     */
    private void chatHttp() {
        // Posts kind=car and has no error handler, so a failed request leaves receiver null.
        OkGo.<String>post("http://api.example/appapi/app_chat_czy").params("kind", "car").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.i("TAG", "咨询人员==" + body);
                Gson gson = new Gson();
                receiverBean = gson.fromJson(body, ReceiverBean.class);
                // Any other code leaves receiver unchanged, so the consult button keeps showing
                // its wait message.
                if (receiverBean.getCode().equals("1000")) {
                    receiver = receiverBean.getCzy();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Built once for every click and used only by the branches that start an activity.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.zc_back:
                finish();
                break;
            case R.id.qurey_car_details:
                intent.setClass(this, CarDetailsActivity.class);
                intent.putExtra("che_no", vehicle_no);
                intent.putExtra("reco_no", reco_no);
                intent.putExtra("pic", pic_url);
                startActivity(intent);
                break;
            case R.id.pay_zcorder:
                // The amount sent on is the displayed total text, which initData set from the
                // heji_je extra.
                String substring = heji_money.getText().toString().substring(0, heji_money.getText().toString().length());

                // With the freight-confirmation status the button is visible but only shows a
                // toast telling the user to wait for the merchant.
                if(status.equals("待付款")){
                    intent.setClass(this, PayMoneyActivity.class);
                    intent.putExtra("carId", order);
                    intent.putExtra("type", 4);
                    intent.putExtra("daijinquan_id", daijinquan_id);
                    intent.putExtra("allmoney",substring);
                    startActivity(intent);
                    // Closing this screen after starting payment means Back from payment does not
                    // return to a stale order view.
                    finish();
                }else{
                    toastShort(this,"请待商家确认！");
                }

                break;
            case R.id.queren_btn:
                // Blocks the request until a date exists, either prefilled from the extra or
                // chosen in the picker.
                if (TextUtils.isEmpty(dao_qingkaung.getText().toString())) {
                    toastShort(ZhengCheOrderDetailsActivity.this, "请选择到车确认时间！");
                    return;
                }
                daocheHttp();
                break;
            case R.id.zixun_btn:
                if (!TextUtils.isEmpty(receiver)) {
                    intent.setClass(this, ChatLineActivity.class);
                    intent.putExtra("title", receiver);
                    startActivity(intent);
                } else {
                    toastShort(this, "网络加载中,请稍后点击！");
                }

                break;
            case R.id.daoche_time:
                selector_day();
                break;
        }
    }

    private void daocheHttp() {
        loadingDialog.show();
        // Sends the order number, the displayed date and the trimmed arrival note as form
        // parameters.
        OkGo.<String>post("http://api.example/appapi/kehudaochequeren").params("dingdan_no", order).params("kehuqueren_date", dao_qingkaung.getText().toString()).params("kehuqueren_info", daoche_shuoming.getText().toString().trim()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.i("TAG", "到车说明=-" + body);
                Gson gson = new Gson();
                baseBean = gson.fromJson(body, BaseBean.class);
                // 2002 is the success code here: the screen closes. Any other code shows the
                // server's msg as a toast.
                if (baseBean.getCode().equals("2002")) {
                    finish();
                } else {
                    toastShort(ZhengCheOrderDetailsActivity.this, baseBean.getMsg());
                }
                // Dismissed on success and in onError, so the blocking dialog never stays up after
                // a reply.
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_zheng_che_order_details;
    }

    /**
     * 选择到车日期
     */
    private void selector_day() {
        // Both the initial selection and the lower bound of the range are the current moment, so
        // past days cannot be picked.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2070, 1, 1);
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                dao_qingkaung.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消").setSubmitText("确定")
                .isCenterLabel(false)
                .build();
        timePickerView.show();
    }

    /**
     * Formats with a new SimpleDateFormat on each call in the device's default time zone: a
     * four-digit year, then a two-digit month and day joined by hyphens.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

}
