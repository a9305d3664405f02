/*
 * Shows a form for adding a new vehicle or editing an existing one, then sends it to a server. The
 * int extra "temp" sets the mode: 1, 3 and 4 add a vehicle and 2 edits one, with its fields
 * prefilled from the intent. The type, brand, model and fleet dialogs and a date picker fill text
 * views. Each dialog callback stores the picked name in a field and then posts a message to
 * handler, which copies that field into its view. The confirm button validates the form, shows a
 * loading dialog and posts to the add or update endpoint. The server's reply code then decides
 * whether handler finishes the screen, shows a toast or opens RepairShopActivity.
 */
package com.lorlerio.huishou.mainpage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.dialog.CarBrandDialog;
import com.lorlerio.huishou.dialog.CarGroupDialog;
import com.lorlerio.huishou.dialog.CarModeDialog;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.dialog.MyDialog;
import com.lorlerio.huishou.utils.MySharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Implements View.OnClickListener itself, so one onClick switch on view id handles the fixed form
 * controls; the pickers and dialogs set up their own inner listeners.
 */
public class AddNewCarActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout riqiRl;
    TextView riqiTxt;
    private RelativeLayout type_selet;
    private TextView type_text;
    private RelativeLayout newcar_back;
    private RelativeLayout chedui_selet;
    private RelativeLayout selecter_newcar;
    private RelativeLayout pinpai_selet;
    private EditText add_chepai_code;//车牌
    private EditText add_name;//联系人
    private EditText add_phone_code;//手机
    private EditText add_adress;//地址
    private MySharedPreferences preferences;
    /**
     * The "what" codes of the messages sent to handler. Each value is handled by one case in
     * handleMessage, so the values must stay distinct.
     */
    private final static int pinpai_name_ui = 100;
    private final static int mode_name_ui = 101;
    private final static int chedui_name_ui = 102;
    private final static int add_new_car_ui = 103;
    private final static int add_car_ui = 104;
    private final static int edit_car_msg_ui = 105;
    private final static int main_come_yywx = 106;
    /**
     * Vehicle values read from the intent in edit mode (temp == 2) and copied into the form views;
     * the requests later read the views, not these fields.
     */
    private String chepai;
    private String car_phone;
    private String car_name;
    private String dizhi;
    private String pinpai;
    private String chexing;
    private String fadongji;
    private String vin_code;
    private String chedui;
    private String che_type;

    /**
     * Names chosen in the brand, model and fleet dialogs. A field is written right before its
     * message is sent, and handler reads it when the message is handled.
     */
    private String pinpai_name;
    private String mode_name;
    private String chedui_name;
    /**
     * Screen mode from the "temp" extra, 0 when the extra is absent. In mode 0, initdata changes
     * no titles and the confirm button sends nothing.
     */
    private int temp;
    private TextView pinpai_text;
    private TextView chexing_selet;
    private TextView chedui_text;
    private EditText chejia_code;
    private EditText fadongji_code;
    private TextView add_ok_btn;

    /**
     * Parsed add reply. Its message text is copied into backmsg, which handler shows as a toast
     * for both add success and add failure.
     */
    private BaseBean bean;
    private MyDialog dialog;
    private LoadingDialog loadingDialog;
    private TextView title;
    private String backmsg;
    private BaseBean editBean;
    private TextView chepai_xiugai;

    @Override
    public int intiLayout() {
        return R.layout.activity_add_new_car;
    }

    /**
     * Binds the views, creates the preferences helper that supplies the user's phone for requests,
     * and builds the loading dialog. It wires the listeners before applying the intent mode.
     */
    @Override
    public void initView() {
        type_selet = (RelativeLayout) findViewById(R.id.type_selet);
        type_text = (TextView) findViewById(R.id.type_text);

        newcar_back = (RelativeLayout) findViewById(R.id.newcar_back);
        preferences = new MySharedPreferences(this);
        chedui_selet = (RelativeLayout) findViewById(R.id.chedui_selet);
        selecter_newcar = (RelativeLayout) findViewById(R.id.selecter_newcar);
        pinpai_selet = (RelativeLayout) findViewById(R.id.pinpai_selet);
        pinpai_text = (TextView) findViewById(R.id.pinpai_text);
        chexing_selet = (TextView) findViewById(R.id.chexing_selet);
        chedui_text = (TextView) findViewById(R.id.chedui_text);
        chejia_code = (EditText) findViewById(R.id.chejia_code);
        fadongji_code = (EditText) findViewById(R.id.fadongji_code);
        add_adress = (EditText) findViewById(R.id.et_buchongneirong);
        add_name = (EditText) findViewById(R.id.et_telno);
        add_chepai_code = (EditText) findViewById(R.id.add_chepai_code);
        add_phone_code = (EditText) findViewById(R.id.et_lianxiren);
        add_ok_btn = (TextView) findViewById(R.id.add_ok_btn);
        title = (TextView) findViewById(R.id.title);
        chepai_xiugai = (TextView) findViewById(R.id.chepai_xiugai);


        // Places the cursor at the end of the plate field's current text. This runs before
        // initdata, so it applies to whatever text the layout itself sets.
        add_chepai_code.setSelection(add_chepai_code.getText().toString().length());

        // Not cancelable by touch or back, so the user cannot close it while a request is in
        // flight. Only the request callbacks or the no-network branch dismiss it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        initListener();
        initdata();
    }

    /**
     * Applies the intent mode. Modes 1, 3 and 4 show an empty add form with the editable plate
     * field. Mode 2 fills every field from extras and swaps the plate input for a read-only text
     * label.
     */
    private void initdata() {
        Intent intent = getIntent();
        temp = intent.getIntExtra("temp", 0);//区分 修改车辆
        if (temp == 1 || temp == 3) {
            title.setText("添加新车辆");
            add_ok_btn.setText("确  定");
            chepai_xiugai.setVisibility(View.GONE);
            add_chepai_code.setVisibility(View.VISIBLE);
        } else if (temp == 2) {  //修改车辆
            che_type = intent.getStringExtra("kind");
            chepai = intent.getStringExtra("chepai");
            car_phone = intent.getStringExtra("car_phone");
            car_name = intent.getStringExtra("car_name");
            dizhi = intent.getStringExtra("dizhi");
            pinpai = intent.getStringExtra("pinpai");
            chexing = intent.getStringExtra("chexing");
            fadongji = intent.getStringExtra("fadongji");
            vin_code = intent.getStringExtra("vin_code");
            chedui = intent.getStringExtra("chedui");
            vehicle_gcdate = intent.getStringExtra("vehicle_gcdate");

            // In edit mode the plate EditText is hidden but still gets the plate text.
            // checkcarinfo and editHttp read the plate from that hidden field, so setting its text
            // keeps validation and the update request working.
            chepai_xiugai.setVisibility(View.VISIBLE);
            add_chepai_code.setText(chepai);
            add_chepai_code.setVisibility(View.GONE);
            chepai_xiugai.setText(chepai);

            add_name.setText(car_name);
            add_phone_code.setText(car_phone);
            add_adress.setText(dizhi);
            pinpai_text.setText(pinpai);
            chexing_selet.setText(chexing);
            fadongji_code.setText(fadongji);
            chejia_code.setText(vin_code);
            chedui_text.setText(chedui);
            type_text.setText(che_type);
            riqiTxt.setText(vehicle_gcdate);

            add_ok_btn.setText("确定修改");
            title.setText("修改车辆");
        } else if (temp == 4) { //添加新车辆
            title.setText("添加新车辆");
            chepai_xiugai.setVisibility(View.GONE);
            add_chepai_code.setVisibility(View.VISIBLE);
            add_ok_btn.setText("确  定");
        }
    }

     private String vehicle_gcdate;//车辆购车日期
     private TimePickerView pvCustomTime;

     private void initListener() {
        chedui_selet.setOnClickListener(this);
        pinpai_selet.setOnClickListener(this);
        selecter_newcar.setOnClickListener(this);
        add_ok_btn.setOnClickListener(this);
        newcar_back.setOnClickListener(this);
        type_selet.setOnClickListener(this);
    }

    /**
     * Public entry point that opens the purchase-date picker; no view in initListener is wired to
     * it.
     */
    public void onCarRiqiClick() {
        initDate();
    }

    /**
     * Runs the UI updates queued by the dialog callbacks and request callbacks. It reads the
     * shared name fields and backmsg at the time each message is handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case pinpai_name_ui:
                    pinpai_text.setText(pinpai_name);
                    break;
                case mode_name_ui:
                    chexing_selet.setText(mode_name);
                    break;
                case chedui_name_ui:
                    chedui_text.setText(chedui_name);
                    break;

                // Add succeeded in mode 1 or 3: the screen closes and the server's message is
                // shown.
                case add_new_car_ui:
                    finish();
                    toastShort(AddNewCarActivity.this, backmsg);
                    break;
                // Add was rejected: the screen stays open with the server's message so the user
                // can correct the form and resend.
                case add_car_ui:
                    toastShort(AddNewCarActivity.this, backmsg);
                    break;
                case edit_car_msg_ui:
                    finish();
                    toastShort(AddNewCarActivity.this, "修改成功！");
                    break;
                // Add succeeded in mode 4: the current form values are passed to
                // RepairShopActivity, and this screen stays in the back stack because finish is
                // not called.
                case main_come_yywx:
                    Intent intent1 = new Intent(AddNewCarActivity.this, RepairShopActivity.class);
                    intent1.putExtra("carcode", add_chepai_code.getText().toString().trim());
                    intent1.putExtra("phone", add_phone_code.getText().toString().trim());
                    intent1.putExtra("name", add_name.getText().toString().trim());
                    intent1.putExtra("adress", add_adress.getText().toString().trim());
                    intent1.putExtra("pinpai", pinpai_text.getText().toString());
                    intent1.putExtra("chexing", chexing_selet.getText().toString());
                    intent1.putExtra("fadongji", fadongji_code.getText().toString().trim());
                    intent1.putExtra("vin", chejia_code.getText().toString().trim());
                    startActivity(intent1);
                    break;
            }
        }
    };

    /**
     * Builds and shows a new picker on each call, with a custom layout whose finish and cancel
     * buttons drive it.
     */
    private void initDate() {
        //时间选择器 ，自定义布局
        Calendar now = Calendar.getInstance();

        Calendar cal = Calendar.getInstance();
        // Lower bound of the selectable range: the year ten years back, the month field set to the
        // current month index plus one, and the same day. The upper bound is now, so future dates
        // cannot be picked.
        cal.set(now.get(Calendar.YEAR) - 10, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));

        // The picker shows year, month, day, hour and minute columns, but getTime formats only the
        // date part, so any hour and minute chosen are dropped from the text.
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                riqiTxt.setText(getTime(date));
            }
        })

                .setDate(now)
                .setRangDate(cal, now)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData triggers onTimeSelect, which writes the formatted
                                // date, before dismiss closes the picker; cancel only dismisses,
                                // so the old date stays.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });

                        iv_cancel.setOnClickListener(new View.OnClickListener() {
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
                .setDividerColor(0xff24ad9d)
                .build();
        pvCustomTime.show();
    }
    /**
     * Formats the picked date as year-month-day, for example 5 March 2020 becomes "2020-03-05".
     * This string is sent as vehicle_gcdate.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Changing the type clears brand and model because the brand list depends on the type,
            // which setDialog passes to CarBrandDialog. The clearing happens as soon as the dialog
            // opens, even if the user picks nothing.
            case R.id.type_selet:
                cartype();
                chexing_selet.setText("");
                pinpai_text.setText("");
                break;
            case R.id.newcar_back:
                finish();
                break;
            case R.id.pinpai_selet:
                // A brand can be chosen only after a type. Opening the brand dialog clears the
                // model, since models are loaded per brand in setMode.
                if (!TextUtils.isEmpty(type_text.getText().toString())) {
                    setDialog();
                    chexing_selet.setText("");
                } else {
                    toastShort(this, "请先选择车辆类型");
                }
                break;
            case R.id.selecter_newcar:
                if (!TextUtils.isEmpty(pinpai_text.getText().toString())) {
                    setMode(pinpai_text.getText().toString().trim());
                } else {
                    toastShort(this, "请先选择品牌！");
                }
                break;
            case R.id.chedui_selet:
                setGroup();
                break;
            // All three mode branches do the same thing: validate, check the network, show the
            // loading dialog and send. Mode 2 uses the update request and the others use the add
            // request; for temp 0 the button does nothing.
            case R.id.add_ok_btn:
                if (temp == 1 || temp == 3) {
                    if (checkcarinfo()) {
                        if (isNetworkAvailable()) {
                            loadingDialog.show();
                            postHttp();
                        } else {
                            loadingDialog.dismiss();
                            toastShort(this, "网络状态不佳，请检查网络重新提交！");
                        }
                    }
                } else if (temp == 2) {
                    if (checkcarinfo()) {
                        if (isNetworkAvailable()) {
                            loadingDialog.show();
                            editHttp();
                        } else {
                            loadingDialog.dismiss();
                            toastShort(this, "网络状态不佳，请检查网络重新提交！");
                        }
                    }
                } else if (temp == 4) { //添加
                    if (checkcarinfo()) {
                        if (isNetworkAvailable()) {
                            loadingDialog.show();
                            postHttp();
                        } else {
                            loadingDialog.dismiss();
                            toastShort(this, "网络状态不佳，请检查网络重新提交！");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Shows the vehicle type chooser centered and as wide as the screen. Listeners are bound only
     * after show, because initDialogListener looks up the dialog's own child views.
     */
    private void cartype() {
        dialog = new MyDialog(this, R.style.MyDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.car_type_selector, null);
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager m = dialogWindow.getWindowManager();
        //获得窗体的属性
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        int screenWidth = m.getDefaultDisplay().getWidth();
        p.width = screenWidth;
        //设置窗口宽度为屏幕宽度
        dialogWindow.setAttributes(p);
        //将属性设置给窗体

        dialog.show();

        initDialogListener();

    }

    /**
     * Each option writes a fixed type label into type_text and closes the dialog. That label is
     * later sent as "kind" and used to filter brands.
     */
    private void initDialogListener() {
        dialog.findViewById(R.id.type_chengyong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //乘用
                type_text.setText("轿车");
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.type_shangyong).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //商用
                type_text.setText("货车");
                dialog.dismiss();
            }
        });


    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one toast for it.
     * The contact phone, name and address are only checked for being non-empty. Engine number,
     * model and fleet are never checked.
     */
    private boolean checkcarinfo() {
        if (TextUtils.isEmpty(add_chepai_code.getText().toString().trim())) {
            toastShort(this, "请填写车牌号！");
            return false;
        } else if (TextUtils.isEmpty(add_phone_code.getText().toString().trim())) {
            toastShort(this, "请填写手机号！");
            return false;
        } else if (TextUtils.isEmpty(add_name.getText().toString().trim())) {
            toastShort(this, "请填写姓名！");
            return false;
        } else if (TextUtils.isEmpty(add_adress.getText().toString().trim())) {
            toastShort(this, "请填写地址！");
            return false;
        } else if (TextUtils.isEmpty(type_text.getText().toString())) {
            toastShort(this, "请选择车辆类型！");
            return false;
        } else if (TextUtils.isEmpty(pinpai_text.getText().toString().trim())) {
            toastShort(this, "请填写品牌！");
            return false;
        } else if (TextUtils.isEmpty(riqiTxt.getText().toString().trim())) {
            toastShort(this, "请选择购车日期！");
            return false;
        } else if (TextUtils.isEmpty(chejia_code.getText().toString().trim()) || chejia_code.getText().toString().length() != 17) {
            toastShort(this, "请填写17位车架号！");
            return false;
        }
        return true;
    }

    //编辑车辆
    private void editHttp() {
        // Sends the edited vehicle, keyed by the user's stored phone, with the same parameter set
        // as the add request. A reply code of "2002" means success.
        OkGo.<String>post("http://test.carservice.example/appapi/updatecar")
                .params("telno", preferences.getPhone())
                .params("Che_xingming", add_name.getText().toString().trim())
                .params("Che_no", add_chepai_code.getText().toString().trim())
                .params("Che_shouji", add_phone_code.getText().toString().trim())
                .params("dizhi", add_adress.getText().toString().trim())
                .params("pinpai", pinpai_text.getText().toString().trim())
                .params("chexing", chexing_selet.getText().toString().trim())
                .params("fadongji", fadongji_code.getText().toString().trim())
                .params("vin", chejia_code.getText().toString().trim())
                .params("chedui", chedui_text.getText().toString())
                .params("kind", type_text.getText().toString())
                .params("vehicle_gcdate", riqiTxt.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Gson parses the body into BaseBean; the reply code is read from it
                        // without a null check.
                        String body = response.body();
                        Log.i("TAG", "修改车辆==" + body);
                        Gson gson = new Gson();
                        editBean = gson.fromJson(body, BaseBean.class);
                        String code = editBean.getCode();
                        // On success the update closes the screen through handler. On failure a
                        // generic toast is shown directly and the screen stays open for a retry.
                        if (code.equals("2002")) {
                            handler.sendEmptyMessage(edit_car_msg_ui);//修改车辆信息
                        } else {
                            toastShort(AddNewCarActivity.this, "修改失败！");
                        }
                        // Runs after both outcomes, so the loading dialog closes whether or not
                        // the update was accepted; onError closes it too.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                    }
                });
    }

    //添加车辆
    private void postHttp() {
        //向服务器端添加新车辆
        OkGo.<String>post("http://test.carservice.example/appapi/addcar")
                .params("telno", preferences.getPhone())
                .params("Che_xingming", add_name.getText().toString().trim())
                .params("Che_no", add_chepai_code.getText().toString().trim())
                .params("Che_shouji", add_phone_code.getText().toString().trim())
                .params("dizhi", add_adress.getText().toString().trim())
                .params("pinpai", pinpai_text.getText().toString().trim())
                .params("chexing", chexing_selet.getText().toString().trim())
                .params("fadongji", fadongji_code.getText().toString().trim())
                .params("vin", chejia_code.getText().toString().trim())
                .params("chedui", chedui_text.getText().toString().trim())
                .params("kind", type_text.getText().toString())
                .params("vehicle_gcdate", riqiTxt.getText().toString())
                .execute(new StringCallback() {
                    // Handles the reply to the add request. A code of "1132" means the vehicle was
                    // added, and the mode then chooses between closing the screen and going on to
                    // RepairShopActivity.
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        bean = gson.fromJson(body, BaseBean.class);
                        String code = bean.getCode();
                        // Saved before any message is sent, because handler reads backmsg later to
                        // show both the success and the rejection toast.
                        backmsg = bean.getMsg();
                        if (code.equals("1132")) {
                            if (temp == 1 || temp == 3) {
                                handler.sendEmptyMessage(add_new_car_ui);//添加新车辆
                            } else if (temp == 4) {
                                handler.sendEmptyMessage(main_come_yywx);//添加车辆后进入预约维修
                            }
                        } else {
                            // Any other code, including a rejected duplicate, keeps the form open
                            // and shows the server's message.
                            handler.sendEmptyMessage(add_car_ui);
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
     * The fleet dialog reports a choice through onCancle; only its third argument, the display
     * name, is used and shown in chedui_text.
     */
    private void setGroup() {
        CarGroupDialog customDialog = new CarGroupDialog(AddNewCarActivity.this);
        customDialog.show();
        customDialog.setOnCancleListener(new CarGroupDialog.OnCancleListener() {

            @Override
            public void onCancle(int pos, String vs, String vs2) {
                // The field must be assigned before the message is sent, because handler reads
                // chedui_name only when the message runs.
                chedui_name = vs2;
                handler.sendEmptyMessage(chedui_name_ui);//车队
                customDialog.dismiss();
            }
        });
    }

    /**
     * Lists the models for the given brand text, which onClick trims and requires to be non-empty.
     * The chosen model name goes through mode_name and handler into chexing_selet.
     */
    private void setMode(String pinpai) {
        CarModeDialog customDialog = new CarModeDialog(AddNewCarActivity.this, pinpai);
        customDialog.show();
        customDialog.setOnCancleListener(new CarModeDialog.OnCancleListener() {

            @Override
            public void onCancle(int pos, String vs, String vs2) {
                mode_name = vs2;
                handler.sendEmptyMessage(mode_name_ui);//车型
                customDialog.dismiss();
            }
        });
    }

    /**
     * Lists the brands for the current type label. The chosen brand name goes through pinpai_name
     * and handler into pinpai_text, which then enables model selection.
     */
    private void setDialog() {
        CarBrandDialog customDialog = new CarBrandDialog(AddNewCarActivity.this, type_text.getText().toString());
        customDialog.show();
        customDialog.setOnCancleListener(new CarBrandDialog.OnCancleListener() {

            @Override
            public void onCancle(int pos, String vs, String vs2) {
                // Only the third callback argument is kept. Position and the second value are
                // ignored, so the submitted brand is this display text.
                pinpai_name = vs2;
                handler.sendEmptyMessage(pinpai_name_ui);//品牌
                customDialog.dismiss();
            }
        });
    }

}
