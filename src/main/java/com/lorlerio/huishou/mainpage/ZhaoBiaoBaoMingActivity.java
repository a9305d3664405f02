/*
 * Submits a sign-up form for one record, identified by the reco_no intent extra, with a contact
 * name, phone number and free text. initView finds the views by id, sets this activity as the
 * listener for both buttons and calls initdata. initdata sends the user to LoginActivity and
 * closes this screen when no phone is stored; otherwise it prefills name and phone from
 * preferences. Tapping add_ok_btn runs checkcarinfo, then isNetworkAvailable, then shows the
 * loading dialog and posts the form. A response code of "0" closes the screen.
 */
package com.lorlerio.huishou.mainpage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lorlerio.huishou.R;
import com.lorlerio.huishou.base.BaseActivity;
import com.lorlerio.huishou.base.BaseBean;
import com.lorlerio.huishou.base.LoginBean;
import com.lorlerio.huishou.dialog.CarGroupDialog;
import com.lorlerio.huishou.dialog.CarModeDialog;
import com.lorlerio.huishou.dialog.LoadingDialog;
import com.lorlerio.huishou.dialog.MyDialog;
import com.lorlerio.huishou.loginpage.LoginActivity;
import com.lorlerio.huishou.utils.MySharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ZhaoBiaoBaoMingActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_buchongneirong, et_telno, et_lianxiren;
    private BaseBean bean;
    private MySharedPreferences preferences;
    private String backmsg;
    /**
     * The Handler is built while the activity is constructed, so it posts to the main thread. Only
     * add_new_car_ui messages are acted on; other what values pass through with no effect.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == add_new_car_ui) {
                // backmsg is set in postHttp's callback before add_new_car_ui is sent, so the
                // toast shows the server's message.
                finish();
                toastShort(ZhaoBiaoBaoMingActivity.this, backmsg);
            }
        }
    };
    private String mode_name;
    private String chedui_name;
    /**
     * These message codes only need to be distinct from one another; handleMessage compares
     * msg.what against them.
     */
    private static final int add_car_ui = 104;
    private static final int add_new_car_ui = 103;
    private static final int chedui_name_ui = 102;
    private static final int mode_name_ui = 101;
    private static final int edit_car_msg_ui = 105;
    private MyDialog dialog;
    private TextView add_ok_btn, title;
    private LoadingDialog loadingDialog;
    private RelativeLayout newcar_back;
    private LoginBean editBean;
    /**
     * Starts empty and is replaced in initdata. getStringExtra returns null when the extra is
     * absent, so reco_no can be null when it is sent.
     */
    private String reco_no = "";

    @Override
    public void initView() {
        newcar_back = (RelativeLayout) findViewById(R.id.newcar_back);
        preferences = new MySharedPreferences(this);
        et_buchongneirong = (EditText) findViewById(R.id.et_buchongneirong);
        et_telno = (EditText) findViewById(R.id.et_telno);
        et_lianxiren = (EditText) findViewById(R.id.et_lianxiren);
        add_ok_btn = (TextView) findViewById(R.id.add_ok_btn);
        title = (TextView) findViewById(R.id.title);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        initListener();
        initdata();
    }

    private void initdata() {
        // A null or empty stored phone counts as not logged in. finish() follows startActivity, so
        // this screen leaves the back stack without filling the fields.
        if (TextUtils.isEmpty(preferences.getPhone())) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            reco_no = getIntent().getStringExtra("reco_no");
            et_lianxiren.setText(preferences.getLianXiRen());
            et_telno.setText(preferences.getPhone());
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_zhaobiao_baoming;
    }

    private void initListener() {
        add_ok_btn.setOnClickListener(this);
        newcar_back.setOnClickListener(this);
    }

    @SuppressLint("SimpleDateFormat")
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.newcar_back:
                finish();
                break;
            case R.id.add_ok_btn:
                // Validation runs first, so an empty field only shows a toast and nothing is sent.
                // The loading dialog is shown only once the network check passes, and
                // postbaoming's callbacks dismiss it.
                if (checkcarinfo()) {
                    if (isNetworkAvailable()) {
                        loadingDialog.show();
                        postbaoming();
                    } else {
                        loadingDialog.dismiss();
                        toastShort(this, "网络状态不佳，请检查网络重新提交！");
                    }
                }
                break;
        }
    }

    /**
     * Checks the trimmed name before the phone and returns false at the first empty one, so each
     * tap shows at most one toast. The supplementary text may be empty.
     */
    private boolean checkcarinfo() {
        if (TextUtils.isEmpty(et_lianxiren.getText().toString().trim())) {
            toastShort(this, "请输入您的真实姓名！");
            return false;
        }

        if (TextUtils.isEmpty(et_telno.getText().toString().trim())) {
            toastShort(this, "请输入您的联系电话！");
            return false;
        }
        return true;
    }

    private void postbaoming() {
        // telno carries the phone stored at login, while dianhua carries the phone typed in the
        // form, so the two values can differ.
        OkGo.<String>post("http://bidserver.example/api/zhaobiaobaoming")
                .params("telno", preferences.getPhone())
                .params("reco_no", reco_no)
                .params("xingming", et_lianxiren.getText().toString().trim())
                .params("dianhua", et_telno.getText().toString().trim())
                .params("buchongneirong", et_buchongneirong.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        loadingDialog.dismiss();
                        String body = response.body();
                        Log.i("TAG", "zhaobiaobaoming_url==" + body);
                        Gson gson = new Gson();
                        editBean = gson.fromJson(body, LoginBean.class);
                        // Only code "0" counts as success and closes the screen without a message.
                        // Any other code keeps the form filled so the user can submit again.
                        if (editBean.getCode().equals("0")) {
                            finish();
                        } else {
                            toastShort(ZhaoBiaoBaoMingActivity.this, "报名失败！");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Posts to the addcar endpoint with the phone field as Che_xingming, the name field as
     * Che_shouji and the supplementary text as dizhi; every other field is sent empty. A code of
     * "1132" sends add_new_car_ui, which finishes the screen and toasts backmsg. Any other code
     * sends add_car_ui, which handleMessage ignores.
     */
    private void postHttp() {
        OkGo.<String>post("http://testserver.example/appapi/addcar")
                .params("telno", preferences.getPhone())//电话号码。
                .params("Che_xingming", et_telno.getText().toString().trim())
                .params("Che_no", "")//车牌号。
                .params("Che_shouji", et_lianxiren.getText().toString().trim())//车主手机
                .params("dizhi", et_buchongneirong.getText().toString().trim())//地址
                .params("pinpai", "")//品牌
                .params("chexing", "")//车型。
                .params("fadongji", "")//发动机号。
                .params("vin", "")
                .params("chedui", "")//车队名称。
                .params("kind", "")//车的类型。
                .params("vehicle_gcdate", "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Gson gson = new Gson();
                        bean = gson.fromJson(body, BaseBean.class);
                        String code = bean.getCode();
                        backmsg = bean.getMsg();
                        if (code.equals("1132")) {
                            handler.sendEmptyMessage(add_new_car_ui);
                        } else {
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
     * When the dialog reports a choice, the shuname argument is kept in chedui_name and
     * chedui_name_ui is posted. handleMessage takes no action for that code, so the value stays
     * only in the field.
     */
    private void setGroup() {
        final CarGroupDialog dialog = new CarGroupDialog(this);
        dialog.show();
        dialog.setOnCancleListener(new CarGroupDialog.OnCancleListener() {
            @Override
            public void onCancle(int id, String shu, String shuname) {
                chedui_name = shuname;
                handler.sendEmptyMessage(chedui_name_ui);
                dialog.dismiss();
            }
        });
    }

    /**
     * ID is passed through to CarModeDialog. On a choice, only model_id is kept, in mode_name;
     * position and brand_id are dropped, and handleMessage ignores mode_name_ui.
     */
    private void setMode(String ID) {
        final CarModeDialog dialog = new CarModeDialog(this, ID);
        dialog.show();
        dialog.setOnCancleListener(new CarModeDialog.OnCancleListener() {
            @Override
            public void onCancle(int position, String brand_id, String model_id) {
                mode_name = model_id;
                handler.sendEmptyMessage(mode_name_ui);
                dialog.dismiss();
            }
        });
    }
}
